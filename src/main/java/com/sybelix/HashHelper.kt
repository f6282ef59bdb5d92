package com.sybelix

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.statusbar.SystemBars

/**
 * Route helpers. The route-argument forms (`routeOf(uri, "parse(uri)")` and its twins) check that the parsed
 * link is there and hand it on as Router's last argument.
 */
object HashHelper {
    @JvmStatic
    fun routeOf(uri: Uri, expression: String): Uri = checked(uri, expression)

    @JvmStatic
    fun parsedUri(uri: Uri, expression: String): Uri = checked(uri, expression)

    @JvmStatic
    fun toRoute(uri: Uri, expression: String): Uri = checked(uri, expression)

    @JvmStatic
    fun routeKey(uri: Uri, expression: String): Uri = checked(uri, expression)

    @JvmStatic
    fun hash(uri: Uri, expression: String): Uri = checked(uri, expression)

    @JvmStatic
    fun checkParsed(uri: Uri, expression: String): Uri = checked(uri, expression)

    /** The view binding [type] (a class with a (View) constructor) over the activity's content view. */
    @JvmStatic
    fun bindContentView(activity: Activity, expression: String, type: Class<*>): Any {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, expression)
        return type.getConstructor(View::class.java).newInstance(root)
    }

    /** Status bar of [window]: dark icons when [light], colour [color] unless it is -1. */
    @JvmStatic
    fun applySystemBars(window: Window, light: Boolean, color: Int, bar: Any?, fits: Boolean) {
        if (color != -1) window.statusBarColor = color
        SystemBars.setLightStatusBar(window, light)
    }

    @JvmStatic
    fun setupSystemBars(window: Window, light: Boolean, color: Int, bar: Any?, fits: Boolean) =
        applySystemBars(window, light, color, bar, fits)

    private fun checked(uri: Uri?, expression: String): Uri {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, expression)
        return uri!!
    }
}
