package com.preference

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A screen parameter: the String extra named like the property (route query parameters arrive as
 * String extras), else [default]; a value set later is kept in place of it.
 */
class StringPreference(private val default: String, @Suppress("UNUSED_PARAMETER") mask: Int = 0) :
    ReadWriteProperty<Activity, String> {
    private var value: String? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): String {
        value?.let { return it }
        // Read while the screen is being built there is no intent yet: the default, not kept.
        val intent = thisRef.intent ?: return default
        return (intent.extras?.get(property.name)?.toString() ?: default).also { value = it }
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String) {
        this.value = value
    }
}
