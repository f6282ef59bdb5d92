package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.main.ui.SettingLockActivity
import com.milanix.novel.main.ui.UnlockActivity
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(MainActivity::class.java, arrayOf("main"), 67108864)
        RouteTable.register(UnlockActivity::class.java, arrayOf("unlock"), 0)
        RouteTable.register(SettingLockActivity::class.java, arrayOf("setting/lock"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(BookSearchActivity::class.java, arrayOf("book/search"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.VipActivity::class.java, arrayOf("user/vip"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.VoucherActivity::class.java, arrayOf("user/vouchers"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.AvatarActivity::class.java, arrayOf("user/avatar"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.InviteActivity::class.java, arrayOf("user/invite"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.InviteListActivity::class.java, arrayOf("user/invite/list"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.AppCenterActivity::class.java, arrayOf("app_center"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.BindActivity::class.java, arrayOf("user/bind"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.BindPhoneActivity::class.java, arrayOf("bind/phone"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.BindEmailActivity::class.java, arrayOf("bind/email"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.FavorActivity::class.java, arrayOf("user/favor"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.GoldActivity::class.java, arrayOf("user/gold"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.MsgActivity::class.java, arrayOf("user/msg"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.MailRouteCall::class.java, arrayOf("email/call"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(com.milanix.novel.user.ui.LinkEvent::class.java, arrayOf("linkEvent"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        com.routing.TabRegistry.tabs["mine"] = com.mine.MineFragment::class.java
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
