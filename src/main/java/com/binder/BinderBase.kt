package com.binder

import androidx.lifecycle.ViewModel

/**
 * The base of the view-state binders (com.zenlavia.TaggedViewBinder): a ViewModel, so that the rows of one screen
 * share one binder from the screen's ViewModelStore.
 */
abstract class BinderBase : ViewModel()
