package com.helper

import android.view.Window
import androidx.core.view.WindowCompat
import com.statusbar.StatusBarStyle

/** Lays the window out (behind the bars unless [fits]), colours the status bar ([color], -1 = as it is), light icons or not. */
fun applyStatusBarStyle(window: Any?, fits: Boolean, color: Int, bar: StatusBarStyle, light: Boolean) {
    val w = window as Window
    WindowCompat.setDecorFitsSystemWindows(w, fits)
    if (color != -1) w.statusBarColor = color
    bar.setLightStatusBar(light)
}

/** The content view's binding, looked up on first use: [T]'s static `bind(View)` on the layout's root. */
inline fun <reified T> android.app.Activity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val root = findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
    T::class.java.cast(T::class.java.getMethod("bind", android.view.View::class.java).invoke(null, root))
}
