package com.a.jet.data

/** A static (CDN) JSON file's envelope: `{"code": 0, "message": "", "data": ...}`. */
open class SimpleData<T>(val code: Int = 0, val message: String = "", val data: T? = null) {
    fun isSuccess(): Boolean = code == 0
}
