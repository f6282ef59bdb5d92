/*
 * Looks up a view by id below a root view.
 */
package com.wrapper

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

object ViewUtils {
    /** The child of [root] with [id], searching the tree below it. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        // Only children are searched, so the root itself never matches; a root that is not a
        // ViewGroup gives null, and the first child (in child order) whose subtree holds the id
        // wins.
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun setBackgroundTint(view: View, tint: ColorStateList) = ViewCompat.setBackgroundTintList(view, tint)
}
