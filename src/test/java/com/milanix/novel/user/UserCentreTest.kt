/*
 * Drives the user centre's screens under Robolectric against the stub server and checks both what
 * the screens show and what the server's in-memory account, read through user(), holds afterwards.
 * A test taps views or fills fields, the app sends its requests to the stub server, and
 * AppTesting.waitFor turns the main looper until the screen or the account data shows the change.
 * The user area's data is reset before and after each test, so tests may change user() freely.
 * Setting user() before openMine matters: the app then reads the changed account when the mine tab
 * opens.
 */
package com.milanix.novel.user

import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.bookdb.BookDbProvider
import com.milanix.novel.book.ui.detail.BookDetailActivity
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.teltavik.dao.setFavor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.reader.view.GuideView
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.video.FakePlayer
import com.milanix.novel.video.ui.detail.VideoDetailActivity
import com.milanix.novel.video.ui.waitFrames
import com.video.list.VideoViewHolder
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import xyz.doikki.videoplayer.player.VideoView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.account.VipStatus
import com.c.data.Me
import com.fendarel.Router
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.user.UserTesting.click
import com.milanix.novel.user.UserTesting.count
import com.milanix.novel.user.UserTesting.fragment
import com.milanix.novel.user.UserTesting.idle
import com.milanix.novel.user.UserTesting.openFromMine
import com.milanix.novel.user.UserTesting.openMine
import com.milanix.novel.user.UserTesting.text
import com.milanix.novel.user.UserTesting.user
import com.favor.FavorListFragment
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.main.ui.SettingLockActivity
import com.milanix.novel.user.ui.NicknameActivity
import com.zenlavia.LockPatternStore
import com.userpages.InteractiveMsgFragment
import com.userpages.SystemMsgFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * After each test the runner waits for requests still running, so their answers are not handed to
 * the next test.
 */
@RunWith(AppTestRunner::class)
class UserCentreTest {
    /**
     * Its shadow's nextStartedActivity is a queue of started intents, and each read takes one out.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resetting first also puts VIP back to off, which other areas' tests may have switched on.
     */
    @Before
    fun fresh() = UserTesting.resetServer()

    /** Other areas' tests read the account's favourites as the data file has them. */
    @After
    fun restore() = UserTesting.resetServer()

    @Test
    fun mineTabShowsTheAccountAndUnreadCount() {
        // openMine already waited for the login and the nickname, so the account's fields can be
        // asserted at once.
        val (_, root) = openMine()
        assertEquals("书友10001", root.text(R.id.nickname))
        assertEquals("金币：120", root.text(R.id.gold))
        assertEquals("未开通会员", root.text(R.id.vip_status))
        // The unread count comes with its own request, which may still be running, so it is waited
        // for.
        AppTesting.waitFor("unread count") { root.text(R.id.msg_count) == "5" }
    }

    @Test
    fun goldLogPagesAndFilters() {
        val gold = openFromMine(R.id.row_gold)
        val list = gold.findViewById<RecyclerView>(R.id.list)!!
        assertEquals("120", gold.text(R.id.tv_gold))
        // The log fills in two pages, so 12 rows show only once the second page has come back.
        AppTesting.waitFor("whole log over two pages") { list.count() == 12 }
        // The tap goes through click, whose idle of two seconds lets the filter's request go out
        // before the wait.
        gold.click(R.id.btn_filter_sub)
        AppTesting.waitFor("spendings only") { list.count() == 4 }
    }

    @Test
    fun inviteShowsCodeAndInvitedUsersPaged() {
        val invite = openFromMine(R.id.row_invite)
        assertEquals("我的邀请码：AB12CD", invite.text(R.id.tv_invite_code))
        assertEquals("已邀请 13 人", invite.text(R.id.tv_invite_num))
        // The mine screen's list shows only the first page, 10 of the 13 invited users.
        AppTesting.waitFor("first page of invited users") { invite.findViewById<RecyclerView>(R.id.list_invite)!!.count() == 10 }
        // The button opens a separate screen that ends up listing all 13.
        invite.click(R.id.btn_invite_list)
        val all = AppTesting.nextStarted("invite list")
        AppTesting.waitFor("all invited users") { all.findViewById<RecyclerView>(R.id.list)!!.count() == 13 }
    }

    @Test
    fun bindingAnInviteCodeGivesGoldAndOwnCodeIsRefused() {
        val bind = openFromMine(R.id.row_bind)
        // The account's own code, AB12CD, typed in lower case is still refused.
        bind.findViewById<EditText>(R.id.et_code)!!.setText("ab12cd")
        bind.click(R.id.btn_bind)
        AppTesting.waitFor("own code refused") { ShadowToast.getTextOfLatestToast() == "不能绑定自己的邀请码" }
        bind.findViewById<EditText>(R.id.et_code)!!.setText("QW34ER")
        bind.click(R.id.btn_bind)
        AppTesting.waitFor("bound") { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        // Gold goes from 120 to 220. The parsed data holds a Long, so the expected value must be
        // 220L to be equal.
        assertEquals(220L, user()["gold"])
        assertTrue(bind.isFinishing)
    }

    @Test
    fun avatarPickerMarksTheAccountsAvatarAndSendsThePick() {
        user()["avatar"] = "{{base}}img/placeholder.png?k=avatar/5"
        val avatar = openFromMine(R.id.row_avatar)
        val list = avatar.findViewById<RecyclerView>(R.id.list)!!
        // childCount above 4 makes sure the row at position 4 is laid out before its mark is read.
        AppTesting.waitFor("avatars") { list.count() == 8 && list.childCount > 4 }
        val marked = (0 until list.childCount).filter { list.getChildAt(it).findViewById<View>(R.id.selected)!!.visibility == View.VISIBLE }
        // Position 4 carries avatar/5 and position 2 carries avatar/3, so positions run one below
        // the numbers in the avatar keys.
        assertEquals(listOf(4), marked)
        list.getChildAt(2).performClick()
        avatar.click(R.id.btn_update)
        AppTesting.waitFor("avatar updated") { avatar.isFinishing }
        // The pick reaches both the server's account and the app's own copy in VipStatus.
        assertTrue(user()["avatar"].toString().endsWith("avatar/3"))
        assertTrue(VipStatus.info.avatar.endsWith("avatar/3"))
    }

    /** The ids of the account's favourites of [type] on the server. */
    private fun favors(type: String) = (user()["favors"] as Map<*, *>)[type] as List<*>

    /** The titles the favourites page of [type] shows, once it shows [count] rows, and its list. */
    private fun FragmentActivity.favourRows(type: String, count: Int): Pair<List<String>, RecyclerView> {
        // It is set inside the wait's lambda because the page's fragment may only appear after
        // some turns of the looper.
        var list: RecyclerView? = null
        AppTesting.waitFor("$count $type favourites shown") {
            // The fragment is looked up again on each turn and told apart by its "type" argument.
            list = fragment<FavorListFragment> { it.arguments?.getString("type") == type }?.view?.findViewById(R.id.list)
            // Both counts must match, so that getChildAt below finds a laid-out row for each item.
            list?.count() == count && list!!.childCount == count
        }
        return (0 until count).map { list!!.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() } to list!!
    }

    /** The favourites page of [type] shows [title] alone, and a tap on it opens [screen] with [idExtra] [id]. */
    private fun FragmentActivity.assertFavouriteOpens(type: String, title: String, screen: Class<*>, idExtra: String, id: String) {
        // The page must show exactly one row.
        val (titles, list) = favourRows(type, 1)
        assertEquals(listOf(title), titles)
        list.getChildAt(0).performClick()
        // The queue of started intents is read directly, which relies on each earlier start
        // already having been taken by nextStarted.
        val opened = shadowOf(app).nextStartedActivity
        // Comparing pairs reports the screen and the extra together when either is wrong.
        assertEquals(screen.name to id, opened.component!!.className to opened.getStringExtra(idExtra))
    }

    @Test
    fun favouringInTheReaderReachesTheAccountsFavourites() {
        GuideView.guideState = false
        // A sticky broadcast stays available to receivers registered later, so the reader finds a
        // battery level when it opens.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // Neither book is in the library at the start, nor afterwards (other tests read them from there).
        fun library(on: Boolean) = runBlocking(Dispatchers.IO) {
            // runBlocking on Dispatchers.IO runs the database work off the main thread while the
            // test waits for it to finish.
            val dao = BookDbProvider.get(app).bookRepository()
            setFavor(dao, NovelBookLibrary("1001", "青云剑歌"), on)
            setFavor(dao, NovelBookLibrary("1002", "星海归途"), on)
        }
        // Clearing first makes the reader treat both books as not yet in the library.
        library(false)
        val (main, _) = openMine()
        fun read(bookId: String): BookReadActivity {
            // The route is opened from the main screen, and the reader it starts is taken from the
            // queue.
            Router.open(main, Uri.parse("book/read?bookId=$bookId"))
            val reader = AppTesting.nextStarted("reader") as BookReadActivity
            // The page number shows a "/" once the pages are laid out, so the touches below land
            // on a ready page.
            AppTesting.waitFor("first page") { reader.binding.readView.pageNumberView.text.contains("/") }
            return reader
        }
        // the menu's 收藏 (the page's middle opens the menu)
        val reader = read("1002")
        val page = reader.binding.readView
        // The down and up events share one down time and one point, 50 ms apart, so the view reads
        // them as a tap.
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.width / 2f, page.height / 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.width / 2f, page.height / 2f, 0))
        // Idling lets the menu come up before its button is tapped.
        idle()
        reader.binding.bottomMenu.findViewById<View>(R.id.btn_favor)!!.performClick()
        // Only the menu's favour has reached the server at this point.
        AppTesting.waitFor("menu favour synced") { favors("novel") == listOf("1002") }
        // leaving a book not in the library and adding it
        read("1001").onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The later favour, 1001, comes first in the list.
        AppTesting.waitFor("leave favour synced") { favors("novel") == listOf("1001", "1002") }
        // Clearing again leaves the library as it was for other tests.
        library(false)
    }

    @Test
    fun detailFavoursShowInMyFavouritesAndTheirRowsOpenThem() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("book/detail?bookId=1005"))
        val book = AppTesting.nextStarted("book detail")
        // Waiting for the title and the button's initial text makes sure the detail has loaded, so
        // the tap adds the book rather than acting on a screen not yet filled.
        AppTesting.waitFor("book detail") { book.findViewById<Toolbar>(R.id.toolbar)!!.title?.isNotEmpty() == true && book.text(R.id.btnFavor) == "加入书架" }
        book.click(R.id.btnFavor)
        Router.open(main, Uri.parse("comic/detail?comicId=c4"))
        val comic = AppTesting.nextStarted("comic detail")
        AppTesting.waitFor("comic detail") { comic.findViewById<TextView>(R.id.tv_title)?.text == "星光便利店" }
        comic.click(R.id.btn_favor)
        // Both favours are waited for together because each goes out as its own request.
        AppTesting.waitFor("both synced") { favors("novel") == listOf("1005") && favors("comic") == listOf("c4") }

        Router.open(main, Uri.parse("user/favor"))
        val favor = AppTesting.nextStarted("favourites") as FragmentActivity
        // The page opens on the novel tab, so the novel rows are checked first.
        favor.assertFavouriteOpens("novel", "山海行记", BookDetailActivity::class.java, "bookId", "1005")
        // Tab 1 holds the comic favourites.
        favor.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        favor.assertFavouriteOpens("comic", "星光便利店", ComicDetailActivity::class.java, "comicId", "c4")
        // favoured again, each leaves the account's favourites (and the library of this device)
        book.click(R.id.btnFavor)
        comic.click(R.id.btn_favor)
        AppTesting.waitFor("both removed") { favors("novel").isEmpty() && favors("comic").isEmpty() }
    }

    @Test
    fun favouringAShortVideoShowsItInMyFavourites() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("video/detail?videoId=20003"))
        // The activity is built by hand so that the fake player factory is set after create and
        // before start, before anything plays.
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(app).nextStartedActivity).create()
        (controller.get().mVideoView as VideoView).setPlayerFactory(FakePlayer.Factory())
        val video = controller.start().postCreate(null).resume().visible().get()
        // The pager's first child is taken as the RecyclerView that holds its pages.
        val pages = video.binding.viewPager.getChildAt(0) as RecyclerView
        // The holder for position 0 exists only once a frame has laid out the page.
        waitFrames("video shown") { pages.findViewHolderForAdapterPosition(0) != null }
        (pages.findViewHolderForAdapterPosition(0) as VideoViewHolder).favorText.performClick()
        AppTesting.waitFor("video favour kept") { favors("video") == listOf("20003") }

        // The tab query puts the favourites screen straight onto the video tab.
        Router.open(main, Uri.parse("user/favor?tab=video"))
        val favor = AppTesting.nextStarted("favourites") as FragmentActivity
        favor.assertFavouriteOpens("video", "山间小路骑行", VideoDetailActivity::class.java, "videoId", "20003")
    }

    @Test
    fun favouritesOpenOnTheGivenTabAndDeleteRemovesThePickedRowsOfTheTabShown() {
        (user()["favors"] as MutableMap<String, Any?>)["novel"] = mutableListOf("1001", "1002")
        val (main, _) = openMine()
        // The movie tab is at position 3, as the next assertion checks.
        Router.open(main, Uri.parse("user/favor?tab=movie"))
        val favor = AppTesting.nextStarted("favourites") as FragmentActivity
        assertEquals(3, favor.findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        val toolbar = favor.findViewById<Toolbar>(R.id.toolbar)!!
        /** Taps the toolbar's action that shows [label]. */
        fun tapAction(label: String) {
            val found = ArrayList<View>()
            // The action is searched for by its text until the toolbar shows it, since the menu
            // may appear a turn later.
            AppTesting.waitFor("$label shown") { toolbar.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
            found[0].performClick()
            // Idling lets the tap's effects settle and passes the one-tap-a-second throttle.
            idle()
        }
        val (movies, movieList) = favor.favourRows("movie", 1)
        assertEquals(listOf("长夜之城"), movies)
        tapAction("编辑")
        // In edit mode a tap picks the row instead of opening it.
        movieList.getChildAt(0).performClick()
        idle()
        assertEquals("已选", movieList.getChildAt(0).findViewById<TextView>(R.id.content)!!.text.toString())
        tapAction("删除")
        // The delete goes to the server first, and the list is then empty.
        AppTesting.waitFor("movie removed") { favors("movie").isEmpty() }
        assertEquals(0, movieList.count())

        favor.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(0)!!.select()
        // The rows keep the order put into user() above, 1001 then 1002.
        val (novels, novelList) = favor.favourRows("novel", 2)
        assertEquals(listOf("青云剑歌", "星海归途"), novels)
        tapAction("编辑")
        // Only the second row, 1002, is picked, so only it goes.
        novelList.getChildAt(1).performClick()
        tapAction("删除")
        AppTesting.waitFor("novel removed") { favors("novel") == listOf("1001") }
        // The page reloads to show only the remaining book.
        assertEquals(listOf("青云剑歌"), favor.favourRows("novel", 1).first)
    }

    @Test
    fun messagesReadOneThenAllClearsTheUnreadCount() {
        val (_, root) = openMine()
        // The mine tab must have shown 5 unread before the messages open, so the final empty count
        // is a change.
        AppTesting.waitFor("unread count") { root.text(R.id.msg_count) == "5" }
        root.findViewById<android.view.View>(R.id.row_msg)!!.performClick()
        // The controller is kept so that the messages screen can be closed through its lifecycle
        // at the end.
        val controller = AppTesting.nextController("messages")
        val msg = controller.get() as androidx.fragment.app.FragmentActivity
        // The lambda looks the fragment up again on each call, because it may not exist yet.
        val system = { msg.fragment<SystemMsgFragment>() }
        // The first page holds 10 system messages.
        AppTesting.waitFor("system messages, first page") { system()?.adapter?.itemCount == 10 }
        val list = system()!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        AppTesting.waitFor("rows") { list.childCount > 0 }
        // Tapping a row marks that one message read on the server.
        list.getChildAt(0).performClick()
        AppTesting.waitFor("read one") { (user()["messages"] as Map<*, *>).let { m -> ((m["system"] as List<*>)[0] as Map<*, *>)["isRead"] == true } }
        // The read-all button is tapped once on the system tab and once more on the interactive
        // tab.
        msg.click(R.id.btn_read)
        msg.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        // The interactive tab holds 5 messages.
        AppTesting.waitFor("interactive messages") { msg.fragment<InteractiveMsgFragment>()?.adapter?.itemCount == 5 }
        msg.click(R.id.btn_read)
        AppTesting.waitFor("all read") {
            // Every message of every kind must be read before the screen is closed.
            AppTesting.server.data.let { (user()["messages"] as Map<*, *>).values.all { l -> (l as List<*>).all { (it as Map<*, *>)["isRead"] == true } } }
        }
        // The screen goes through pause, stop and destroy, as leaving it would, before the mine
        // tab is checked.
        controller.pause().stop().destroy()
        // With nothing unread, the count's text is empty.
        AppTesting.waitFor("unread count cleared") { root.text(R.id.msg_count) == "" }
    }

    @Test
    fun appCentreListsAppsAndLinksOpenMail() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("app_center"))
        val centre = AppTesting.nextStarted("app centre")
        // The app centre lists two apps.
        AppTesting.waitFor("apps") { centre.findViewById<RecyclerView>(R.id.list)!!.count() == 2 }

        Router.open(main, Uri.parse("email/call?mail=help@example.com"))
        val mail = shadowOf(app).nextStartedActivity
        // The mail link becomes an ACTION_SENDTO intent with a mailto: address, and Robolectric
        // records it even with no mail app present.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)
    }

    @Test
    fun voucherShowsAndSavesTheRestoreToken() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("user/vouchers"))
        val voucher = AppTesting.nextStarted("voucher")
        // The token shown is the one the token restore test below accepts.
        assertEquals("RT-7F3K-92QX-10001", voucher.text(R.id.token))
        voucher.click(R.id.btn_save)
        // -1 is PackageManager.PERMISSION_DENIED. The image still goes into the app's own
        // filesDir, and the screen stays open.
        voucher.onRequestPermissionsResult(0, arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE"), intArrayOf(-1))
        assertTrue(File(voucher.filesDir, "mtSecond_voucher.jpeg").length() > 0)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertFalse(voucher.isFinishing)
    }

    @Test
    fun nicknameIsSavedAndTheMineTabShowsIt() {
        val (main, root) = openMine()
        Router.open(main, Uri.parse("user/nickname"))
        val edit = AppTesting.nextStarted("nickname")
        edit.findViewById<EditText>(R.id.et_nickname)!!.setText("夜读人")
        edit.click(R.id.btn_save)
        // The screen closes itself once the server has taken the name.
        AppTesting.waitFor("nickname saved") { edit.isFinishing }
        assertEquals("夜读人", user()["nickname"])
        // The mine tab that was already open shows the new name without being opened again.
        assertEquals("夜读人", root.text(R.id.nickname))
    }

    @Test
    fun userSettingsShowTheAccountAndOpenTheNicknameScreen() {
        val settings = openFromMine(R.id.row_settings)
        assertEquals("昵称：书友10001", settings.text(R.id.row_nickname))
        // The fresh data binds no phone.
        assertEquals("手机：未绑定", settings.text(R.id.row_phone))
        settings.click(R.id.row_nickname)
        assertTrue(AppTesting.nextStarted("nickname screen") is NicknameActivity)
    }

    @Test
    fun privacySettingsShowTheAppLockAndOpenIt() {
        // A stored pattern makes the row show the lock as on.
        LockPatternStore.instance.lockKey = "[0, 1, 2, 3]"
        val (main, _) = openMine()
        Router.open(main, Uri.parse("setting/privacy"))
        val privacy = AppTesting.nextStarted("privacy settings")
        assertEquals("应用锁：已开启", privacy.text(R.id.row_lock))
        privacy.click(R.id.row_lock)
        assertTrue(AppTesting.nextStarted("lock screen") is SettingLockActivity)
        LockPatternStore.instance.lockKey = ""
    }

    @Test
    fun restoreByPhoneMakesTheBoundAccountTheOneInUse() {
        // The account's phone is stored with a country prefix, while the screen below gets the
        // bare number and still finds it.
        user()["phone"] = "+86 13800138000"
        val (main, _) = openMine()
        Router.open(main, Uri.parse("restore/account"))
        // The restore ways screen's phone row opens the phone restore screen.
        AppTesting.nextStarted("restore ways").click(R.id.row_restore_phone)
        val restore = AppTesting.nextStarted("restore by phone")
        VipStatus.update(Me()) // as on a new device
        restore.findViewById<EditText>(R.id.et_phone)!!.setText("13800138000")
        restore.click(R.id.btn_get_code)
        AppTesting.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // 246810 is the code the stub accepts, as the bind tests also show.
        restore.findViewById<EditText>(R.id.et_code)!!.setText("246810")
        restore.click(R.id.btn_restore)
        // A successful restore goes back to the main screen, and the account's id comes back from
        // the server.
        assertTrue(AppTesting.nextStarted("main screen") is MainActivity)
        assertEquals(10001L, VipStatus.info.id)
    }

    @Test
    fun restoreByEmailRefusesAnAddressNotBound() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("restore/email"))
        val restore = AppTesting.nextStarted("restore by email")
        // The fresh data binds no email, so this address matches no account.
        restore.findViewById<EditText>(R.id.et_email)!!.setText("reader@example.com")
        restore.click(R.id.btn_get_code)
        AppTesting.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        restore.findViewById<EditText>(R.id.et_code)!!.setText("246810")
        restore.click(R.id.btn_restore)
        AppTesting.waitFor("refused") { ShadowToast.getTextOfLatestToast() == "没有绑定该账号" }
        // After the refusal the screen stays open for another try.
        assertFalse(restore.isFinishing)
    }

    @Test
    fun restoreByTheVoucherTokenRefusesAWrongOne() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("restore/qrcode"))
        val restore = AppTesting.nextStarted("restore by token")
        // Emptying the local account makes the restore the only thing that can log in.
        VipStatus.update(Me())
        restore.findViewById<EditText>(R.id.et_token)!!.setText("RT-0000")
        restore.click(R.id.btn_restore)
        AppTesting.waitFor("wrong token refused") { ShadowToast.getTextOfLatestToast() == "恢复凭证无效" }
        // The right token with spaces around it is accepted, so surrounding blanks do not count.
        restore.findViewById<EditText>(R.id.et_token)!!.setText(" RT-7F3K-92QX-10001 ")
        restore.click(R.id.btn_restore)
        AppTesting.waitFor("restored") { VipStatus.isLoggedIn() }
        assertEquals("账号已恢复", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mineTabLinkSwitchesTheMainScreenToIt() {
        // The main screen is built directly rather than through openMine, so the link, not a tab
        // tap, is what switches to the mine tab.
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.open(main, Uri.parse("mine/tab"))
        assertTrue(main.supportFragmentManager.findFragmentByTag("mine")!!.isVisible)
        // Every other fragment of the main screen must be hidden.
        assertTrue(main.supportFragmentManager.fragments.filter { it.tag != "mine" }.all { it.isHidden })
    }
}
