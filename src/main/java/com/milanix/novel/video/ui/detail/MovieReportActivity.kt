package com.milanix.novel.video.ui.detail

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
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.preference.StringPreference
import com.request.Requests
import com.service.ServiceLocator
import com.toast.ToastHelper

/**
 * Route `movie/report` (extra `movieId`): the reasons to pick (one or more), a text of up to 200 characters and
 * the button that sends them (POST movie/report); with no reason picked it is refused. Same screen as the
 * novel's report (BookReportActivity).
 */
class MovieReportActivity : AppCompatActivity(R.layout.activity_book_report) {
    private val movieId: String by StringPreference("", 2)
    private val reasons by lazy { resources.getStringArray(R.array.movie_report_item).toList() }
    val selected = ArrayList<String>()
    private val btnSubmit by lazy { findViewById<TextView>(R.id.btn_submit)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        val count = findViewById<TextView>(R.id.txt_count)!!
        val feedback = findViewById<EditText>(R.id.txt_feedback)!!
        count.text = getString(R.string.book_tip_input_count, 0)
        feedback.doAfterTextChanged { count.text = getString(R.string.book_tip_input_count, it?.length ?: 0) }
        findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_report, parent, false)) {}

                override fun getItemCount() = reasons.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val reason = reasons[position]
                    (holder.itemView as TextView).text = reason
                    holder.itemView.isSelected = reason in selected
                    holder.itemView.setOnClickListener {
                        if (!selected.remove(reason)) selected.add(reason)
                        it.isSelected = reason in selected
                        btnSubmit.alpha = if (selected.isEmpty()) 0.5f else 1f
                    }
                }
            }
        }
        btnSubmit.alpha = 0.5f
        btnSubmit.setOnClickListener { submit(feedback.text.toString()) }
    }

    private fun submit(content: String) {
        if (selected.isEmpty()) return ToastHelper.showToast(this, R.string.book_report_choose)
        val call = ServiceLocator.get(MovieApi::class.java).reportMovie(movieId, selected.joinToString(","), content)
        Requests.observe(call, this) {
            if (!it.isSuccess()) return@observe ToastHelper.show(this, it.message)
            ToastHelper.showToast(this, R.string.book_report_success)
            finish()
        }.onError = { ToastHelper.showToast(this, R.string.common_status_error) }
    }
}
