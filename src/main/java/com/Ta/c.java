package com.Ta;

/** Kotlin's Function2 under the short name that the rebuilt files implement. */
public interface c extends kotlin.jvm.functions.Function2<Object,Object,Object> {
}
