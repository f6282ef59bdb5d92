package com.tasks

/** A running piece of work that can be cancelled. */
interface Task {
    fun cancel()
}
