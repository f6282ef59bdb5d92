package com.zenlavia

import android.view.View
import java.lang.ref.WeakReference

/**
 * Tracks the views of a [TaggedViewBinder] while they are attached (the binder's kind 2 of the first commit's
 * attach listener): an attached view tagged with a key is kept (weakly) under that key and shows the key's
 * value; a detached one is dropped.
 */
class AttachListener(private val owner: TaggedViewBinder, @Suppress("unused") private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        val key = view.getTag(owner.tagId) as? String ?: return
        owner.viewRefs[key] = WeakReference(view)
        owner.applyValue(view, owner.values[key] ?: owner.defaultValue)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val key = view.getTag(owner.tagId) as? String ?: return
        owner.viewRefs.remove(key)
    }
}
