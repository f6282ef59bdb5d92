package com.viewmodel

/** The comment screen's model under the name the reply rows import. */
typealias ReplyViewModel = com.article.ReplyViewModel
