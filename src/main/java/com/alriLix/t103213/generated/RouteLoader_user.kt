/*
 * Registers the account, recovery, binding, profile and settings screens in a RouteTable. The load
 * method makes 24 register calls, each with a single-string path array and 0 as the third
 * argument. Every class here is therefore reachable by exactly one path, and no entry carries a
 * nonzero value.
 */
package com.alriLix.t103213.generated

import com.milanix.novel.user.ui.AppCenterActivity
import com.milanix.novel.user.ui.AvatarActivity
import com.milanix.novel.user.ui.BindActivity
import com.milanix.novel.user.ui.BindEmailActivity
import com.milanix.novel.user.ui.BindPhoneActivity
import com.milanix.novel.user.ui.FavorActivity
import com.milanix.novel.user.ui.GoldActivity
import com.milanix.novel.user.ui.InviteActivity
import com.milanix.novel.user.ui.InviteListActivity
import com.milanix.novel.user.ui.LinkEvent
import com.milanix.novel.user.ui.MailRouteCall
import com.milanix.novel.user.ui.MsgActivity
import com.milanix.novel.user.ui.NicknameActivity
import com.milanix.novel.user.ui.OrderActivity
import com.milanix.novel.user.ui.RestoreAccountActivity
import com.milanix.novel.user.ui.RestoreEmailActivity
import com.milanix.novel.user.ui.RestorePhoneActivity
import com.milanix.novel.user.ui.RestoreQrcodeActivity
import com.milanix.novel.user.ui.SettingPrivacyActivity
import com.milanix.novel.user.ui.SettingUserActivity
import com.milanix.novel.user.ui.TaskActivity
import com.milanix.novel.user.ui.UserTabRouteCall
import com.milanix.novel.user.ui.VipActivity
import com.milanix.novel.user.ui.VoucherActivity
import com.fendarel.RouteTable

class RouteLoader_user {

    /**
     * Paths here use several prefixes (user/, restore/, bind/, setting/, email/ and mine/) plus
     * the bare paths app_center and linkEvent. A screen's path cannot be inferred from its package
     * alone, so search this method for the exact string.
     */
    fun load(rt: RouteTable) {
        // The restore/ group has four paths spread through the method: restore/qrcode,
        // restore/email, restore/account and restore/phone, each bound to its own class.
        arrayOf("restore/qrcode").let { path ->
            rt.register(RestoreQrcodeActivity::class.java, path, 0)
        }
        arrayOf("user/vip").let { path ->
            rt.register(VipActivity::class.java, path, 0)
        }
        arrayOf("user/vouchers").let { path ->
            rt.register(VoucherActivity::class.java, path, 0)
        }
        arrayOf("user/avatar").let { path ->
            rt.register(AvatarActivity::class.java, path, 0)
        }
        arrayOf("user/task").let { path ->
            rt.register(TaskActivity::class.java, path, 0)
        }
        arrayOf("user/invite").let { path ->
            rt.register(InviteActivity::class.java, path, 0)
        }
        arrayOf("app_center").let { path ->
            rt.register(AppCenterActivity::class.java, path, 0)
        }
        arrayOf("setting/privacy").let { path ->
            rt.register(SettingPrivacyActivity::class.java, path, 0)
        }
        arrayOf("user/favor").let { path ->
            rt.register(FavorActivity::class.java, path, 0)
        }
        // bind/email and bind/phone each go to their own class, while user/bind goes to
        // BindActivity. These are three separate paths with no shared entry.
        arrayOf("bind/email").let { path ->
            rt.register(BindEmailActivity::class.java, path, 0)
        }
        arrayOf("restore/email").let { path ->
            rt.register(RestoreEmailActivity::class.java, path, 0)
        }
        arrayOf("restore/account").let { path ->
            rt.register(RestoreAccountActivity::class.java, path, 0)
        }
        // linkEvent here and email/call below point to LinkEvent and MailRouteCall. Unlike most
        // classes in this loader, their names carry no Activity suffix.
        arrayOf("linkEvent").let { path ->
            rt.register(LinkEvent::class.java, path, 0)
        }
        arrayOf("user/msg").let { path ->
            rt.register(MsgActivity::class.java, path, 0)
        }
        arrayOf("user/nickname").let { path ->
            rt.register(NicknameActivity::class.java, path, 0)
        }
        arrayOf("email/call").let { path ->
            rt.register(MailRouteCall::class.java, path, 0)
        }
        arrayOf("user/gold").let { path ->
            rt.register(GoldActivity::class.java, path, 0)
        }
        arrayOf("restore/phone").let { path ->
            rt.register(RestorePhoneActivity::class.java, path, 0)
        }
        arrayOf("bind/phone").let { path ->
            rt.register(BindPhoneActivity::class.java, path, 0)
        }
        arrayOf("user/bind").let { path ->
            rt.register(BindActivity::class.java, path, 0)
        }
        arrayOf("setting/user").let { path ->
            rt.register(SettingUserActivity::class.java, path, 0)
        }
        // user/invite/list is a path distinct from user/invite above, and each maps to its own
        // class.
        arrayOf("user/invite/list").let { path ->
            rt.register(InviteListActivity::class.java, path, 0)
        }
        arrayOf("user/order").let { path ->
            rt.register(OrderActivity::class.java, path, 0)
        }
        // UserTabRouteCall is reached through mine/tab rather than a user/ path, so callers
        // looking for the user tab must use that exact string.
        arrayOf("mine/tab").let { path ->
            rt.register(UserTabRouteCall::class.java, path, 0)
        }
    }

}
