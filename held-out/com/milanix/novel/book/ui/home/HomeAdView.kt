/*
 * Shows a marketing ad image inside a white rounded card, or hides the card when there is nothing
 * to show. Each bind checks that the context is alive, looks up an ad for the item's place and
 * stores it in itemInfo. It then sets visibility, re-attaches the card's single image view and
 * starts a Coil request for the ad's static image. The click handler that opens the ad's link is
 * installed only when the image loads.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import coil.Coil
import coil.request.ImageRequest
import com.adapter.BindableView
import com.app.AppLauncher
import com.milanix.novel.book.data.AdHome
import com.c.marketing.base.ItemInfo
import com.context.ContextUnwrapper
import com.marketing.MarketingAds
import com.ui.ResourceUtils

class HomeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs), BindableView<AdHome> {
    /**
     * Holds the ad from the latest bind that got past the liveness check, or null when that lookup
     * found nothing.
     */
    var itemInfo: ItemInfo? = null

    val imageView: AppCompatImageView = AppCompatImageView(context)

    /**
     * Construction throws unless the context is an AppCompatActivity.
     */
    val activity = context as AppCompatActivity

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            // 12dp margins on the left and right, none on top or bottom.
            setMargins(
                ResourceUtils.dpToPx(resources, 12).toInt(),
                0,
                ResourceUtils.dpToPx(resources, 12).toInt(),
                0,
            )
        }
        setCardBackgroundColor(Color.WHITE)
        radius = ResourceUtils.dpToPx(resources, 4f)
        elevation = 0f
        // FIT_XY stretches the image to fill the full-width, 80dp-tall box and ignores its aspect
        // ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun bind(item: AdHome) {
        val place = item.data
        // Hidden once the context is no longer alive.
        if (!ContextUnwrapper.isAlive(context)) {
            visibility = View.GONE
            return
        }

        // The lookup runs on every bind, so each place gets its own ad.
        itemInfo = MarketingAds.findAd(place)
        // With no ad found, the view stays hidden until a later bind finds one.
        if (itemInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // The same imageView is added on every bind, so it must be detached first or addView
        // throws.
        removeAllViews()
        itemInfo?.let { info ->
            addView(
                imageView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ResourceUtils.dpToPx(resources, 80).toInt(),
                    Gravity.CENTER,
                ),
            )
            // Read before the request, so the click handler opens the link of the ad that was
            // bound at this point.
            val url = info.linkUrl()
            val imageItem = info.imageStatic()
            val imageLoader = Coil.imageLoader(imageView.context)
            // The disk cache is keyed by imagePath rather than the URL, so requests with the same
            // path share one cached file.
            val request = ImageRequest.Builder(imageView.context)
                .data(imageItem.imageUrl())
                .target(imageView)
                .setParameter("group", imageItem.imageGroup)
                .setParameter("imageIndex", imageItem.imageIndex())
                .diskCacheKey(imageItem.imagePath)
                .listener(onSuccess = { _, _ ->
                    imageView.setOnClickListener {
                        AppLauncher.launcher.open(
                            url,
                        )
                    }
                })
                .build()
            // Enqueue is asynchronous, so the image and the click handler arrive after bind has
            // returned.
            imageLoader.enqueue(request)
        }
    }
}
