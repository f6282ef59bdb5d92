/*
 * Shows a carousel of banner items with an indicator, a gallery effect and a rounded background
 * image that follows the selected page. bind preloads each item's static image into Coil's disk
 * cache, hands the list to the banner, and draws the first item's background. Page changes then
 * redraw the background through the same setBannerText path.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.adapter.BindableView
import com.account.VipStatus
import com.milanix.novel.book.R as BookR
import com.milanix.novel.book.data.BannerItem
import com.milanix.novel.book.data.BannerLink
import com.databinding.HomeBannerBinding
import com.zenvaren.HomeBannerAdapter
import com.zenlavia.RoundedCornersTransform
import com.alriLix.t103213.R
import com.res.ResourceUtils
import com.youth.banner.listener.OnPageChangeListener

class HomeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BindableView<BannerLink> {
    /**
     * Inflated with attachToParent true, so the banner layout becomes this view's child at
     * construction.
     */
    val binding: HomeBannerBinding = HomeBannerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Assigned in init, which needs the binding that is inflated just above.
     */
    val adapter: HomeBannerAdapter

    init {
        // The view must be created with an AppCompatActivity context, or this cast throws.
        val activity = context as AppCompatActivity
        // Starts with an empty list, and the items arrive later through bind via setDatas.
        adapter = HomeBannerAdapter(
            this,
            context,
            emptyList(),
        )
        val banner = binding.banner
        // Ties the banner to the activity's lifecycle.
        banner.addBannerLifecycleObserver(activity)
        banner.setAdapter(adapter)
        banner.setIndicator(binding.indicator, false)
        banner.setIndicatorWidth(
            ResourceUtils.dp(7),
            ResourceUtils.dp(9),
        )
        banner.setBannerGalleryEffect(88, 20)
        banner.addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only BannerItem data changes the background, and other data is ignored.
            override fun onPageSelected(position: Int) {
                (adapter.getData(position) as? BannerItem)?.let {
                    setBannerText(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Preloading runs before setDatas, so images can already be cached by the time pages are
     * shown.
     */
    override fun bind(item: BannerLink) {
        // Preloads the banner images
        for (bannerItem in item.data) {
            val context = context
            val staticImage = bannerItem.imageStatic
            // Items without a static image, an image path or a group are not preloaded.
            if (staticImage != null && staticImage.imagePath.isNotEmpty()
                && staticImage.imageGroup.isNotEmpty()
            ) {
                // Disk cache key, group and index match the ones setBannerText uses, so later
                // loads can reuse this entry. The memory cache is skipped.
                val request = ImageRequest.Builder(context.applicationContext)
                    .data(staticImage.imageUrl())
                    .setParameter("group", staticImage.imageGroup)
                    .setParameter("imageIndex", staticImage.imageIndex())
                    .diskCacheKey(staticImage.imagePath)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .transformations(
                        RoundedCornersTransform(
                            context.applicationContext,
                            25f,
                        ),
                    )
                    .build()
                // Enqueued with no target, which only warms the cache.
                Coil.imageLoader(context).enqueue(request)
            }
        }
        val list = item.data
        binding.banner.setDatas(list)
        // Guards first() against an empty list. With no items and currentItem 0, 0 < 0 is false,
        // so nothing is drawn. The background is always taken from the first item, not the current
        // one.
        if (binding.banner.currentItem < list.size) {
            setBannerText(list.first())
        }
    }

    private fun setBannerText(
        bannerItem: BannerItem,
    ) {
        val view = binding.imgBg
        val imageStatic = bannerItem.imageStatic
        val imageLoader = Coil.imageLoader(view.context)
        val placeholder = BookR.mipmap.commonm_ic_detail_placher
        // VIP users get a fixed drawable, and other users get the item's own static image.
        val request = if (VipStatus.isVip()) {
            ImageRequest.Builder(view.context)
                .data(R.drawable.commond_book_detail_bg)
                .target(view)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .transformations(
                    RoundedCornersTransform(
                        view.context,
                        25f,
                    ),
                )
                .build()
        } else {
            ImageRequest.Builder(view.context)
                .data(imageStatic.imageUrl())
                .target(view)
                .setParameter("group", imageStatic.imageGroup)
                .setParameter("imageIndex", imageStatic.imageIndex())
                .diskCacheKey(imageStatic.imagePath)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .transformations(
                    RoundedCornersTransform(
                        view.context,
                        25f,
                    ),
                )
                .build()
        }
        imageLoader.enqueue(request)
    }
}
