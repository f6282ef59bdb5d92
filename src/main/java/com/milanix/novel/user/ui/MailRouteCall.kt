/*
 * Opens a mail composer for the address in a route's "mail" query parameter, or shows a toast when
 * that parameter is absent.
 */
package com.milanix.novel.user.ui

import android.content.Intent
import android.net.Uri

import com.appkit.AppKit
import com.common.ToastHelper
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest
import com.support.Tools

class MailRouteCall : RouteHandler {
    override fun call(request: RouteRequest) {
        val uri = request.uri
        val mail = uri.getQueryParameter("mail")

        AppKit.log("MailRouteCall uri=[$uri] query=[${uri.query}]  mail=[$mail]")

        val context = request.context

        // First tries an ACTION_SENDTO mailto intent. If starting it throws, it falls back to an
        // ACTION_SEND chooser titled "Feedback" with the same address. A failure of the fallback
        // is only logged.
        if (mail != null) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$mail")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
                context.startActivity(intent)
            } catch (e: Exception) {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.data = Uri.parse("mailto:$mail");
                    intent.type = "text/plain";
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail));
                    context.startActivity(Intent.createChooser(intent, "Feedback"));
                } catch (e2: Exception) {
                    Tools.log("email = e2 = ", e2.message)
                }
                // Logs the first failure after the fallback has been tried, whether or not the
                // fallback worked.
                Tools.log("email = ", e.message)
            }
        } else {
            ToastHelper.show(context, "Failed to get mailbox")
        }
    }
}
