package com.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.itemtype.ItemHolder
import com.zenlavia.Logger

fun str(id: Int): String = Logger.getString(id)

/** The parameters every statistics event carries. */
fun baseParams(event: Int): Map<String, String> = mapOf("event" to event.toString(), "time" to System.currentTimeMillis().toString())

object ToastHelper {
    @JvmStatic
    fun show(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** One row type of a list adapter: items of [type] are shown with [layoutId] and bound by [binder]. */
class DataItemType<T>(val type: Class<T>, val layoutId: Int, val binder: (ItemHolder, T) -> Unit)

/** Space between list items: [horizontal] left/right of each, [vertical] below each. */
class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, 0, horizontal / 2, vertical)
    }
}

/** The favourites screen's model. */
class FavoritesViewModel : ViewModel()
