/*
 * Checks a submit layout for a submit button, content field and count text, keeps all three, and
 * requires a BKLinearLayout root. bind reports the first id whose lookup returns null by its
 * resource name in a NullPointerException.
 */
package com.video.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.W1.s;
import com.b.bk.BKLinearLayout;
import com.b.bk.BKTextView;
import com.alriLix.t103213.R;

public final class SubmitCountBinding implements com.y2.a {

    public final BKTextView submitButton;

    public final EditText contentEdit;

    public final TextView countText;

    public SubmitCountBinding(BKTextView submitButton, EditText contentEdit, TextView countText) {
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.countText = countText;
    }

    @NonNull
    public static SubmitCountBinding bind(@NonNull View view) {
        // i mirrors the current id so the message is right: with btn_submit found and txt_content
        // missing, it names txt_content, and txt_count is never looked up.
        int i = R.id.btn_submit;
        BKTextView submitButton = (BKTextView) s.B(view, R.id.btn_submit);
        if (submitButton != null) {
            i = R.id.txt_content;
            EditText contentEdit = (EditText) s.B(view, R.id.txt_content);
            if (contentEdit != null) {
                i = R.id.txt_count;
                TextView countText = (TextView) s.B(view, R.id.txt_count);
                if (countText != null) {
                    // The root view must be a BKLinearLayout
                    BKLinearLayout rootLayout = (BKLinearLayout) view;
                    return new SubmitCountBinding(submitButton, contentEdit, countText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
