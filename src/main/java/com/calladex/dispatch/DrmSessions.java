package com.calladex.dispatch;

import com.google.android.exoplayer2.drm.DrmSession;

/**
 * Static helpers for {@link DrmSession}.
 */
public abstract class DrmSessions {

    /**
     * Acquires the new session before releasing the old one. Does nothing when both are the same.
     *
     * @param oldSession The old session.
     * @param newSession The new session.
     */
    public static void replaceSession(DrmSession oldSession,
                                      DrmSession newSession) {
        // Same reference, including both null, changes nothing, so no acquire/release pair runs.
        if (oldSession == newSession) {
            return;
        }
        // The new session is acquired before the old one is released; either side may be null and
        // is then skipped.
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (oldSession != null) {
            oldSession.release(null);
        }
    }

    /**
     * Always returns false.
     */
    public static boolean canReuse(DrmSession session) {
        return false;
    }

}
