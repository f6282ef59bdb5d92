/*
 * Serves one of two lifecycle jobs, chosen by which constructor builds it and recorded in kind.
 * For a reading activity (kind 0), each resume creates a receiver for time-tick and
 * battery-changed broadcasts, registers it on the activity and registers the default loader with
 * HashHelper; each pause unregisters that receiver and clears it. For emoji setup (kind 1), the
 * first resume posts an EmojiLoadRunnable to the main looper after 500 ms and then removes this
 * observer from its lifecycle, so it runs once. The target field holds the current receiver or the
 * initializer, depending on the mode.
 */
package com.zalratec.display;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.milanix.novel.book.ui.read.BookReadActivity;
import com.milanix.novel.book.ui.reader.manager.TimeBatteryManager;
import com.emoji.AsyncHandlers;
import com.emoji.EmojiLoadRunnable;
import com.sybelix.HashHelper;
import com.runtime.Intrinsics;

public final class ReceiverLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * For kind 0 this is the receiver that is registered now, or null; for kind 1 it is the
     * EmojiCompatInitializer.
     */
    public Object target;
    /**
     * 0 selects the activity broadcast behaviour and 1 the emoji behaviour; every callback
     * switches on it.
     */
    public final int kind;
    public final Object owner;


    /**
     * target stays null until the first onResume, which lets onPause skip unregistering when
     * nothing was ever registered.
     */
    public ReceiverLifecycleObserver(BookReadActivity bookReadActivity) {
        this.kind = 0;
        this.owner = bookReadActivity;
    }


    /**
     * The lifecycle is kept as owner so that onResume can remove this observer once its work has
     * been posted.
     */
    public ReceiverLifecycleObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.kind = 1;
        this.target = emojiCompatInitializer;
        this.owner = lifecycle;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // In both modes this callback only checks that the owner argument is non-null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("owner", lifecycleOwner);
                return;
            default:
                Intrinsics.checkNotNullParameter("owner", lifecycleOwner);
                return;
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("owner", lifecycleOwner);
                // A new receiver is created on every resume because onPause drops the previous
                // one.
                this.target = new TimeBatteryManager.TimeBatteryReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_TICK");
                intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
                ((BookReadActivity) this.owner).registerReceiver((TimeBatteryManager.TimeBatteryReceiver) this.target, intentFilter);
                HashHelper.register(Providers.defaultLoader);
                return;
            // On API 28 and above the handler comes from AsyncHandlers.createAsync; below that it
            // is a plain main-looper Handler. The observer then removes itself, so the delayed
            // load is posted only once.
            default:
                ((EmojiCompatInitializer) this.target).getClass();
                (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper())).postDelayed(new EmojiLoadRunnable(), 500L);
                ((Lifecycle) this.owner).removeObserver(this);
                return;
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                // The null check covers a pause with no earlier resume, and clearing target
                // afterwards stops a second pause from unregistering the same receiver again.
                TimeBatteryManager.TimeBatteryReceiver receiver = (TimeBatteryManager.TimeBatteryReceiver) this.target;
                if (receiver != null) {
                    ((BookReadActivity) this.owner).unregisterReceiver(receiver);
                }
                this.target = null;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Neither mode does anything on destroy; for kind 0, unregistering is done in onPause.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Like onCreate, this only checks that the owner is non-null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("owner", lifecycleOwner);
                return;
            default:
                Intrinsics.checkNotNullParameter("owner", lifecycleOwner);
                return;
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Stopping has no effect in either mode.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
