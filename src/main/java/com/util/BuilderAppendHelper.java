package com.util;

import com.Ua.ReflectionFactory;
import com.Ua.o;

import kotlin.reflect.KProperty;

/** The Kotlin compiler's helper that builds a `Type::property` reference for a delegated property. */
public final class BuilderAppendHelper {
    public static KProperty propertyRef(Class<?> owner, String name, String signature, int flags, ReflectionFactory factory) {
        return factory.d(new o(owner, name, signature, flags));
    }

    /** Joins the parts into one string. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
