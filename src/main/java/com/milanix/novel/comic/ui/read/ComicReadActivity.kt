/*
 * Hosts the vertical comic reader. ComicContainerView draws chapters and menus and reports through
 * a ComicReadCallback bound to this activity, while a ChapterRepository view model holds chapter
 * state. The overridden default factory builds ComicReaderViewModel around that same repository,
 * so the catalog and the reader share one state. Callbacks and observers are set before
 * openChapter, and each resume–pause pair records read time and saves progress.
 */
package com.milanix.novel.comic.ui.read

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belvalix.lib.comic.ui.ComicContainerView
import com.c.ui.arch.XuArchActivity
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.readcallback.ComicReadCallback
import com.views.bindView
import com.welbeno.ui.callbacks.ChapterRepository
import com.zalratec.ComicReaderViewModel

/** 漫画阅读 (route comic/read?comicId=[&chapterId=]): the vertical reader with its menus and catalog. */
class ComicReadActivity : XuArchActivity(R.layout.activity_comic_read) {
    private val container: ComicContainerView by bindView(R.id.container_view)
    /**
     * ChapterRepository is not special-cased by the factory below, so it comes from the fallback
     * factory.
     */
    private val model by lazy { ViewModelProvider(this)[ChapterRepository::class.java] }
    private var startTime = 0L

    /** Whether the reader's menu is shown. */
    var menuShown = false

    /** Asks a user who is not VIP to become one (locked chapters, downloads). */
    var vipDialog: AlertDialog? = null

    fun comicId(): String = intent.getStringExtra("comicId").orEmpty()

    /** The catalog's view model wraps this screen's reader state. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Every class except ComicReaderViewModel is created by the usual factory; that one is
        // given `model`, the activity's own repository instance.
        val fallback = super.defaultViewModelProviderFactory
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                if (modelClass == ComicReaderViewModel::class.java) ComicReaderViewModel(model) as T else fallback.create(modelClass)
        }
    }

    override fun setupViews() {
        vipDialog = AlertDialog.Builder(this)
            .setTitle(R.string.comic_vip_dialog_title)
            .setMessage(R.string.comic_vip_dialog_message)
            .setPositiveButton(R.string.comic_vip_dialog_open) { _, _ ->
                Router.open(this, Uri.parse("user/vip?ctype=comic&targetId=${comicId()}"))
            }
            .setNegativeButton("取消", null)
            .create()
        container.setCallBack(ComicReadCallback(this))
        // endEvent carries a comic id; the end screen opens for it and the reader closes.
        model.endEvent.observe(this) {
            Router.open(this, Uri.parse("comic/end?comicId=$it"))
            finish()
        }
        // Any reader state change closes menus that are still open.
        ViewModelProvider(this)[ComicReaderViewModel::class.java].readerState.observe(this) {
            if (container.isMenuVisible()) container.hideMenus()
        }
        container.openChapter(comicId(), intent.getStringExtra("chapterId").orEmpty())
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // startTime is set on each resume, so every visible stretch is recorded on its own.
        container.recordReadTime(startTime)
        model.saveProgress()
    }
}
