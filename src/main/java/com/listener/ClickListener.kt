package com.listener

import android.net.Uri
import android.view.View
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.common.marketing.base.ItemInfo
import com.fendarel.Router

/** An ad's image listener: once the image is shown, a tap on [view] opens the ad's [link]. */
class ClickListener(
    private val view: View,
    private val place: String,
    private val item: ItemInfo,
    private val link: String,
    private val kind: Int,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        view.setOnClickListener { if (link.isNotEmpty()) Router.open(view.context, Uri.parse(link)) }
    }
}
