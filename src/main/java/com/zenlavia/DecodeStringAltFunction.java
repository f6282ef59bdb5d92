/*
 * Wraps MMKV.decodeString as a three-argument function. The string delegates in the stores use it
 * for reads, mostly with a null default so that MmkvDelegate can apply its own fallback.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class DecodeStringAltFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeStringAltFunction INSTANCE = new DecodeStringAltFunction();

	public DecodeStringAltFunction() {
		super(3, MMKV.class, "decodeString", "decodeString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// The default is cast to String. A null default passes through the cast unchanged.
		return this.invoke((MMKV)mmkv, (String)key, (String)defaultValue);
	}

	public final String invoke(MMKV mmkv, String key, String defaultValue) {
		Intrinsics.e("p0", mmkv);
		return mmkv.decodeString(key, defaultValue);
	}
}
