/*
 * Runs one of three player controls for a video feed fragment when invoked; the argument is
 * ignored and the same unit value is returned in every case. Kind 0 toggles the volume bar, kind 1
 * unmutes the player and hides the volume layout, and any other kind hides the tip and starts
 * playback. Kinds other than 0 act only when the fragment has a video view.
 */
package com.video.list;

import android.view.View;

import com.databinding.VideoFeedBinding;
import com.account.VipStatus;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlayerControlAction implements com.Ta.b {

    public final int kind;
    public final VideoFeedFragment fragment;
    public final VideoFeedBinding binding;

    /**
     * This constructor always yields kind 0, the volume toggle.
     */
    public PlayerControlAction(VideoFeedBinding binding, VideoFeedFragment fragment) {
        this.kind = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    public PlayerControlAction(VideoFeedFragment fragment, VideoFeedBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = com.Ea.H.a;
        VideoFeedBinding binding = this.binding;
        VideoFeedFragment fragment = this.fragment;
        int kind = this.kind;
        switch (kind) {
            case 0:
                View volumeBar = binding.lytVolume;
                // A volume bar that is not slid out gets hidden, otherwise shown
                if (volumeBar.getTranslationX() < 1.0f) {
                    fragment.hideVolumeBar();
                } else {
                    fragment.showVolumeBar();
                }
                return unit;
            case 1:
                BaseVideoView baseVideoView = fragment.videoView;
                if (baseVideoView != null) {
                    // Clears the shared muted flag in VipStatus as well as the player's own mute
                    // state.
                    VipStatus.muted = false;
                    baseVideoView.setMute(false);
                    View volumeLayout = binding.lytVolume;
                    volumeLayout.setVisibility(8);
                }
                return unit;
            default:
                if (fragment.videoView != null) {
                    VipStatus.setShowTip(false);
                    // 8 is View.GONE, so the tip stops taking layout space, as the volume layout
                    // does in the unmute case.
                    binding.lytTip.setVisibility(8);
                    fragment.startPlayback(true);
                }
                return unit;
        }
    }
}
