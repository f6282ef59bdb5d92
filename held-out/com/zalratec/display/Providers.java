/*
 * Holds two loader instances, each created once when the class loads and shared through static
 * fields.
 */
package com.zalratec.display;

import com.loaders.DefaultLoader;
import com.loaders.SecondaryLoader;

public abstract class Providers {
    public static final DefaultLoader defaultLoader = new DefaultLoader();
    public static final SecondaryLoader secondaryLoader = new SecondaryLoader();
}
