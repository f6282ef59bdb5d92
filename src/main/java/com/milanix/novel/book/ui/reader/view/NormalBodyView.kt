/*
 * Shows one reading page by picking among three lazily created children: a text view, an advert
 * view and a plain colored message view. bindPage chooses the child from the page type, leaves
 * only that child visible and hides all children for a null or unknown type.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ads.AdHelper
import com.ads.DefaultCallback
import com.milanix.novel.book.ui.reader.data.ReadingPage

class NormalBodyView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Each child is added to this layout on first access, so only the kinds of pages already bound
     * exist as children.
     */
    private val textContent by lazy {
        TextContentView(context, attrs).also { addView(it) }
    }
    private val advertContent by lazy {
        AdvertContentView(context, attrs).also { addView(it) }
    }
    private val simpleContent by lazy {
        SimpleContentView(context, attrs).also { addView(it) }
    }

    fun bindPage(page: ReadingPage?) {
        when(page?.type){
            1->{
                textContent.setPage(page)
                for (i in 0 until childCount) {
                    getChildAt(i).visibility = if (textContent == getChildAt(i)) VISIBLE else GONE
                }
            }
          // An ad is requested only for a new page and while the advert view holds fewer than two
          // children.
          10->{
              if (advertContent.page != page) {
                  advertContent.page = page
                  if (advertContent.childCount < 2) {
                      AdHelper.loadAd("reader_between_page", advertContent, DefaultCallback)
                  }
              }
              for (i in 0 until childCount) {
                  getChildAt(i).visibility = if (advertContent == getChildAt(i)) VISIBLE else GONE
              }
          }
            100->{
                simpleContent.messageView.text =
                    "${SimpleContentView.colorIndex}, ${page?.index}, ${page?.id}"
                // The background is picked by id modulo 4, for example id 6 gives colors[2]; a
                // null id uses 0.
                simpleContent.setBackgroundColor(SimpleContentView.colors[(page?.id?.toInt() ?: 0) % 4])
                for (i in 0 until childCount) {
                    getChildAt(i).visibility = if (simpleContent == getChildAt(i)) VISIBLE else GONE
                }
            }
            else ->{
                for (i in 0 until childCount) {
                    getChildAt(i).visibility = GONE
                }
            }
        }
        requestLayout()
    }
}
