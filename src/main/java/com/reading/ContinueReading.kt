package com.reading

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.databinding.ContinueReadingBinding
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.database.DatabaseUtil
import com.milanix.book.query.BookDbQuery
import com.milanix.novel.comic.ui.home.ContinueReadingView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The continue-reading card's data: the comic read last on this device. */
class ContinueReadingViewModel(application: Application) : AndroidViewModel(application) {
    suspend fun lastRead(): BookModel? = DatabaseUtil.read(ComicDb.get(getApplication()), BookDbQuery(27))
}

/** The card's view model store (kind 0) or factory (kind 1): those of the activity showing it. */
class ContinueReadingProvider(private val view: View, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val activity = view.context as ComponentActivity
        return if (kind == 0) activity.viewModelStore else activity.defaultViewModelProviderFactory
    }
}

/** Loads the comic read last into the card, which shows only when there is one. */
class ContinueReadingLoadCoroutine(private val view: ContinueReadingView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = ViewModelProvider(view.context as ComponentActivity)[ContinueReadingViewModel::class.java].lastRead()
        ContinueReadingBinding.obtain(view).bookModel = model
        view.visibility = if (model == null) View.GONE else View.VISIBLE
        ContinueReadingView.bindClickListener(view)
    }
}
