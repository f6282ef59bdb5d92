/*
 * Validates a payment layout and keeps all seven views it checks: confirm, pay, task and VIP
 * buttons, gold and price text of type CamelTextView, and origin text. It checks the same ids as
 * GoldPriceBinding minus btn_auto, txt_auto and txt_day, but unlike that class it stores every
 * view. bind throws NullPointerException naming the first id whose lookup returns null, and
 * ClassCastException if the root is not a BKLinearLayout.
 */
package com.video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.W1.s;
import com.b.bk.BKLinearLayout;
import com.c.ui.tv.CamelTextView;
import com.alriLix.t103213.R;

public final class PayTaskBinding implements com.y2.a {

    public final TextView confirmButton;

    public final TextView payButton;

    public final TextView taskButton;

    public final TextView vipButton;

    public final CamelTextView goldText;

    public final TextView originText;

    public final CamelTextView priceText;

    public PayTaskBinding(TextView confirmButton, TextView payButton, TextView taskButton, TextView vipButton, CamelTextView goldText, TextView originText, CamelTextView priceText) {
        this.confirmButton = confirmButton;
        this.payButton = payButton;
        this.taskButton = taskButton;
        this.vipButton = vipButton;
        this.goldText = goldText;
        this.originText = originText;
        this.priceText = priceText;
    }

    @NonNull
    public static PayTaskBinding bind(@NonNull View view) {
        // i is updated just ahead of each lookup; with btn_confirm, btn_pay and btn_task present
        // but btn_vip missing, the exception message names btn_vip.
        int i = R.id.btn_confirm;
        TextView confirmButton = (TextView) s.B(view, R.id.btn_confirm);
        if (confirmButton != null) {
            i = R.id.btn_pay;
            TextView payButton = (TextView) s.B(view, R.id.btn_pay);
            if (payButton != null) {
                i = R.id.btn_task;
                TextView taskButton = (TextView) s.B(view, R.id.btn_task);
                if (taskButton != null) {
                    i = R.id.btn_vip;
                    TextView vipButton = (TextView) s.B(view, R.id.btn_vip);
                    if (vipButton != null) {
                        i = R.id.txt_gold;
                        // If the lookup yields a view of another type under this id, the cast
                        // throws ClassCastException here instead of the view being reported as
                        // missing.
                        CamelTextView goldText = (CamelTextView) s.B(view, R.id.txt_gold);
                        if (goldText != null) {
                            i = R.id.txt_origin;
                            TextView originText = (TextView) s.B(view, R.id.txt_origin);
                            if (originText != null) {
                                i = R.id.txt_price;
                                CamelTextView priceText = (CamelTextView) s.B(view, R.id.txt_price);
                                if (priceText != null) {
                                    // The root view must be a BKLinearLayout
                                    BKLinearLayout rootLayout = (BKLinearLayout) view;
                                    // Fields follow constructor parameter order, and every
                                    // reference passed here was null-checked above.
                                    return new PayTaskBinding(confirmButton, payButton, taskButton, vipButton, goldText, originText, priceText);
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
