package com.sybelix

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.statusbar.SystemBars

/**
 * Route helpers. The route-argument forms (`routeOf(uri, "parse(uri)")` and its twins) check that the parsed
 * link is there and hand it on as Router's last argument.
 */
object HashHelper {
    @JvmStatic
    fun routeOf(uri: Uri, expression: String): Uri = checked(uri, expression)

    /** Logs [value] after [prefix]. */
    @JvmStatic
    fun log(value: Any?, prefix: String) = com.zenlavia.Logger.log(prefix + value)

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

    @JvmStatic
    fun hashOf(uri: Uri, expression: String): Uri = checked(uri, expression)

    @JvmStatic
    fun routeCallback(uri: Uri, expression: String): Uri = checked(uri, expression)

    /** Status bar of [window]: dark icons when [light], colour [color] unless it is -1. */
    @JvmStatic
    fun applySystemBars(window: Window, light: Boolean, color: Int, bar: Any?, fits: Boolean) {
        if (color != -1) window.statusBarColor = color
        SystemBars.setLightStatusBar(window, light)
    }

    @JvmStatic
    fun setupSystemBars(window: Window, light: Boolean, color: Int, bar: Any?, fits: Boolean) =
        applySystemBars(window, light, color, bar, fits)
    /**
     * The binding of an activity's content view: [binding]'s static `bind(View)` applied to the layout set by
     * setContentView.
     */
    @JvmStatic
    fun <T> bindView(activity: Activity, expression: String, binding: Class<T>): T {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        requireNotNull(root) { expression }
        return binding.cast(binding.getMethod("bind", android.view.View::class.java).invoke(null, root))
    }

    /** Lets the content draw under a status bar of [color], with dark icons when [darkFont]. */
    @JvmStatic
    fun immersive(window: Window, fullScreen: Boolean, color: Int, bar: Any?, darkFont: Boolean) {
        if (fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        com.statusbar.SystemBars.setLightStatusBar(window, darkFont)
    }

    /** Sends an event: observers of [event] (a LiveData of Unit or of Any) receive it on the main thread. */
    /** Runs a reader action. */
    @JvmStatic
    fun launch(action: () -> Unit) = action()

    /** Logs a labelled value. */
    @JvmStatic
    fun logValue(label: String, value: Any?) = com.zenlavia.Logger.log(label + value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun emit(event: MutableLiveData<*>) {
        (event as MutableLiveData<Any>).value = Unit
    }

    private fun checked(uri: Uri?, expression: String): Uri {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, expression)
        return uri!!
    }

    /** The binding of the activity's content view: [cls]'s static `bind(View)` on the layout's root. */
    @JvmStatic
    fun bind(activity: android.app.Activity, expression: String, cls: Class<*>): Any {
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, expression)
        return cls.getMethod("bind", android.view.View::class.java).invoke(null, content!!.getChildAt(0))!!
    }

    /** Fires an event. */
    @JvmStatic
    fun call(event: androidx.lifecycle.MutableLiveData<Any>) {
        event.value = Unit
    }

    /**
     * The view binding of [activity]'s content view: [type]'s static bind(View) on the layout set there, or
     * its (View) constructor when it has no bind.
     */
    @JvmStatic
    fun bindContentView(activity: android.app.Activity, expression: String, type: Class<*>): Any {
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, expression)
        val bind = type.methods.firstOrNull { it.name == "bind" && java.lang.reflect.Modifier.isStatic(it.modifiers) }
        return if (bind != null) bind.invoke(null, root)!! else type.getConstructor(View::class.java).newInstance(root)
    }

    @JvmStatic
    fun applyStatusBar(window: Window, fullScreen: Boolean, color: Int, bar: Any?, darkFont: Boolean) =
        immersive(window, fullScreen, color, bar, darkFont)
}
