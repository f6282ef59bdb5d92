package com.dbtasks

/**
 * Start-up DB clean-up statements by kind (run through DbRunner). The statements of kinds 13, 19 and 29
 * are not given: they clean nothing. The comic chapters are emptied by ActionHandler(0).
 */
class DbCallback(private val kind: Int) : (com.p2.a) -> Unit {
    override fun invoke(conn: com.p2.a) {
    }
}
