package com.bookpages

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bookdb.BookDbProvider
import com.fendarel.Router
import com.milanix.novel.book.R
import com.readhistory.ContinueData
import com.teltavik.dao.BookRepository
import com.teltavik.dao.historyBooks
import com.teltavik.dao.shelfBooks
import com.welbeno.TextRowAdapter
import kotlinx.coroutines.launch

/** A page of novels kept on this device (novel_book); a tap reads on where the user stopped. */
abstract class BookLocalPage(private val emptyText: Int) : Fragment(R.layout.page_book_local) {
    private val books = ArrayList<ContinueData>()

    abstract suspend fun query(repository: BookRepository): List<ContinueData>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.txt_empty)!!.setText(emptyText)
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TextRowAdapter(books, R.layout.item_book_local, { b -> if (b.currentChapterTitle.isEmpty()) b.name else "${b.name}  ${b.currentChapterTitle}" }) { b ->
                Router.open(requireContext(), Uri.parse("book/read?bookId=${b.bookId}"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val view = requireView()
        viewLifecycleOwner.lifecycleScope.launch {
            val list = query(BookDbProvider.get(requireContext()).bookRepository())
            books.clear()
            books.addAll(list)
            view.findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyDataSetChanged()
            view.findViewById<TextView>(R.id.txt_empty)!!.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

/** The novel shelf (shelf_book): the novels added to favourites. */
class BookShelfPage : BookLocalPage(R.string.book_shelf_empty) {
    override suspend fun query(repository: BookRepository) = shelfBooks(repository)
}

/** The novel history (history_book): the novels read. */
class BookHistoryPage : BookLocalPage(R.string.book_history_empty) {
    override suspend fun query(repository: BookRepository) = historyBooks(repository)
}
