/*
 * Routes the movie detail screen's callbacks through one function type. Each instance is bound to
 * a MovieDetailActivity and a branch number, and invoke casts its single argument to the type that
 * branch expects before acting on the activity. Branches chain into each other: loading play lines
 * passes a branch 11 instance that reloads the detail, the buy-success request sends its errors to
 * branch 15, and the detail branch wires DeferredAction and MovieDetailAction for unlocking.
 * Several branches end in loadPlayLines(null) or viewModel().reload(), so failures and state
 * changes fall back to refreshing the screen. Unmatched branch numbers save the playback position
 * and restart playback.
 */
package com.movie.detail.callbacks

import android.view.View
import com.account.FeatureFlags
import com.account.TaskReporter
import com.account.VipStatus
import com.api.MovieApi
import com.milanix.novel.video.R.string as R_string
import com.milanix.novel.video.data.MovieDetail
import com.milanix.novel.video.data.MoviePlayLineItem
import com.milanix.novel.video.data.MovieReplyEvent
import com.milanix.novel.video.data.MovieState
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.c.data.LineItem
import com.c.data.TipAction
import com.c.data.XuSimpleNullResult
import com.click.ViewClickUtils
import com.zenlavia.Logger
import com.debug.DebugLog
import com.dialog.MovieRechargeDialog
import com.milanix.novel.init.CallbackDispatcher
import com.net.support.ErrorMessages
import com.event.EventBus
import com.sybelix.HashHelper
import com.imageload.ImageLoader
import com.imagerequest.ImageRequest
import com.imagerequest.ImageRequestBuilder
import com.alriLix.t103213.R
import com.player.VideoPlayerFactory
import com.request.RequestUtils
import com.service.ServiceLocator
import com.zalratec.util.ImageUtils
import com.toast.ToastHelper

/**
 * p1 may be null only in branches that ignore it; every branch that reads p1 casts it without a
 * null check.
 */
class MovieDetailCallback(val activity: MovieDetailActivity, val branch: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.apply {
            when(branch){
                0->{
                    (p1 as Boolean).let { vipChanged ->
                        Logger.log("testMe onVipChanged movie $vipChanged | $isVipUser")
                        // Nothing happens unless the reported VIP state differs from the cached
                        // isVipUser and a loaded detail has isVipType. Only then is the cache
                        // updated and the detail reloaded, so for other content isVipUser keeps
                        // its old value.
                        if (isVipUser != vipChanged) {
                            viewModel().detail?.run {
                                if (isVipType) {
                                    this@apply.isVipUser = vipChanged
                                    viewModel().reload()
                                }
                            }
                        }
                    }
                }
                1->{
                    topicDialog.value.apply {
                        val data = viewModel().topicList
                        val id = viewModel().currentId

                        // mark the entry of the current movie as selected
                        val dataCopy = data.map { it.copy(isSelected = it.id == id) }

                        // The title counts the entries of the original topic list. The recycler
                        // gets the marked entries, and the dialog is shown last, after its content
                        // is set.
                        titleView.text = String.format(
                            Logger.string(R_string.video_title_topic),
                            data.size
                        )
                        RequestUtils.setModels(recyclerView, dataCopy)
                        show()
                    }
                }
                2->{
                    commentDialog.value.showComment()
                }
                3->{
                    // The reply dialog is opened with the event's replyId and nickname.
                    replyDialog.value.showReply((p1 as MovieReplyEvent).replyId, p1.nickname)
                }

                4->{
                    (p1 as MovieDetail).run {
                        stateView().showContent()
                        titleComponent.value.setTitle(title)
                        val staticImage = imageStatic
                        val coverView = prepareComponent.value.coverView
                        val imageLoader = ImageLoader.get(coverView.context)
                        val request: ImageRequest
                        // With useCoverPlaceholder set, the cover always shows the bundled
                        // placeholder drawable. Otherwise the image URL is loaded with group and
                        // index parameters and imagePath as the cache key, so equal paths share
                        // one cache entry.
                        if (VipStatus.useCoverPlaceholder) {
                            val builder = ImageRequestBuilder(coverView.context)
                            builder.data = R.drawable.commond_video_placeholder_cover
                            builder.target(coverView)
                            request = builder.build()
                        } else {
                            val builder = ImageRequestBuilder(coverView.context)
                            builder.data = staticImage.imageUrl()
                            builder.target(coverView)
                            builder.setParameter("group", staticImage.imageGroup)
                            builder.setParameter("imageIndex", staticImage.imageIndex())
                            builder.cacheKey = staticImage.imagePath
                            request = builder.build()
                        }
                        imageLoader.enqueue(request)
                        // Gold-type content that cannot be played in full gets the gold unlock
                        // dialog, using lockButtonName and action 12. Every other case gets the
                        // VIP dialog with action 13.
                        rechargeDialog = if (canPlayFullDetail().not() && isGoldType) {
                            MovieRechargeDialog(
                                this@apply,
                                "金币尊享内容",
                                this.lockButtonName,
                                "立即解锁",
                                MovieDetailAction(this@apply, 12)
                            )
                        } else {
                            MovieRechargeDialog(
                                this@apply,
                                Logger.contextString(this@apply, R_string.common_title_vip),
                                Logger.contextString(this@apply, R_string.common_title_vip_enjoy),
                                null,
                                MovieDetailAction(this@apply, 13)
                            )
                        }
                        val canPlay = canPlayFullDetail()
                        val tipComponent = vipTipComponent.value
                        val tipText = lockButtonName
                        // A tap on the tip, throttled to a 2000 ms window, runs DeferredAction
                        // branch 0: a reload for VIP users, otherwise a route to the VIP page for
                        // this movie.
                        val unlockAction = DeferredAction(this@apply, 0, this)
                        tipComponent.isLocked = !canPlay
                        val tipView = tipComponent.tipView
                        // The tip is hidden when full playback is allowed. An empty lockButtonName
                        // falls back to the fixed default text.
                        tipView.visibility = if (canPlay) View.GONE else View.VISIBLE
                        tipView.text = if (tipText.isEmpty()) "充值vip，享受高清完整版" else tipText
                        ViewClickUtils.throttleClick(tipView, 2000L) { unlockAction() }
                        startPlay()
                        updateCommentCount(commentCount)
                        binding().tvTitle.text = title

                        // The pause ad is set only when adPause returns one.
                        adPause()?.run {
                            adPauseComponent.value.setAd(this)
                        }
                    }
                }
                5->{
                    stateView().showLoading()
                    // The callback is branch 11, which reloads the detail once play lines arrive.
                    loadPlayLines(MovieDetailCallback(this, 11))
                }
                6->{
                    (p1 as Boolean).run {
                        DebugLog.print("movie onSetPlayer $this")
                        // true selects VideoPlayerFactory(1) and false selects
                        // VideoPlayerFactory(0). Calling release and then start rebuilds playback
                        // with the newly set factory.
                        if (this) {
                            mVideoView.setPlayerFactory(VideoPlayerFactory(1))
                        } else {
                            mVideoView.setPlayerFactory(VideoPlayerFactory(0))
                        }
                        mVideoView.release()
                        mVideoView.start()

                    }
                }
                7->{
                    viewModel().selectPlayLine(p1 as MoviePlayLineItem)
                }
                8->{
                    (p1 as TipAction).run{
                        // Only a non-empty message is handed to ImageUtils.handleAction.
                        if(message.isNotEmpty()) {
                            ImageUtils.handleAction(this@apply, this)
                        }
                    }
                }
                9->{
                    (p1 as XuSimpleNullResult).run {
                        // On success with the task feature on, the returned action is handled if
                        // present, and the success toast shows only when the action is absent.
                        // With the feature off, the toast always shows. The reply task is reported
                        // whenever an action is present, whatever the flag.
                        if(isSuccess()){
                            if(FeatureFlags.isTaskEnabled()) {
                                this.action?.run {
                                    ImageUtils.handleAction(
                                        this@apply,
                                        this
                                    )
                                }
                                    ?: ToastHelper.show(
                                        this@apply,
                                        R_string.book_toast_reply_success
                                    )

                            }else{
                                ToastHelper.show(
                                    this@apply,
                                    R_string.book_toast_reply_success
                                )
                            }
                            this.action?.run {
                                TaskReporter.report("reply")
                            }
                            // The reply dialog is dismissed only if it is still showing, while the
                            // update event is posted on every success.
                            replyDialog.value.run {
                                if(isShowing){
                                    dismissReply()
                                }
                            }
                            EventBus.post("eventUpdateReplyMovie")
                        }else{
                            // On failure only the action, if any, is handled; no toast is shown.
                            this.action?.run { ImageUtils.handleAction(this@apply, this) }
                        }
                    }

                }
                10->{
                    (p1 as Throwable).run {
                        // A toast appears only when ErrorMessages yields a message. Play lines are
                        // reloaded with no callback either way.
                        ErrorMessages.messageOf(this@run)?.let {
                            ToastHelper.showText(
                                this@apply,
                                it
                            )
                        }
                        loadPlayLines(null)
                    }
                }
                11->{
                    (p1 as LineItem).run {
                        // The LineItem itself is not read; its arrival just triggers a full reload
                        // of the detail.
                        viewModel().reload()
                    }
                }
                12->{
                    (p1 as XuSimpleNullResult).run {
                        // Mirrors branch 9 for comments: the same toast rules with the review
                        // text, a report of the comment task, closing the comment dialog and
                        // posting the same eventUpdateReplyMovie event.
                        if(isSuccess()){
                            if(FeatureFlags.isTaskEnabled()) {
                                action?.run { ImageUtils.handleAction(
                                    this@apply,
                                    this
                                ) }?: ToastHelper.show(
                                    this@apply,
                                    R_string.book_toast_review_success
                                )
                            }else{
                                ToastHelper.show(
                                    this@apply,
                                    R_string.book_toast_review_success
                                )
                            }
                            action?.run { TaskReporter.report("comment") }
                            commentDialog.value.run {
                                if(isShowing){
                                    dismissComment()
                                }
                            }
                            EventBus.post("eventUpdateReplyMovie")

                        }else{

                            action?.run { ImageUtils.handleAction(this@apply, this) }
                        }
                    }
                }
                13->{
                    (p1 as Throwable).run {
                        // Same handling as branch 10: an optional error toast, then play lines
                        // reloaded with no callback.
                        ErrorMessages.messageOf(this@run)?.let {
                            ToastHelper.showText(
                                this@apply,
                                it
                            )
                        }
                        loadPlayLines(null)
                    }
                }
                14->{
                    (p1 as TipAction).run{

                        if(message.isNotEmpty()) {
                            ImageUtils.handleAction(this@apply, this)
                        }

                        // isBuySuccess is set before the follow-up request, whether or not that
                        // request later succeeds.
                        isBuySuccess = true

                        // movieState.value must be a non-null MovieState here. Favor is added only
                        // when it is not already set.
                        if ((viewModel().movieState.value as MovieState).isFavor().not()){
                            viewModel().addFavor()
                        }
                        // Success is handled by CallbackDispatcher(21). onError is assigned on the
                        // holder returned by request, which routes failures to branch 15.
                        RequestUtils.request(
                            ServiceLocator.create(MovieApi::class.java).loadBuySuccess(),
                            this@apply,
                            CallbackDispatcher(21)
                        ).onError = MovieDetailCallback(this@apply, 15)
                    }
                }
                15->{
                    (p1 as Throwable).run {
                        // Failures are only logged, and then the play lines are reloaded.
                        HashHelper.logMessage("loadBuySuccess ", message)
                        loadPlayLines(null)
                    }


                }
                16->{
                    (p1 as Int).run {
                        updateCommentCount(this)
                    }
                }
                else->{
                    // the player view may not have been set up yet
                    val videoView = try {
                        mVideoView
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // Only more than one second of playback is kept, stored in whole seconds. For
                    // example, 65432 ms becomes 65, while 800 ms leaves lastPosition as it was.
                    if (videoView != null && videoView.currentPosition > 1000L) {
                        val viewModel = viewModel()
                        val position = (videoView.currentPosition / 1000L).toInt()
                        HashHelper.logValue(
                            position,
                            "vodt last position "
                        )
                        viewModel.lastPosition = position
                    }
                    // Playback restarts even when the view is missing or the position was not
                    // saved.
                    startPlay()
                }
            }
        }

    }
}
