package com.zalratec.util

/** The server tip of a result, under the name the reply rows call it by. */
typealias ImageUtils = com.viewutil.TipActionHandler
