package com.net.support;

import com.Ea.H;
import com.milanix.novel.main.ui.SettingsActivity;
import com.bb.t;
import com.dialog.BaseDialog;
import com.dialog.LoadingDialog;

/**
 * A cleanup action that dismisses the loading dialog; every mode dismisses it and returns H.a.
 */
public final class DismissDialogAction implements com.Ta.a {
    public final int mode;
    public final LoadingDialog dialog;

    public DismissDialogAction(LoadingDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        H result = H.a;
        BaseDialog dialogBase = this.dialog;
        if (mode != 0) {
            t[] delegates = SettingsActivity.delegates;
            dialogBase.dismiss();
            return result;
        }
        dialogBase.dismiss();
        return result;
    }
}
