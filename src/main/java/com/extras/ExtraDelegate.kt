package com.extras

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String extra of the activity's intent named like the property; [default] when absent; set writes it back. */
class ExtraDelegate(private val default: String, kind: Int = 0) : ReadWriteProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: default

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String) {
        thisRef.intent?.putExtra(property.name, value)
    }
}
