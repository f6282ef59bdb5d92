/*
 * Shows the server's categories or tags (picked by the type argument from newInstance) as a
 * three-column grid of names, and a tap opens the link paired with that name. onViewCreated wires
 * the list and the retry text, then calls load. load either refills the shared rows list, or shows
 * the retry text again on error.
 */
package com.bookdiscover

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiFactory
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.network.BookApi
import com.request.RequestUtils
import com.welbeno.TextRowAdapter

/** One page of the novel categories screen: every category, or every tag, from the server; a tap opens its book list. */
class BookCategoryFragment : Fragment(R.layout.fragment_book_category) {
    /** name → book-list link */
    private val rows = ArrayList<Pair<String, String>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.list)!!
        list.layoutManager = GridLayoutManager(context, 3)
        // The adapter keeps this same rows list, so load must change it in place rather than
        // replace it.
        list.adapter = TextRowAdapter(rows, R.layout.item_book_category, { it.first }) { Router.open(requireContext(), Uri.parse(it.second)) }
        val state = view.findViewById<TextView>(R.id.txt_state)!!
        state.setOnClickListener { load() }
        load()
    }

    fun load() {
        val view = requireView()
        val state = view.findViewById<TextView>(R.id.txt_state)!!
        state.visibility = View.GONE
        val api = ApiFactory.create(BookApi::class.java)
        val show: (List<Pair<String, String>>) -> Unit = { found ->
            rows.clear()
            rows.addAll(found)
            view.findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyDataSetChanged()
        }
        // Any type other than TAG loads the categories, including when there are no arguments at
        // all.
        val handle = if (arguments?.getString(TYPE) == TAG) {
            RequestUtils.launch(api.tagList(), viewLifecycleOwner) { body -> show(body.data.orEmpty().map { it.name to it.uri }) }
        } else {
            RequestUtils.launch(api.categoryList(), viewLifecycleOwner) { body -> show(body.data.orEmpty().map { it.name to it.uri }) }
        }
        // On failure the hidden text shows again, and a tap on it calls load once more.
        handle.onError = { state.visibility = View.VISIBLE }
    }

    companion object {
        const val TYPE = "type"
        const val CATEGORY = "category"
        const val TAG = "tag"

        fun newInstance(type: String) = BookCategoryFragment().apply { arguments = Bundle().apply { putString(TYPE, type) } }
    }
}
