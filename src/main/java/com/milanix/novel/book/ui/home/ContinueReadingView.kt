package com.milanix.novel.book.ui.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.app.ActivityTracker
import com.databinding.ContinueReadingBinding
import com.event.EventBus
import com.zenvaren.AppInitializer
import com.zenvaren.ContinueReadingLoader
import com.fendarel.Router
import com.sybelix.HashHelper
import androidx.lifecycle.ViewModelLazy
import androidx.core.view.isVisible
import kotlinx.coroutines.launch

class ContinueReadingView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated on first use and attached to this view as its child.
     */
    private val binding: ContinueReadingBinding by lazy {
        ContinueReadingBinding.inflate(
            LayoutInflater.from(
                context,
            ),
            this,
            true,
        )
    }

    /**
     * The hosting context must be both a ViewModelStoreOwner and a
     * HasDefaultViewModelProviderFactory, or the cast throws on first access.
     */
    private val vm: AppInitializer by ViewModelLazy(
        AppInitializer::class,
        { (context as ViewModelStoreOwner).viewModelStore },
        { (context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty },
    )

    init {
        isClickable = true
    }

    // Shows the book to continue with while continue reading is active
    fun refresh() {
        // While inactive, no click handler is bound.
        if (!ActivityTracker.isActive) return
        vm.viewModelScope.launch {
            bindOpenClick()
        }
    }

    /**
     * Loads the card (ContinueReadingLoader) while the home is to show it; once it is not (a book was opened, or
     * none was read, each posting "eventDetachContinue", which calls this again), the card is hidden.
     */
    fun loadContinue() {
        if (!com.appconfig.ActivityTracker.showContinue) {
            isVisible = false
            return
        }
        vm.viewModelScope.launch { ContinueReadingLoader.load(this@ContinueReadingView) }
    }

    private fun bindOpenClick() {
        binding.llPos.setOnClickListener {
            openBook()
        }
    }

    private fun openBook() {
        // With no book bound, the query reads bookId=null.
        val url = "book/read?bookId=${binding.book?.bookId}"
        val uri = Uri.parse(url)
        Router.navigate(
            context,
            uri,
            Bundle(),
            null,
            HashHelper.toRoute(uri, "parse(uri)"),
        )
        EventBus.post("eventDetachContinue")
        // Clearing the flag makes later refresh calls do nothing until it is set again.
        ActivityTracker.isActive = false
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The card's view model: its repository is the novel library. */
        fun getModel(view: ContinueReadingView): AppInitializer = view.vm

        /** Shows the card, its tap bound (refresh). */
        fun showCard(view: ContinueReadingView) {
            view.isVisible = true
            view.refresh()
        }

        /** Where the card's book is bound. */
        fun getAdapter(view: ContinueReadingView): ContinueReadingBinding = view.binding
    }
}
