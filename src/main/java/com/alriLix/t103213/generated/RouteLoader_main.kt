/*
 * Registers the app-wide screens, such as main, settings, about, history and the web and browser
 * entries, in a RouteTable under short paths that carry no section prefix. Each of the 11 entries
 * maps one class to one path through register.
 */
package com.alriLix.t103213.generated

import com.milanix.novel.main.ui.AboutActivity
import com.milanix.novel.main.ui.BrowserCall
import com.milanix.novel.main.ui.FeedbackActivity
import com.milanix.novel.main.ui.FindActivity
import com.milanix.novel.main.ui.GroupActivity
import com.milanix.novel.main.ui.HistoryActivity
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.main.ui.SettingLockActivity
import com.milanix.novel.main.ui.SettingsActivity
import com.milanix.novel.main.ui.UnlockActivity
import com.milanix.novel.main.ui.WebActivity
import com.fendarel.RouteTable

class RouteLoader_main {

    fun load(rt: RouteTable) {
        // The setting/ paths are split across loaders. setting/lock and setting/app are registered
        // here, while setting/privacy and setting/user are registered by the user loader.
        arrayOf("setting/lock").let { path ->
            rt.register(SettingLockActivity::class.java, path, 0)
        }
        arrayOf("setting/app").let { path ->
            rt.register(SettingsActivity::class.java, path, 0)
        }
        arrayOf("find").let { path ->
            rt.register(FindActivity::class.java, path, 0)
        }
        arrayOf("group").let { path ->
            rt.register(GroupActivity::class.java, path, 0)
        }
        arrayOf("web").let { path ->
            rt.register(WebActivity::class.java, path, 0)
        }
        arrayOf("feedback").let { path ->
            rt.register(FeedbackActivity::class.java, path, 0)
        }
        arrayOf("about").let { path ->
            rt.register(AboutActivity::class.java, path, 0)
        }
        arrayOf("browser").let { path ->
            rt.register(BrowserCall::class.java, path, 0)
        }
        // MainActivity is the only entry in this loader whose third argument is not 0. The value
        // 67108864 is passed to register unchanged, and this method gives it no further handling.
        arrayOf("main").let { path ->
            rt.register(MainActivity::class.java, path, 67108864)
        }
        arrayOf("unlock").let { path ->
            rt.register(UnlockActivity::class.java, path, 0)
        }
        arrayOf("history").let { path ->
            rt.register(HistoryActivity::class.java, path, 0)
        }
    }

}
