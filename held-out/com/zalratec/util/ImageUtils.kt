/*
 * Static helpers on the companion object cover five areas: showing tips picked by a type string,
 * queueing image requests into ImageViews, writing Parcel fields framed by an int header,
 * geometry, drawable and colour helpers, and conversions over reflected classes, type descriptors
 * and annotations. The image helpers share one pattern: they pick a loader and a request builder
 * for the view's context, fill the builder, then pass the built request to the loader's b. The
 * companion's imageLoader is filled lazily by getImageLoader, and two cover loaders add ids to
 * sets on z. Every beginHeader must be matched by a finishHeader that gets the position
 * beginHeader returned.
 */
package com.zalratec.util

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.D2.v
import com.D2.y
import com.Dc.X
import com.Ea.r
import com.Fc.E
import com.Hc.J
import com.Hc.Q
import com.R7.g2
import com.V4.ToastHelper
import com.Z5.z
import com.Zb.P
import com.Zb.x
import com.milanix.novel.comic.data.ComicLabelItem
import com.c.data.StaticImage
import com.c.data.TipAction
import com.hb.p
import com.kb.O
import com.kb.l0
import com.kb.q
import com.alriLix.t103213.R
import com.q7.ViewClickUtils
import com.v0.u

import java.io.UnsupportedEncodingException
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.net.URLDecoder
import java.util.Arrays

/**
 * Subclasses supply handleActivityResult, and kind only changes toString; a kind-9 instance that
 * is not a g2 makes toString throw ClassCastException.
 */
abstract class ImageUtils(@JvmField val kind: Int) {

    /**
     * Gets the returned Intent, which may be null, and the result code; the untyped result leaves
     * casting to the caller.
     */
    abstract fun handleActivityResult(intent: Intent?, resultCode: Int): Any?

    override fun toString(): String {
        // For kind 9 the text is the x field of this object viewed as g2; any other kind uses
        // Object's default, class name plus hash.
        return when (kind) {
            9 -> (this as g2).x.toString()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Built on the first getImageLoader call and returned on later calls; no code here clears
         * it, so the context of the first call is the one the loader is built with.
         */
        @JvmField
        var imageLoader: com.C2.o? = null

        @JvmField
        var cachedClient: J? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        fun showTip(context: Context, tipAction: TipAction) {
            // Picks the behaviour from the type string. The three toast variants differ only in
            // layout, both dialog variants share one builder, and an unknown type falls back to
            // the plain toast, as "toast" does, so a misspelt type still shows its message.
            when (tipAction.type) {
                "goldToast" -> {
                    val message = tipAction.message
                    // When com.I9.m.x() is false the tip is dropped entirely; no plain toast is
                    // shown in its place.
                    if (!com.I9.m.x()) {
                        return
                    }
                    val e = E(2)
                    e.v = message
                    // Only this layout id differs among goldToast, mixedToast and vipToast; E(2),
                    // v and the call to M are the same in all three.
                    e.w = com.G0.j(R.layout.layout_toast_gold)
                    com.I9.m.M(e)
                }
                "alert" -> {
                    val dialog = ViewClickUtils.createDialog(context, tipAction.message)
                    // The last argument to com.G5.f tells the handlers apart: 0 is the ok button
                    // here, and confirm uses 1 for ok and 2 for cancel, each with the same
                    // tipAction and context.
                    dialog.b(tipAction.okName, com.G5.f(tipAction, context, 0))
                    // c() comes after the buttons are attached, so the dialog it acts on already
                    // has them.
                    dialog.c()
                }
                "toast" -> ToastHelper.show(context, tipAction.message)
                "mixedToast" -> {
                    val message = tipAction.message
                    if (!com.I9.m.x()) {
                        return
                    }
                    val e = E(2)
                    e.v = message
                    e.w = com.G0.j(R.layout.layout_toast_mix)
                    com.I9.m.M(e)
                }
                "confirm" -> {
                    val dialog = ViewClickUtils.createDialog(context, tipAction.message)
                    dialog.b(tipAction.okName, com.G5.f(tipAction, context, 1))
                    dialog.a(tipAction.cancelName, com.G5.f(tipAction, context, 2))
                    dialog.c()
                }
                "vipToast" -> {
                    val message = tipAction.message
                    if (!com.I9.m.x()) {
                        return
                    }
                    val e = E(2)
                    e.v = message
                    e.w = com.G0.j(R.layout.layout_toast_vip)
                    com.I9.m.M(e)
                }
                else -> ToastHelper.show(context, tipAction.message)
            }
        }

        @JvmStatic
        fun showTipForFragment(fragment: u, tipAction: TipAction) {
            // The Context that showTip needs is whatever fragment.M() returns.
            showTip(fragment.M(), tipAction)
        }

        @JvmStatic
        fun showTipForView(view: View, tipAction: TipAction) {
            val context: Context = view.getContext()
            showTip(context, tipAction)
        }

        @JvmStatic
        fun loadObjectImage(imageView: ImageView, obj: Any?) {
            // A null object returns before any request is made, so the view keeps whatever image
            // it already had.
            if (obj == null) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            // Whatever type obj has is passed to the builder as is; the c(...) and b(...) calls
            // both get the book placeholder mipmap, and no d(...) call is made here, unlike the
            // cover loaders.
            builder.c = obj
            builder.f(imageView)
            builder.c(R.mipmap.commonm_ic_book_placeholder)
            builder.b(R.mipmap.commonm_ic_book_placeholder)
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadTrackedCoverAlways(imageView: ImageView, staticImage: StaticImage?) {
            // An empty id stops the call before tracking or loading, so blank entries are neither
            // counted nor displayed.
            if (staticImage == null || staticImage.id.length == 0) return
            // Ids are recorded only while com.B5.h.currentActivity() is non-null; z.e equal to
            // "home" sends the id to z.a, any other value to z.b. The load below happens either
            // way.
            if (com.B5.h.currentActivity() != null) {
                if (z.e == "home") {
                    z.a.add(staticImage.id)
                } else {
                    z.b.add(staticImage.id)
                }
            }
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            // With isVip set, field c gets the placeholder drawable id instead of
            // staticImage.imageUrl(), and no group, index or path is attached.
            if (com.B5.n.isVip) {
                builder.c = R.drawable.commond_book_placeholder_cover
                builder.f(imageView)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            } else {
                // Besides the URL, "group" and "imageIndex" are passed through e(...), and field f
                // gets imagePath, the slot the URL loaders fill with the key from com.x2.a.C.
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadTrackedCover(imageView: ImageView, staticImage: StaticImage?) {
            // Same flow as loadTrackedCoverAlways, except that ids go to z.c and z.d.
            if (staticImage == null || staticImage.id.length == 0) return
            if (com.B5.h.currentActivity() != null) {
                if (z.e == "home") {
                    z.c.add(staticImage.id)
                } else {
                    z.d.add(staticImage.id)
                }
            }
            // This check comes after tracking, so an item with an id but an empty imagePath is
            // still recorded in z.c or z.d and then loads nothing; an empty id records nothing.
            if (staticImage.imagePath.length == 0) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            if (com.B5.n.isVip) {
                builder.c = R.drawable.commond_book_placeholder_cover
                builder.f(imageView)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            } else {
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadUrlImageWithPlaceholder(imageView: ImageView, str: String?) {
            if (str == null) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            // The key comes from the parsed URI and is stored in field f beside the raw URL string
            // in c.
            val cacheKey = com.x2.a.C(Uri.parse(str))
            val builder = com.M2.i(imageView.getContext())
            builder.c = str
            builder.f(imageView)
            builder.f = cacheKey
            // Uses the book placeholder mipmap and makes no d(...) call, which is what sets this
            // apart from loadUrlImage.
            builder.c(R.mipmap.commonm_ic_book_placeholder)
            builder.b(R.mipmap.commonm_ic_book_placeholder)
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadDetailImage(imageView: ImageView, staticImage: StaticImage?) {
            // A null imageUrl() stops the call even when isVip is set and the URL would not be
            // used.
            if (staticImage == null || staticImage.id.length == 0 || staticImage.imageUrl() == null) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            if (com.B5.n.isVip) {
                // With isVip set the source becomes the detail background drawable, while the
                // detail placeholder mipmap goes to d, c and b.
                builder.c = R.drawable.commond_book_detail_bg
                builder.f(imageView)
                builder.d(R.mipmap.commonm_ic_detail_placher)
                builder.c(R.mipmap.commonm_ic_detail_placher)
                builder.b(R.mipmap.commonm_ic_detail_placher)
                val transformation = com.P2.b()
                // Both branches put in the same two-item list, com.P2.b() followed by com.Z5.b
                // with the view's context and 15f, and the list keeps that order.
                builder.g_2 = com.R2.e.g(
                    arrayOf<com.P2.c>(transformation, com.Z5.b(imageView.getContext(), 15.0f)).toList()
                )
            } else {
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.mipmap.commonm_ic_detail_placher)
                builder.c(R.mipmap.commonm_ic_detail_placher)
                builder.b(R.mipmap.commonm_ic_detail_placher)
                val transformation = com.P2.b()
                builder.g_2 = com.R2.e.g(
                    arrayOf<com.P2.c>(transformation, com.Z5.b(imageView.getContext(), 15.0f)).toList()
                )
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadPlaceholderCover(imageView: ImageView, staticImage: StaticImage?) {
            // Same as loadTrackedCoverAlways without the tracking step, and imagePath is not
            // checked, so an empty path is still assigned to f.
            if (staticImage == null || staticImage.id.length == 0) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            if (com.B5.n.isVip) {
                builder.c = R.drawable.commond_book_placeholder_cover
                builder.f(imageView)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            } else {
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadBookPlaceholder(imageView: ImageView, staticImage: StaticImage?) {
            // The VIP source is still the cover drawable, but d, c and b get the book placeholder
            // mipmap, and d is set once rather than twice.
            if (staticImage == null || staticImage.id.length == 0) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            if (com.B5.n.isVip) {
                builder.c = R.drawable.commond_book_placeholder_cover
                builder.f(imageView)
                builder.d(R.mipmap.commonm_ic_book_placeholder)
                builder.c(R.mipmap.commonm_ic_book_placeholder)
                builder.b(R.mipmap.commonm_ic_book_placeholder)
            } else {
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.mipmap.commonm_ic_book_placeholder)
                builder.c(R.mipmap.commonm_ic_book_placeholder)
                builder.b(R.mipmap.commonm_ic_book_placeholder)
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun setImageResourceId(imageView: ImageView, resId: Int) {
            // Sets the resource directly on the view; no loader or request is involved.
            imageView.setImageResource(resId)
        }

        @JvmStatic
        fun loadUrlImage(view: ImageView, url: String?) {
            // Same as loadUrlImageWithPlaceholder but with the cover drawable, which also goes to
            // d(...).
            if (url == null) return
            val loader: com.C2.o = com.C2.a.a(view.getContext())
            val cacheKey = com.x2.a.C(Uri.parse(url))
            val builder = com.M2.i(view.getContext())
            builder.c = url
            builder.f(view)
            builder.f = cacheKey
            builder.d(R.drawable.commond_book_placeholder_cover)
            builder.c(R.drawable.commond_book_placeholder_cover)
            builder.b(R.drawable.commond_book_placeholder_cover)
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadCoverWithPath(imageView: ImageView, staticImage: StaticImage?) {
            // Loads nothing unless both id and imagePath are non-empty, and records no ids;
            // loadCoverIfPath below has the same body.
            if (staticImage == null || staticImage.id.length == 0) return
            if (staticImage.imagePath.length == 0) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            if (com.B5.n.isVip) {
                builder.c = R.drawable.commond_book_placeholder_cover
                builder.f(imageView)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            } else {
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun loadCoverIfPath(imageView: ImageView, staticImage: StaticImage?) {
            // Requires a non-empty id and imagePath and records no ids, like loadCoverWithPath.
            if (staticImage == null || staticImage.id.length == 0) return
            if (staticImage.imagePath.length == 0) return
            val loader: com.C2.o = com.C2.a.a(imageView.getContext())
            val builder = com.M2.i(imageView.getContext())
            if (com.B5.n.isVip) {
                builder.c = R.drawable.commond_book_placeholder_cover
                builder.f(imageView)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            } else {
                builder.c = staticImage.imageUrl()
                builder.f(imageView)
                builder.e("group", staticImage.imageGroup)
                builder.e("imageIndex", staticImage.imageIndex())
                builder.f = staticImage.imagePath
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.d(R.drawable.commond_book_placeholder_cover)
                builder.c(R.drawable.commond_book_placeholder_cover)
                builder.b(R.drawable.commond_book_placeholder_cover)
            }
            loader.b(builder.a())
        }

        @JvmStatic
        fun getImageLoader(context: Context): com.C2.o {
            // Later calls return the cached instance whatever context they pass. The cover loaders
            // above do not call this; they get their loader from com.C2.a.a.
            val loader = imageLoader
            if (loader == null) {
                if (loader != null) {
                    return loader
                }
                // fVar is used only at the end, when field f is set to com.u3.c(fVar, 3).
                val fVar = com.B3.f(1)
                val builder = com.C2.i(context)
                // Both values are lazy, so com.P9.b runs with index 0 or 1 only when the loader
                // first reads them.
                builder.c = lazy(com.P9.b(context, 0))
                builder.d_2 = lazy(com.P9.b(context, 1))
                // Of the five lists passed to com.C2.b, only interceptors and decoders get
                // entries; mappers, keyers and fetchers stay empty.
                val interceptors = ArrayList<Any>()
                val mappers = ArrayList<Any>()
                val keyers = ArrayList<Any>()
                val fetchers = ArrayList<Any>()
                val decoders = ArrayList<Any>()
                // Exactly one decoder is added: y on SDK 28 and later, v on earlier versions.
                if (Build.VERSION.SDK_INT >= 28) {
                    decoders.add(y())
                } else {
                    decoders.add(v())
                }
                interceptors.add(com.P9.a())
                builder.g_2 = com.C2.b(
                    com.R2.e.g(interceptors),
                    com.R2.e.g(mappers),
                    com.R2.e.g(keyers),
                    com.R2.e.g(fetchers),
                    com.R2.e.g(decoders)
                )
                builder.e = lazy(com.K3.v(13))
                builder.f = com.u3.c(fVar, 3)
                val created = builder.a()
                // The field is set before returning, so the next call takes the early path.
                imageLoader = created
                return created
            }
            return loader
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            if (Build.VERSION.SDK_INT >= 30) {
                com.p8.b.a(outline, path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    com.p8.a.a(outline, path)
                } catch (ignored: IllegalArgumentException) {
                }
            } else if (path.isConvex) {
                com.p8.a.a(outline, path)
            }
        }

        @JvmStatic
        fun distance(f: Float, f2: Float, f3: Float, f4: Float): Float {
            val f5: Double = (f3 - f).toDouble()
            val d = java.lang.Double.valueOf(Math.hypot(f5, (f4 - f2).toDouble()))
            return d.toFloat()
        }

        @JvmStatic
        fun maxDistance(f: Float, f2: Float, f3: Float, f4: Float): Float {
            val distance: Float = distance(f, f2, 0f, 0f)
            val distance2: Float = distance(f, f2, f3, 0f)
            val distance3: Float = distance(f, f2, f3, f4)
            val distance4: Float = distance(f, f2, 0f, f4)
            return if (distance > distance2 && distance > distance3 && distance > distance4) {
                distance
            } else if (distance2 > distance3 && distance2 > distance4) {
                distance2
            } else if (distance3 > distance4) distance3 else distance4
        }

        @JvmStatic
        fun overlayDrawable(drawable: Drawable?, drawable2: Drawable?, i: Int, i2: Int): Drawable? {
            if (drawable == null) return drawable2
            var i = i
            var i2 = i2
            if (drawable2 == null) return drawable
            var i3: Int = -1
            if (i == -1) {
                i3 = drawable2.getIntrinsicWidth()
                i = if (i3 == -1) drawable.getIntrinsicWidth() else i3
            }
            if (i2 == -1) {
                i3 = drawable2.getIntrinsicHeight()
                i2 = if (i3 == -1) drawable.getIntrinsicHeight() else i3
            }
            // An overlay that exceeds the base in either dimension is shrunk to fit, keeping its
            // aspect ratio. Base 100x50 with overlay 80x80 gives f = 1.0, which is below the
            // base's 2.0, so the height is set to 50 and the width to 50.
            if (i > drawable.getIntrinsicWidth() || i2 > drawable.getIntrinsicHeight()) {
                val f = i / i2.toFloat()
                if (f >= drawable.getIntrinsicWidth().toFloat() / drawable.getIntrinsicHeight()) {
                    i = drawable.getIntrinsicWidth()
                    i2 = (i / f).toInt()
                } else {
                    i2 = drawable.getIntrinsicHeight()
                    i = (f * i2).toInt()
                }
            }
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(drawable, drawable2))
            layerDrawable.setLayerSize(1, i, i2)
            // 17 is Gravity.CENTER, so the resized layer 1 sits in the middle of layer 0.
            layerDrawable.setLayerGravity(1, 17)
            return layerDrawable
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable?, colorStateList: ColorStateList?, mode: PorterDuff.Mode?): Drawable? {
            // Null input gives null. Without a colour list the drawable is returned neither
            // mutated nor tinted, and the mode is ignored.
            var drawable: Drawable = drawable ?: return null
            if (colorStateList != null) {
                // mutate() runs before tinting so the tint does not reach other drawables that
                // share this one's constant state.
                drawable = drawable.mutate()
                drawable.setTintList(colorStateList)
                if (mode != null) {
                    drawable.setTintMode(mode)
                }
            }
            return drawable
        }

        @JvmStatic
        fun toBoxedJavaClass(dVar: com.bb.d<*>): Class<*> {
            // The argument must be a com.Ua.d, or the cast throws. Reference classes come back
            // unchanged, and a primitive is mapped to its wrapper by name, so "int" gives
            // java.lang.Integer.
            val javaClass: Class<*> = (dVar as com.Ua.d).d()
            if (!javaClass.isPrimitive()) {
                return javaClass
            }
            when (javaClass.getName()) {
                "double" -> return java.lang.Double::class.java
                "int" -> return java.lang.Integer::class.java
                "byte" -> return java.lang.Byte::class.java
                "char" -> return java.lang.Character::class.java
                "long" -> return java.lang.Long::class.java
                "void" -> return Void::class.java
                "boolean" -> return java.lang.Boolean::class.java
                "float" -> return java.lang.Float::class.java
                "short" -> return java.lang.Short::class.java
            }
            return javaClass
        }

        @JvmStatic
        fun toPrimitiveJavaClass(dVar: com.bb.d<*>): Class<*>? {
            // This is the reverse of toBoxedJavaClass: primitives are returned as is and wrapper
            // classes map to their primitive class, with Void going to Void.TYPE. Any other class,
            // such as String, gives null.
            val javaClass: Class<*> = (dVar as com.Ua.d).d()
            if (javaClass.isPrimitive()) {
                return javaClass
            }
            when (javaClass.getName()) {
                "java.lang.Integer" -> return Int::class.java
                "java.lang.Float" -> return Float::class.java
                "java.lang.Short" -> return Short::class.java
                "java.lang.Character" -> return Char::class.java
                "java.lang.Boolean" -> return Boolean::class.java
                "java.lang.Byte" -> return Byte::class.java
                "java.lang.Long" -> return Long::class.java
                "java.lang.Void" -> return Void.TYPE
                "java.lang.Double" -> return Double::class.java
            }
            return null
        }

        @JvmStatic
        fun toKotlinClass(javaClass: Class<*>): com.bb.d<*> {
            return com.Ua.B.a.b(javaClass)
        }

        @JvmStatic
        fun toNullable(serializer: com.zc.b<*>): com.zc.b<*> {
            // When the descriptor's d() is true the serializer is returned unchanged; otherwise it
            // is wrapped in X.
            if (serializer.descriptor.d()) {
                return serializer
            }
            return X(serializer)
        }

        @JvmStatic
        fun removePrefix(cVar: com.Ib.c, cVar2: com.Ib.c): com.Ib.c {
            val equals = cVar == cVar2
            val a: com.Ib.d = cVar.a
            val a2: com.Ib.d = cVar2.a
            if (!equals && !a2.c()) {
                val name = a.a
                val prefix = a2.a
                if (!name.startsWith(prefix, false) || name[prefix.length] != '.') {
                    return cVar
                }
            }
            // When a2.c() is true, nothing is stripped and cVar comes back as it is.
            if (!a2.c()) {
                if (cVar == cVar2) return com.Ib.c.c
                return com.Ib.c(a.a.substring(a2.a.length + 1))
            }
            return cVar
        }

        @JvmStatic
        fun step(progression: com.ab.c, step: Int): com.ab.a {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: " + step + ".")
            }
            val newStep = if (progression.v <= 0) -step else step
            return com.ab.a(progression.c, progression.u, newStep)
        }

        @JvmStatic
        fun untilRange(i: Int, i2: Int): com.ab.c {
            return if (i2 <= Integer.MIN_VALUE) {
                com.ab.c.w
            } else com.ab.c(i, i2 - 1, 1)
        }

        @JvmStatic
        fun writeBoolean(parcel: Parcel, i: Int, z: Boolean?) {
            if (z == null) return
            writeHeader(parcel, i, 4)
            parcel.writeInt(if (z) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, i: Int, bundle: Bundle?) {
            // Null writes nothing. Otherwise the bundle sits between beginHeader and finishHeader,
            // so its length is written in front of it; the other writers below follow the same
            // pattern.
            if (bundle == null) return
            val start = beginHeader(parcel, i)
            parcel.writeBundle(bundle)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, i: Int, binder: IBinder?) {
            if (binder == null) return
            val start = beginHeader(parcel, i)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, i: Int, iArr: IntArray?) {
            if (iArr == null) return
            val start = beginHeader(parcel, i)
            parcel.writeIntArray(iArr)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeLongArray(parcel: Parcel, i: Int, jArr: LongArray?) {
            if (jArr == null) return
            val start = beginHeader(parcel, i)
            parcel.writeLongArray(jArr)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int) {
            if (parcelable == null) return
            val start = beginHeader(parcel, i)
            parcelable.writeToParcel(parcel, i2)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, i: Int, tArr: Array<out Parcelable?>?, i2: Int) {
            if (tArr == null) return
            val start = beginHeader(parcel, i)
            parcel.writeInt(tArr.size)
            for (parcelable in tArr) {
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Each element is prefixed with its written size
                    val dataPosition: Int = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPosition2: Int = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, i2)
                    val dataPosition3: Int = parcel.dataPosition()
                    parcel.setDataPosition(dataPosition)
                    parcel.writeInt(dataPosition3 - dataPosition2)
                    parcel.setDataPosition(dataPosition3)
                }
            }
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, i: Int, list: List<*>?) {
            if (list == null) return
            val start = beginHeader(parcel, i)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Each element is prefixed with its written size
                    val dataPosition: Int = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPosition2: Int = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val dataPosition3: Int = parcel.dataPosition()
                    parcel.setDataPosition(dataPosition)
                    parcel.writeInt(dataPosition3 - dataPosition2)
                    parcel.setDataPosition(dataPosition3)
                }
            }
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, i: Int, str: String?) {
            if (str == null) return
            val start = beginHeader(parcel, i)
            parcel.writeString(str)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, i: Int, list: List<String?>?) {
            if (list == null) return
            val start = beginHeader(parcel, i)
            parcel.writeStringList(list)
            finishHeader(parcel, start)
        }

        // Writes a field header with a placeholder size and returns the position after it
        @JvmStatic
        fun beginHeader(parcel: Parcel, i: Int): Int {
            parcel.writeInt(i or -65536)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the size placeholder written by beginHeader
        @JvmStatic
        fun finishHeader(parcel: Parcel, i: Int) {
            val dataPosition: Int = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            parcel.writeInt(dataPosition - i)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, i: Int, i2: Int) {
            parcel.writeInt(i or (i2 shl 16))
        }

        @JvmStatic
        fun withCheckedState(iArr: IntArray): IntArray {
            for (i in iArr.indices) {
                val i2: Int = iArr[i]
                if (i2 == android.R.attr.state_checked) {
                    return iArr
                }
                if (i2 == 0) {
                    val iArr2: IntArray = iArr.clone()
                    iArr2[i] = android.R.attr.state_checked
                    return iArr2
                }
            }
            val iArr3: IntArray = Arrays.copyOf(iArr, iArr.size + 1)
            iArr3[iArr.size] = android.R.attr.state_checked
            return iArr3
        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.getColor())
            } else if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                drawable.getColorStateList()
            } else null
        }

        @JvmStatic
        fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
            if (parcelable == null) return null
            val obtain: Parcel = Parcel.obtain()
            return try {
                parcelable.writeToParcel(obtain, 0)
                obtain.setDataPosition(0)
                creator.createFromParcel(obtain) as Parcelable
            } finally {
                obtain.recycle()
            }
        }

        @JvmStatic
        fun coerceInInt(i: Int, i2: Int, i3: Int): Int {
            if (i2 > i3) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + '.')
            } else if (i < i2) {
                return i2
            } else {
                return if (i > i3) i3 else i
            }
        }

        @JvmStatic
        fun coerceInLong(j: Long, j2: Long, j3: Long): Long {
            // Same rule as coerceInInt with the checks nested the other way; j2 above j3 throws.
            if (j2 <= j3) {
                return if (j < j2) {
                    j2
                } else {
                    if (j > j3) j3 else j
                }
            }
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + j3 + " is less than minimum " + j2 + '.')
        }

        @JvmStatic
        fun getAnnotationClassId(annotation: Annotation): com.bb.d<*> {
            val annotationType: Class<*> = annotation.annotationType()
            return toKotlinClass(annotationType)
        }

        @JvmStatic
        fun toJavaClass(dVar: com.bb.d<*>): Class<*> {
            return (dVar as com.Ua.d).d() as Class<*>
        }

        @JvmStatic
        fun decodeUrl(str: String?): String? {
            return try {
                URLDecoder.decode(str, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Error decoding url", e)
            }
        }

        @JvmStatic
        fun toByteExact(j: Long): Byte {
            com.N7.e.e(j, "out of range: %s", j shr 8 == 0L)
            return j.toInt().toByte()
        }

        @JvmStatic
        fun getInlineClassKind(descriptor: com.kb.i): com.ib.l? {
            if (descriptor is com.kb.f && com.hb.i.I(descriptor)) {
                val fqName: com.Ib.d = com.Pb.e.h(descriptor)
                if (fqName.d() && !fqName.c()) {
                    val kinds = com.ib.n.b
                    val packageName = fqName.g().b()
                    val className: String = fqName.f().b()
                    val match = kinds.a(packageName, className)
                    if (match != null) {
                        return match.a_3
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun wrapAnnotations(annotationArr: Array<Annotation>): ArrayList<com.qb.e> {
            val arrayList = ArrayList<com.qb.e>(annotationArr.size)
            for (annotation in annotationArr) {
                arrayList.add(com.qb.e(annotation))
            }
            return arrayList
        }

        @JvmStatic
        fun isCacheable(response: Q, request: com.B7.c): Boolean {
            // Status codes in the first group go on to the final check. 302 and 307 go on only if
            // the response has an Expires header, or a().c is not -1, or a().f or a().e is set.
            // Any other code returns false.
            when (response.w) {
                200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
                }
                302, 307 -> if (Q.b(response, "Expires") == null && response.a().c == -1 &&
                    !response.a().f && !response.a().e
                ) return false
                else -> return false
            }
            // Even a code that passed is rejected if the response's a().b or the request's f().b
            // is set.
            return !response.a().b && !request.f().b
        }

        @JvmStatic
        fun resolveClassDescriptor(visibility: l0): com.kb.p {
            // Looks the visibility up in com.tb.o.d and falls back to q.f when it is absent; the
            // fallback result is not stored in the map.
            val descriptor = com.tb.o.d.get(visibility) as com.kb.p?
            if (descriptor == null) {
                return q.f(visibility)
            }
            return descriptor
        }

        @JvmStatic
        fun lerp(f: Float, f2: Float, f3: Float): Float {
            // Interpolates linearly: f3 of 0 gives f and 1 gives f2, and lerp(10, 20, 0.25) gives
            // 7.5 + 5, which is 12.5. f3 is not clamped, so values outside 0..1 extrapolate.
            return f * (1.0f - f3) + f2 * f3
        }

        @JvmStatic
        fun wrapException(th: Throwable): r {
            return r(th)
        }

        @JvmStatic
        fun methodSignature(method: Method): String {
            val name: String = method.getName()
            val parameterTypes: Array<Class<*>> = method.getParameterTypes()
            val parameters: String = parameterTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")",
                transform = com.eb.b.F
            )
            val returnType: String = com.qb.d.b(method.getReturnType())
            return name + parameters + returnType
        }

        @JvmStatic
        fun getJvmName(xVar: x): com.Ib.f? {
            val annotation = xVar.annotations.g(p.r)
            if (annotation != null) {
                val value: Any? = annotation.b().values.singleOrNull()
                val stringValue = if (value is com.Nb.x) value else null
                if (stringValue != null) {
                    var str = stringValue.a_3 as String?
                    if (str != null) {
                        if (!com.Ib.f.f(str)) {
                            str = null
                        }
                        if (str != null) {
                            return com.Ib.f.e(str)
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getComeImages(xVar: x): List<x> {
            isValueClass(xVar)
            val count: Int = getContextReceiverCount(xVar)
            if (count == 0) return emptyList()
            return xVar.t().subList(0, count).map { (it as P).b() }
        }

        @JvmStatic
        fun getExtensionReceiver(xVar: x): x? {
            isValueClass(xVar)
            return if (xVar.annotations.g(p.p) != null) {
                val count: Int = getContextReceiverCount(xVar)
                (xVar.t().get(count) as P).b()
            } else null
        }

        @JvmStatic
        fun getValueParameterTypes(xVar: x): List<*> {
            isValueClass(xVar)
            val arguments = xVar.t()
            val count: Int = getContextReceiverCount(xVar)
            val receiverOffset = if (isValueClass(xVar) && xVar.annotations.g(p.p) != null) 1 else 0
            return arguments.subList(receiverOffset + count, arguments.size - 1)
        }

        @JvmStatic
        fun setComicLabels(textView: TextView, list: List<*>?) {
            if (list == null) {
                return
            }
            val spBuilder = SpannableStringBuilder()
            val width: Int = textView.getWidth()
            for (comicLabelItem in list as List<ComicLabelItem>) {
                val name = comicLabelItem.name
                // The size and spacing values are worked out again for each item with the same
                // inputs; each span also gets the item's url and the view width.
                val textSize = com.a.a.m(textView.getResources(), 20.0f)
                val resources1 = textView.getResources()
                val height = com.J9.a.d(resources1, "resources", 20, resources1).toInt()
                val resources2 = textView.getResources()
                val paddingHorizontal = com.J9.a.d(resources2, "resources", 5, resources2).toInt()
                val resources3 = textView.getResources()
                val margin = com.J9.a.d(resources3, "resources", 5, resources3).toInt()
                val span = com.S5.b(textSize, height, paddingHorizontal, margin, comicLabelItem.url, width)
                val start = spBuilder.length
                spBuilder.append(name)
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the span covers exactly the name
                // just appended.
                spBuilder.setSpan(span, start, spBuilder.length, 17)
            }
            textView.setText(SpannedString(spBuilder))
            // The movement method is created once and kept in com.S5.d.a, so every label view
            // shares the same instance.
            if (com.S5.d.a == null) {
                com.S5.d.a = com.S5.d()
            }
            textView.setMovementMethod(com.S5.d.a)
            textView.setLinksClickable(false)
            textView.setLongClickable(false)
        }

        @JvmStatic
        fun getContextReceiverCount(xVar: x): Int {
            val annotation = xVar.annotations.g(p.q_2) ?: return 0
            val value = annotation.b().getValue(com.hb.q.e)
            return ((value as com.Nb.k).a_3 as Number).toInt()
        }

        @JvmStatic
        fun rethrowIfError(obj: Any?) {
            if (obj is r) {
                throw obj.exception
            }
        }

        @JvmStatic
        fun countAvailableTracks(cVar: com.g1.c): com.h1.g {
            val elapsedRealtime: Long = SystemClock.elapsedRealtime()
            val length = cVar.c.size
            var i = 0
            for (i2 in 0 until length) {
                if (cVar.k(i2, elapsedRealtime)) {
                    i++
                }
            }
            return com.h1.g(1, 0, length, i)
        }

        @JvmStatic
        fun createFunctionType(
            builtIns: com.hb.i,
            annotations: com.lb.h,
            receiverType: x?,
            contextReceiverTypes: List<x>,
            parameterTypes: ArrayList<x>,
            returnType: x,
            suspendFunction: Boolean
        ): com.Zb.B {
            // The arguments go in this order: context receivers, the receiver (through
            // com.ic.k.b), the parameters, then the return type. The arity leaves out the return
            // type: one context receiver, a receiver and two parameters give arity 4, and
            // builtIns.k("Function4") when not suspending.
            var resultAnnotations = annotations
            val capacity = contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1
            val arguments = ArrayList<Any>(capacity)
            arguments.addAll(contextReceiverTypes.map { com.H0.c.d(it) })
            com.ic.k.b(arguments, if (receiverType != null) com.H0.c.d(receiverType) else null)
            parameterTypes.forEachIndexed { _, type -> arguments.add(com.H0.c.d(type)) }
            arguments.add(com.H0.c.d(returnType))
            val arity = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: com.kb.f = if (suspendFunction) {
                builtIns.v(arity)
            } else {
                builtIns.k("Function" + arity)
            }
            // With a receiver present, the annotation p.p is added unless there is one already;
            // getExtensionReceiver and getValueParameterTypes look for this marker.
            if (receiverType != null) {
                val extensionName = p.p
                if (!resultAnnotations.e(extensionName)) {
                    val combined = resultAnnotations + com.lb.j(builtIns, extensionName, emptyMap())
                    resultAnnotations = if (combined.isEmpty()) com.lb.g.a else com.lb.i(combined, 0)
                }
            }
            // Stores the context receiver count under com.hb.q.e as a com.Nb.k, the value
            // getContextReceiverCount reads back; an existing p.q_2 annotation is kept untouched.
            if (!contextReceiverTypes.isEmpty()) {
                val count = contextReceiverTypes.size
                val contextName = p.q_2
                if (!resultAnnotations.e(contextName)) {
                    val values = mapOf(Pair(com.hb.q.e, com.Nb.k(count)))
                    val combined = resultAnnotations + com.lb.j(builtIns, contextName, values)
                    resultAnnotations = if (!combined.isEmpty()) com.lb.i(combined, 0) else com.lb.g.a
                }
            }
            return com.Zb.c.s(com.Zb.c.B(resultAnnotations), classDescriptor, arguments)
        }

        @JvmStatic
        fun isValueClass(xVar: x): Boolean {
            val descriptor: com.kb.i? = xVar.E().i()
            if (descriptor != null) {
                val kind: com.ib.l? = getInlineClassKind(descriptor)
                if (kind == com.ib.h.c || kind == com.ib.k.c) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isUnitType(xVar: x): Boolean {
            val descriptor: com.kb.i? = xVar.E().i()
            val kind: com.ib.l? = if (descriptor != null) getInlineClassKind(descriptor) else null
            return kind == com.ib.k.c
        }

        @JvmStatic
        fun isGetterless(property: O): Boolean {
            return property.getGetter() == null
        }

        @JvmStatic
        fun findAnnotation(annotationArr: Array<Annotation>, cVar: com.Ib.c): com.qb.e? {
            for (annotation in annotationArr) {
                if (com.qb.d.a(toJavaClass(getAnnotationClassId(annotation))).a() == cVar) {
                    return com.qb.e(annotation)
                }
            }
            return null
        }
    }
}
