package com.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.multitype.MultiTypeAdapter
import com.common.DataItemType
import com.milanix.novel.user.R
import com.milanix.novel.user.data.Goods
import com.milanix.novel.user.data.GoodsItem

/** The VIP centre's state: the goods (a placeholder Any() when there are none), gold and account changes. */
class VipViewModel : ViewModel() {
    val goods = MutableLiveData<Any>()
    val gold = MutableLiveData<Long>()
    val userChanged = MutableLiveData<Unit>()
}

/** One tab of the VIP centre: the VIP plans ("vip") or the gold packs ("gold") of the goods. */
class VipGoodsFragment : Fragment(R.layout.fragment_list) {
    private val viewModel by activityViewModels<VipViewModel>()

    val adapter = MultiTypeAdapter(DataItemType(GoodsItem::class.java, R.layout.item_text) { holder, item ->
        holder.itemView.requireViewById<TextView>(R.id.title).text = "${item.name}  ¥${item.price}"
        holder.itemView.requireViewById<TextView>(R.id.content).text = item.desc
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<RecyclerView>(R.id.list).adapter = adapter
        val kind = requireArguments().getString("kind")
        viewModel.goods.observe(viewLifecycleOwner) { goods ->
            adapter.submitList(if (goods !is Goods) emptyList() else if (kind == "gold") goods.gold else goods.vip)
        }
    }

    companion object {
        fun newInstance(kind: String) = VipGoodsFragment().apply { arguments = Bundle().apply { putString("kind", kind) } }
    }
}
