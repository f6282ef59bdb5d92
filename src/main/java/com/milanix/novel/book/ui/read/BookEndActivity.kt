/*
 * Builds the end-of-book screen from a toolbar, a recycler list fed by one BookEndAdapter, a
 * failure label and a reload button. initView wires three sources into the adapter: favourite ids
 * from BookRepository, categories from BookEndViewModel, and recommendations from
 * RecommendViewModel for the profile's category. Each source is observed with this activity as the
 * lifecycle owner, so updates stop when it is destroyed.
 */
package com.milanix.novel.book.ui.read

import android.graphics.Color
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.adapter.BookEndAdapter
import com.milanix.novel.book.R
import com.c.ui.arch.XuArchActivity
import com.bindingutil.BindingFactory
import com.bookend.BookEndViewModel
import com.clickutil.onThrottledClick
import com.databinding.ActivityBookEndBinding
import com.zenlavia.PageSource
import com.recommend.RecommendViewModel
import com.repository.BookRepository
import com.user.UserHelper
import com.window.WindowUtils

class BookEndActivity : XuArchActivity(R.layout.activity_book_end) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding by lazy {
        BindingFactory.create(this, "contentView()", ActivityBookEndBinding::class.java) as ActivityBookEndBinding
    }

    val endViewModel by viewModels<BookEndViewModel>()

    val recommendViewModel by viewModels<RecommendViewModel>()

    val adapter by lazy { BookEndAdapter() }

    val items = mutableListOf<Any>()

    val repository by lazy { BookRepository() }

    var emptySet = emptySet<Any>()

    override fun initView() {
        // Set here and again in onResume, so the value is restored after returning from another
        // page that changed it.
        PageSource.current = "recommend"

        WindowUtils.systemBars(this).apply {
            (target as Window).statusBarColor = Color.WHITE
            setLightStatusBar(true)
        }

        binding.toolbar.navigationIcon?.setTint(
            resources.getColor(
                R.color.textHint,
                theme
            )
        )
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // distinctUntilChanged drops emissions equal to the previous one, so the adapter gets a
        // new id set only when the favourites actually change.
        repository.getLiveData().distinctUntilChanged().observe(this) {
            adapter.favorIds = it.toSet()
        }

        endViewModel.handleIntent(intent)
        endViewModel.load()
        endViewModel.content.observe(this) {
            adapter.setCategories(it)
        }
        endViewModel.status.observe(this) {
            // The failure label shows only for FAILED, and any other status hides it.
            binding.txtState.visibility = if (it == BookEndViewModel.FAILED) android.view.View.VISIBLE else android.view.View.GONE
        }
        // With no item animator, list updates are applied without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        // Reloads recommendations for the profile's category, which is read at tap time, so a
        // category changed since the screen opened is used.
        binding.actionButton.onThrottledClick(1000L) {
            recommendViewModel.loadByCategory(UserHelper.profile.categoryId)
        }

        // Starts the first load before the observer below is attached, and LiveData still delivers
        // its latest value once observed.
        recommendViewModel.loadByCategory(UserHelper.profile.categoryId)
        recommendViewModel.recommendations.distinctUntilChanged().observe(this) {
            adapter.setRecommends(it)
        }
    }

    override fun onResume() {
        super.onResume()
        PageSource.current = "recommend"
    }

    override fun onMicroActionChanged(microActionEnabled: Boolean) {

    }
}
