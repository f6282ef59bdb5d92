/*
 * Each call builds a fresh delegate object, and every read or write goes straight to MMKV with no
 * in-memory copy, so two properties with the same name in different classes share one stored
 * value.
 */
package com.common

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Plain values kept in the default MMKV under the property's name. */
object Prefs {
    @JvmStatic
    fun bool(default: Boolean): ReadWriteProperty<Any?, Boolean> = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = MMKV.defaultMMKV().decodeBool(property.name, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            MMKV.defaultMMKV().encode(property.name, value)
        }
    }

    @JvmStatic
    fun string(default: String): ReadWriteProperty<Any?, String> = object : ReadWriteProperty<Any?, String> {
        // The ?: default covers a null from decodeString, so the property never reads null.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = MMKV.defaultMMKV().decodeString(property.name, default) ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            MMKV.defaultMMKV().encode(property.name, value)
        }
    }
}
