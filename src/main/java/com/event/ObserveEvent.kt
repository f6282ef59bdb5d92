package com.event

import androidx.lifecycle.LifecycleOwner

/** Runs [block] for each post of [key] while [owner] lives. */
fun observeEvent(owner: LifecycleOwner, key: String, block: (Any?) -> Unit) = EventBus.observe(owner, key, block)
