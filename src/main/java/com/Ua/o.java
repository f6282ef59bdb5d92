package com.Ua;

/** Kotlin's MutablePropertyReference1Impl (a `Type::property` reference) under its rebuilt name. */
public class o extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public o(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
