package androidx.databinding

import android.view.View
import com.databinding.TextRowBinding

/** The app's data-binding mapper (what the data-binding compiler generates): layout → its binding. */
class DataBinderMapperImpl {
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = TextRowBinding.forLayout(view, layoutId)
}
