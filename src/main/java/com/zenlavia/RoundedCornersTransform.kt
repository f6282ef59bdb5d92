/*
 * Wraps Coil's pixel-based corner rounding so callers give a dp radius; the cache key and the
 * bitmap work both come from the wrapped instance.
 */
package com.zenlavia

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

/** Rounds an image's corners by [radiusDp] dp (Coil's RoundedCornersTransformation in pixels). */
class RoundedCornersTransform(context: Context, radiusDp: Float) : Transformation {
    /**
     * The dp radius times the screen density gives pixels: 8 dp at density 2.75 is 22 px.
     */
    private val rounded = RoundedCornersTransformation(radiusDp * context.resources.displayMetrics.density)

    override val cacheKey: String get() = rounded.cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = rounded.transform(input, size)
}
