/*
 * A clickable card for resuming a comic, whose binding and view model are both built lazily on
 * first read. refresh() starts a load coroutine in the view model's scope only while
 * ActivityTracker.isActive is true. openComicRead() routes to the reader for the bound book, posts
 * a detach event and clears that flag, so later refresh() calls return early until something sets
 * the flag again. bindClickListener() wires the continue button to a ContinueReadingClickHandler.
 */
package com.milanix.novel.comic.ui.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.app.ActivityTracker
import com.zenvaren.ContinueReadingClickHandler
import com.databinding.ContinueReadingBinding
import com.event.EventBus
import com.dalvivel.LazyFactory
import com.initializer.BindingInitializer
import com.sybelix.HashHelper
import com.reading.ContinueReadingLoadCoroutine
import com.reading.ContinueReadingProvider
import com.reading.ContinueReadingViewModel
import com.belvalix.lib.comic.db.model.BookModel
import com.fendarel.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContinueReadingView(
    context: Context, attrs: AttributeSet?
) : android.widget.FrameLayout(context, attrs) {
    /**
     * The binding object is created on the first read of binding, and each read casts it to
     * ContinueReadingBinding.
     */
    private val bindingDelegate: Lazy<Any?> = lazy(BindingInitializer(context, 11, this))

    private val binding: ContinueReadingBinding
        get() = bindingDelegate.value as ContinueReadingBinding

    /**
     * The view model is built on the first read of vm, with its store and factory from
     * ContinueReadingProvider and extras from LazyFactory; later reads return the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val vmDelegate: ViewModelLazy<ContinueReadingViewModel> = ViewModelLazy(
        ContinueReadingViewModel::class,
        ContinueReadingProvider(this, 0) as () -> ViewModelStore,
        ContinueReadingProvider(this, 1) as () -> ViewModelProvider.Factory,
        LazyFactory(28) as () -> CreationExtras
    )

    private val vm: ContinueReadingViewModel
        get() = vmDelegate.value

    init {
        // Being clickable, the card handles touches itself rather than letting them fall through
        // to views behind it.
        setClickable(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        // Accessing the view model creates it
        val javaClass: Class<*> = vm.javaClass
        val isValid: Boolean = ActivityTracker.isActive
        // A false flag means no load is launched; openComicRead sets it false.
        if (!isValid) {
            return
        }
        val scope: CoroutineScope = vm.viewModelScope
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        scope.launch(block = ContinueReadingLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmStatic
        fun bindClickListener(view: ContinueReadingView) {
            // Reading binding here inflates it if this is its first use.
            view.binding.continueButton.setOnClickListener(ContinueReadingClickHandler(view, 27))
        }

        @JvmStatic
        fun openComicRead(view: ContinueReadingView) {
            val b: android.content.Context = view.context
            val bookModel: BookModel? = view.binding.bookModel
            // A null bookModel still builds a link, with "null" as the comicId text.
            val linkUrl: String = "comic/read?comicId=${bookModel?.id}"
            val bundle: android.os.Bundle = android.os.Bundle()
            val uri: Uri = Uri.parse(linkUrl)
            Router.open(b, uri, bundle, null, HashHelper.checkParsed(uri, "parse(uri)"))
            view.vm.javaClass
            // Clearing the flag after routing stops refresh() from launching further loads.
            EventBus.post("eventComicDetachContinue")
            ActivityTracker.isActive = false
        }
    }
}
