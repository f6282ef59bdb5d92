package com.c.data;

/**
 * The signed-in account as the server's user/info answers it. Java with getters, because callers read it both
 * as properties (me.gold) and through getters (me.getGold()).
 */
public class Me {
    public long id;
    public String nickname = "";
    public String avatar;
    public long gold;
    public Vip vip = new Vip();
    public String kefuUrl = "";
    public String restoreToken = "";
    public String shareUrl = "";
    public String inviteCode = "";
    public int inviteCount;
    public String email = "";
    public String phone = "";
    /** The category the account reads most, for recommendations (0 = none). */
    public int categoryId;

    /** VIP membership: [expireAt] in seconds since the epoch, 0 = never a member. */
    public static class Vip {
        public int type;
        public String typeName = "";
        public long expireAt;

        public int getType() { return type; }
        public String getTypeName() { return typeName; }
        public long getExpireAt() { return expireAt; }
    }

    public long getId() { return id; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public long getGold() { return gold; }
    public Vip getVip() { return vip; }
    public String getKefuUrl() { return kefuUrl; }
    public String getRestoreToken() { return restoreToken; }
    public String getShareUrl() { return shareUrl; }
    public String getInviteCode() { return inviteCode; }
    public int getInviteCount() { return inviteCount; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public int getCategoryId() { return categoryId; }
}
