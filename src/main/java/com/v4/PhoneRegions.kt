package com.v4

/** Dialling codes offered when binding a phone, the first the default. */
object PhoneRegions {
    @JvmField
    val codes = listOf("+86", "+852", "+853", "+886", "+1", "+44", "+60", "+65", "+81", "+82")
}
