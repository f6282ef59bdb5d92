package com.article

import android.app.Activity
import android.view.View
import androidx.core.widget.NestedScrollView
import com.databinding.ActivityArticleListBinding

/**
 * Fades the toolbar (background [color], an RGB value) and its title in over the first [distance]
 * pixels of scroll, and shows the back-to-top button past it.
 */
class ArticleListScrollListener(
    private val activity: Activity,
    private val distance: Int,
    private val binding: ActivityArticleListBinding,
    private val color: Int,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fraction = (scrollY.toFloat() / distance).coerceIn(0f, 1f)
        binding.tvTitle.alpha = fraction
        binding.toolbar.setBackgroundColor(((fraction * 255).toInt() shl 24) or color)
        binding.btnTop.visibility = if (scrollY > distance) View.VISIBLE else View.GONE
    }
}
