package com.readcallback

import com.callback.ComicCallBack
import com.milanix.novel.comic.ui.read.ComicReadActivity

/** Tells the reader screen whether the menu is shown. */
class ComicReadCallback(val activity: ComicReadActivity) : ComicCallBack {
    fun setMenuShown(shown: Boolean) {
        activity.menuShown = shown
    }
}
