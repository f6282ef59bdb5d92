/*
 * Runs a vertical feed in which a single VideoView is moved into whichever page is in front. load
 * fetches the route's video first, plays page 0 and then chains feed pages keyed by the last
 * video's id. startPlay detaches the player from the old page, attaches it to the new one and
 * prefetches near the end. Like and favor clicks replace the list entry and rebind that row.
 * onPause sends the watch log and pauses the player, onResume resumes it and onDestroy releases
 * it.
 */
package com.milanix.novel.video.ui.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fendarel.Router
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoDetail
import com.movie.detail.callbacks.DetailPageChangeListener
import com.movie.detail.callbacks.VideoPlayStateListener
import com.report.LogReporter
import com.request.RequestUtils
import com.service.ServiceLocator
import com.toast.ToastHelper
import com.util.PlayCounter
import com.video.VideoDetailViewModel
import com.video.list.VideoItemListener
import com.video.list.VideoListAdapter
import com.video.list.VideoRowMenus
import com.video.list.VideoViewHolder
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Short-video detail (route `video/detail?videoId=`): the video, then the feed after it, one a page, swiped
 * vertically. One player moves to the page in front ([DetailPageChangeListener] posts the switch, which logs the
 * video left); [VideoPlayStateListener] counts the plays of count-limited videos. Without VIP only
 * [PlayCounter.FREE_PER_DAY] of them play a day, the others show the unlock layer.
 */
class VideoDetailActivity : AppCompatActivity(), VideoItemListener {

    /**
     * Each view is looked up once from the decor view; the !! throws if the layout lacks any of
     * them.
     */
    class Binding(root: View) {
        @JvmField
        val viewPager: ViewPager2 = root.findViewById<ViewPager2>(R.id.view_pager)!!

        @JvmField
        val tipView = Tip(root.findViewById<View>(R.id.tip_view)!!)

        @JvmField
        val tvState: TextView = root.findViewById<TextView>(R.id.tv_state)!!
    }

    /** The swipe tip, gone after the first swipe. */
    class Tip(val view: View) {
        fun hide() {
            view.visibility = View.GONE
        }
    }

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    val viewModel: VideoDetailViewModel by viewModels()
    val adapter = VideoListAdapter()

    /**
     * Changes here are always followed by an adapter notification or a row rebind, which relies on
     * this being the list the adapter renders.
     */
    @JvmField
    val videoList: MutableList<VideoDetail> = adapter.items

    /** The page the player is on (-1: none) and its video. */
    @JvmField
    var currentIndex = -1

    @JvmField
    var currentVideo: VideoDetail? = null

    @JvmField
    var mVideoView: BaseVideoView<*>? = null

    /**
     * Keeps requests from overlapping; it is cleared on success and on error.
     */
    private var loading = false

    /**
     * The lambda reads mVideoView each time it runs, so menus always sees the current player or
     * null.
     */
    val menus = VideoRowMenus(this, this) { mVideoView }
    /**
     * Empty when the route gave no videoId extra.
     */
    private val videoId by lazy { intent.getStringExtra("videoId").orEmpty() }

    private fun api() = ServiceLocator.get(VideoApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        binding = Binding(window.decorView)
        findViewById<View>(R.id.btn_back)!!.setOnClickListener { finish() }
        // One looping player serves every page; startPlay moves it between pages.
        mVideoView = VideoView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setLooping(true)
            addOnStateChangeListener(VideoPlayStateListener(this@VideoDetailActivity))
        }
        viewModel.errorState.observe(this) { if (it != null) ToastHelper.showToast(this, R.string.video_play_error) }
        adapter.listener = this
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(DetailPageChangeListener(this))
        binding.tvState.setOnClickListener { load() }
        load()
    }

    /** The video of the route first, then the feed after the last one shown. */
    fun load() {
        // A call made while a request is running is dropped, not queued.
        if (loading) return
        loading = true
        // When pages are already showing, a failed feed request only clears loading, and no error
        // text appears.
        val onError: (Throwable) -> Unit = {
            loading = false
            if (videoList.isEmpty()) binding.tvState.setText(R.string.video_load_error)
        }
        if (videoList.isEmpty()) {
            RequestUtils.launch(api().getVideoDetail(videoId), this) { result ->
                loading = false
                // A reply without data is handled like a failed request, using the server message
                // as the exception text.
                if (result.data == null) return@launch onError(IllegalStateException(result.message))
                add(listOf(result.data!!))
                // Page 0 is played before the feed request; load can run again here because
                // loading was already cleared above.
                startPlay(0)
                load()
            }.onError = onError
        } else {
            // The cursor is the id of the last video shown, with a page size of "10".
            RequestUtils.launch(api().getVideoHome(videoList.last().id, "10"), this) { result ->
                loading = false
                // A reply without items adds nothing and shows no error.
                add(result.data?.items.orEmpty())
            }.onError = onError
        }
    }

    private fun add(items: List<VideoDetail>) {
        val start = videoList.size
        videoList.addAll(items)
        // For example, with 3 videos and 10 new ones, positions 3 through 12 are reported as
        // inserted.
        adapter.notifyItemRangeInserted(start, items.size)
        binding.tvState.visibility = if (videoList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun holderAt(position: Int): VideoViewHolder? =
        (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoViewHolder?

    /** Moves the player to page [position] and plays its video; a count-limited one over today's free plays shows the unlock layer. */
    fun startPlay(position: Int) {
        val player = mVideoView ?: return
        // Asking again for the page already playing, or for a page beyond the list, does nothing.
        if (position == currentIndex || position >= videoList.size) return
        // If the page's holder does not exist yet, as right after the first add, the call retries
        // on the next frame unless the activity is destroyed. The .let turns post's Boolean into
        // Unit for the return.
        val holder = holderAt(position) ?: return binding.viewPager.post { if (!isDestroyed) startPlay(position) }.let { }
        // Release stops the previous video before the view is taken off the old page, since a view
        // can only have one parent.
        player.release()
        (player.parent as ViewGroup?)?.removeView(player)
        // currentIndex and currentVideo are set even for a locked video, so a repeat call for that
        // page returns early.
        currentIndex = position
        val video = videoList[position]
        currentVideo = video
        // Prefetch starts within the last two pages; for example, with 11 videos, reaching
        // position 9 loads more.
        if (position >= videoList.size - 2) load()
        // A locked video leaves the player detached; both buttons open the VIP route.
        if (PlayCounter.isLimited(video)) {
            holder.unlockLayout.visibility = View.VISIBLE
            holder.vipButton.setOnClickListener { Router.open(this, Uri.parse("user/vip")) }
            holder.buyButton.setOnClickListener { Router.open(this, Uri.parse("user/vip")) }
            return
        }
        holder.unlockLayout.visibility = View.GONE
        holder.thumbView.visibility = View.GONE
        // Fullscreen receives the line URL that menus is playing, the title and the current
        // position in milliseconds.
        holder.fullscreenButton.setOnClickListener {
            Router.open(this, Uri.parse("video/full"), Bundle().apply {
                putString("url", menus.playingUrl)
                putString("title", video.title)
                putInt("startPosition", player.currentPosition.toInt())
            })
        }
        // Index 0 puts the player beneath the page's other children, such as its buttons.
        holder.containerLayout.addView(player, 0)
        menus.play(video)
    }

    /** Sends the watch log of the video in front, if it started. */
    private fun sendLog() {
        val player = mVideoView ?: return
        // The position is sent in whole seconds; for example, 65,400 ms becomes 65. When buildLog
        // returns null, nothing is uploaded.
        viewModel.buildLog((player.currentPosition / 1000).toInt(), currentVideo)?.let { LogReporter.upload(it) }
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        // The log is sent on every pause, before the player pauses.
        sendLog()
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }

    /**
     * An out-of-range position gives null, so clicks on a stale position do nothing.
     */
    private fun at(position: Int) = videoList.getOrNull(position)

    override fun onDetailClick(position: Int) {}

    override fun onLikeClick(position: Int, holder: VideoViewHolder) {
        val video = at(position) ?: return
        RequestUtils.launch(api().likeVideo(video.id), this) { result ->
            if (!result.isSuccess()) return@launch ToastHelper.show(this, result.message)
            // The count moves from the value captured at click time: 5 likes becomes 6 when liked,
            // or 4 when unliked.
            val liked = result.data == true
            val changed = video.copy(hasLike = liked, likeCount = video.likeCount + if (liked) 1 else -1)
            // The list entry is replaced so later binds show the new state, and bindCounts
            // refreshes the row now.
            videoList[position] = changed
            adapter.bindCounts(holder, changed)
        }
    }

    override fun onFavorClick(position: Int, holder: VideoViewHolder) {
        val video = at(position) ?: return
        RequestUtils.launch(api().favorVideo(video.id), this) { result ->
            if (!result.isSuccess()) return@launch ToastHelper.show(this, result.message)
            // Favor only sets the flag; no count changes.
            val changed = video.copy(hasFavor = result.data == true)
            videoList[position] = changed
            adapter.bindCounts(holder, changed)
        }
    }

    override fun onLineClick(position: Int, holder: VideoViewHolder) {
        // Lines open only for the page that is playing.
        if (position == currentIndex) at(position)?.let { menus.showLines(it) }
    }

    override fun onCommentClick(position: Int) {
        at(position)?.let { Router.open(this, Uri.parse("video/comments?videoId=${it.id}")) }
    }

    override fun onShareClick(position: Int) {
        val video = at(position) ?: return
        // The toast shows the returned text, or the message when there is none.
        RequestUtils.launch(api().shareVideo(video.id), this) { result -> ToastHelper.show(this, result.data ?: result.message) }
    }

    override fun onGroupClick(position: Int) {
        at(position)?.let { menus.showGroup(it) }
    }

    override fun onReportClick(position: Int) {
        at(position)?.let { Router.open(this, Uri.parse("video/report?videoId=${it.id}")) }
    }

    override fun onAdClick(position: Int) {}
}
