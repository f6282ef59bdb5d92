/*
 * Validates a comment dialog layout and exposes seven of its views through final fields: the
 * submit button, face image, rating and title layouts, rating bar, content field and count text.
 * bind checks eight ids in sequence and throws NullPointerException naming the first one whose
 * lookup returns null. txt_title is required but not kept. A root that is not a BKLinearLayout
 * makes the cast fail with ClassCastException.
 */
package com.video.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.W1.s;
import com.b.bk.BKLinearLayout;
import com.b.bk.BKTextView;
import com.alriLix.t103213.R;

public final class CommentDialogBinding implements com.y2.a {

    public final BKTextView submitButton;

    public final ImageView faceImage;

    public final LinearLayout ratingLayout;

    public final FrameLayout titleLayout;

    public final RatingBar ratingBar;

    public final EditText contentEdit;

    public final TextView countText;

    public CommentDialogBinding(BKTextView submitButton, ImageView faceImage, LinearLayout ratingLayout, FrameLayout titleLayout, RatingBar ratingBar, EditText contentEdit, TextView countText) {
        this.submitButton = submitButton;
        this.faceImage = faceImage;
        this.ratingLayout = ratingLayout;
        this.titleLayout = titleLayout;
        this.ratingBar = ratingBar;
        this.contentEdit = contentEdit;
        this.countText = countText;
    }

    @NonNull
    public static CommentDialogBinding bind(@NonNull View view) {
        // i tracks which id is being checked so the failure message can name it; the chain is
        // ordered, so only the first missing view is reported even when several are absent.
        int i = R.id.btn_submit;
        BKTextView submitButton = (BKTextView) s.B(view, R.id.btn_submit);
        if (submitButton != null) {
            i = R.id.img_face;
            ImageView faceImage = (ImageView) s.B(view, R.id.img_face);
            if (faceImage != null) {
                i = R.id.lyt_rating;
                LinearLayout ratingLayout = (LinearLayout) s.B(view, R.id.lyt_rating);
                if (ratingLayout != null) {
                    i = R.id.lyt_title;
                    FrameLayout titleLayout = (FrameLayout) s.B(view, R.id.lyt_title);
                    if (titleLayout != null) {
                        i = R.id.rb_comment;
                        RatingBar ratingBar = (RatingBar) s.B(view, R.id.rb_comment);
                        if (ratingBar != null) {
                            i = R.id.txt_content;
                            EditText contentEdit = (EditText) s.B(view, R.id.txt_content);
                            if (contentEdit != null) {
                                i = R.id.txt_count;
                                TextView countText = (TextView) s.B(view, R.id.txt_count);
                                if (countText != null) {
                                    // Unlike the earlier steps, txt_title is looked up before i is
                                    // updated; i is set to it only in the failure branch below, so
                                    // the message still names txt_title.
                                    if (((TextView) s.B(view, R.id.txt_title)) != null) {
                                        // The root view must be a BKLinearLayout
                                        BKLinearLayout rootLayout = (BKLinearLayout) view;
                                        return new CommentDialogBinding(submitButton, faceImage, ratingLayout, titleLayout, ratingBar, contentEdit, countText);
                                    }
                                    // Reached only when txt_title is missing; falling out of the
                                    // remaining braces leads straight to the throw with this id.
                                    i = R.id.txt_title;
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
