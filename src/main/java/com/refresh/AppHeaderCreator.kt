/*
 * Gives refresh layouts their default header, a DefaultHeaderMarginTop built from the layout's
 * context.
 */
package com.refresh

import android.content.Context
import com.c.ui.widget.DefaultHeaderMarginTop
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/** The app's default pull-to-refresh header (a spinner). */
class AppHeaderCreator(private val kind: Int) : DefaultRefreshHeaderCreator {
    /**
     * A new header is built on each call, so no two layouts share one instance.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = DefaultHeaderMarginTop(context)
}
