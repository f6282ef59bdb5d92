/*
 * Checks a dialog layout for a close button, list, lyt_doh layout and title text, and keeps only
 * the close button and RecyclerView. The first id whose lookup returns null is reported in a
 * NullPointerException. A root other than FrameLayout fails the cast.
 */
package com.video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.W1.s;
import com.alriLix.t103213.R;

public final class ListDialogBinding implements com.y2.a {

    public final ImageView closeButton;

    public final RecyclerView listView;

    public ListDialogBinding(ImageView closeButton, RecyclerView listView) {
        this.closeButton = closeButton;
        this.listView = listView;
    }

    @NonNull
    public static ListDialogBinding bind(@NonNull View view) {
        // i follows the id under check; if btn_close and list are found but lyt_doh is not, the
        // message names lyt_doh.
        int i = R.id.btn_close;
        ImageView closeButton = (ImageView) s.B(view, R.id.btn_close);
        if (closeButton != null) {
            i = R.id.list;
            RecyclerView listView = (RecyclerView) s.B(view, R.id.list);
            if (listView != null) {
                i = R.id.lyt_doh;
                if (((LinearLayout) s.B(view, R.id.lyt_doh)) != null) {
                    i = R.id.txt_title;
                    if (((TextView) s.B(view, R.id.txt_title)) != null) {
                        // The root view must be a FrameLayout
                        FrameLayout rootLayout = (FrameLayout) view;
                        // The layout and title are verified but not retained, so callers cannot
                        // reach them through this binding.
                        return new ListDialogBinding(closeButton, listView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
