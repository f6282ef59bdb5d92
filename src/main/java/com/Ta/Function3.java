package com.Ta;

/**
 * Kotlin's Function3 under the rebuilt package. Raw, like kotlin.jvm.internal.FunctionReference's own
 * supertypes, so a FunctionReferenceImpl subclass can implement it in Java.
 */
@SuppressWarnings("rawtypes")
public interface Function3 extends kotlin.jvm.functions.Function3 {
}
