/*
 * A blank full-width view that is 68 dp tall and stands in for a banner row.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.adapter.BindableView
import com.milanix.novel.book.data.BannerPlaceholder
import com.res.ResourceUtils

class HomeBannerPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BindableView<BannerPlaceholder> {

    init {
        // The height is fixed in init, so every instance keeps the same space whatever it is bound
        // to.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ResourceUtils.dpToPx(resources, 68).toInt(),
        )
    }

    // The placeholder only reserves space and has nothing to show
    override fun bind(item: BannerPlaceholder) {
    }
}
