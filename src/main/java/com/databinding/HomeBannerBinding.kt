/*
 * Wraps an inflated home_banner view and finds its banner, dot indicator and background image by
 * id once, when the binding is built. inflate builds the view and adds it to the parent itself
 * when asked, so root is always the banner's own view and never the parent.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.milanix.novel.book.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.zenvaren.HomeBannerAdapter

/** Binding of home_banner (written by hand: views by id). */
class HomeBannerBinding private constructor(val root: View) {
    /**
     * The banner's data type is fixed as Any and its adapter as HomeBannerAdapter; the cast only
     * sets these type arguments for callers.
     */
    @Suppress("UNCHECKED_CAST")
    val banner: Banner<Any, HomeBannerAdapter> = root.findViewById<Banner<*, *>>(R.id.banner) as Banner<Any, HomeBannerAdapter>
    val indicator: CircleIndicator = root.findViewById(R.id.indicator)!!
    val imgBg: ImageView = root.findViewById(R.id.img_bg)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeBannerBinding {
            // Inflating against parent with attach false gives the view the parent's layout params
            // without adding it; addView then attaches it, and a null parent leaves it detached.
            val view = inflater.inflate(R.layout.home_banner, parent, false)
            if (attachToParent) parent?.addView(view)
            return HomeBannerBinding(view)
        }
    }
}
