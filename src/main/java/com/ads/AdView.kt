/* Stand-in for the app's ad slot (ads are not served in this build): it loads nothing and stays empty. */
package com.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The page the slot sits on. */
    var pageName: String = ""

    /** Loads the ad of [place]: none here. */
    fun load(place: String) {
        visibility = GONE
    }
}
