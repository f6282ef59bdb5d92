package com.sybelix

import android.net.Uri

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

    /** The view binding of [activity]'s content view: [type]'s static bind(View) on the layout set there. */
    @JvmStatic
    fun bindContentView(activity: android.app.Activity, expression: String, type: Class<*>): Any =
        type.getMethod("bind", android.view.View::class.java)
            .invoke(null, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
}
