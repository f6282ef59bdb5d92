/*
 * Renders a banner ad inside a list row: bind casts the item and asks AdHelper whether its data
 * should be shown. If so, it sizes this frame and, after layout, lets AdHelper.show attach the ad
 * into it.
 */
package com.milanix.novel.book.ui.read

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.ads.AdHelper
import com.milanix.novel.book.data.AdBanner1
import com.binding.BindableView
import com.zenlavia.Logger
import com.res.ResourceUtils

class AdBanner1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BindableView {
    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(item: Any) {
        // Throws ClassCastException for any other item type, and smart-casts item for the lines
        // below.
        item as AdBanner1
        if (AdHelper.shouldShow(item.data)) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // LayoutParams has no minimumHeight, so this sets the view's own minimum height of
                // 60dp.
                minimumHeight = ResourceUtils.dpToPx(resources, 60).toInt()
                setMargins(0, 0, 0, ResourceUtils.dpToPx(resources, 20).toInt())
            }
            // Attach the ad only once the view has been laid out
            doOnLayout {
                // Skips attaching when a child already exists, so binding this view again does not
                // add a second ad.
                if (childCount < 1) {
                    AdHelper.show(this, emptySet())
                    Logger.log("AdBanner1View $item flow_book_detail_bottom")
                }
            }
        }
    }
}
