package com.bindingaction

import android.view.View
import com.databinding.ActivityArticleListBinding

/** Clicks on a screen's binding: 20 scrolls the article list back to the top and hides the button. */
class BindingClickAction(private val binding: ActivityArticleListBinding, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            20 -> {
                binding.scrollView.smoothScrollTo(0, 0)
                view.visibility = View.GONE
            }
        }
    }
}
