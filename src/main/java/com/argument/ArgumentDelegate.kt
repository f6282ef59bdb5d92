package com.argument

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A String intent extra of the activity: under [key] (the property's name when empty), else [default]. */
class ArgumentDelegate(private val key: String = "", private val default: String = "") : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent.getStringExtra(key.ifEmpty { property.name }) ?: default
}
