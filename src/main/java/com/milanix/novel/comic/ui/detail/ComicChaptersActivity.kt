/*
 * Shows a comic's chapter list for the intent's comicId, loaded once through
 * ComicApi.getComicChapters. TextRowAdapter draws rows straight from the shared `chapters` list,
 * which the request callback refills before notifying the adapter. A tap opens the reader route
 * with the comic and chapter ids. A failed request shows txt_state.
 */
package com.milanix.novel.comic.ui.detail

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.ComicApi
import com.c.ui.arch.XuArchActivity
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicChapter
import com.request.RequestUtils
import com.service.ServiceLocator
import com.views.bindView
import com.welbeno.TextRowAdapter

/** 目录 (route comic/chapters?comicId=): a comic's chapters, VIP ones marked; a tap opens the chapter in the reader. */
class ComicChaptersActivity : XuArchActivity(R.layout.activity_comic_chapters) {
    private val list: RecyclerView by bindView(R.id.rv_chapters)
    private val chapters = ArrayList<ComicChapter>()

    private fun comicId(): String = intent.getStringExtra("comicId").orEmpty()

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        list.layoutManager = LinearLayoutManager(this)
        // The label gets the VIP string only when vip is nonzero: a chapter titled "Ch 3" with
        // vip=1 shows "Ch 3 " plus that string. The reader link reads comicId() again at tap time.
        list.adapter = TextRowAdapter(chapters, R.layout.item_comic_chapter, { c: ComicChapter ->
            if (c.vip != 0) c.title + " " + getString(R.string.comic_chapter_vip) else c.title
        }) { c -> Router.open(this, Uri.parse("comic/read?comicId=${comicId()}&chapterId=${c.id}")) }
        // With no comicId the list stays empty and no request is made, so the error view stays
        // hidden as well.
        if (comicId().isEmpty()) return
        RequestUtils.request(ServiceLocator.get(ComicApi::class.java).getComicChapters(comicId()), this) {
            // Clearing first keeps a repeated answer from doubling the rows. The adapter holds
            // this same list, so a notify is all it needs.
            chapters.clear()
            chapters.addAll(it)
            list.adapter!!.notifyDataSetChanged()
        }.onError = { findViewById<TextView>(R.id.txt_state)?.visibility = View.VISIBLE }
    }
}
