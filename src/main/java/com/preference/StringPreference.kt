package com.preference

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A screen's String extra named like the property, [default] when absent; a set value is kept in the intent. */
class StringPreference(private val default: String, private val mode: Int) : ReadWriteProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: default

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String) {
        thisRef.intent?.putExtra(property.name, value)
    }
}
