/*
 * Wraps MMKV.decodeStringSet as a three-argument function of store, key and default set.
 * ExpiryStore uses it with an empty-set fallback.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

import java.util.Set;

public final class DecodeStringSetFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeStringSetFunction INSTANCE = new DecodeStringSetFunction();

	public DecodeStringSetFunction() {
		super(3, MMKV.class, "decodeStringSet", "decodeStringSet(Ljava/lang/String;Ljava/util/Set;)Ljava/util/Set;", 0);
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// The default is cast to a raw Set, so the element type is not checked at this point.
		return this.invoke((MMKV)mmkv, (String)key, (Set)defaultValue);
	}

	public final Set<String> invoke(MMKV mmkv, String key, Set<String> defaultValue) {
		Intrinsics.e("p0", mmkv);
		return mmkv.decodeStringSet(key, defaultValue);
	}
}
