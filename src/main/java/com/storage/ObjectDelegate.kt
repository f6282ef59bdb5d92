package com.storage

import com.api.ApiFactory
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept as JSON in the default MMKV under the property's name; [default] when unset. */
class ObjectDelegate<T : Any>(private val type: Class<T>, private val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val json = MMKV.defaultMMKV().decodeString(property.name) ?: return default
        return ApiFactory.moshi.adapter(type).fromJson(json) ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        MMKV.defaultMMKV().encode(property.name, ApiFactory.moshi.adapter(type).toJson(value))
    }
}
