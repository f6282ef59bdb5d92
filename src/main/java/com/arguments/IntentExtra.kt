package com.arguments

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A String extra of the activity's intent named like the property; [default] when absent. */
class IntentExtra(private val default: String) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: default
}
