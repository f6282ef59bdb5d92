package com.milanix.novel.comic.ui.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.ComicApi
import com.milanix.novel.comic.R
import com.request.Requests
import com.service.ServiceLocator

/**
 * Route `comic/report` (extras comicId, chapterId): the feedback on a comic chapter, as the novel one: pick one
 * or more reasons (submit shows once one is), describe it if wished, and send it (POST comic/report).
 */
class ComicReportActivity : AppCompatActivity(R.layout.activity_book_report) {
    val selected = ArrayList<String>()
    private val comicId get() = intent.getStringExtra("comicId") ?: ""
    private val chapterId get() = intent.getStringExtra("chapterId") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reasons = resources.getStringArray(R.array.book_feedback_item).toList()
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
                    holder.itemView.isSelected = reason in selected
                    holder.itemView.setOnClickListener {
                        if (!selected.remove(reason)) selected.add(reason)
                        it.isSelected = reason in selected
                        submit.alpha = if (selected.isEmpty()) 0.5f else 1f
                    }
                }
            }
        }
        count.text = getString(R.string.book_tip_input_count, 0)
        text.doAfterTextChanged { count.text = getString(R.string.book_tip_input_count, it?.length ?: 0) }
        submit.alpha = 0.5f
        submit.setOnClickListener {
            if (selected.isEmpty()) return@setOnClickListener toast(getString(R.string.book_report_choose))
            val call = ServiceLocator.get(ComicApi::class.java).reportComic(comicId, chapterId, selected.joinToString(","), text.text.toString())
            Requests.observe(call, this) { result ->
                if (!result.isSuccess()) return@observe toast(result.message)
                toast(getString(R.string.book_report_success))
                finish()
            }.onError = { toast(getString(R.string.common_status_error)) }
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
