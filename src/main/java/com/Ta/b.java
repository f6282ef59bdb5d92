package com.Ta;

/** Kotlin's Function1 under the short name that the rebuilt files implement. */
public interface b extends kotlin.jvm.functions.Function1<Object,Object> {
}
