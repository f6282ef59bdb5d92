package com.pager

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import androidx.lifecycle.Observer
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.settings.ReaderSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * While a page view is attached it shows the current time and battery and follows the reader theme
 * (the reader screen's lifecycle observer keeps time and battery current afterwards).
 */
class AttachBindings(
    private val battery: (Int) -> Unit,
    private val time: (String) -> Unit,
    private val theme: (ReaderTheme) -> Unit,
) : View.OnAttachStateChangeListener {
    private val themeObserver = Observer<ReaderTheme> { theme(it) }

    override fun onViewAttachedToWindow(v: View) {
        time(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
        v.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let {
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
            battery(it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale)
        }
        ReaderSettings.themeFlow.observeForever(themeObserver)
    }

    override fun onViewDetachedFromWindow(v: View) {
        ReaderSettings.themeFlow.removeObserver(themeObserver)
    }
}
