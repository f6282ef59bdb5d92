package com.config

import androidx.lifecycle.MutableLiveData
import com.c.data.MovieLog

/** The last movie watch record; the history page and the log upload observe it. */
object MovieHistory {
    @JvmField
    val lastLog = MutableLiveData<MovieLog>()
}
