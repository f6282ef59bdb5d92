/*
 * Fills the movie detail's first tab from the MovieDetailViewModel it shares with its activity,
 * and lets the user toggle the favourite. Each MovieDetail the model emits redraws the title, play
 * count and length, lock label and summary. The favourite button sends a request for the model's
 * movieId and relabels itself from the boolean in the reply.
 */
package com.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieDetail
import com.request.RequestUtils
import com.service.ServiceLocator
import com.zenlavia.Logger

/** The detail page's first tab: title, plays and length, lock state, favourite button, summary. */
class MovieInfoFragment : Fragment(R.layout.fragment_movie_info) {
    private val viewModel: MovieDetailViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.movieDetail.observe(viewLifecycleOwner) { show(view, it) }
        val favor = view.findViewById<TextView>(R.id.btn_favor)!!
        favor.setOnClickListener {
            RequestUtils.launch(ServiceLocator.get(MovieApi::class.java).favorMovie(viewModel.movieId), viewLifecycleOwner) {
                // Only a successful reply changes the label: data true shows the favoured text,
                // while false or null shows the plain favour text.
                if (it.isSuccess()) favor.setText(if (it.data == true) R.string.movie_favored else R.string.movie_favor)
            }
        }
    }

    private fun show(view: View, d: MovieDetail) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = d.title
        view.findViewById<TextView>(R.id.tv_info)!!.text =
            getString(R.string.movie_play_info, Logger.formatCount(d.playCount), Logger.formatDuration(d.duration))
        // The first matching case wins, so a free movie shows no lock text even if it is also
        // unlocked or VIP.
        view.findViewById<TextView>(R.id.tv_lock)!!.text = when {
            d.isFreeVideo -> ""
            d.isUnLock() -> "已解锁"
            d.isVipType -> getString(R.string.common_book_vip)
            else -> getString(R.string.common_book_gold, d.gold)
        }
        view.findViewById<TextView>(R.id.tv_summary)!!.text = d.summary
    }
}
