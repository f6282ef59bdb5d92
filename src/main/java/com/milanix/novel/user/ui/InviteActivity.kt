/*
 * Shows the user's invite code, share link, optional app URL and email, and a horizontal strip of
 * invited users, and lets the user copy or share the code. initView does all the setup from
 * VipStatus.me and the ConfigProvider config. Only the invited-users strip makes a network
 * request, and only when the invite count is above zero. Both copy actions go through
 * copyInviteCode.
 */
package com.milanix.novel.user.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import com.common.ToastHelper
import android.graphics.Color
import android.view.View
import android.view.Window

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.teltavik.api.UserApi
import com.appkit.AppKit
import com.milanix.novel.user.R
import com.milanix.novel.user.data.InvitationUser
import com.milanix.novel.user.databinding.ActivityInviteBinding
import com.base.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.click.setThrottledClick
import com.common.DataItemType
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.network.ServiceLocator
import com.request.RequestUtils
import com.account.ConfigProvider
import com.account.VipStatus
import com.multitype.MultiTypeAdapter as SingleTypeAdapter
import com.common.SpacingItemDecoration as SpaceDecoration
import com.support.Tools
import com.text.setFormattedText
import com.dimens.DimensUtils as Dimens
import com.fendarel.RouteUtils as ViewUtils
import com.window.WindowUtils

import kotlinx.coroutines.launch

class InviteActivity : XuArchActivity(R.layout.activity_invite) {

    val viewBinding by lazy {
        Tools.bindContentView(this, "contentView()", ActivityInviteBinding::class.java) as ActivityInviteBinding
    }
    private val adapter = SingleTypeAdapter(
        DataItemType(InvitationUser::class.java, R.layout.item_invite) { holder: ItemHolder, item: Any? ->
            // Bind the row item to the data-binding variable with id 4
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )
    private val requiredPermissions = listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

    override fun initView() {
        WindowUtils.barController(this).apply {
            (barWindow as Window).statusBarColor = Color.WHITE
            setLightStatusBar(true)
        }
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        ViewUtils.bindRoute(viewBinding.btnInviteList, "user/invite/list")
        // The share URL is read once at setup; the share button later uses this captured value.
        val inviteLink = VipStatus.me.getShareUrl()

        lifecycleScope.launch {
        }

        // The label and the code are joined by a full-width colon, in the same format as the URL
        // and email rows below.
        viewBinding.tvInviteCode.setFormattedText("${AppKit.string(this, R.string.user_invite_code)}：${VipStatus.me.getInviteCode()}")
        // The config may be null; then both url and email are null and both rows are hidden.
        val downloadLink = ConfigProvider.config()
        val url = downloadLink?.getForeverRandom()?.getUrl()
        val email = downloadLink?.getForeverRandom()?.getEmail()
        // A missing or empty URL hides its row instead of showing a label with no value.
        if (url.isNullOrEmpty()) {
            viewBinding.tvAppUrl.visibility = View.GONE
        } else {
            viewBinding.tvAppUrl.text = "${AppKit.string(this, R.string.user_app_url)}：$url"
        }
        // Same rule as the URL row: no email means no row.
        if (email.isNullOrEmpty()) {
            viewBinding.tvAppEmail.visibility = View.GONE
        } else {
            viewBinding.tvAppEmail.text = "${AppKit.string(this, R.string.user_app_email)}：$email"
        }
        // Invited users scroll horizontally in a single row.
        viewBinding.listInvite.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // 12dp is converted to pixels and used as both spacing arguments.
        val space = Dimens.dpToPx(resources, 12).toInt()
        viewBinding.listInvite.addItemDecoration(
            SpaceDecoration(
                space, space
            )
        )
        viewBinding.listInvite.adapter = adapter
        viewBinding.listInvite.itemAnimator = null

        // The count section and the request below both depend on this count; with 0 the section is
        // hidden and no request is made.
        val inviteCount = VipStatus.me.getInviteCount()
        viewBinding.lytInviteCount.visibility = if (inviteCount > 0) View.VISIBLE else View.GONE
        if (inviteCount > 0) {
            // Puts the invite count into the tip string; it is read again from VipStatus.me here
            // instead of reusing inviteCount.
            viewBinding.tvInviteNum.text = String.format(
                AppKit.string(this, R.string.user_invite_num_tip), VipStatus.me.getInviteCount()
            )
            // Fetches only the first page (empty cursor) with no load-more; on error only the
            // strip is hidden and the count text stays.
            RequestUtils.request(ServiceLocator.get(UserApi::class.java).getInvitations(""), this) { page ->
                adapter.submitList(page.list)
            }.onError = {
                viewBinding.listInvite.visibility = View.GONE
            }
        }
        // The description text embeds the invite code and also copies it on tap.
        viewBinding.tvOperatingDesc.setFormattedText(String.format(getString(R.string.user_invite_operating_desc), VipStatus.me.getInviteCode()))
        // A 1000 ms throttle ignores repeated taps within one second.
        viewBinding.tvOperatingDesc.setThrottledClick(1000L) {
            copyInviteCode()
        }
        viewBinding.btnCopy.setThrottledClick(1000L) {
            copyInviteCode()
        }
        viewBinding.btnShare.setThrottledClick(1000L) {
            // The shared text is the invite code, a space, then the link captured at setup, sent
            // through a system chooser with no title.
            val text = "${VipStatus.me.getInviteCode()} $inviteLink"
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
    }

    /**
     * Copies the invite code to the clipboard as plain text labelled "inviteCode", then confirms
     * with a toast.
     */
    private fun copyInviteCode() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("inviteCode", VipStatus.me.getInviteCode()))
        ToastHelper.show(this, getString(R.string.user_invite_copied))
    }
}
