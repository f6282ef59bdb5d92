package com.video.list

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.multitype.MultiTypeAdapter
import com.adapterext.AdapterExt
import com.fendarel.Router
import com.ixsavo.api.VideoApi
import com.itemtype.ItemType
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoDetail
import com.milanix.novel.video.data.VideoPlayLineItem
import com.movie.detail.callbacks.BaseDialog
import com.movie.detail.callbacks.ItemHolderBinder
import com.movie.detail.callbacks.VideoLineDialog
import com.request.RequestUtils
import com.service.ServiceLocator
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 线路 and 合集 of a short-video pager (the feed, the detail) over its one [player]: [play] puts a video on it; the
 * line dialog lists the lines of the video playing and switches to the one picked from where it got to; the
 * collection dialog lists the videos of a video's collection, and a tap opens one.
 */
class VideoRowMenus(private val activity: FragmentActivity, private val owner: LifecycleOwner, private val player: () -> BaseVideoView<*>?) {
    private var playing: VideoDetail? = null

    /** The URL playing: the video's own, or the line picked. */
    var playingUrl = ""
        private set
    val lineDialog by lazy { VideoLineDialog(activity) { line -> switchLine((line as VideoPlayLineItem).url) } }
    val groupDialog by lazy { VideoGroupDialog(activity) }

    /** Plays [video] from its start. */
    fun play(video: VideoDetail) {
        val player = player() ?: return
        playing = video
        playingUrl = video.url
        player.setUrl(video.url)
        player.start()
    }

    /** The lines of [video], the one playing marked, when it is the video playing. */
    fun showLines(video: VideoDetail) {
        if (video.id != playing?.id || video.lines.isEmpty()) return
        lineDialog.setItems(video.lines.map { it.copy(selected = it.url == playingUrl) })
    }

    private fun switchLine(url: String) {
        val player = player() ?: return
        val position = player.currentPosition.toInt()
        player.release()
        playingUrl = url
        player.setUrl(url)
        if (position > 0) player.skipPositionWhenPlay(position)
        player.start()
    }

    /** The videos of [video]'s collection. */
    fun showGroup(video: VideoDetail) {
        RequestUtils.launch(ServiceLocator.get(VideoApi::class.java).getGroupVideos(video.groupId), owner) { result ->
            groupDialog.setItems(result.data.orEmpty())
        }
    }
}

/** The videos of a collection (合集), one a row; a tap opens its detail. */
class VideoGroupDialog(activity: FragmentActivity) : BaseDialog(activity) {
    val adapter = MultiTypeAdapter(ItemType(VideoDetail::class.java, R.layout.item_video_group, ItemHolderBinder({ _, item ->
        dismiss()
        Router.open(context, Uri.parse("video/detail?videoId=${(item as VideoDetail).id}"))
    }, 4)))

    init {
        setContentView(R.layout.dialog_video_group)
        contentView!!.findViewById<RecyclerView>(R.id.recycler)!!.adapter = adapter
    }

    fun setItems(videos: List<VideoDetail>) {
        AdapterExt.submitList(adapter, videos)
        show()
    }
}
