package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** Base screen: sets its layout, then lets the subclass bind its views in [setupViews]. */
abstract class XuArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
    }

    open fun setupViews() {}

    /** The screen's content view, to build a hand-written binding on: `contentView().bindView<XBinding>()`. */
    fun contentView(): ContentView = ContentView(findViewById<android.view.View>(android.R.id.content)!!)
}

/** A screen's content view; [bindView] builds a binding class (constructor taking the root view) on it. */
class ContentView(val root: android.view.View) {
    inline fun <reified T : Any> bindView(): T = T::class.java.getConstructor(android.view.View::class.java).newInstance(root)
}
