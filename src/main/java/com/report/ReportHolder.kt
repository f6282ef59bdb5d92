package com.report

/** The analytics reporter; none is set up here. */
object ReportHolder {
    @JvmStatic
    val reporter: Any? = null
}
