package com.pager

/** An ad slot's start (kind 14) or finish (kind 15) callback: the ad stand-in never calls it. */
class DetailCallback(private val slot: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
