/*
 * Verifies that a price layout has a BKLinearLayout root and contains ten required views: an auto
 * switch, confirm, pay, task and VIP buttons, and auto, day, gold, origin and price text. None of
 * them are stored: bind returns a fresh instance with no fields. Callers get only the guarantee
 * that the layout is complete and must look the views up themselves.
 */
package com.video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.W1.s;
import com.b.bk.BKLinearLayout;
import com.c.ui.tv.CamelTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alriLix.t103213.R;

public final class GoldPriceBinding implements com.y2.a {

    @NonNull
    public static GoldPriceBinding bind(@NonNull View view) {
        // Each step sets i before its lookup, so when a lookup returns null the throw below names
        // that id; for example, it names txt_day if only that one is missing.
        int i = R.id.btn_auto;
        if (((SwitchMaterial) s.B(view, R.id.btn_auto)) != null) {
            i = R.id.btn_confirm;
            if (((TextView) s.B(view, R.id.btn_confirm)) != null) {
                i = R.id.btn_pay;
                if (((TextView) s.B(view, R.id.btn_pay)) != null) {
                    i = R.id.btn_task;
                    if (((TextView) s.B(view, R.id.btn_task)) != null) {
                        i = R.id.btn_vip;
                        if (((TextView) s.B(view, R.id.btn_vip)) != null) {
                            i = R.id.txt_auto;
                            if (((TextView) s.B(view, R.id.txt_auto)) != null) {
                                i = R.id.txt_day;
                                if (((TextView) s.B(view, R.id.txt_day)) != null) {
                                    i = R.id.txt_gold;
                                    if (((CamelTextView) s.B(view, R.id.txt_gold)) != null) {
                                        i = R.id.txt_origin;
                                        if (((TextView) s.B(view, R.id.txt_origin)) != null) {
                                            i = R.id.txt_price;
                                            if (((CamelTextView) s.B(view, R.id.txt_price)) != null) {
                                                // The root view must be a BKLinearLayout
                                                BKLinearLayout rootLayout = (BKLinearLayout) view;
                                                // Created through the implicit no-argument
                                                // constructor, so the instance carries no references
                                                // to the checked views.
                                                return new GoldPriceBinding();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
