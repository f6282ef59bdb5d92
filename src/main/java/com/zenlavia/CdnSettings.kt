package com.zenlavia

/** The CDN line that static (X-CDN) requests may be served from; none until one is set. */
class CdnSettings(@JvmField var url: String? = null) {
    fun baseUrl(): String? = url?.takeIf { it.isNotBlank() }

    companion object {
        @JvmField
        var current = CdnSettings()
    }
}
