/*
 * Holds the Kotlin reflection metadata for one mutable property named guideState, built once when
 * the class is first loaded.
 */
package com.ui.callbacks;

public final class GuideStateHolder {

    public static final kotlin.reflect.KProperty[] $$delegatedProperties;

    static {
        // The descriptor getGuideState()Z is the JVM signature of a getter that returns a boolean.
        kotlin.jvm.internal.MutablePropertyReference1Impl reference = new kotlin.jvm.internal.MutablePropertyReference1Impl(GuideStateHolder.class, "guideState", "getGuideState()Z", 0);
        $$delegatedProperties = new kotlin.reflect.KProperty[]{com.Ua.Reflection.a.d(reference)};
    }
}
