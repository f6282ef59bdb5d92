/*
 * Binds one comic image item to a row: the row is sized to the screen width, then Coil loads the
 * image with the item's path as disk cache key and its path, group and index as request headers.
 */
package com.belvalix.lib.comic.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.comicreader.app.R
import com.zalratec.BaseItemViewHolder
import com.zalratec.ComicScreen
import com.belvalix.lib.comic.data.CartoonImgItem
import com.belvalix.lib.comic.data.CartoonItem

/**
 * 漫画列表项 : 漫画图片
 */
class ImgItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
    private val image = itemView.findViewById<ImageView>(R.id.img)!!
    private val txtTip = itemView.findViewById<TextView>(R.id.txt_tip)

    override fun bind(item: CartoonItem, position: Int) {
        // The item must be a CartoonImgItem; any other CartoonItem throws here.
        val imgItem = item as CartoonImgItem
        val static = imgItem.imageStatic()
        // A null URL becomes an empty string, so the load still runs.
        val url = static.imageUrl() ?: String()
        val imageIndex = static.imageIndex()
        val path = imgItem.imagePath
        // Without both dimensions the height wraps the content. Otherwise the aspect ratio is
        // kept at screen width: width 1080 with an 800x1200 image gives height 1620, with integer
        // division truncating.
        val lp = itemView.layoutParams
        lp.width = ComicScreen.width
        lp.height = if (imgItem.height > 0 && imgItem.width > 0) {
            ComicScreen.width * imgItem.height / imgItem.width
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        itemView.layoutParams = lp
        // Color 0 is fully transparent.
        itemView.setBackgroundColor(0)
        image.load(url) {
            diskCacheKey(path)
            setHeader("path", imgItem.imagePath)
            setHeader("group", imgItem.imageGroup)
            setHeader("imageIndex", imageIndex)
            // On failure the drawable is cleared, so a recycled row doesn't keep showing an
            // earlier image.
            listener(onError = { _, _ -> image.setImageDrawable(null) })
        }
    }

}
