package com.common.ui.arch

import android.view.View
import androidx.annotation.LayoutRes

/** The base screen with its content view handed out for a hand-written binding: `contentView().bindView<XBinding>()`. */
abstract class XuArchActivity(@LayoutRes layoutId: Int) : com.c.ui.arch.XuArchActivity(layoutId) {
    fun contentView(): ContentView = ContentView(findViewById<View>(android.R.id.content)!!)
}

/** A screen's content view; [bindView] builds a binding class (constructor taking the root view) on it. */
class ContentView(val root: View) {
    inline fun <reified T : Any> bindView(): T = T::class.java.getConstructor(View::class.java).newInstance(root)
}
