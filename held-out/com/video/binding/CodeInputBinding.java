/*
 * Checks a dialog layout for the views it needs and, when all are present, keeps the cancel
 * button, confirm button, code field and tip text in final fields. bind walks the ids in a fixed
 * order and stops at the first lookup that returns null, throwing with that view's resource name.
 * The two LinearLayouts are checked but not kept.
 */
package com.video.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.W1.s;
import com.b.bk.BKLinearLayout;
import com.b.bk.BKTextView;
import com.alriLix.t103213.R;

public final class CodeInputBinding implements com.y2.a {

    public final BKTextView cancelButton;

    public final TextView confirmButton;

    public final EditText codeEdit;

    public final TextView tipText;

    public CodeInputBinding(BKTextView cancelButton, TextView confirmButton, EditText codeEdit, TextView tipText) {
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.codeEdit = codeEdit;
        this.tipText = tipText;
    }

    @NonNull
    public static CodeInputBinding bind(@NonNull View view) {
        // i always holds the id being checked, so the thrown message names the first missing view:
        // if btn_cancel is found but btn_confirm is not, i is btn_confirm when the chain exits.
        int i = R.id.btn_cancel;
        BKTextView cancelButton = (BKTextView) s.B(view, R.id.btn_cancel);
        if (cancelButton != null) {
            i = R.id.btn_confirm;
            TextView confirmButton = (TextView) s.B(view, R.id.btn_confirm);
            if (confirmButton != null) {
                i = R.id.lyt_btn;
                if (((LinearLayout) s.B(view, R.id.lyt_btn)) != null) {
                    i = R.id.lyt_des;
                    if (((LinearLayout) s.B(view, R.id.lyt_des)) != null) {
                        i = R.id.txt_code;
                        EditText codeEdit = (EditText) s.B(view, R.id.txt_code);
                        if (codeEdit != null) {
                            i = R.id.txt_tip;
                            TextView tipText = (TextView) s.B(view, R.id.txt_tip);
                            if (tipText != null) {
                                // The root view must be a BKLinearLayout
                                BKLinearLayout rootLayout = (BKLinearLayout) view;
                                // The cast above throws ClassCastException if the root has another
                                // type, so bind also fails for a layout with a different root
                                // class.
                                return new CodeInputBinding(cancelButton, confirmButton, codeEdit, tipText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
