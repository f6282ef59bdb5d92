/*
 * Keeps the comic search history as JSON in the default MMKV under one key, read or written whole
 * on each access.
 */
package com.search

import com.api.ApiFactory
import com.milanix.novel.comic.data.ComicSearchHistory
import com.tencent.mmkv.MMKV

/** Search preferences: the comic words searched. */
object SearchPrefs {
    /**
     * The adapter is built on first use from the shared Moshi instance.
     */
    private val adapter by lazy { ApiFactory.moshi.adapter(ComicSearchHistory::class.java) }

    /**
     * With no saved string, or JSON that parses to null, this returns an empty history.
     */
    var history: ComicSearchHistory
        get() = MMKV.defaultMMKV().decodeString("comicSearchHistory", null)?.let { adapter.fromJson(it) } ?: ComicSearchHistory(emptyList())
        set(value) {
            MMKV.defaultMMKV().encode("comicSearchHistory", adapter.toJson(value))
        }
}
