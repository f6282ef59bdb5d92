package com.builders

/** The outlined helpers ([com.outline.BuilderAppendHelper]) under the name the video lists import. */
typealias BuilderAppendHelper = com.outline.BuilderAppendHelper
