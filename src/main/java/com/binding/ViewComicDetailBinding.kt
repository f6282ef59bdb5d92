package com.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicDetail
import com.widget.ExpandableTextView

/** Binding of view_comic_detail: the comic's info card; [setDetail] fills it. */
class ViewComicDetailBinding(val root: View) {
    val imgCover: ImageView = root.findViewById(R.id.img_cover)!!
    val tvTitle: TextView = root.findViewById(R.id.tv_title)!!
    val tvAuthor: TextView = root.findViewById(R.id.tv_author)!!
    val tvChapters: TextView = root.findViewById(R.id.tv_chapters)!!
    val rvLabels: RecyclerView = root.findViewById(R.id.rv_labels)!!
    val tvIntro: ExpandableTextView = root.findViewById(R.id.tv_intro)!!
    val btnExpand: View = root.findViewById(R.id.btn_expand)!!
    val btnChapters: View = root.findViewById(R.id.btn_chapters)!!

    fun setDetail(detail: ComicDetail) {
        imgCover.load(detail.cover)
        tvTitle.text = detail.title
        tvAuthor.text = detail.author
        tvIntro.text = detail.summary
        tvChapters.text = root.context.getString(
            if (detail.isOver != 0) R.string.comic_detail_chapters_over else R.string.comic_detail_chapters, detail.chapterCount, detail.lastChapter,
        )
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewComicDetailBinding {
            val view = inflater.inflate(R.layout.view_comic_detail, parent, false)
            if (attach) parent.addView(view)
            return ViewComicDetailBinding(view)
        }
    }
}
