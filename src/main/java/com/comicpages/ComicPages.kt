package com.comicpages

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.database.DatabaseUtil
import com.milanix.book.query.BookDbQuery
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.welbeno.TextRowAdapter
import kotlinx.coroutines.launch

/** A page of comics kept on this device; a tap reads on where the user stopped. */
abstract class ComicLocalPage : Fragment(R.layout.page_comic_local) {
    private val books = ArrayList<BookModel>()

    abstract suspend fun query(db: ComicDb): List<BookModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TextRowAdapter(books, R.layout.item_comic_local, { b -> if (b.readChapterTitle.isEmpty()) b.title else "${b.title}  ${b.readChapterTitle}" }) { b ->
                Router.open(requireContext(), Uri.parse("comic/read?comicId=${b.id}"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val view = requireView()
        viewLifecycleOwner.lifecycleScope.launch {
            val list = query(ComicDb.get(requireContext()))
            books.clear()
            books.addAll(list)
            view.findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyDataSetChanged()
            view.findViewById<TextView>(R.id.txt_empty)!!.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

/** The comic shelf (shelf_comic): the comics added to favourites. */
class ComicShelfPage : ComicLocalPage() {
    override suspend fun query(db: ComicDb): List<BookModel> = DatabaseUtil.read(db, BookDbQuery(25))
}

/** The comic history (history_comic): the comics read, the last read first. */
class ComicHistoryPage : ComicLocalPage() {
    override suspend fun query(db: ComicDb): List<BookModel> = DatabaseUtil.read(db, BookDbQuery(24))
}
