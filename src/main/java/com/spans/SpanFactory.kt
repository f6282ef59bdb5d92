package com.spans

import android.text.Html
import android.text.Spanned

/** Turns the HTML of a string resource into styled text with clickable links. */
class SpanFactory {
    fun create(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
