package com.event

/** The app-wide events under the name the reply rows post to. */
typealias AppEventBus = EventBus
