package com.b.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** The screens' title bar: a Toolbar with a back arrow. */
class CenteredTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {
    init {
        if (navigationIcon == null) setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    }
}
