/*
 * Wraps one deferred operation as a no-argument function. The constructor fixes a receiver, a
 * branch number and an optional value, and invoke chooses the operation by branch, casting
 * receiver and value to the types that branch expects. A wrong pairing of branch and argument
 * types is not caught when the object is built; it fails with a ClassCastException only when
 * invoke runs. The branches cover VIP routing, delivering request results, several view-binding
 * inflations, a reading overlay, an alternative-name index and route navigation. Branches that
 * build something return it, and all others fall through and return Unit.
 */
package com.movie.detail.callbacks

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.account.VipStatus
import com.video.adapter.ActionDispatcher
import com.milanix.novel.book.R.layout as BookLayout
import com.milanix.novel.book.ui.home.ContinueReadingView
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.shelf.LibraryRecommendView
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.video.data.MovieDetail
import com.milanix.novel.video.data.VideoDetail
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.bookbinding.BookContinueReadingBinding
import com.bookbinding.ViewShelfTopBinding
import com.c.data.Announcement
import com.comicbinding.ComicContinueReadingBinding
import com.sybelix.HashHelper
import com.http.RequestHolder
import com.intent.IntentDispatcher
import com.intent.IntentFactory
import com.alriLix.t103213.R
import com.provider.ActivityProvider
import com.welbeno.reader.binding.ComicReaderBinding
import com.readerbinding.VerticalReaderBinding
import com.belvalix.lib.comic.ui.ComicContainerView
import com.belvalix.lib.comic.ui.VerticalReaderView
import com.fendarel.Router
import com.videohome.VideoListFragment
import com.video.list.VideoViewHolder
import com.videopage.PlayerHolder
import kotlinx.serialization.json.JsonNames

/**
 * Nothing runs until invoke is called, so the receiver must still be usable at that moment, not
 * just when the object is created.
 */
class DeferredAction(val receiver: Any, val branch: Int, val value: Any?) : () -> Any? {

    override fun invoke(): Any?{
        // apply makes value the implicit this, so the branches read it through this or through
        // value interchangeably.
        value.apply {
            when(branch){
                0->{
                    // A VIP user only needs the detail reloaded. Any other user is routed to the
                    // VIP page for this movie; for example, id 42 gives
                    // user/vip?ctype=movie&targetId=42.
                    if(VipStatus.isVip()){
                        (receiver as MovieDetailActivity).viewModel().reload()
                    }else{
                        val url = "user/vip?ctype=movie&targetId=${(this as MovieDetail).id}"
                        val bundle = Bundle()
                        val uri = Uri.parse(url)
                        Router.navigate(
                            receiver as MovieDetailActivity, uri, bundle, null,
                            HashHelper.routeCallback(uri, "parse(uri)")
                        )
                    }
                }
                // Hands value to the holder's success callback; when onSuccess is null, the safe
                // call skips it without error.
                1->{
                    ((receiver as RequestHolder<*>).onSuccess as ((Any?) -> Any?)?)?.invoke(this)
                }
                // Here value must be an Exception. It is passed to onError, and the call is
                // likewise skipped when no error callback is set.
                2->{
                    val exception = this as Exception
                    ((receiver as RequestHolder<*>).onError as ((Any?) -> Any?)?)?.invoke(exception)
                }
                3->{
                    // Builds a com.Dc.y from the string value, sized to receiver.b, then calls k
                    // with each element's name and false in list order. This object is returned
                    // instead of Unit.
                    return com.Dc.y((this as String), (receiver as com.Dc.z<*>).b.size).apply {
                        for (element in receiver.b) {
                            k(element.name, false)
                        }
                    }
                }
                // Nothing happens unless the refresh layout's state is None.
                4->{
                    (receiver as PlayerHolder).let { receiverHolder ->
                        if(receiverHolder.refreshLayout.state == com.ia.b.None){
                            (this as VideoListFragment).run {
                                // The item at the pager's current index is liked only when it
                                // exists, is not already liked, is not an ad, and is either not
                                // time-counted or the user is VIP.
                                val nowPos = binding().viewPager.currentItem
                                // getOrNull returns null for an index past the end of the list,
                                // and that skips the like.
                                val currentData = videoList.getOrNull(nowPos) as VideoDetail?
                                if (currentData != null && !currentData.isLike && !currentData.isAd
                                    && (!currentData.isCountTimes || VipStatus.isVip())
                                ) {
                                    // Child index and adapter position are kept apart: only the
                                    // holder whose bindPosition equals the current item is liked.
                                    // Every attached child's tag must be a VideoViewHolder for the
                                    // cast to succeed.
                                    for (i in 0 until mViewPagerImpl.childCount) {
                                        val itemView = mViewPagerImpl.getChildAt(i) ?: continue
                                        val holder = itemView.tag as VideoViewHolder
                                        if (holder.bindPosition == nowPos) {
                                            likeItem(holder,currentData)
                                        }
                                    }

                                }
                            }

                        }
                    }
                }
                5->{
                    // Maps every alternative JSON name to the index of the element that declares
                    // it.
                    val result = mutableMapOf<String,Int>()
                    this as com.Ec.c
                    receiver as com.Bc.g
                    com.Fc.o.n(receiver, this)
                    val n = receiver.f()
                    for (i in 0 until n) {
                        // singleOrNull yields null both when no JsonNames is present and when more
                        // than one is, so such elements add no names.
                        val jsonNames = receiver.h(i).filterIsInstance<JsonNames>().singleOrNull()
                        if (jsonNames != null) {
                            for (name in jsonNames.names) {
                                val kindName =
                                    if (receiver.b() == com.Bc.n.g) "enum value" else "property"
                                // A name that an earlier index already claimed, or that appears
                                // twice on the same element, throws com.Fc.n naming both elements.
                                if (result.containsKey(name))
                                    throw com.Fc.n(
                                        "The suggested name '$name'" +
                                                " for $kindName ${receiver.g(i)}" +
                                                " is already one of the names for $kindName " +
                                                receiver.g(result.getValue(name)) +
                                                " in $receiver"
                                    )
                                result[name] = i
                            }
                        }
                    }
                    // An empty result is replaced by emptyMap, so callers get the shared empty
                    // instance rather than the mutable map.
                    return if(result.isEmpty()) emptyMap<String, Int>() else result

                }

                6->{
                    // attachToRoot is true, so the inflated layout is added to the
                    // ContinueReadingView passed as value.
                    return  BookContinueReadingBinding.inflate(
                        LayoutInflater.from(receiver as Context),
                        value as ContinueReadingView,
                        true
                    )
                }
                7->{
                    val activity = receiver as BookReadActivity
                    val overlayView = View(activity)
                    // Worked colour: a fraction of 0.375 gives alpha 67, red 128, green 116 and
                    // blue 37 after toInt truncation.
                    val fraction = 30 / 80.0f
                    val alphaMax = 180f
                    val blueMax = 60f
                    overlayView.setBackgroundColor(
                        Color.argb(
                            (fraction * alphaMax).toInt(),
                            (200 - 190 * fraction).toInt(),
                            (alphaMax - 170 * fraction).toInt(),
                            (blueMax - fraction * blueMax).toInt()
                        )
                    )

                    overlayView.fitsSystemWindows = true

                    val window = activity.window
                    // -1 is MATCH_PARENT in both dimensions, so the overlay spans the whole
                    // content area.
                    val params = WindowManager.LayoutParams(-1, -1)
                    // not focusable, not touchable, not touch modal: the overlay lets input through
                    params.flags = 56
                    // addContentView places the overlay above the existing content, and the view
                    // itself is returned to the caller.
                    window.addContentView(overlayView, params)
                    return overlayView
                }
                8->{
                    // The container layout is inflated unattached and then added explicitly. The
                    // binding is made from the inflated view itself.
                    return ComicReaderBinding.bind(
                        LayoutInflater.from(receiver as Context).inflate(
                            R.layout.layout_comic_reader_container, value as ComicContainerView,
                            false
                        ).also {
                            value.addView(it)
                        })
                }
                9->{
                    return VerticalReaderBinding.bind(
                        LayoutInflater.from(receiver as Context).inflate(
                            R.layout.layout_comic_reader_vertical, value as VerticalReaderView,
                            false
                        ).also {
                            value.addView(it)
                        })
                }
                10->{
                    val inflater = LayoutInflater.from(receiver as Context)
                    // A null parent throws NullPointerException with the message parent, before
                    // any inflation takes place.
                    val parent = value as LibraryRecommendView?
                    if (parent == null) {
                        throw NullPointerException("parent")
                    }
                    // Inflating with a parent attaches the layout to it, and the binding is then
                    // made from the parent rather than from the returned view.
                    inflater.inflate(BookLayout.view_shelf_top, parent)
                    return ViewShelfTopBinding.bind(parent)
                }
                11->{
                    return ComicContinueReadingBinding.inflate(
                        LayoutInflater.from(receiver as Context),
                        value as com.milanix.novel.comic.ui.home.ContinueReadingView,
                        true
                    )
                }
                12->{
                    // IntentFactory builds the intent from the list in value, and the launch goes
                    // through an ActionDispatcher with code 10.
                    val activity = receiver as MainActivity
                    val intent = IntentFactory.create(
                        activity,
                        value as ArrayList<*>
                    )
                    IntentDispatcher.launch(
                        ActionDispatcher(
                            activity,
                            10
                        ),
                        intent
                    )
                }
                13->{
                    (receiver as Announcement).run {
                        // In this branch receiver is the Announcement and value is the
                        // MainActivity, the reverse of the other branches. An empty linkUrl means
                        // no navigation.
                        if(linkUrl.isNotEmpty()){
                            val bundle = Bundle()
                            val uri = Uri.parse(linkUrl)
                            Router.navigate(
                               value as MainActivity, uri, bundle, null,
                               HashHelper.routeCallback(uri, "parse(uri)")
                            )
                        }
                    }
                }
                else->{
                    val bundle = Bundle()
                    // Fallback for every other branch number: value is the route string, and the
                    // activity comes from the provider.
                    val activity = (receiver as ActivityProvider).requireActivity()
                    val uri = Uri.parse(value as String)
                    Router.navigate(
                        activity,
                        uri,
                        bundle,
                        null,
                        HashHelper.routeCallback(uri, "parse(uri)")
                    )
                }
            }
        }

        // Reached by every branch that does not return early, including the navigation and
        // callback branches.
        return Unit

    }
}
