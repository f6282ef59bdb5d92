/*
 * A short name for LinearLayoutCompat's layout params type.
 */
package com.layout

import androidx.appcompat.widget.LinearLayoutCompat

typealias LinearParams = LinearLayoutCompat.LayoutParams
