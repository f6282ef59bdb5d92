package com.application

import android.content.Context
import com.appctx.AppContext

/** The application's context. */
fun appContext(): Context = AppContext.get()
