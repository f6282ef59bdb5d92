/*
 * Callback holding a LoadingDialog; invoke dismisses that dialog whatever the mode value and
 * returns Unit.INSTANCE.
 */
package com.net.support;

import kotlin.Unit;
import android.app.Dialog;
import com.dialog.LoadingDialog;

public final class DismissDialogAction implements com.Ta.a {
    public final int mode;
    public final LoadingDialog dialog;

    /**
     * ErrorMessages.showProgressDialog creates it with mode 0 and adds it to a CleanupRegistry's
     * actions.
     */
    public DismissDialogAction(LoadingDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Dialog dialogBase = this.dialog;
        if (mode != 0) {
            dialogBase.dismiss();
            return result;
        }
        dialogBase.dismiss();
        return result;
    }
}
