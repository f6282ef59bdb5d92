package com.popup

import android.app.Activity

/** The reader's chapter chooser: [onSelect] gets the chosen chapter (1-based); the catalog panel of the menu shows the list. */
class ChapterPopup(val activity: Activity, val onSelect: (Int) -> Unit, val onClose: () -> Unit, val kind: Int)
