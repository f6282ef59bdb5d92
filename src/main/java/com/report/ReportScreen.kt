/*
 * Base activity for a report form. It lays the reasons from a string-array resource out in a
 * two-column grid and toggles each one on tap. It also keeps the character counter in step with
 * the text. On submit, the subclass's send call runs through RequestUtils.launch: a success
 * envelope shows a toast and closes the screen, while any other answer leaves the form open for
 * another try.
 */
package com.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.XuSimpleNullResult
import com.milanix.novel.book.R
import com.request.RequestUtils
import com.toast.ToastHelper
import retrofit2.Call

/**
 * A report screen in the layout of the novel's (BookReportActivity): the reasons of [reasonsArray] to pick (one
 * or more; the button shows full once one is), a text whose length the counter follows, and the button that
 * [send]s them; with no reason picked it is refused.
 */
abstract class ReportScreen(private val reasonsArray: Int) : AppCompatActivity(R.layout.activity_book_report) {
    /**
     * Reasons are kept in tap order, so the joined string follows the order picked, not the grid
     * order. onBindViewHolder reads this list to restore a row's selected state when the row is
     * recycled.
     */
    val selected = ArrayList<String>()

    /** The call that sends the picked reasons (joined by ",") and the text. */
    abstract fun send(reason: String, content: String): Call<XuSimpleNullResult<Boolean>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reasons = resources.getStringArray(reasonsArray).toList()
        // The !! makes a view missing from the layout fail at once in onCreate, rather than at its
        // first use.
        val text = findViewById<EditText>(R.id.txt_feedback)!!
        val count = findViewById<TextView>(R.id.txt_count)!!
        val submit = findViewById<TextView>(R.id.btn_submit)!!
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = reasons.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val reason = reasons[position]
                    (holder.itemView as TextView).text = reason
                    // A recycled holder may have shown another reason, so its selected state is
                    // set again on every bind.
                    holder.itemView.isSelected = reason in selected
                    holder.itemView.setOnClickListener {
                        // remove returns false when the reason was not picked, so this one call
                        // either unpicks a reason or picks it.
                        if (!selected.remove(reason)) selected.add(reason)
                        it.isSelected = reason in selected
                        // The alpha is 0.5 while nothing is picked and 1 otherwise. The button
                        // stays clickable either way; its click handler is what refuses an empty
                        // pick.
                        submit.alpha = if (selected.isEmpty()) 0.5f else 1f
                    }
                }
            }
        }
        count.text = getString(R.string.book_tip_input_count, 0)
        // The count is in UTF-16 chars: typing "ab" shows 2, but a single emoji can count as 2. A
        // null Editable counts as 0.
        text.doAfterTextChanged { count.text = getString(R.string.book_tip_input_count, it?.length ?: 0) }
        submit.alpha = 0.5f
        submit.setOnClickListener {
            // Returning the toast call's value ends the handler without building or sending a
            // request.
            if (selected.isEmpty()) return@setOnClickListener ToastHelper.showToast(this, R.string.book_report_choose)
            // Picking B and then A sends "B,A". Setting onError after launch is still in time,
            // because RequestUtils posts every outcome to the main looper to run later.
            RequestUtils.launch(send(selected.joinToString(","), text.text.toString()), this) { result ->
                if (!result.isSuccess()) return@launch ToastHelper.show(this, result.message)
                // This line is reached only for a success envelope; any other answer has already
                // shown the server's message and returned.
                ToastHelper.showToast(this, R.string.book_report_success)
                finish()
            }.onError = { ToastHelper.showToast(this, R.string.common_status_error) }
        }
    }
}
