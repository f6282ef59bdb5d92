package com.fendarel

import android.app.Activity
import android.net.Uri
import android.view.View
import com.milanix.novel.comic.data.ComicCommon

object RouterUtils {
    /** Opens a comic's detail. */
    @JvmStatic
    fun openComic(activity: Activity, comic: ComicCommon) = Router.open(activity, Uri.parse("comic/detail?comicId=${comic.id}"))

    /** A tap on [view] opens [route]. */
    @JvmStatic
    fun bindRoute(view: View, route: String) = view.setOnClickListener { Router.open(view.context, Uri.parse(route)) }
}
