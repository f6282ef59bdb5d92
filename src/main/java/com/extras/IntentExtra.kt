package com.extras

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A String extra of the activity's intent, named [key] or else like the property; [default] when absent. */
class IntentExtra(private val key: String?, private val default: String) : ReadOnlyProperty<Activity, String> {
    constructor(default: String) : this(null, default)

    /** The rebuilt form with the Kotlin default-argument mask (the key is the property's name). */
    constructor(default: String, @Suppress("UNUSED_PARAMETER") mask: Int) : this(null, default)

    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(key ?: property.name) ?: default
}
