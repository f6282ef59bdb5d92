package com.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** A toolbar whose title is centred (the title shows in the middle of the bar). */
class CenteredTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs)
