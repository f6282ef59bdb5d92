package com.delegate

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A screen's String extra named like the property, [default] when absent (mode 2: read from the intent). */
class StringDelegate(private val default: String, private val mode: Int) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: default
}
