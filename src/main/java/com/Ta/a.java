package com.Ta;

/** Kotlin's Function0 under the short name that the rebuilt files implement. */
public interface a extends kotlin.jvm.functions.Function0<Object> {
}
