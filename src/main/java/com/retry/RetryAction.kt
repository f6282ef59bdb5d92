package com.retry

/** What the HTTP client runs before it sends a request again (answer code 40401). */
fun interface RetryAction {
    fun invoke()
}
