package com.zenlavia;

/** One movie's local unlock record: until when it stays unlocked, and the text shown for it. */
public final class MovieExpiredTime {
    private final long expiredAt;
    private final String expiredTimeText;

    public MovieExpiredTime(long expiredAt, String expiredTimeText) {
        this.expiredAt = expiredAt;
        this.expiredTimeText = expiredTimeText;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getExpiredTimeText() {
        return expiredTimeText;
    }
}
