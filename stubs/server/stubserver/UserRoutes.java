/* Server replacement (see NovelServer): the user centre. One user per device: the app sends no device id, so
 * there is one user, kept in server.data["userMe"] with its gold log, invitations, orders, messages and
 * favourites (ids by kind, which the video and movie routes keep too). Payment: orders are created unpaid and
 * nothing here pays them, so VIP stays as it is. */
package stubserver;

import static stubserver.NovelServer.Json.list;
import static stubserver.NovelServer.Json.map;
import static stubserver.NovelServer.Json.obj;
import static stubserver.NovelServer.fail;
import static stubserver.NovelServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserRoutes {
    private static final String PHONE = "\\d{6,15}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}";

    private UserRoutes() {
    }

    static void register(NovelServer s) {
        s.route("GET", "user/info", r -> ok(me(s, r)));
        s.route("GET", "config/second/userAvatars.html", r -> {
            List<Object> marked = new ArrayList<>();
            for (Object a : avatars(s)) {
                Map<String, Object> avatar = new java.util.LinkedHashMap<>(map(a));
                avatar.put("isSelected", avatar.get("imagePath").equals(user(s).get("avatar")));
                marked.add(avatar);
            }
            return ok(NovelServer.withBase(marked, r));
        });
        s.route("POST", "user/edit/avatar", r -> {
            for (Object a : avatars(s)) {
                if (map(a).get("id").equals(r.param("avatarId", ""))) {
                    user(s).put("avatar", map(a).get("imagePath"));
                    return ok(NovelServer.withBase(obj("avatar", map(a).get("imagePath")), r));
                }
            }
            return fail(1, "头像不存在");
        });
        s.route("POST", "user/edit/nickname", r -> {
            String name = r.param("nickname", "").trim();
            if (name.isEmpty()) return fail(1, "昵称不能为空");
            user(s).put("nickname", name);
            return ok(name);
        });
        s.route("POST", "user/codePhone", r -> sendCode(s, r.param("phone", ""), PHONE, "手机号码格式不正确"));
        s.route("POST", "user/codeEmail", r -> sendCode(s, r.param("email", ""), EMAIL, "邮箱格式不正确"));
        s.route("POST", "v2/user/bindPhone", r -> bind(s, r.param("phone", ""), r.param("verifyCode", ""), "phone",
                r.param("countryCode", "") + " " + r.param("phone", "")));
        s.route("POST", "v2/user/bindEmail", r -> bind(s, r.param("email", ""), r.param("verifyCode", ""), "email", r.param("email", "")));
        s.route("POST", "user/restoreByPhone", r -> restore(s, r, "phone", r.param("countryCode", "") + " " + r.param("phone", ""),
                r.param("phone", "")));
        s.route("POST", "user/restoreByEmail", r -> restore(s, r, "email", r.param("email", ""), r.param("email", "")));
        s.route("POST", "user/restoreByToken", r -> r.param("restoreToken", "").equals(user(s).get("restoreToken"))
                ? ok(me(s, r)) : fail(1, "恢复凭证无效"));

        s.route("GET", "pay/goods", r -> ok(s.data.get("userGoods")));
        s.route("GET", "pay/orders", r -> page(list(user(s).get("orders")), r));
        s.route("POST", "pay/create", r -> {
            Map<String, Object> goods = map(s.data.get("userGoods"));
            List<Object> all = new ArrayList<>(list(goods.get("vip")));
            all.addAll(list(goods.get("gold")));
            for (Object g : all) {
                Map<String, Object> item = map(g);
                if (String.valueOf(item.get("id")).equals(r.param("itemId", ""))) {
                    List<Object> orders = list(user(s).get("orders"));
                    Map<String, Object> order = obj("orderId", "NO" + (100001 + orders.size()), "itemId", item.get("id"),
                            "name", item.get("name"), "price", item.get("price"), "payType", r.param("payType", ""),
                            "status", 0, "createdAt", System.currentTimeMillis() / 1000);
                    orders.add(0, order);
                    return ok(order);
                }
            }
            return fail(1, "商品不存在");
        });

        s.route("GET", "user/invitations", r -> page(list(user(s).get("invitations")), r));
        s.route("GET", "user/tasks", r -> ok(s.data.get("userTasks")));
        s.route("GET", "user/inviteTasks", r -> ok(s.data.get("userInviteTasks")));
        s.route("GET", "user/goldLogs", r -> {
            String type = r.param("type", "0");
            List<Object> logs = new ArrayList<>();
            for (Object o : list(user(s).get("goldLogs"))) {
                long amount = ((Number) map(o).get("amount")).longValue();
                if (type.equals("0") || type.equals("1") && amount > 0 || type.equals("2") && amount < 0) logs.add(o);
            }
            return page(logs, r);
        });
        s.route("POST", "user/bindInvitation", r -> {
            String code = r.param("inviteCode", "").trim();
            Map<String, Object> user = user(s);
            if (code.isEmpty()) return fail(1, "请输入邀请码");
            if (code.equalsIgnoreCase(String.valueOf(user.get("inviteCode")))) return fail(2, "不能绑定自己的邀请码");
            if (!String.valueOf(user.get("invitedBy")).isEmpty()) return fail(3, "已经绑定过邀请码");
            if (!list(s.data.get("userInviteCodes")).contains(code.toUpperCase())) return fail(4, "邀请码不存在");
            user.put("invitedBy", code.toUpperCase());
            addGold(user, 100, "绑定邀请码奖励");
            return ok(true);
        });

        s.route("GET", "message/list/system", r -> page(messages(s, "system"), r));
        s.route("GET", "message/list/interactive", r -> page(messages(s, "interactive"), r));
        s.route("POST", "message/readAll", r -> {
            String type = String.valueOf(map(NovelServer.Json.parse(r.body)).get("type"));
            for (Object m : messages(s, type)) map(m).put("isRead", true);
            return ok(true);
        });
        s.route("POST", "message/read", r -> {
            Map<String, Object> body = map(NovelServer.Json.parse(r.body));
            for (Object m : messages(s, String.valueOf(body.get("type")))) {
                if (map(m).get("id").equals(body.get("id"))) {
                    map(m).put("isRead", true);
                    return ok(true);
                }
            }
            return fail(1, "消息不存在");
        });
        s.route("GET", "message/unreadCount", r -> {
            int system = unread(messages(s, "system"));
            int interactive = unread(messages(s, "interactive"));
            return ok(obj("total", system + interactive, "system", system, "interactive", interactive));
        });

        s.route("GET", "app/center", r -> ok(NovelServer.withBase(s.data.get("userApps"), r)));
        s.route("GET", "user/getFavor", r -> {
            String type = r.param("type", "novel");
            if (!FAVOR_FIELDS.containsKey(type)) return fail(1, "类型错误");
            List<Object> rows = new ArrayList<>();
            for (Object id : favors(s, type)) {
                Map<String, Object> row = favorRow(s, type, String.valueOf(id));
                if (row != null) rows.add(row);
            }
            return ok(NovelServer.withBase(rows, r));
        });
        s.route("POST", "user/syncFavor", r -> {
            Map<String, Object> book = map(NovelServer.Json.parse(r.body));
            String type = String.valueOf(book.getOrDefault("type", "novel"));
            String id = String.valueOf(book.get("bookId"));
            if (!FAVOR_FIELDS.containsKey(type) || favorRow(s, type, id) == null) return fail(404, "内容不存在");
            favors(s, type).remove(id);
            if (Boolean.TRUE.equals(book.get("isFavor"))) favors(s, type).add(0, id);
            return ok(true);
        });
    }

    static Map<String, Object> user(NovelServer s) {
        return map(s.data.get("userMe"));
    }

    /** Per kind of favourite: the data list it comes from, and the fields there of its name and image. */
    private static final Map<String, String[]> FAVOR_FIELDS = Map.of("novel", new String[]{"books", "name", "imagePath"},
            "comic", new String[]{"comics", "title", "cover"}, "video", new String[]{"videos", "title", "image"},
            "movie", new String[]{"movies", "title", "image"});

    /** The ids of the account's favourites of one kind (novel, comic, video, movie), the latest first. */
    static List<Object> favors(NovelServer s, String type) {
        return list(map(user(s).get("favors")).get(type));
    }

    /** A favourite as the app's favour list reads it (bookId, name, imagePath), or null when there is no such item. */
    private static Map<String, Object> favorRow(NovelServer s, String type, String id) {
        String[] f = FAVOR_FIELDS.get(type);
        for (Object o : list(s.data.get(f[0]))) {
            if (id.equals(map(o).get("id"))) return obj("bookId", id, "name", map(o).get(f[1]), "imagePath", map(o).get(f[2]));
        }
        return null;
    }

    /** The account as the app sees it: without its lists, with the invitation count and full image address. */
    private static Object me(NovelServer s, NovelServer.Request r) {
        Map<String, Object> me = new java.util.LinkedHashMap<>(user(s));
        me.put("inviteCount", list(me.get("invitations")).size());
        for (String k : new String[]{"orders", "invitations", "goldLogs", "messages", "favors", "codes", "invitedBy"}) me.remove(k);
        return NovelServer.withBase(me, r);
    }

    private static List<Object> avatars(NovelServer s) {
        return list(s.data.get("userAvatars"));
    }

    private static List<Object> messages(NovelServer s, String type) {
        Object l = map(user(s).get("messages")).get(type);
        return l == null ? new ArrayList<>() : list(l);
    }

    private static int unread(List<Object> messages) {
        int n = 0;
        for (Object m : messages) if (!Boolean.TRUE.equals(map(m).get("isRead"))) n++;
        return n;
    }

    /** The app pages with "next"; NovelServer.page reads the cursor from "cursor". */
    private static Object page(List<?> items, NovelServer.Request r) {
        r.params.put("cursor", r.param("next", "0"));
        return NovelServer.page(items, r, 10);
    }

    /** A code goes to a well-formed number or address; the code is the data's "userVerifyCode" (no SMS or mail here). */
    private static Object sendCode(NovelServer s, String to, String pattern, String wrong) {
        if (!to.trim().matches(pattern)) return fail(1, wrong);
        map(user(s).get("codes")).put(to.trim(), s.data.get("userVerifyCode"));
        return ok(true);
    }

    private static Object bind(NovelServer s, String to, String code, String field, String value) {
        Object sent = map(user(s).get("codes")).get(to.trim());
        if (sent == null) return fail(1, "请先获取验证码");
        if (!sent.equals(code.trim())) return fail(2, "验证码错误");
        map(user(s).get("codes")).remove(to.trim());
        user(s).put(field, value);
        return ok(true);
    }

    private static Object restore(NovelServer s, NovelServer.Request r, String field, String value, String to) {
        Object sent = map(user(s).get("codes")).get(to.trim());
        if (sent == null || !sent.equals(r.param("verifyCode", ""))) return fail(2, "验证码错误");
        if (!value.equals(user(s).get(field))) return fail(3, "没有绑定该账号");
        return ok(me(s, r));
    }

    static void addGold(Map<String, Object> user, long amount, String title) {
        user.put("gold", ((Number) user.get("gold")).longValue() + amount);
        List<Object> logs = list(user.get("goldLogs"));
        logs.add(0, obj("id", "g" + (logs.size() + 1), "title", title, "amount", amount, "createdAt", System.currentTimeMillis() / 1000));
    }
}
