package com.extension

import android.content.Context
import com.zenlavia.Logger

/** Reports an analytics event (no analytics service here: logged only). */
fun trackEvent(context: Context, event: String, params: Map<String, Any?>) {
    Logger.log("event $event $params")
}
