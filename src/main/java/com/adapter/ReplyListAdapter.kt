package com.adapter

/** The reply list under the name the reply rows import. */
typealias ReplyListAdapter = com.listadapter.ReplyListAdapter
