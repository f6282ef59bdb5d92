/*
 * Static DRM session manager helpers that do no DRM work. Preparing and releasing do nothing, the
 * manager getter returns the shared unsupported manager, and acquiring a reference returns the
 * empty reference.
 */
package com.calladex.dispatch;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public abstract class DrmSessionManagers {

    static {
        DrmSessionManager unsupported = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static void prepareManager(DrmSessionManager manager){

    }

    public static void releaseManager(DrmSessionManager manager){

    }

    /**
     * DRM_UNSUPPORTED is a static constant, so every call returns the same instance.
     */
    public static DrmSessionManager dummyDrmManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }

    /**
     * All three arguments are ignored, and the result is always EMPTY.
     */
    public static DrmSessionManager.DrmSessionReference acquireSessionReference(DrmSessionManager manager, DrmSessionEventListener.EventDispatcher dispatcher, Format format){
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
