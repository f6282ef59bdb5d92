/*
 * Builds and shows the dialog for a locked movie, always with a cancel button that just dismisses
 * it. A gold-type movie gets an unlock button that runs the caller's onBuy. Any other movie is
 * treated as VIP, and its button routes to the VIP page with the movie's id.
 */
package com.detail

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.fendarel.Router
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieDetail

/**
 * The dialog over a locked movie: a gold movie offers its unlock ([onBuy]), a VIP movie the VIP page
 * (`user/vip?ctype=movie&targetId=`).
 */
object MovieUnlockDialog {
    @JvmStatic
    fun show(activity: Activity, detail: MovieDetail, onBuy: () -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(activity).setNegativeButton(R.string.movie_cancel, null)
        // A gold movie's message is its lockButtonName when non-empty, else the formatted gold
        // price.
        if (detail.isGoldType) {
            builder.setTitle(R.string.movie_unlock_gold_title)
                .setMessage(detail.lockButtonName.ifEmpty { activity.getString(R.string.common_book_gold, detail.gold) })
                .setPositiveButton(R.string.movie_unlock_now) { _, _ -> onBuy() }
        } else {
            builder.setTitle(R.string.movie_unlock_vip_title)
                .setMessage(R.string.movie_unlock_vip_message)
                .setPositiveButton(R.string.movie_unlock_vip_button) { _, _ ->
                    Router.open(activity, Uri.parse("user/vip?ctype=movie&targetId=${detail.id}"))
                }
        }
        return builder.show()
    }
}
