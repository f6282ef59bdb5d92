package com.readmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The reading session: the book, whether it is in the library, and the reading-time count. */
class ReadViewModel : ViewModel() {
    var bookId = ""
    /** Seconds read today, as the last check counted them. */
    var readSeconds = 0
    /** Whether the book is in the library (kept in step with the reader's favour state). */
    var inLibrary = false
    private var timing = false
    val remindTip = MutableLiveData<String>()

    fun handleIntent(intent: Intent) {
        bookId = intent.getStringExtra("bookId") ?: ""
    }

    /** Starts counting reading time. */
    fun load() {
        timing = bookId.isNotEmpty()
    }

    fun isTiming(): Boolean = timing

    fun isInLibrary(): Boolean = inLibrary
}
