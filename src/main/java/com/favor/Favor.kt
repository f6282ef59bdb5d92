package com.favor

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.multitype.MultiTypeAdapter
import com.common.DataItemType
import com.common.FavoritesViewModel
import com.fendarel.Router
import com.ixsavo.api.MovieApi
import com.ixsavo.api.VideoApi
import com.milanix.novel.book.ui.reader.data.NovelBookFavor
import com.milanix.novel.network.BookApi
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.request.RequestUtils
import com.state.PageStateHelper
import com.sybelix.data.SyncBook
import com.zenlavia.Logger

/**
 * One tab of the favourites screen: the account's favourites of its kind (BookApi.favorList); a row opens
 * its detail. While the screen is editing, taps pick rows, and a delete meant for this page's key removes them.
 */
class FavorListFragment : Fragment(R.layout.fragment_list) {
    private val model: FavoritesViewModel by activityViewModels()
    private val type get() = requireArguments().getString("type")!!

    /** Ids of the rows picked while editing. */
    private val picked = mutableSetOf<String>()

    val adapter = MultiTypeAdapter(DataItemType(NovelBookFavor::class.java, R.layout.item_text) { holder, item ->
        holder.itemView.requireViewById<TextView>(R.id.title).text = item.name
        holder.itemView.requireViewById<TextView>(R.id.content).text = if (item.bookId in picked) getString(R.string.user_favor_picked) else ""
        holder.itemView.setOnClickListener {
            if (model.editing.value != true) {
                Router.open(it.context, Uri.parse(ROUTES.getValue(type) + item.bookId))
            } else {
                if (!picked.remove(item.bookId)) picked.add(item.bookId)
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val state = PageStateHelper(view.requireViewById(R.id.lyt_state))
        state.errorState().onRetry = { load(state) }
        view.requireViewById<RecyclerView>(R.id.list).adapter = adapter
        model.editing.observe(viewLifecycleOwner) {
            picked.clear()
            adapter.notifyDataSetChanged()
        }
        model.deleteEvent.observe(viewLifecycleOwner) { key ->
            if (key == DELETE_KEYS[TYPES.indexOf(type)] && picked.isNotEmpty()) remove(picked.toList(), state)
        }
        load(state)
    }

    private fun load(state: PageStateHelper) {
        RequestUtils.request(ServiceLocator.get(BookApi::class.java).favorList(type), viewLifecycleOwner) { list ->
            adapter.submitList(list)
            if (list.isEmpty()) state.showEmpty() else state.showContent()
        }.onError = { state.showError() }
    }

    /** Takes [ids] out of the account's favourites: videos and movies in one call, novels and comics each by a sync. */
    private fun remove(ids: List<String>, state: PageStateHelper) {
        val joined = ids.joinToString(",")
        when (type) {
            "video" -> RequestUtils.request(ServiceLocator.get(VideoApi::class.java).unfavorVideos(joined), viewLifecycleOwner) {}
            "movie" -> RequestUtils.request(ServiceLocator.get(MovieApi::class.java).unfavorMovies(joined), viewLifecycleOwner) {}
            else -> ids.forEach { Logger.syncFavor(SyncBook(it, false, type)) }
        }
        adapter.items.removeAll { (it as NovelBookFavor).bookId in ids }
        adapter.notifyDataSetChanged()
        if (adapter.items.isEmpty()) state.showEmpty()
    }

    companion object {
        /** The tabs' kinds, in tab order. */
        val TYPES = listOf("novel", "comic", "video", "movie")

        /** The tabs' delete keys, in tab order. */
        val DELETE_KEYS = listOf("bookDelete", "comicDelete", "videoDelete", "movieDelete")

        /** The detail route of each kind, to which the id is added. */
        private val ROUTES = mapOf("novel" to "book/detail?bookId=", "comic" to "comic/detail?comicId=",
            "video" to "video/detail?videoId=", "movie" to "movie/detail?movieId=")

        fun newInstance(type: String) = FavorListFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
