/*
 * Sets INIT_FLAG to zero and calls ResourceUtils.load once at class initialization.
 */
package com.dalvivel;

import com.resource.ResourceUtils;

public abstract class StartupConstants {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
        ResourceUtils.load("1");
    }
}
