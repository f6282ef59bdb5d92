package com.Ta;

/** Kotlin's Function3 under the rebuilt package. */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
