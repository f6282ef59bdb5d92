package com.favor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.adapter.MultiTypeAdapter
import com.c.data.XuSimpleResult
import com.common.DataItemType
import com.fendarel.RouteUtils
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.request.RequestUtils
import com.state.PageStateHelper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** One favourite as the server keeps it: [link] opens its detail. */
data class FavorItem(val id: String = "", val name: String = "", val imagePath: String = "", val link: String = "")

interface FavorApi {
    /** The account's synced favourites of one kind: novel, comic, video or movie. */
    @GET("user/getFavor")
    fun favorList(@Query("type") type: String): Call<XuSimpleResult<List<FavorItem>>>
}

/** One tab of the favourites screen: the synced favourites of its kind. */
class FavorListFragment : Fragment(R.layout.fragment_list) {
    val adapter = MultiTypeAdapter(DataItemType(FavorItem::class.java, R.layout.item_text) { holder, item ->
        holder.itemView.requireViewById<TextView>(R.id.title).text = item.name
        holder.itemView.setOnClickListener { RouteUtils.navigate(holder.itemView.context, item.link) }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val state = PageStateHelper(view.requireViewById(R.id.lyt_state))
        state.errorState().onRetry = { load(state) }
        view.requireViewById<RecyclerView>(R.id.list).adapter = adapter
        load(state)
    }

    private fun load(state: PageStateHelper) {
        val type = requireArguments().getString("type")!!
        RequestUtils.request(ServiceLocator.get(FavorApi::class.java).favorList(type), viewLifecycleOwner) { list ->
            adapter.submitList(list)
            if (list.isEmpty()) state.showEmpty() else state.showContent()
        }.onError = { state.showError() }
    }

    companion object {
        /** The tabs' kinds, in tab order. */
        val TYPES = listOf("novel", "comic", "video", "movie")

        fun newInstance(type: String) = FavorListFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
