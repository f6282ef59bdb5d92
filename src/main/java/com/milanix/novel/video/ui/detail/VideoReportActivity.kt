/*
 * Builds one checkbox per entry of the report string array. On submit, the checked labels are
 * joined and sent with the free text. Nothing is sent when no box is checked. A success shows a
 * toast and closes the screen. A server refusal shows the server message, and a request failure
 * shows the exception message, both keeping the screen open.
 */
package com.milanix.novel.video.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.request.RequestUtils
import com.service.ServiceLocator
import com.toast.ToastHelper

/**
 * Report of a short video (route `video/report?videoId=`): the reasons picked and the text go to POST
 * video/report; with no reason picked it is refused.
 */
class VideoReportActivity : AppCompatActivity() {
    /**
     * Empty when the route gave no videoId.
     */
    val videoId by lazy { intent.getStringExtra("videoId").orEmpty() }
    val reasons = ArrayList<CheckBox>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_report)
        findViewById<View>(R.id.btn_back)!!.setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.list)!!
        for (reason in resources.getStringArray(R.array.video_report_item)) {
            // The checkboxes appear in array order and are kept in reasons in that same order.
            reasons += CheckBox(this).apply { text = reason }.also { list.addView(it) }
        }
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener { submit() }
    }

    fun submit() {
        // The labels of the checked boxes are joined in screen order; for example, "x" and "y"
        // become "x,y".
        val picked = reasons.filter { it.isChecked }.joinToString(",") { it.text }
        // The early return leaves the request unsent.
        if (picked.isEmpty()) return ToastHelper.showToast(this, R.string.video_report_choose)
        val content = findViewById<EditText>(R.id.txt_feedback)!!.text.toString()
        RequestUtils.launch(ServiceLocator.get(VideoApi::class.java).reportVideo(videoId, picked, content), this) { result ->
            if (!result.isSuccess()) return@launch ToastHelper.show(this, result.message)
            ToastHelper.showToast(this, R.string.video_report_success)
            finish()
        }.onError = { ToastHelper.show(this, it.message.orEmpty()) }
    }
}
