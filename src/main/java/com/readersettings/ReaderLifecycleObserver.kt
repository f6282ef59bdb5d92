/*
 * Keeps the reader's page footer current while the screen is resumed. One receiver, registered in
 * onResume and removed in onPause, takes battery changes and minute ticks. It pushes them to the
 * view shown, but only when that view is a PageView.
 */
package com.readersettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.milanix.novel.book.ui.read.BookReadActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** While the reader is resumed, the page footer follows the clock and the battery. */
class ReaderLifecycleObserver(private val activity: BookReadActivity) : DefaultLifecycleObserver {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two registered actions arrive, so anything other than a battery change is
            // the minute tick that refreshes the clock.
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                // The level becomes a percent: level 45 on scale 50 gives 90; the floor of 1 keeps
                // a zero scale from dividing by zero.
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
                (activity.binding.readerView.getChildAt(0) as? com.milanix.novel.book.ui.reader.view.PageView)?.setBattery(level * 100 / scale)
            } else {
                (activity.binding.readerView.getChildAt(0) as? com.milanix.novel.book.ui.reader.view.PageView)?.setTime(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
            }
        }
    }

    /**
     * The clock is set at once because TIME_TICK fires only at the next minute.
     */
    override fun onResume(owner: LifecycleOwner) {
        (activity.binding.readerView.getChildAt(0) as? com.milanix.novel.book.ui.reader.view.PageView)?.setTime(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
        val filter = IntentFilter(Intent.ACTION_TIME_TICK).apply { addAction(Intent.ACTION_BATTERY_CHANGED) }
        // The battery broadcast is sticky, so registering returns its last intent right away;
        // passing it to onReceive shows the battery level without waiting for a change.
        activity.registerReceiver(receiver, filter)?.let { receiver.onReceive(activity, it) }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Matches the registration in onResume; unregistering a receiver that is not registered
        // throws.
        activity.unregisterReceiver(receiver)
    }
}
