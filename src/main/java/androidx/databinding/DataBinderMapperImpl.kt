package androidx.databinding

import android.view.View
import android.widget.TextView
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.book.ui.reader.data.NovelLabel

/**
 * The app's layout → binding map that the data-binding build step would generate (written by hand here; the
 * data-binding runtime is a stand-in, see stubs/java/androidx/databinding). BR id 4 is `item`.
 */
class DataBinderMapperImpl : DataBindingUtil.Mapper {
    /** A row whose `item` variable sets its text. */
    private class TextItemBinding(root: View, private val text: (Any?) -> CharSequence) : ViewDataBinding(root) {
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            if (variableId != 4) return false
            (root as TextView).text = text(value)
            return true
        }
    }

    override fun getDataBinder(root: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.item_book_chapter -> TextItemBinding(root) { (it as BookChapter).title }
        R.layout.item_detail_label -> TextItemBinding(root) { (it as NovelLabel).name }
        R.layout.item_report -> TextItemBinding(root) { it as String }
        else -> null
    }
}
