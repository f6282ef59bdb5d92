package com.zenlavia

/** Statistics events; there is no statistics service here, so they go to the log. */
object StatisticsReporter {
    @JvmStatic
    fun report(params: Map<String, String>, event: Int) = Logger.log("stat $event", params.toString())
}
