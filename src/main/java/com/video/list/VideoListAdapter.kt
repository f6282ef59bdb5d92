/*
 * Holds the feed's videos in a list that the fragment edits directly. Each row's controls get an
 * ItemClickListener with their own index from 0 to 8. Binding draws the row's texts, cover, labels
 * and counts, and decides whether the unlock layer shows from PlayCounter at bind time.
 */
package com.video.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoDetail
import com.util.PlayCounter

/** The rows of the short-video feed, one full-screen video each; their controls go to [listener]. */
class VideoListAdapter : RecyclerView.Adapter<VideoViewHolder>() {
    /**
     * Appended to and replaced in place by the fragment, which sends the change notifications
     * itself.
     */
    val items = ArrayList<VideoDetail>()

    /**
     * The feed fragment sets itself here.
     */
    @JvmField
    var listener: Any? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val holder = VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_feed, parent, false))
        holder.detailButton.setOnClickListener(ItemClickListener(this, holder, 0))
        holder.likeText.setOnClickListener(ItemClickListener(this, holder, 1))
        holder.favorText.setOnClickListener(ItemClickListener(this, holder, 2))
        holder.lineText.setOnClickListener(ItemClickListener(this, holder, 3))
        holder.commentText.setOnClickListener(ItemClickListener(this, holder, 4))
        holder.shareText.setOnClickListener(ItemClickListener(this, holder, 5))
        holder.groupText.setOnClickListener(ItemClickListener(this, holder, 6))
        holder.reportText.setOnClickListener(ItemClickListener(this, holder, 7))
        holder.adButtonText.setOnClickListener(ItemClickListener(this, holder, 8))
        return holder
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = items[position]
        // Records the bound position on the holder.
        holder.position = position
        holder.titleText.text = video.title
        holder.timesText.text = holder.itemView.context.getString(R.string.video_play_count, video.playCount)
        // The cover is shown again on every bind because onPlayStart hides it on holders that get
        // recycled.
        holder.thumbView.visibility = View.VISIBLE
        holder.thumbView.load(video.image)
        holder.labelText.visibility = if (video.isCountTimes) View.VISIBLE else View.GONE
        holder.adLayout.visibility = if (video.isAd) View.VISIBLE else View.GONE
        holder.groupText.visibility = if (video.groupId > 0) View.VISIBLE else View.GONE
        bindCounts(holder, video)
        // Decided when the row is bound; a row bound before today's free plays ran out keeps its
        // state until it is rebound or startPlayback changes it.
        holder.unlockLayout.visibility = if (PlayCounter.isLimited(video)) View.VISIBLE else View.GONE
        holder.todayText.text = holder.itemView.context.getString(R.string.video_today_limit, PlayCounter.FREE_PER_DAY)
    }

    /** Like and favour state and the counts of a row. */
    fun bindCounts(holder: VideoViewHolder, video: VideoDetail) {
        holder.likeText.text = video.likeCount.toString()
        holder.likeText.isSelected = video.hasLike
        holder.favorText.isSelected = video.hasFavor
        // Only likes carry a count; favour state shows just as selection.
        holder.commentText.text = video.commentCount.toString()
    }
}
