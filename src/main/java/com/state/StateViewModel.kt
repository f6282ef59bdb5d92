package com.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sybelix.data.SyncBook
import com.zalratec.ReaderViewModel
import com.zenlavia.Logger

/** The reader menu's state of the open book: favourite, reading time, and progress records. */
class StateViewModel : ViewModel() {
    /** The book's library state. */
    data class BookState(val isFavor: Boolean)

    /** Holds the book's state; setting it puts the book into the library or takes it out. */
    inner class BookStateHolder {
        var value: BookState
            get() = BookState(isFavorite())
            set(v) { reader?.setFavorite(v.isFavor, true) }
    }

    var reader: ReaderViewModel? = null

    val bookState = BookStateHolder()
    /** The book's favourite state as it is synced to the account. */
    val favorSource: SyncBook get() = SyncBook(reader?.bookInfo?.bookId ?: "", isFavorite())
    val readTimeEvent = MutableLiveData<Any>()
    val readTimeLive = MutableLiveData(0L)
    /** Milliseconds read today, as the reader counts them ([readTimeLive]'s value). */
    var readTime: Long
        get() = readTimeLive.value ?: 0L
        set(v) {
            readTimeLive.value = v
        }

    fun isFavorite(): Boolean = reader?.favor?.value == true

    fun isReadTimeVisible(): Boolean = readTime > 0

    /** Notes where the chapter slider was let go (chapter number and percent of the book). */
    suspend fun saveRecord(index: Int, ratio: Float) {
        Logger.log("reader record $index $ratio%")
    }
}
