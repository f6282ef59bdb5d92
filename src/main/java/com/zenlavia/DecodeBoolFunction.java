/*
 * Adapts MMKV.decodeBool into a three-argument function of store, key and default. This lets
 * MmkvDelegate read a boolean without knowing its type.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class DecodeBoolFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeBoolFunction INSTANCE = new DecodeBoolFunction();

	public DecodeBoolFunction() {
		super(3, MMKV.class, "decodeBool", "decodeBool(Ljava/lang/String;Z)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, boolean defaultValue) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.decodeBool(key, defaultValue));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// The untyped entry point used by MmkvDelegate casts the default to Boolean. A default of
		// any other type fails here with a ClassCastException.
		return this.invoke((MMKV)mmkv, (String)key, ((Boolean)defaultValue).booleanValue());
	}
}
