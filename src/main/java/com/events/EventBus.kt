package com.events

/** The app's one event bus under the name some screens import. */
typealias EventBus = com.event.EventBus
