/*
 * Shows a feedback form for a book: a two-column grid of reasons taken from a string array, a text
 * field with a count line and a submit button. The adapter and the view lookups are properties
 * created with the activity. initView fills the grid, sets the count to zero and dims the button,
 * and leaves item clicks, text changes and submitting to ItemClickAction, FeedbackTextWatcher and
 * ReportClickAction.
 */
package com.milanix.novel.book.ui.read

import android.graphics.Color
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter as TypedAdapter
import com.milanix.novel.book.R
import com.click.ViewClickUtils
import com.common.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.decoration.GridSpacingDecoration
import com.dimen.BuilderAppendHelper
import com.extra.ExtraDelegate
import com.itemaction.ItemClickAction
import com.readaction.ReportClickAction
import com.reading.ReaderClickListener
import com.request.RequestUtils
import com.textwatch.FeedbackTextWatcher
import com.viewbind.ViewBindings
import com.itemtype.ItemType as ViewType
import com.windowutil.WindowUtils

class BookReportActivity : XuArchActivity(R.layout.activity_book_report) {

    lateinit var questionList: List<String>

    override fun initView() {
        questionList = resources.getStringArray(R.array.book_feedback_item).toList()
        val systemBar = WindowUtils.systemBar(this)
        (systemBar.window as Window).statusBarColor = Color.WHITE
        systemBar.darkFont(true)

        titleBar.setNavigationOnClickListener(ReaderClickListener(this, 3))

        list.layoutManager = GridLayoutManager(this, 2)
        // The converted value is truncated to an Int and passed as both spacing arguments of the
        // decoration.
        val spaceSize = BuilderAppendHelper.toPixels(resources, "resources", 15, resources).toInt()
        list.addItemDecoration(GridSpacingDecoration(spaceSize, spaceSize))

        // With no item animator, updates to the grid appear without change animations.
        list.itemAnimator = null
        list.adapter = adapter
        RequestUtils.setItems(adapter, questionList)

        txtCount.text = String.format(getString(R.string.book_tip_input_count), 0)

        txtFeedback.addTextChangedListener(FeedbackTextWatcher(this, 8))
        // The button starts dimmed at half opacity.
        btnSubmit.alpha = 0.5f
        ViewClickUtils.onClick(btnSubmit, ReportClickAction(this, 0))
    }

    /**
     * Each String item is inflated from item_report and bound by FeedbackItemBinder. Because the
     * adapter is built with the activity, it already exists when initView attaches it to the list.
     */
    val adapter = TypedAdapter(
        ViewType(
            String::class.java,
            R.layout.item_report,
            FeedbackItemBinder(ItemClickAction(this, 15), 4)
        )
    )

    val selected = arrayListOf<Any>()

    val bookId: String by ExtraDelegate("", 2)
    val chapterId: String by ExtraDelegate("", 2)

    /**
     * Views are looked up lazily by id, so they are first touched in initView, after the layout is
     * set.
     */
    val titleBar: CenteredTitleBar by ViewBindings.viewLazy(this, R.id.toolbar)
    val list: RecyclerView by ViewBindings.viewLazy(this, R.id.list)
    val txtFeedback: EditText by ViewBindings.viewLazy(this, R.id.txt_feedback)
    val txtCount: TextView by ViewBindings.viewLazy(this, R.id.txt_count)
    val btnSubmit: TextView by ViewBindings.viewLazy(this, R.id.btn_submit)
}
