package com.text

import android.text.Html
import android.widget.TextView

/** Shows [text] with its HTML markup (bold, colour, line breaks) applied. */
fun TextView.setFormattedText(text: String) {
    this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
}
