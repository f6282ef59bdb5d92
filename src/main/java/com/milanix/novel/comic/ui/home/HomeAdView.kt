/*
 * A white CardView that shows a single ad image on the home screen. Setup in the constructor gives
 * it 12dp side margins, a 4dp corner radius, no elevation and FIT_XY image scaling. bind() looks
 * up an ItemInfo for the AdHome's data string, then either hides the card or re-adds the shared
 * image view and queues a Coil request that loads the ad image and attaches a ClickListener. The
 * context must be an AppCompatActivity, or construction fails on the cast.
 */
package com.milanix.novel.comic.ui.home

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.ad.AdRepository
import com.milanix.novel.comic.data.AdHome
import com.itemtype.BindableView
import com.c.data.StaticImage
import com.common.marketing.base.ItemInfo
import com.context.ContextUnwrapper
import com.outline.BuilderAppendHelper
import com.listener.ClickListener
import com.resource.ResourceUtils

class HomeAdView @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null
) : CardView(context, attrs), BindableView {
    /**
     * One image view is reused across every bind rather than created per item.
     */
    private val imageView: AppCompatImageView =
        AppCompatImageView(context)

    /**
     * Holds the result of the latest lookup, and stays null after a failed one.
     */
    private var itemInfo: ItemInfo? = null

    private val activity: androidx.appcompat.app.AppCompatActivity

    init {
        // Any other context type, such as a plain ContextWrapper, throws ClassCastException here.
        this.activity = context as androidx.appcompat.app.AppCompatActivity
        val layoutParams0: android.view.ViewGroup.MarginLayoutParams =
            FrameLayout.LayoutParams(-1, -2)
        // 12dp becomes pixels by screen density: at density 2.0 that is 24px, and toInt() drops
        // any fraction.
        val dimensionPixelSize: Int = BuilderAppendHelper.dp(resources, "resources", 12, resources).toInt()
        layoutParams0.setMargins(
            dimensionPixelSize,
            0,
            dimensionPixelSize,
            0
        )
        setLayoutParams(layoutParams0)
        setCardBackgroundColor(Color.WHITE)
        setRadius(ResourceUtils.dpToPx(resources, 4f))
        setElevation(0f)
        val scaleType: android.widget.ImageView.ScaleType =
            ImageView.ScaleType.FIT_XY
        imageView.setScaleType(scaleType)
    }

    override fun bind(item: Any?) {
        // A non-AdHome item throws ClassCastException, and a null item throws
        // NullPointerException.
        val adHome: AdHome = item as AdHome
        val idData: String = adHome.data
        // An invalid context hides the card and skips the ad lookup.
        if (!ContextUnwrapper.isValidContext(context)) {
            setVisibility(GONE)
            return
        }
        // The lookup runs on every bind, so each place gets its own ad; if it returns null, the
        // card is hidden and the next bind tries again.
        itemInfo = AdRepository.findAd(idData)
        if (itemInfo == null) {
            setVisibility(GONE)
            return
        }
        // Clearing first detaches the reused image view, since adding a view that already has a
        // parent throws IllegalStateException.
        removeAllViews()
        setVisibility(VISIBLE)
        val data1: String = adHome.data
        val item4: ItemInfo? = itemInfo
        if (item4 != null) {
            val target: AppCompatImageView = imageView
            val dimensionPixelSize: Int = BuilderAppendHelper.dp(resources, "resources", 80, resources).toInt()
            // The image is centred, full width and 80dp tall.
            addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimensionPixelSize, Gravity.CENTER))
            val link: String = item4.linkUrl()
            val staticImage: StaticImage = item4.imageStatic()
            val imageLoader: coil.ImageLoader = coil.Coil.imageLoader(target.getContext())
            val builder: coil.request.ImageRequest.Builder = coil.request.ImageRequest.Builder(target.getContext())
            builder.data(staticImage.imageUrl())
            builder.target(target)
            // The image group and index travel with the request as Coil parameters.
            builder.setParameter("group", staticImage.imageGroup)
            builder.setParameter("imageIndex", staticImage.imageIndex())
            // Keying the disk cache on imagePath lets requests for the same path share one cached
            // file.
            builder.diskCacheKey(staticImage.imagePath)
            // The listener gets the card, the ad place string, the ad item and its link.
            builder.listener(ClickListener(this, data1, item4, link, 23))
            // enqueue is asynchronous, so the image shows after bind() has returned.
            imageLoader.enqueue(builder.build())
        }
    }
}
