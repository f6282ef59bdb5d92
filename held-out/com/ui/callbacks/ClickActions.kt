package com.ui.callbacks

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import com.milanix.novel.book.ui.reader.view.SettingsView
import com.milanix.novel.comic.R.string as ComicStringRes
import com.milanix.novel.comic.data.BannerItem
import com.milanix.novel.comic.ui.comment.CommentDetailActivity
import com.milanix.novel.comic.ui.comment.CommentItemView
import com.milanix.novel.comic.ui.comment.ReplyView
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.main.R.color as MainColorRes
import com.milanix.novel.main.R.string as MainStringRes
import com.milanix.novel.main.ui.FeedbackActivity
import com.milanix.novel.main.ui.FindActivity
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.user.R.string as UserStringRes
import com.milanix.novel.user.ui.OrderActivity
import com.milanix.novel.user.ui.VipActivity
import com.milanix.novel.video.R.string as VideoStringRes
import com.milanix.novel.video.ui.article.ArticleCommentDetailActivity
import com.milanix.novel.video.ui.article.CommentReplySubView
import com.c.data.Tab
import com.c.data.UserOrder
import com.clipboard.ClipboardUtils
import com.common.CommonHelpers
import com.comichome.ComicBannerFragment
import com.comichome.ComicTabsFragment
import com.dialog.DialogHelper
import com.google.android.material.tabs.TabLayout
import com.zenlavia.Logger
import com.milanix.novel.listener.NoOpClickListener
import com.milanix.novel.listener.ReplyActionListener
import com.loading.LoadingRequests
import com.privilia.Releasable
import com.looper.LooperContext
import com.mainapi.MainApi
import com.mainbinding.FeedbackBinding
import com.mainbinding.FindBinding
import com.mainui.BookComicFragment
import com.mainui.FeedbackCallback
import com.mainui.FindCallback
import com.alriLix.t103213.R
import com.zalratec.util.ViewUtils
import com.request.RequestUtils
import com.fendarel.Router
import com.service.ServiceLocator
import com.tabs.TabFragmentSwitcher
import com.tasks.PostTask
import com.textutil.TextExtensions
import com.theme.ThemeColors
import com.toast.ToastHelper
import com.userbinding.VipBinding
import com.usercenter.UserPageFragment
import com.window.WindowUtils
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Click and callback actions, chosen by [actionId]. */
class ClickActions(
    val owner: Any?,
    val actionId: Int,
    val arg: Any?
) : (Any?) -> Unit {
    /**
     * The meaning of owner, arg and value depends on actionId; each branch casts them to its own
     * types, so a mismatched pairing fails with ClassCastException at the first cast.
     */
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val self = owner as SettingsView
                val names = arg as Array<String>
                val mode = value as Int
                SettingsView.showLockScreenMode(self, names, mode)
            }
            1 -> {
                val bundle = Bundle()
                val uri = Uri.parse(arg as String)
                // An empty Bundle is passed, so the route gets only what the uri carries.
                val callback = CommonHelpers.routeCallback(uri, "parse(uri)")
                Router.open(owner as CommentDetailActivity, uri, bundle, null, callback)
            }
            2 -> {
                val self = owner as CommentItemView
                val binding = self.binding
                val item = binding.item
                // The dialog appears only for a loaded item with an id that is marked deletable;
                // otherwise the click does nothing.
                if (item != null) {
                    val id = item.id
                    if (id != null) {
                        val current = binding.item
                        if (current != null && current.canDeleteX) {
                            val message = Logger.getString(ComicStringRes.book_dialog_delete_review)
                            val dialog = DialogHelper.confirm(arg as Context, message)
                            dialog.setPositive("\u786e\u5b9a", ReplyActionListener(self, id, 9))
                            dialog.setNegative("\u53d6\u6d88", NoOpClickListener(12))
                            dialog.show()
                        }
                    }
                }
            }
            3 -> {
                val self = owner as ReplyView
                val reply = self.binding.reply
                // Only replies marked deletable get the confirm dialog; a null reply is ignored.
                if (reply != null && reply.canDeleteX) {
                    val message = Logger.getString(ComicStringRes.book_dialog_delete_reply)
                    val dialog = DialogHelper.confirm(arg as Context, message)
                    dialog.setPositive("\u786e\u5b9a", ReplyActionListener(self, reply, 11))
                    dialog.setNegative("\u53d6\u6d88", NoOpClickListener(14))
                    dialog.show()
                }
            }
            4 -> {
                val detailView = arg as ComicDetailView
                val self = value as android.view.View
                ComicDetailView.handleClick(owner as Context, detailView, self)
            }
            5 -> {
                // value is a link string and only its tabId query parameter is used; a missing or
                // blank one leaves the tabs as they are.
                val key = value as String
                val tabId = TextExtensions.queryParameter(key, "tabId")
                if (!tabId.isNullOrBlank()) {
                    val tabs = owner as List<Tab>
                    if (!tabs.isEmpty()) {
                        val target = tabId.toInt()
                        CommonHelpers.logNumber(target, "tabId comic start ")
                        // tab id 0 keeps the first tab
                        var index = 0
                        // Any other id must match a tab of type category by its index field, not
                        // its position; for example, target 5 picks the first category tab whose
                        // index is 5. With no match, index stays -1 and nothing is selected.
                        if (target != 0) {
                            index = -1
                            for (i in 0 until tabs.size) {
                                if (tabs[i].index == target && tabs[i].type == "category") {
                                    index = i
                                    break
                                }
                            }
                        }
                        if (index > -1) {
                            val viewModel = arg as ComicTabsFragment
                            // Selecting only when the position differs avoids a reselect event on
                            // the current tab.
                            if (index != viewModel.tabs.value.selectedTabPosition) {
                                viewModel.tabs.value.getTabAt(index)?.select()
                            }
                        }
                    }
                }
            }
            6 -> {
                val item = arg as BannerItem
                val url = item.url
                val bundle = Bundle()
                val page = owner as ComicBannerFragment
                // requireActivity throws if the fragment is no longer attached when the banner is
                // clicked.
                val activity = page.requireActivity()
                val uri = Uri.parse(url)
                Router.open(activity, uri, bundle, null, CommonHelpers.routeCallback(uri, "parse(uri)"))
            }
            7 -> {
                val input = (owner as FeedbackBinding).contentInput
                val text = TextExtensions.textOf(input)
                val hostActivity = arg as FeedbackActivity
                // Only an empty string is rejected; whitespace-only text is still sent.
                if (text.length == 0) {
                    ToastHelper.showToast(hostActivity, R.string.main_feedback_hit)
                } else {
                    val content = TextExtensions.textOf(input)
                    val request = RequestUtils.request(
                        (ServiceLocator.get(MainApi::class.java) as MainApi).feedback(content),
                        hostActivity,
                        FeedbackCallback(hostActivity, 0)
                    )
                    // The error handler is set before the call starts, so it is in place for any
                    // failure.
                    request.onError = FeedbackCallback(hostActivity, 1)
                    val loadingText = hostActivity.getString(MainStringRes.common_loading)
                    LoadingRequests.start(request, hostActivity, loadingText)
                }
            }
            8 -> {
                val text = TextExtensions.textOf((owner as FindBinding).contentInput)
                val hostActivity = arg as FindActivity
                // Only the content field is checked; an empty url is still sent as an empty part.
                if (text.length == 0) {
                    ToastHelper.showToast(hostActivity, R.string.main_find_name_hit)
                } else {
                    val contentText = TextExtensions.textOf(hostActivity.inputs.value.contentInput)
                    val urlText = TextExtensions.textOf(hostActivity.inputs.value.urlInput)
                    // Text fields go as parts with no media type, in insertion order.
                    val map = LinkedHashMap<String, RequestBody>()
                    map["content"] = contentText.toRequestBody(null)
                    map["url"] = urlText.toRequestBody(null)
                    map["type"] = hostActivity.findType.toRequestBody(null)
                    val fileList = hostActivity.selectedFiles
                    val request = if (fileList.isEmpty()) {
                        (ServiceLocator.get(MainApi::class.java) as MainApi).submitFind(map)
                    } else {
                        val files = LinkedHashMap<String, RequestBody>()
                        try {
                            for (file in fileList) {
                                // The key carries the file name, so two files with the same name
                                // share one key and only the later file is kept.
                                val fileName = "files[]\"; filename=\"" + file.name
                                // a type that cannot be guessed throws and ends the loop
                                val contentType = BufferedInputStream(FileInputStream(file), 8192).use { stream ->
                                    val guessed: String = URLConnection.guessContentTypeFromStream(stream)
                                    guessed
                                }
                                files[fileName] = file.asRequestBody(contentType.toMediaType())
                            }
                        } catch (e: Exception) {
                            CommonHelpers.logMessage("upload ", e.message)
                        }
                        // If no file could be read, the request falls back to the plain submit, so
                        // the text fields are still sent.
                        if (files.isEmpty()) {
                            (ServiceLocator.get(MainApi::class.java) as MainApi).submitFind(map)
                        } else {
                            (ServiceLocator.get(MainApi::class.java) as MainApi).submitFindWithFiles(map, files)
                        }
                    }
                    val call = RequestUtils.request(request, hostActivity, FindCallback(hostActivity, 1))
                    call.onError = FindCallback(hostActivity, 2)
                    val loadingText = hostActivity.getString(MainStringRes.common_loading)
                    LoadingRequests.start(call, hostActivity, loadingText)
                }
            }
            9 -> {
                val pair = value as TabLayout.Tab
                val tab = pair.tag as Tab
                // The mine, video and home tabs get a transparent status bar and every other tab a
                // white one; only video and home pass false to setLightStatusBar.
                val isDarkTheme = tab.name == "mine"
                val window = owner as Window
                if (isDarkTheme) {
                    WindowUtils.setLightStatusBar(window, true)
                    val transparent = Color.TRANSPARENT
                    window.setStatusBarColor(transparent)
                } else if (tab.name == "video" || tab.name == "home") {
                    WindowUtils.setLightStatusBar(window, false)
                    val transparent = Color.TRANSPARENT
                    window.setStatusBarColor(transparent)
                } else {
                    WindowUtils.setLightStatusBar(window, true)
                    val white = Color.WHITE
                    window.setStatusBarColor(white)
                }
                val isVideoTab = tab.name == "video"
                val viewModel = arg as MainActivity
                Logger.log("isVideo = $isVideoTab | lastIsVideo = ${viewModel.lastIsVideo}")
                val shadowLayout = viewModel.bottomBar.value
                // 8 and 0 are View.GONE and View.VISIBLE, so the bottom bar leaves the layout only
                // on the video tab.
                shadowLayout.visibility = if (isVideoTab) 8 else 0
                // Bar colours and tab text colours are redone only when moving into or out of the
                // video tab; switching between two other tabs skips this block.
                if (viewModel.lastIsVideo != isVideoTab) {
                    viewModel.lastIsVideo = isVideoTab
                    viewModel.tabLayout().setActivated(isVideoTab)
                    if (isVideoTab) {
                        val handler = WindowUtils.controllerFor(viewModel)
                        WindowUtils.setFitsSystemWindows(handler.window as Window, false)
                        val windowColor = ThemeColors.videoBarColor
                        handler.setBarColor(windowColor)
                        handler.setLightBars(false)
                    } else {
                        val handler = WindowUtils.controllerFor(viewModel)
                        WindowUtils.setFitsSystemWindows(handler.window as Window, false)
                        val windowColor = Color.TRANSPARENT
                        handler.setBarColor(windowColor)
                        handler.setLightBars(true)
                    }
                    val colorRes = if (isVideoTab) {
                        MainColorRes.commonc_home_video_text
                    } else {
                        MainColorRes.commonc_home_text
                    }
                    // Tabs without a custom view are skipped; the cast assumes every custom view
                    // is an AppCompatTextView.
                    val tabCount = viewModel.tabLayout().getTabCount()
                    for (index in 0 until tabCount) {
                        val tabItem = viewModel.tabLayout().getTabAt(index) ?: continue
                        val customView = tabItem.customView ?: continue
                        val textView = customView as AppCompatTextView
                        val resolvedColor = ResourcesCompat.getColor(
                            textView.getResources(),
                            colorRes,
                            viewModel.getTheme()
                        )
                        textView.setTextColor(resolvedColor)
                        // Duplicating parent state lets the text follow the tab's selected and
                        // activated state.
                        textView.setDuplicateParentStateEnabled(true)
                        customView.refreshDrawableState()
                    }
                }
                Logger.log("main tab ${tab.name}")
                val name = tab.name
                val switcher = viewModel.tabSwitcher
                val current = switcher.current
                // Reselecting the tab already shown does nothing.
                if (current?.tag != name) {
                    val fragmentManager = switcher.fragmentManager
                    // An existing fragment is reused by tag so its state survives; the factory
                    // runs only when none is found, and a name with no factory leaves the current
                    // tab in place.
                    val target = fragmentManager.findFragmentByTag(name)
                        ?: TabFragmentSwitcher.factories[name]?.invoke()
                    if (target != switcher.current && target != null) {
                        val transaction = fragmentManager.beginTransaction()
                        val previous = switcher.current
                        if (previous != null) {
                            previous.setMenuVisibility(false)
                            transaction.hide(previous)
                            // The hidden tab is capped at STARTED so that only the shown fragment
                            // reaches RESUMED.
                            transaction.setMaxLifecycle(previous, Lifecycle.State.STARTED)
                        }
                        // current is updated before the commit; commitAllowingStateLoss lets this
                        // run after state is saved, at the cost of the transaction being lost on
                        // restore.
                        switcher.current = target
                        if (!target.isAdded) {
                            transaction.add(switcher.containerId, target, name)
                        } else {
                            transaction.show(target)
                        }
                        target.setMenuVisibility(true)
                        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            10 -> {
                val pair = value as TabLayout.Tab
                // The tab tag is compared with the string in owner: a match picks the book search
                // icon and delete key, anything else the comic ones.
                val useDarkTone = pair.tag == owner as String
                val binding = arg as BookComicFragment
                if (useDarkTone) {
                    ViewUtils.loadImage(binding.searchIcon.value, "book/search")
                    binding.deleteController.value.setKey("bookDelete")
                } else {
                    ViewUtils.loadImage(binding.searchIcon.value, "comic/search")
                    binding.deleteController.value.setKey("comicDelete")
                }
                // Editing mode is switched off on every tab change, whichever side is picked.
                binding.deleteController.value.setEditing(false)
            }
            11 -> {
                val self = owner as LooperContext
                val target = arg as PostTask
                // Drops the task if it is still queued on this handler; a task already run or
                // never posted is unaffected.
                self.handler.removeCallbacks(target)
            }
            12 -> {
                val self = owner as UserPageFragment
                ClipboardUtils.copy(self.requireContext(), arg as String)
                ToastHelper.showFragmentToast(self, UserStringRes.user_toast_success_copy)
            }
            13 -> {
                val order = arg as UserOrder
                val id = order.id
                val owner = owner as OrderActivity
                ClipboardUtils.copy(owner, id)
                ToastHelper.showToast(owner, UserStringRes.user_toast_success_copy_order)
            }
            14 -> {
                val self = owner as VipBinding
                val position = self.tabLayout.getSelectedTabPosition()
                val activity = arg as VipActivity
                if (position == 0) {
                    // The first tab and all others feed separate LiveData; postValue works from
                    // any thread and delivers only the latest value.
                    activity.getViewModel().selectedFirstTab.postValue(position)
                } else {
                    activity.getViewModel().selectedOtherTab.postValue(position)
                }
            }
            15 -> {
                val self = owner as MediatorLiveData<Any?>
                val current = self.value
                val box = arg as Ref.BooleanRef
                // Passes value on unless it equals the current one, and the box forces the first
                // emission through once. Example: current 3, value 3 and box true sets 3 and
                // clears the box, and the next 3 is dropped. A null value while current is null is
                // also dropped.
                if (box.element || (current == null && value != null) || (current != null && current != value)) {
                    box.element = false
                    self.value = value
                }
            }
            16 -> {
                // Each source value is mapped by the function in arg and set on the mediator, even
                // when the result equals the current value.
                val mapped = (arg as (Any?) -> Any?).invoke(value)
                (owner as MediatorLiveData<Any?>).value = mapped
            }
            17 -> {
                val self = owner as Releasable
                self.release(null)
            }
            18 -> {
                val bundle = Bundle()
                val uri = Uri.parse(arg as String)
                val callback = CommonHelpers.routeCallback(uri, "parse(uri)")
                Router.open(owner as ArticleCommentDetailActivity, uri, bundle, null, callback)
            }
            19 -> {
                val self = owner as com.milanix.novel.video.ui.article.CommentItemView
                val binding = self.binding
                val item = binding.item
                if (item != null) {
                    val id = item.id
                    if (id != null) {
                        val current = binding.item
                        if (current != null && current.canDeleteX) {
                            val message = Logger.getString(VideoStringRes.book_dialog_delete_review)
                            val dialog = DialogHelper.confirm(arg as Context, message)
                            dialog.setPositive("\u786e\u5b9a", ReplyActionListener(self, id, 12))
                            dialog.setNegative("\u53d6\u6d88", NoOpClickListener(17))
                            dialog.show()
                        }
                    }
                }
            }
            20 -> {
                val self = owner as CommentReplySubView
                val reply = self.binding.reply
                if (reply != null && reply.canDeleteX) {
                    val message = Logger.getString(VideoStringRes.book_dialog_delete_reply)
                    val dialog = DialogHelper.confirm(arg as Context, message)
                    dialog.setPositive("\u786e\u5b9a", ReplyActionListener(self, reply, 13))
                    dialog.setNegative("\u53d6\u6d88", NoOpClickListener(18))
                    dialog.show()
                }
            }
            else -> {
                val self = owner as com.milanix.novel.video.ui.article.ReplyView
                val reply = self.binding.reply
                if (reply != null && reply.canDeleteX) {
                    val message = Logger.getString(VideoStringRes.book_dialog_delete_reply)
                    val dialog = DialogHelper.confirm(arg as Context, message)
                    dialog.setPositive("\u786e\u5b9a", ReplyActionListener(self, reply, 14))
                    dialog.setNegative("\u53d6\u6d88", NoOpClickListener(19))
                    dialog.show()
                }
            }
        }
    }
}
