/*
 * Offers a static hook for an opened MediaDrm session that ignores the drm, session id and player
 * id it receives.
 */
package com.calladex.dispatch;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

public abstract class MediaDrmHooks {

    public static void onSessionOpened(ExoMediaDrm mediaDrm, byte[] sessionId, PlayerId playerId) {
        // intentionally empty
    }
}
