/*
 * Backs a String property with the default MMKV; get and set share a key built from the owner's
 * simple class name and the property name, so all instances of a class share one value.
 */
package com.delegate

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String kept in the default MMKV under "<class>.<property>"; [default] when unset. */
class ValueDelegate(private val default: String, kind: Int = 0) : ReadWriteProperty<Any, String> {
    private fun key(thisRef: Any, property: KProperty<*>) = thisRef.javaClass.simpleName + "." + property.name

    /**
     * The extra ?: covers a null decode.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        MMKV.defaultMMKV().decodeString(key(thisRef, property), default) ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        MMKV.defaultMMKV().encode(key(thisRef, property), value)
    }
}
