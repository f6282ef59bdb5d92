package com.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The history page's state: the type of history shown (the name of its registered page, e.g. `history_comic`). */
class HistoryViewModel : ViewModel() {
    @JvmField
    val typeData = MutableLiveData<String>()
}
