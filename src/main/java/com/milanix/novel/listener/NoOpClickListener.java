/*
 * Dialog button listener that takes no action of its own; ReplyClickHandler attaches it as the
 * negative button of its delete confirmation.
 */
package com.milanix.novel.listener;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Intentionally does nothing.
    }
}
