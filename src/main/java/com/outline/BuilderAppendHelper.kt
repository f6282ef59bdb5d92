package com.outline

import android.content.res.Resources
import android.util.TypedValue
import com.Ua.ReflectionFactory
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KProperty

/**
 * The helpers R8 outlined into the app (string joins, dp to pixels, property references), under one name; the other
 * names the files import (com.builders, com.dimen) point here.
 */
object BuilderAppendHelper {
    /** The same as [dimension]. */
    @JvmStatic
    fun dp(receiver: Resources, expression: String, dp: Int, resources: Resources): Float = dimension(receiver, expression, dp, resources)

    /** The same as [dimension]. */
    @JvmStatic
    fun toPixels(receiver: Resources, expression: String, dp: Int, resources: Resources): Float = dimension(receiver, expression, dp, resources)

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun append(prefix: String, value: String): String = prefix + value

    /** The parts joined into one string. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun concat(first: String, second: String, third: String, fourth: String): String = first + second + third + fourth

    /** [builder] with [value] and [closing] appended, as a string ("<" + value + ">"). */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: String, closing: Char): String = builder.append(value).append(closing).toString()

    /** [dp] in pixels of [resources]' display ([expression] names the checked receiver). */
    @JvmStatic
    fun dimension(receiver: Resources, expression: String, dp: Int, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    /** The Kotlin compiler's `Type::property` reference for a delegated property. */
    @JvmStatic
    fun propertyRef(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty<*> =
        factory.d(MutablePropertyReference1Impl(owner, name, signature, flags))
}
