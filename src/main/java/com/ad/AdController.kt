/*
 * Stand-in for the ad SDK's controller (ads are not part of this build): the slot takes its callbacks and
 * load() finds no ad, so nothing is shown and no callback runs.
 */
package com.ad

import android.app.Activity

class AdController(val activity: Activity) {
    /** An ad place of a screen and its callbacks. */
    class Slot {
        var listener: Any? = null
        var startCallback: Any? = null
        var finishCallback: Any? = null
    }

    private val slot = Slot()

    fun slot(): Slot = slot

    /** No ad to load. */
    fun load() {}
}
