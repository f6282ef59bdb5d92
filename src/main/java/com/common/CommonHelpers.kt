package com.common

/** The route helpers under the name the comment click actions use. */
typealias CommonHelpers = com.sybelix.HashHelper
