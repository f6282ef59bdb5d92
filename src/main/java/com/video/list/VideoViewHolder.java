/*
 * Holds the views of one video feed row, looking each one up once in the constructor so binding
 * code reads fields instead of searching the tree. The thumbnail and fullscreen button are found
 * inside the view stored in tikTokView rather than under the row root. The clean text gets a click
 * handler, and the holder stores itself as the row view's tag. position is left at its default 0
 * by the constructor.
 */
package com.video.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milanix.novel.video.R;
import com.milanix.novel.video.widget.component.VideoTikTokView;
import com.movie.detail.callbacks.ClickDispatcher;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout containerLayout;

    public final VideoTikTokView tikTokView;

    public final ImageView thumbView;

    public final TextView fullscreenButton;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final TextView timesText;

    public final TextView detailButton;

    public final TextView labelText;

    public final ImageView adImage;

    public final LinearLayout adLayout;

    public final TextView adTitleText;

    public final TextView adButtonText;

    public final LinearLayout actionLayout;

    public final TextView likeText;

    public final TextView commentText;

    public final TextView favorText;

    public final TextView shareText;

    public final TextView groupText;

    public final TextView reportText;

    public final TextView lineText;

    public final TextView cleanText;

    public final RelativeLayout unlockLayout;

    public final TextView todayText;

    public final TextView vipButton;

    public final TextView buyButton;
    /**
     * Not assigned in the constructor, so it starts at 0 until something writes it.
     */
    public int position;

    public VideoViewHolder(View view) {
        super(view);
        // findViewById returns null for an absent id, and these fields keep that null, so a
        // missing id goes unnoticed here unless the view is used in this constructor.
        this.containerLayout = (FrameLayout) view.findViewById(R.id.container);
        VideoTikTokView videoTikTokView = (VideoTikTokView) view.findViewById(R.id.tiktok_View);
        this.tikTokView = videoTikTokView;
        // Searched under the view stored just above, not the row root, so these two must live
        // inside it; if tiktok_View is missing, this call is made on null and throws
        // NullPointerException.
        this.thumbView = (ImageView) videoTikTokView.findViewById(R.id.iv_thumb);
        this.fullscreenButton = (TextView) videoTikTokView.findViewById(R.id.btn_full);
        this.infoLayout = (LinearLayout) view.findViewById(R.id.lyt_info);
        this.titleText = (TextView) view.findViewById(R.id.txt_title);
        this.timesText = (TextView) view.findViewById(R.id.txt_times);
        this.detailButton = (TextView) view.findViewById(R.id.btn_detail);
        this.labelText = (TextView) view.findViewById(R.id.txt_label);
        this.adImage = (ImageView) view.findViewById(R.id.ad_img);
        this.adLayout = (LinearLayout) view.findViewById(R.id.lyt_ad);
        this.adTitleText = (TextView) view.findViewById(R.id.ad_title);
        this.adButtonText = (TextView) view.findViewById(R.id.ad_btn);
        // Looked up and cast but not kept
        LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.lyt_right);
        this.actionLayout = (LinearLayout) view.findViewById(R.id.lyt_action);
        this.likeText = (TextView) view.findViewById(R.id.txt_like);
        this.commentText = (TextView) view.findViewById(R.id.txt_comment);
        this.favorText = (TextView) view.findViewById(R.id.txt_favor);
        this.shareText = (TextView) view.findViewById(R.id.txt_share);
        this.groupText = (TextView) view.findViewById(R.id.txt_group);
        this.reportText = (TextView) view.findViewById(R.id.txt_report);
        this.lineText = (TextView) view.findViewById(R.id.txt_line);
        this.cleanText = (TextView) view.findViewById(R.id.txt_clean);
        this.unlockLayout = (RelativeLayout) view.findViewById(R.id.lyt_unlock);
        this.todayText = (TextView) view.findViewById(R.id.txt_today);
        this.vipButton = (TextView) view.findViewById(R.id.btn_vip);
        this.buyButton = (TextView) view.findViewById(R.id.btn_buy);
        // This is the only listener set here; the holder and 11 are handed to ClickDispatcher, and
        // a missing txt_clean makes this line throw NullPointerException.
        this.cleanText.setOnClickListener(new ClickDispatcher(this, 11));
        // Lets code that has only the row view get this holder back through getTag().
        view.setTag(this);
    }
}
