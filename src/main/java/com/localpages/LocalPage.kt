package com.localpages

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.main.R
import com.welbeno.TextRowAdapter
import kotlinx.coroutines.launch

/**
 * A page of books (novels or comics) kept on this device, each shown as its name and the chapter the user stopped
 * at; a tap reads on from there. [emptyText] shows when there is none.
 */
abstract class LocalPage<T>(private val emptyText: Int) : Fragment(R.layout.page_local) {
    private val books = ArrayList<T>()

    abstract suspend fun query(context: Context): List<T>

    abstract fun name(book: T): String

    abstract fun chapter(book: T): String

    /** The reader's route for [book]. */
    abstract fun route(book: T): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.txt_empty)!!.setText(emptyText)
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TextRowAdapter(books, R.layout.item_local, { b -> if (chapter(b).isEmpty()) name(b) else "${name(b)}  ${chapter(b)}" }) { b ->
                Router.open(requireContext(), Uri.parse(route(b)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val view = requireView()
        viewLifecycleOwner.lifecycleScope.launch {
            val list = query(requireContext())
            books.clear()
            books.addAll(list)
            view.findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyDataSetChanged()
            view.findViewById<TextView>(R.id.txt_empty)!!.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
