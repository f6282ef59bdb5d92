/*
 * Routes a click on one part of a video list row to the matching method of the adapter's listener,
 * chosen by the kind fixed at construction. Each instance ties one adapter and one view holder
 * together. On each click it reads the adapter's current listener and does nothing when that is
 * null. The row position is read from the holder at click time, not stored.
 */
package com.video.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the callback: 0 detail, 1 like, 2 favor, 3 line, 4 comment, 5 share, 6 group, 7
     * report; any other value, such as 8 or -1, falls to the ad callback.
     */
    public final int kind;
    public final VideoListAdapter owner;
    public final VideoViewHolder holder;

    public ItemClickListener(VideoListAdapter owner, VideoViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // kind picks the listener callback this click is forwarded to
        switch (this.kind) {
            case 0: {
                // The listener is cast on every click, so an owner.listener that is not a
                // VideoItemListener throws ClassCastException here.
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                    // holder is not bound, and that value is passed on unchanged.
                    int adapterPosition = holder.getBindingAdapterPosition();
                    listener.onDetailClick(adapterPosition);
                }
                return;
            }
            case 1: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    // Like, favor and line also receive the holder, so the listener can update
                    // that row's views directly.
                    listener.onLikeClick(holder.getBindingAdapterPosition(), holder);
                }
                return;
            }
            case 2: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onFavorClick(holder.getBindingAdapterPosition(), holder);
                }
                return;
            }
            case 3: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onLineClick(holder.getBindingAdapterPosition(), holder);
                }
                return;
            }
            case 4: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onCommentClick(holder.getBindingAdapterPosition());
                }
                return;
            }
            case 5: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onShareClick(holder.getBindingAdapterPosition());
                }
                return;
            }
            case 6: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onGroupClick(holder.getBindingAdapterPosition());
                }
                return;
            }
            case 7: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onReportClick(holder.getBindingAdapterPosition());
                }
                return;
            }
            default: {
                VideoItemListener listener = (VideoItemListener) owner.listener;
                if (listener != null) {
                    listener.onAdClick(holder.getBindingAdapterPosition());
                }
                return;
            }
        }
    }
}
