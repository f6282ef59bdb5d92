package com.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the comic's detail and its record on this device into [vm]. */
class LoadDetailJob(private val vm: DetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadComic()
    }
}
