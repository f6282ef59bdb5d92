package com.dimen

/** The outlined helpers ([com.outline.BuilderAppendHelper]) under the name the report page imports. */
typealias BuilderAppendHelper = com.outline.BuilderAppendHelper
