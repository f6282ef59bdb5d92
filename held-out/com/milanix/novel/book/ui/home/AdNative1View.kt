/*
 * Shows a native ad inside a white rounded card with no elevation when the bound item's ad data is
 * reported available. bind sets margins, then calls AdHelper.show right away if the card's layout
 * is already current, or otherwise after its next layout pass.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.doOnNextLayout
import com.adapter.BindableView
import com.ads.AdHelper
import com.milanix.novel.book.data.AdNative1
import com.zenlavia.Logger
import com.ui.ResourceUtils

class AdNative1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs), BindableView<AdNative1> {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        setCardBackgroundColor(Color.WHITE)
        radius = ResourceUtils.dpToPx(resources, 8f)
        cardElevation = 0f
    }

    override fun bind(item: AdNative1) {
        // When the ad is unavailable, bind returns before setting margins or showing anything.
        if (!AdHelper.isAvailable(item.data)) return

        // The margins are 10 dp on the left, right and bottom, and zero on top.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                ResourceUtils.dpToPx(resources, 10).toInt(),
                0,
                ResourceUtils.dpToPx(resources, 10).toInt(),
                ResourceUtils.dpToPx(resources, 10).toInt(),
            )
        }
        // The ad is shown at once only if the card has been laid out and no new layout is pending.
        if (isLaidOut && !isLayoutRequested) {
            Logger.log(
                "AdNative1View $item flow_home_native1"
            )
            // Clears any views from an earlier bind so that a second ad is not stacked on the
            // card.
            removeAllViews()
            AdHelper.show(item.data, this, emptyMap())
        } else {
            // The ad is shown once the card has been laid out (a one-shot listener)
            doOnNextLayout {
                Logger.log(
                    "AdNative1View $item flow_home_native1"
                )
                removeAllViews()
                AdHelper.show(item.data, this, emptyMap())
            }
        }
    }
}
