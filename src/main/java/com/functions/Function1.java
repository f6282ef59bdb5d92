package com.functions;

/** Kotlin's Function1 under the name the rebuilt start-up files implement. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
