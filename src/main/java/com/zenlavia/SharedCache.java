/*
 * Holds one static, process-wide LinkedHashMap that keeps insertion order.
 */
package com.zenlavia;

import java.util.LinkedHashMap;

public abstract class SharedCache {
	public static final LinkedHashMap cache = new LinkedHashMap<>();
}
