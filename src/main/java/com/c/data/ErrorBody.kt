package com.c.data

/** The body of an HTTP error answer: `{"code": ..., "message": ...}`. */
data class ErrorBody @JvmOverloads constructor(val code: Int = 0, val message: String = "请求失败，请稍后重试")
