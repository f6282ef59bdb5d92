package com.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.api.ApiFactory
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** The newest app version the server offers. */
data class AppVersion(val versionCode: Int = 0, val versionName: String = "", val url: String = "", val content: String = "")

interface UpdateService {
    @GET("app/version")
    fun latest(): Call<XuSimpleResult<AppVersion>>
}

/** Asks the server for the newest version; a newer one than this build is offered in a dialog that opens its link. */
object UpdateChecker {
    /** Told of the server's answer: the newest version, or null when the check failed. */
    var onCheckResult: (AppVersion?) -> Unit = {}
    var isShowDownloadingNotify = true

    fun check(context: Context, onDone: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        ApiFactory.create(UpdateService::class.java).latest().enqueue(object : Callback<XuSimpleResult<AppVersion>> {
            override fun onResponse(call: Call<XuSimpleResult<AppVersion>>, response: Response<XuSimpleResult<AppVersion>>) {
                main.post { done(context, response.body()?.takeIf { it.isSuccess() }?.data, onDone) }
            }

            override fun onFailure(call: Call<XuSimpleResult<AppVersion>>, t: Throwable) {
                main.post { done(context, null, onDone) }
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun done(context: Context, version: AppVersion?, onDone: () -> Unit) {
        onCheckResult(version)
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        if (version != null && version.versionCode > current && !(context is Activity && context.isFinishing)) {
            AlertDialog.Builder(context)
                .setTitle("发现新版本 v" + version.versionName)
                .setMessage(version.content)
                .setPositiveButton("立即更新") { _, _ -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url))) }
                .setNegativeButton("以后再说", null)
                .show()
        }
        onDone()
    }
}
