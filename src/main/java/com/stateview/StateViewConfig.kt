package com.stateview

/** The icons of the page states (loading, no network, empty search), set by the `widget` start-up task. */
object StateViewConfig {
    @JvmField
    var loadingIcon = 0

    @JvmField
    var noNetworkIcon = 0

    @JvmField
    var emptySearchIcon = 0
}
