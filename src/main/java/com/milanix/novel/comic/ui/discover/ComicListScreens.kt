package com.milanix.novel.comic.ui.discover

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.ComicApi
import com.c.data.XuSimplePage
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCommon
import com.request.RequestUtils
import com.service.ServiceLocator
import com.welbeno.ComicFragment
import com.welbeno.TextRowAdapter
import retrofit2.Call

/**
 * What the comic list screens share: the title (extra `title`), the comics paged by the server's cursor (showing
 * the last one loads the next page, none after the end), and, where a screen has them, chips above the list
 * (id to name) whose tap reloads the list for that chip. A comic opens its detail.
 */
abstract class ComicListScreen(private val defaultTitle: Int) : AppCompatActivity(R.layout.activity_comic_list) {
    val comics = ArrayList<ComicCommon>()
    val chips = ArrayList<Pair<String, String>>()
    /** The chip chosen, "" on screens without chips. */
    var chip = ""
    private var next = ""
    private var loading = false
    /** Counts the loads asked for: only the answer to the last one shows. */
    private var asked = 0
    protected val api: ComicApi get() = ServiceLocator.get(ComicApi::class.java)
    /** "1" when the link asked for the cached answer (see ComicListCall). */
    protected val useCdn get() = extra("useCdn", "")

    protected fun extra(name: String, default: String) = intent.getStringExtra(name) ?: default

    /** The page of the list at [cursor]. */
    abstract fun call(cursor: String): Call<XuSimplePage<ComicCommon>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar)!!.apply {
            title = intent.getStringExtra("title") ?: getString(defaultTitle)
            setNavigationOnClickListener { finish() }
        }
        findViewById<RecyclerView>(R.id.rv_chips)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = TextRowAdapter(chips, R.layout.item_comic_category, { it.second }) { choose(it.first) }
        }
        findViewById<RecyclerView>(R.id.rv_comics)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ComicAdapter()
        }
        findViewById<TextView>(R.id.txt_state)!!.setOnClickListener { load(true) }
        load(true)
    }

    /** Shows [list] as the chips; [chip] stays chosen if it is one of them, else the first is. */
    fun showChips(list: List<Pair<String, String>>) {
        chips.clear()
        chips.addAll(list)
        findViewById<RecyclerView>(R.id.rv_chips)!!.apply {
            visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            adapter!!.notifyDataSetChanged()
        }
        if (list.none { it.first == chip }) choose(list.firstOrNull()?.first ?: "")
    }

    fun choose(id: String) {
        chip = id
        load(true)
    }

    fun load(refresh: Boolean) {
        if (!refresh && (loading || next.isEmpty())) return
        loading = true
        val ask = ++asked
        val state = findViewById<TextView>(R.id.txt_state)!!
        state.visibility = View.GONE
        RequestUtils.launch(call(if (refresh) "" else next), this) { page ->
            if (ask != asked) return@launch
            loading = false
            if (refresh) comics.clear()
            comics.addAll(page.data.list)
            next = page.data.next ?: ""
            findViewById<RecyclerView>(R.id.rv_comics)!!.adapter!!.notifyDataSetChanged()
        }.onError = {
            if (ask == asked) {
                loading = false
                if (refresh) state.visibility = View.VISIBLE
            }
        }
    }

    private inner class ComicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = comics.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comic_common, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val comic = comics[position]
            ComicFragment.bindComic(holder.itemView, comic)
            holder.itemView.setOnClickListener { Router.open(it.context, Uri.parse("comic/detail?comicId=${comic.id}")) }
            if (position == comics.size - 1) holder.itemView.post { load(false) }
        }
    }
}

/** Route `comic/list/block` (extra blockId): the comics of a home block. */
class ComicListBlockActivity : ComicListScreen(R.string.comic_list_title) {
    override fun call(cursor: String) = api.blockComics(extra("blockId", ""), cursor, useCdn)
}

/** Route `comic/list/author` (extra author): the comics of an author. */
class ComicListAuthorActivity : ComicListScreen(R.string.comic_list_title) {
    override fun call(cursor: String) = api.authorComics(extra("author", ""), cursor, useCdn)
}

/** Route `comic/list/category`: the comics of a category (page=category, categoryId) or a tag (page=tag, tagId). */
class ComicListCategoryActivity : ComicListScreen(R.string.comic_list_title) {
    override fun call(cursor: String) =
        if (extra("page", "category") == "tag") api.categoryComics("", extra("tagId", ""), cursor, useCdn)
        else api.categoryComics(extra("categoryId", "0"), "", cursor, useCdn)
}

/** Route `comic/list/general`: all comics. */
class ComicListGeneralActivity : ComicListScreen(R.string.comic_list_title) {
    override fun call(cursor: String) = api.generalComics(cursor, useCdn)
}

/** Route `comic/category` (extra categoryId): the categories as chips and the comics of the chosen one. */
class ComicCategoryActivity : ComicListScreen(R.string.comic_category_title) {
    override fun onCreate(savedInstanceState: Bundle?) {
        chip = extra("categoryId", "")
        super.onCreate(savedInstanceState)
        RequestUtils.launch(api.getComicCategories(), this) { result -> showChips(result.data.map { it.id to it.name }) }
    }

    override fun call(cursor: String) = api.categoryComics(chip, "", cursor, "")
}

/** Route `comic/ranking` (extra rankType): the ranking by type, one chip each. */
class ComicRankingActivity : ComicListScreen(R.string.comic_ranking_title) {
    override fun onCreate(savedInstanceState: Bundle?) {
        chip = extra("rankType", "hot")
        super.onCreate(savedInstanceState)
        showChips(listOf("hot" to getString(R.string.comic_rank_hot), "new" to getString(R.string.comic_rank_new)))
    }

    override fun call(cursor: String) = api.rankComics(chip, cursor)
}
