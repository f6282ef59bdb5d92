package com.zalratec

import android.view.View
import androidx.lifecycle.viewModelScope
import com.access.PermissionRequest
import com.adapter.ReplyListAdapter
import com.article.ArticleDetailBinding
import com.article.ArticleListBinding
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.comic.ui.discover.ComicCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListAuthorActivity
import com.milanix.novel.comic.ui.discover.ComicListBlockActivity
import com.milanix.novel.comic.ui.discover.ComicListGeneralActivity
import com.milanix.novel.user.data.MsgCount
import com.milanix.novel.user.ui.FavorActivity
import com.milanix.novel.user.ui.InviteListActivity
import com.milanix.novel.user.ui.OrderActivity
import com.milanix.novel.user.ui.SettingUserActivity
import com.milanix.novel.user.ui.VoucherActivity
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.bitmap.BitmapUtils
import com.c.data.XuSimpleResult
import com.callback.ActivityAction
import com.welbeno.ui.callbacks.ChapterRepository
import com.comicdetail.ComicDetailBinding
import com.common.GallerySaver
import com.zenlavia.Logger
import com.belvelor.DispatchingFunction2
import com.google.android.material.tabs.TabLayout
import com.sybelix.HashHelper
import com.permission.PermissionUtils
import com.request.RequestUtils
import com.toast.ToastHelper
import com.viewmodel.ToggleViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import java.io.File
import java.io.FileInputStream
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Shared callback whose behaviour is selected by [kind]; [target] is the captured receiver.
class ActionLambda(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Each kind casts target and p0 to the types that branch expects, so pairing a kind with the
     * wrong receiver or argument fails with ClassCastException when invoked, not when constructed.
     * Any kind not listed, including negatives, falls through to the serial descriptor branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            (target as ReaderPickerDialog).dismiss()
            Unit
        }
        1 -> {
            val t = p0 as KTypeProjection
            // A null variance marks a star projection and yields "*". Otherwise the type text gets
            // the Kotlin variance prefix, so an OUT projection of a type printed as T yields "out
            // T".
            t.variance?.let { variance ->
                val type = t.type
                val typeStr = (type as? com.Ua.H)?.d(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeStr
                    KVariance.IN -> "in $typeStr"
                    KVariance.OUT -> "out $typeStr"
                }
            } ?: "*"
        }
        2 -> {
            (target as ChapterRepository).load(target.currentId(), target.currentPage())
            Unit
        }
        3 -> {
            (target as com.h2.G).g = (p0) as com.q2.a
            Unit
        }
        4 -> throw NotImplementedError()
        5 -> {
            val t = (p0) as TabLayout.Tab
            HashHelper.log(t.position, "OnTabSelected... ")
            // Tab position 0 shows the favourites layout and hides comments. Every other position
            // does the reverse.
            when (t.position) {
                0 -> {
                    (target as ComicDetailBinding).lytComment.visibility = View.GONE
                    target.lytFavor.visibility = View.VISIBLE
                }
                else -> {
                    (target as ComicDetailBinding).lytComment.visibility = View.VISIBLE
                    target.lytFavor.visibility = View.GONE
                }
            }
            Unit
        }
        6 -> {
            val t = p0 as Boolean
            val binding = (target as ComicDetailView).binding
            // The expand button is made visible on every call, and its selected state mirrors the
            // expanded flag.
            binding.btnExpand.visibility = View.VISIBLE
            binding.btnExpand.isSelected = t
            Logger.log("expand---> isExpand = $t")
            Unit
        }
        7 -> {
            val t = p0 as Boolean?
            val viewModel = target as ToggleViewModel
            // The toggle runs inside viewModelScope, so invoke returns before it finishes and the
            // work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.onToggle(t)
            }
            Unit
        }
        8 -> {
            val t = (p0) as TabLayout.Tab
            with(target as ComicCategoryActivity) {
                titleBar.setTitle(
                    Logger.getString(
                        target,
                        if (t.position == 0) R.string.common_tab_category_comic else R.string.common_tab_tag_comic
                    )
                )
            }
            Unit
        }
        9 -> {
            (target as ComicListAuthorActivity).refresh(true)
            Unit
        }
        10 -> {
            (target as ComicListBlockActivity).refresh(true)
            Unit
        }
        11 -> {
            (target as ComicListGeneralActivity).refresh(true)
            Unit
        }
        12 -> {
            val t = (p0) as TabLayout.Tab
            // Tags are compared with Int values 0 to 3. Any other tag, including null, keeps the
            // current delete key, but editing is still switched off below.
            when {
                t.tag == 0 -> (target as FavorActivity).booksMutable.setDeleteKey("bookDelete")
                t.tag == 1 -> (target as FavorActivity).booksMutable.setDeleteKey("comicDelete")
                t.tag == 2 -> (target as FavorActivity).booksMutable.setDeleteKey("videoDelete")
                t.tag == 3 -> (target as FavorActivity).booksMutable.setDeleteKey("movieDelete")
            }
            (target as FavorActivity).booksMutable.setEditing(false)
            Unit
        }
        13 -> {
            (target as InviteListActivity).refresh(true)
            Unit
        }
        14 -> {
            val result = p0 as XuSimpleResult<*>
            Logger.log("requestUnreadCount " + result.data)
            // On failure the adapter list is left unchanged.
            if (result.isSuccess()) {
                val total = (result.data as MsgCount).total
                val adapter = target as ReplyListAdapter
                // Only items whose sku is "msg" take the new total. The rest pass through, and a
                // new list is submitted rather than the old one being changed in place.
                val list = adapter.items.map { item ->
                    if (item.sku == "msg") item.copy(count = total) else item
                }
                RequestUtils.submit(adapter, DispatchingFunction2(4), list)
            }
            Unit
        }
        15 -> {
            (target as OrderActivity).refresh(true)
            Unit
        }
        16 -> {
            (target as SettingUserActivity).updateUserInfo()
            Unit
        }
        17 -> {
            val activity = target as VoucherActivity
            val permissions = activity.permissions
            // Without the permissions this only starts a request, and nothing is saved on this
            // call.
            if (!PermissionUtils.isGranted(activity, permissions)) {
                val request = PermissionRequest(activity)
                request.permissions(permissions)
                request.request(ActivityAction(activity, 26))
            } else {
                val bitmap = com.bb.F.r(activity.binding.voucherView)
                val bytes = BitmapUtils.toByteArray(bitmap)
                if (bytes != null) {
                    bitmap.recycle()
                    // The file name is fixed, so each save replaces the previous image. Deleting
                    // first keeps no earlier bytes.
                    val file = File(activity.filesDir, "mtSecond_voucher.jpeg")
                    file.parentFile?.mkdirs()
                    file.delete()
                    file.writeBytes(bytes)
                    GallerySaver.save(activity, "mtSecond_voucher.jpeg", FileInputStream(file))
                }
                ToastHelper.show(activity, com.milanix.novel.user.R.string.user_toast_success_save)
            }
            Unit
        }
        18 -> {
            val view = p0 as View
            (target as ArticleDetailBinding).scrollView.scrollTo(0, 0)
            view.visibility = View.GONE
            Unit
        }
        19 -> {
            (target as ArticleListActivity).refresh(true)
            Unit
        }
        20 -> {
            val view = p0 as View
            (target as ArticleListBinding).scrollView.smoothScrollTo(0, 0)
            view.visibility = View.GONE
            Unit
        }
        else -> {
            (p0 as ClassSerialDescriptorBuilder).run {
                // The descriptor has exactly two elements, "type" then "value". The value's serial
                // name wraps the text from serializer.a.i() inside
                // "kotlinx.serialization.Polymorphic<...>".
                element("type", com.Dc.o0.b)
                val serializer = target as com.zc.d
                element(
                    "value",
                    com.L7.a.g(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.i() + ">",
                        com.Bc.m.g,
                        arrayOf<com.Bc.g>()
                    )
                )
                annotations = serializer.b_2
            }
            Unit
        }
    }
}
