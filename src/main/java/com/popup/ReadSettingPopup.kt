package com.popup

import android.app.Activity

/** The reader's settings popup callbacks (opened, changed, closed); the menu's settings panel shows the settings. */
class ReadSettingPopup(val activity: Activity, val onOpen: () -> Unit, val onChange: () -> Unit, val onClose: () -> Unit)
