/*
 * Decodes and encodes MovieListItem for Moshi by choosing a concrete class per entry. Reading
 * loads the whole JSON object into a map, looks up its "style" value in styles, and decodes the
 * map through that class's adapter. Writing hands each value to the adapter of its runtime class.
 */
package com.milanix.novel.video.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a home-feed entry ([MovieListItem]) by its "style" field: "movie1".."movie7" are the block styles,
 * "adBanner1", "adHome", "adNative1" the ad slots.
 */
object MovieListItemAdapter : JsonAdapter.Factory {
    private val styles = mapOf(
        "movie1" to Movie1::class.java, "movie2" to Movie2::class.java, "movie3" to Movie3::class.java,
        "movie4" to Movie4::class.java, "movie5" to Movie5::class.java, "movie6" to Movie6::class.java,
        "movie7" to Movie7::class.java, "adBanner1" to MovieAdBanner1::class.java,
        "adHome" to MovieAdHome::class.java, "adNative1" to MovieAdNative1::class.java
    )

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The check is exact equality on the raw type, so lookups for Movie1 and the other
        // concrete classes fall through to Moshi's other factories and never come back here.
        if (Types.getRawType(type) != MovieListItem::class.java) return null
        return object : JsonAdapter<MovieListItem>() {
            override fun fromJson(reader: JsonReader): MovieListItem? {
                // readJsonValue consumes the whole value; anything that is not an object, such as
                // an array or null, decodes to null instead of failing.
                val value = reader.readJsonValue() as? Map<*, *> ?: return null
                // A missing or unlisted style falls back to Movie1, so "style":"movie9" decodes as
                // a Movie1.
                val cls = styles[value["style"]] ?: Movie1::class.java
                return moshi.adapter(cls).fromJsonValue(value - "style")
            }

            override fun toJson(writer: JsonWriter, value: MovieListItem?) {
                // The factory adds no "style" key on output; the written fields are whatever the
                // runtime class's adapter writes.
                if (value == null) writer.nullValue() else moshi.adapter(value.javaClass).toJson(writer, value)
            }
        }
    }
}
