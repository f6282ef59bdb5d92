package com.binder

/** The base of the view-state binders (com.zenlavia.TaggedViewBinder): nothing shared beyond the type. */
abstract class BinderBase
