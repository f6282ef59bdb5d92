package com.calladex.dispatch;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class FrameworkDrmProvider implements ExoMediaDrm.Provider {
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid)
    {
        // Returns whatever FrameworkMediaDrm.a yields for the scheme UUID.
        return FrameworkMediaDrm.a(uuid);
    }
}
