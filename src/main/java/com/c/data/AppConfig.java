/*
 * Holds three immutable groups of server config values. Each value is exposed both as a public
 * final field and as a matching getter, so callers can read it either way. The constructors only
 * store the references they are given, so null groups or null strings pass through unchanged.
 * Nothing here parses, validates or fills in defaults.
 */
package com.c.data;

/** The parts of the server's config the screens read (as properties and through getters). */
public class AppConfig {
    public final UserCenterUrls userCenterUrls;
    public final ForeverRandom foreverRandom;
    public final InviteText inviteText;

    /**
     * Each group is fixed at construction and can't be reassigned, so a screen that keeps this
     * object sees the same values for its lifetime.
     */
    public AppConfig(UserCenterUrls userCenterUrls, ForeverRandom foreverRandom, InviteText inviteText) {
        this.userCenterUrls = userCenterUrls;
        this.foreverRandom = foreverRandom;
        this.inviteText = inviteText;
    }

    public UserCenterUrls getUserCenterUrls() { return userCenterUrls; }
    public ForeverRandom getForeverRandom() { return foreverRandom; }
    public InviteText getInviteText() { return inviteText; }

    /** Customer service and the gold help page. */
    public static class UserCenterUrls {
        public final String kefu;
        public final String goldHelp;

        public UserCenterUrls(String kefu, String goldHelp) {
            this.kefu = kefu;
            this.goldHelp = goldHelp;
        }

        public String getKefu() { return kefu; }
        public String getGoldHelp() { return goldHelp; }
    }

    /** The permanent site and mail address. */
    public static class ForeverRandom {
        public final String url;
        public final String email;

        public ForeverRandom(String url, String email) {
            this.url = url;
            this.email = email;
        }

        public String getUrl() { return url; }
        public String getEmail() { return email; }
    }

    /**
     * InviteText wraps a single description string and follows the same field-plus-getter pattern
     * as its sibling groups.
     */
    public static class InviteText {
        public final String description;

        public InviteText(String description) {
            this.description = description;
        }

        public String getDescription() { return description; }
    }
}
