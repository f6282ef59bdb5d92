package com.functions;

/** Kotlin's Function0 under the name the rebuilt start-up files implement. */
public interface ProviderFunction extends kotlin.jvm.functions.Function0<Object> {
}
