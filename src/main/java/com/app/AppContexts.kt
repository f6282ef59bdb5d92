/*
 * Gives the process Application as a Context to code that has none.
 */
package com.app

import android.content.Context

fun appContext(): Context = com.appctx.AppContext.get()
