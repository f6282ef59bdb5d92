package com.milanix.novel.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Ea.H;
import com.c.ui.arch.XuArchActivity;
import com.context.ContextUnwrapper;
import com.net.support.ErrorMessages;
import com.toast.ToastHelper;

/**
 * The failure of a comment row's request (a like or a delete of a comment or reply): shows the error's message and
 * ends the host screen's loading state, as ReplyLikeHandler does for the movie reply rows. kind says which request
 * failed (4: a delete); every kind is handled alike.
 */
public final class CommentItemCallback implements com.Ta.b {

    public final int kind;
    public final View view;

    public CommentItemCallback(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object arg) {
        String message = ErrorMessages.messageOf((Throwable) arg);
        if (message != null) {
            ToastHelper.showToast(view, message);
        }
        Context context = view.getContext();
        AppCompatActivity activity = ContextUnwrapper.findActivity(context);
        if (activity instanceof XuArchActivity) {
            ((XuArchActivity) activity).finishLoading(null);
        }
        return H.a;
    }
}
