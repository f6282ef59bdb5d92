/*
 * Wraps MMKV.decodeString as a three-argument function. It is the reader behind
 * MmkvAccessor.stringDelegate, whose default is null.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class DecodeStringFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeStringFunction INSTANCE = new DecodeStringFunction();

	public DecodeStringFunction() {
		super(3, MMKV.class, "decodeString", "decodeString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// The untyped entry point casts the key and default to String before delegating to the
		// typed overload below.
		return this.invoke((MMKV)mmkv, (String)key, (String)defaultValue);
	}

	public final String invoke(MMKV mmkv, String key, String defaultValue) {
		Intrinsics.e("p0", mmkv);
		return mmkv.decodeString(key, defaultValue);
	}
}
