package com.viewutil

import android.net.Uri
import android.view.View
import com.c.data.TipAction
import com.fendarel.Router
import com.toast.ToastHelper

/** Shows the tip a server result carries: its text as a toast, then its route, if it has one. */
object TipActionHandler {
    @JvmStatic
    fun handle(view: View, action: TipAction) {
        if (action.text.isNotEmpty()) ToastHelper.showText(view, action.text)
        if (action.route.isNotEmpty()) Router.open(view.context, Uri.parse(action.route))
    }

    /** The same as [handle] (the reply rows' name). */
    @JvmStatic
    fun showTipForView(view: View, action: TipAction) = handle(view, action)
}
