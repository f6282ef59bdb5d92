package com.pref

import com.common.Prefs
import kotlin.properties.ReadWriteProperty

/** A String kept in the default MMKV under the property's name. */
class PrefDelegate(default: String) : ReadWriteProperty<Any?, String> by Prefs.string(default)
