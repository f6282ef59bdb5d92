package com.net

/** The request helpers under the name the comment rows import. */
typealias RequestUtils = com.request.RequestUtils
