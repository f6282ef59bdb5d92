/*
 * Window helpers with no state of their own: most entry points build a new StatusBarStyle on the
 * activity's window, and the rest switch the fullscreen flag, style the navigation bar or set
 * whether the decor fits the system windows.
 */
package com.window

import android.app.Activity
import android.view.Window
import android.view.WindowManager

/** Status-bar helpers: colour and light/dark status bar icons. */
object WindowUtils {
    /**
     * This and the next five entry points all lead to a new StatusBarStyle; they differ only in
     * name.
     */
    @JvmStatic
    fun statusBar(activity: android.app.Activity): com.statusbar.StatusBarStyle = com.statusbar.StatusBarStyle(activity.window)

    @JvmStatic
    fun of(activity: Activity) = statusBar(activity)

    fun systemBars(activity: Activity) = statusBar(activity)

    @JvmStatic
    fun controller(activity: Activity) = statusBar(activity)

    @JvmStatic
    fun barController(activity: Activity) = statusBar(activity)

    @JvmStatic
    fun statusBarController(activity: Activity) = statusBar(activity)

    /** Full screen (true) or with the status bar (false). */
    @JvmStatic
    fun setWindowFlag(window: Window, fullScreen: Boolean) {
        // Sets or clears FLAG_FULLSCREEN on the window.
        if (fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun insetsController(activity: android.app.Activity): com.statusbar.StatusBarStyle = com.statusbar.StatusBarStyle(activity.window)

    @JvmStatic
    fun obtainBar(activity: android.app.Activity): com.statusbar.StatusBarStyle = com.statusbar.StatusBarStyle(activity.window)

    class NavigationBar(val window: Window) {
        fun setColor(color: Int) {
            window.navigationBarColor = color
        }

        fun setLight(light: Boolean) {
            // true asks for dark navigation icons on a light bar.
            androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = light
        }
    }

    @JvmStatic
    fun navigationBar(activity: android.app.Activity): NavigationBar = NavigationBar(activity.window)

    /**
     * With false, the content is laid out behind the system bars.
     */
    @JvmStatic
    fun setFitsSystemWindows(window: Window, fits: Boolean) = androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, fits)
}
