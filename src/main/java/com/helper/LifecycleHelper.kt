package com.helper

import android.app.Activity

/** The screen a helper belongs to. */
class LifecycleHelper(val activity: Activity)
