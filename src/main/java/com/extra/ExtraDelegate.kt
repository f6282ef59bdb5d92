package com.extra

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A String intent extra named like the property, else [default]. [flags] is the defaults mask the calls carry
 * (2: the key is the property's name).
 */
class ExtraDelegate(private val default: String, private val flags: Int = 0) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent.getStringExtra(property.name) ?: default
}
