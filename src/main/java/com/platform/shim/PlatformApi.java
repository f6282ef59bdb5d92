/*
 * Static wrappers that each make one newer Android platform call on the object passed in, and
 * return nothing except the created sync group.
 */
package com.platform.shim;

import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class PlatformApi {

    public static SurfaceSyncGroup createSyncGroup() {
        // The name is a fixed string, so every group made here carries the same name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void applyContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void useSurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        // Top and bottom offsets are fixed at zero, so only the horizontal handwriting bounds
        // widen.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
