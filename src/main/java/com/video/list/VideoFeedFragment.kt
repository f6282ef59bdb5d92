/*
 * A single VideoView is created in onViewCreated and moved between pager pages by startPlayback.
 * Page selection and the first loaded page trigger playback. Playback detaches the player, sends
 * the previous video's log and either attaches the player to the new page or shows its unlock
 * layer. Entering the playing state marks the video started and counts it. The log goes out only
 * after that start, when the video is left or the screen pauses. Loading pages by the last video's
 * id appends to the adapter's list and prefetches near the end.
 */
package com.video.list

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.c.data.VideoLog
import com.account.VipStatus
import com.databinding.VideoFeedBinding
import com.fendarel.Router
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoDetail
import com.request.RequestUtils
import com.service.ServiceLocator
import com.toast.ToastHelper
import com.util.PlayCounter
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The short-video feed: one video a page, swiped vertically. One player moves to the page in front, so only
 * that video plays. A count-limited video counts as played once it starts; without VIP only
 * [PlayCounter.FREE_PER_DAY] of them play a day, the others show the unlock layer. Leaving a video sends its
 * watch log to the server.
 */
class VideoFeedFragment : Fragment(R.layout.video_feed), VideoItemListener {
    /**
     * Assigned in onViewCreated; every handler that uses it runs after that.
     */
    lateinit var binding: VideoFeedBinding
    val adapter = VideoListAdapter()

    /**
     * Nulled in onDestroyView; startPlayback does nothing while it is null.
     */
    @JvmField
    var videoView: VideoView? = null
    /**
     * Given a lambda rather than the player itself, so it sees the current player, or null after
     * the view is destroyed.
     */
    lateinit var menus: VideoRowMenus

    /** The page the player is on (-1: none), its video when playing, and whether that video has started. */
    var playingPosition = -1
        private set
    private var playingVideo: VideoDetail? = null
    /**
     * Set only by onPlayStart; sendLog needs it, so a video that never reached playing sends no
     * log.
     */
    private var started = false
    /**
     * Keeps overlapping load calls from requesting the same page twice.
     */
    private var loading = false

    private fun api() = ServiceLocator.get(VideoApi::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = VideoFeedBinding(view)
        adapter.listener = this
        menus = VideoRowMenus(requireActivity(), viewLifecycleOwner) { videoView }
        videoView = VideoView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setLooping(true)
            addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    // Runs on each entry into the playing state; counting again is harmless
                    // because PlayCounter stores ids in a set.
                    if (playState == BaseVideoView.STATE_PLAYING) onPlayStart()
                }
            })
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // While the tip layer is meant to show, selecting a page does not start playback.
                if (!VipStatus.showTip) startPlayback(false)
                // Prefetch: with 10 items, selecting position 8 (8 >= 10 - 2) loads the next page.
                if (position >= adapter.items.size - 2) load()
            }
        })
        binding.btnVolume.setOnClickListener { PlayerControlAction(binding, this).invoke(it) }
        binding.btnUnmute.setOnClickListener { PlayerControlAction(this, binding, 1).invoke(it) }
        binding.lytTip.setOnClickListener { PlayerControlAction(this, binding, 2).invoke(it) }
        binding.lytVolume.visibility = if (VipStatus.muted) View.VISIBLE else View.GONE
        binding.tvState.setOnClickListener { load() }
        load()
    }

    /** Loads the feed, or the videos after the last one shown. */
    fun load() {
        if (loading) return
        loading = true
        // The last shown video's id is the cursor; an empty list sends "" for the first page.
        val after = adapter.items.lastOrNull()?.id ?: ""
        RequestUtils.launch(api().getVideoHome(after, "10"), viewLifecycleOwner) { result ->
            loading = false
            val start = adapter.items.size
            // Appending with a ranged insert keeps the pages already shown in place.
            adapter.items.addAll(result.data.items)
            adapter.notifyItemRangeInserted(start, result.data.items.size)
            binding.tvState.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
            binding.tvState.setText(R.string.video_empty)
            // Only the first page decides the tip layer and starts playback; later pages just
            // extend the pager.
            if (start == 0 && adapter.items.isNotEmpty()) {
                binding.lytTip.visibility = if (VipStatus.showTip) View.VISIBLE else View.GONE
                if (!VipStatus.showTip) startPlayback(false)
            }
        }.onError = {
            loading = false
            if (adapter.items.isEmpty()) {
                binding.tvState.visibility = View.VISIBLE
                binding.tvState.setText(R.string.video_load_error)
            }
        }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView; the result is null for a page that
     * has no holder yet.
     */
    private fun holderAt(position: Int): VideoViewHolder? =
        (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoViewHolder?

    /** Plays the page in front (again, when [force]); a count-limited video over today's free plays shows the unlock layer instead. */
    fun startPlayback(force: Boolean) {
        val player = videoView ?: return
        val position = binding.viewPager.currentItem
        // Reselecting the playing page does nothing unless forced.
        if (position >= adapter.items.size || (!force && position == playingPosition)) return
        val holder = holderAt(position)
        // Without a holder, playback is retried after a post, and the retry is skipped once the
        // fragment's view is gone.
        if (holder == null) {
            // The page is not laid out yet.
            binding.viewPager.post { if (view != null) startPlayback(force) }
            return
        }
        // Logged before release so currentPosition still reads the old video's position.
        sendLog()
        // Releasing and detaching frees the single player to be added to the new page's container.
        player.release()
        (player.parent as ViewGroup?)?.removeView(player)
        // Recorded even for a limited video, so reselecting that page does not rerun the check
        // unless forced.
        playingPosition = position
        val video = adapter.items[position]
        if (PlayCounter.isLimited(video)) {
            // A null playingVideo makes onPlayStart, sendLog, onResume and onPause do nothing for
            // this page.
            playingVideo = null
            holder.unlockLayout.visibility = View.VISIBLE
            holder.vipButton.setOnClickListener { Router.open(requireContext(), Uri.parse("user/vip")) }
            holder.buyButton.setOnClickListener { Router.open(requireContext(), Uri.parse("user/vip")) }
            return
        }
        holder.unlockLayout.visibility = View.GONE
        playingVideo = video
        // Reset so the new video's log waits until it really plays.
        started = false
        // Index 0 puts the player beneath the container's other children.
        holder.containerLayout.addView(player, 0)
        player.setMute(VipStatus.muted)
        menus.play(video)
    }

    /** The video in front started: the cover goes, and a count-limited video counts as played today. */
    private fun onPlayStart() {
        // No playing video means the page showed the unlock layer, so nothing is counted.
        val video = playingVideo ?: return
        started = true
        holderAt(playingPosition)?.thumbView?.visibility = View.GONE
        // E.g. today's set {a} plus b gives {a, b}; replaying a leaves it unchanged.
        if (video.isCountTimes) PlayCounter.increment(video.id)
    }

    /** Sends the watch log of the video that played (how far it got), once. */
    private fun sendLog() {
        val video = playingVideo ?: return
        if (!started) return
        // Cleared so a second call, e.g. onPause and then leaving the page, sends no duplicate
        // log.
        started = false
        // Milliseconds become whole seconds, e.g. 12500 ms gives 12; the timestamp is in epoch
        // seconds.
        val log = VideoLog(video.id, video.duration, ((videoView?.currentPosition ?: 0L) / 1000).toInt(), System.currentTimeMillis() / 1000)
        RequestUtils.launch(api().logVideo(log), viewLifecycleOwner) {}
    }

    fun hideVolumeBar() {
        // Slides the bar right by its width; the floor of 1 px still moves it when the width is 0
        // before layout.
        binding.lytVolume.translationX = binding.lytVolume.width.toFloat().coerceAtLeast(1f)
    }

    fun showVolumeBar() {
        binding.lytVolume.translationX = 0f
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when a playable video is attached.
        if (playingVideo != null) videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        if (playingVideo != null) {
            // The log is sent before pausing, while the position is current.
            sendLog()
            videoView?.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.release()
        videoView = null
        // Reset so a recreated view starts playback on its current page again.
        playingPosition = -1
    }

    /**
     * A stale or out-of-range position gives null, and the handlers then do nothing.
     */
    private fun at(position: Int) = adapter.items.getOrNull(position)

    override fun onDetailClick(position: Int) {
        at(position)?.let { Router.open(requireContext(), Uri.parse("video/detail?videoId=${it.id}")) }
    }

    override fun onLikeClick(position: Int, holder: VideoViewHolder) {
        val video = at(position) ?: return
        RequestUtils.launch(api().likeVideo(video.id), viewLifecycleOwner) { result ->
            if (!result.isSuccess()) return@launch ToastHelper.show(requireContext(), result.message)
            val liked = result.data == true
            // The count follows the server's new state, e.g. 5 likes with data true gives 6 and
            // hasLike true; false gives 4.
            val changed = video.copy(hasLike = liked, likeCount = video.likeCount + if (liked) 1 else -1)
            // The copy replaces the list entry, and bindCounts redraws the row without notifying
            // the adapter.
            adapter.items[position] = changed
            adapter.bindCounts(holder, changed)
        }
    }

    override fun onFavorClick(position: Int, holder: VideoViewHolder) {
        val video = at(position) ?: return
        RequestUtils.launch(api().favorVideo(video.id), viewLifecycleOwner) { result ->
            if (!result.isSuccess()) return@launch ToastHelper.show(requireContext(), result.message)
            val changed = video.copy(hasFavor = result.data == true)
            adapter.items[position] = changed
            adapter.bindCounts(holder, changed)
        }
    }

    override fun onLineClick(position: Int, holder: VideoViewHolder) {
        // The lines menu opens only for the page that holds the player.
        if (position == playingPosition) at(position)?.let { menus.showLines(it) }
    }

    override fun onCommentClick(position: Int) {
        at(position)?.let { Router.open(requireContext(), Uri.parse("video/comments?videoId=${it.id}")) }
    }

    override fun onShareClick(position: Int) {
        val video = at(position) ?: return
        RequestUtils.launch(api().shareVideo(video.id), viewLifecycleOwner) { result ->
            ToastHelper.show(requireContext(), result.data ?: result.message)
        }
    }

    override fun onGroupClick(position: Int) {
        at(position)?.let { menus.showGroup(it) }
    }

    override fun onReportClick(position: Int) {
        at(position)?.let { Router.open(requireContext(), Uri.parse("video/report?videoId=${it.id}")) }
    }

    /**
     * Ad taps are ignored here.
     */
    override fun onAdClick(position: Int) {}
}
