package com.requests

import com.adapter.BindingAdapter

/** Shows [list] in the adapter in place of what it showed. */
fun BindingAdapter.submitList(list: List<Any?>) = setData(list)
