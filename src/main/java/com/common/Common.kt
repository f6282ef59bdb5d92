package com.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.itemtype.ItemHolder
import com.itemtype.ItemType
import com.zenlavia.Logger

fun str(id: Int): String = Logger.getString(id)

/** The parameters every statistics event carries. */
fun baseParams(event: Int): Map<String, String> = mapOf("event" to event.toString(), "time" to System.currentTimeMillis().toString())

object ToastHelper {
    @JvmStatic
    fun show(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** A row kind of a list adapter (an [ItemType]): items of [type] shown with [layoutId], bound by [binder]. */
@Suppress("UNCHECKED_CAST")
fun <T> DataItemType(type: Class<T>, layoutId: Int, binder: (ItemHolder, T) -> Unit) =
    ItemType(type, layoutId) { holder, item -> binder(holder, item as T) }

/** Space between list items: [horizontal] left/right of each, [vertical] below each. */
class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, 0, horizontal / 2, vertical)
    }
}

/**
 * The favourites screen's model: the delete key names the page (tab) whose picked rows a delete removes,
 * "bookDelete", "comicDelete", "videoDelete" or "movieDelete"; while [editing], taps pick rows.
 */
class FavoritesViewModel : ViewModel() {
    val deleteKey = MutableLiveData("bookDelete")
    val editing = MutableLiveData(false)
    /** The delete key of the page asked to remove its picked rows. */
    val deleteEvent = MutableLiveData<String>()

    fun setDeleteKey(key: String) {
        deleteKey.value = key
    }

    fun setEditing(on: Boolean) {
        editing.value = on
    }
}
