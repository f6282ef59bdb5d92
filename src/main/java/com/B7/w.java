package com.B7;

import androidx.room.RoomOpenDelegate;

/** Room's RoomOpenDelegate.ValidationResult under the short name the rebuilt open delegate uses. */
public final class w {
    public final RoomOpenDelegate.ValidationResult result;

    public w(boolean isValid, String expectedFoundMsg) {
        this.result = new RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg);
    }
}
