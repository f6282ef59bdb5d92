package com.Ua;

/** Kotlin's FunctionReferenceImpl (the base of `Type::method` references) under its rebuilt package. */
public class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
