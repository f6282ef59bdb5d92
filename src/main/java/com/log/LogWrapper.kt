/*
 * Static entry point for Java code to write a message through Logger.log.
 */
package com.log

import com.zenlavia.Logger

object LogWrapper {
    @JvmStatic
    fun print(msg: String) = Logger.log(msg)
}
