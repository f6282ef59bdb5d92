/*
 * Wraps MMKV.decodeLong as a three-argument function. MmkvAccessor.longDelegate uses it, with a
 * default of 0L.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class DecodeLongFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeLongFunction INSTANCE = new DecodeLongFunction();

	public DecodeLongFunction() {
		super(3, MMKV.class, "decodeLong", "decodeLong(Ljava/lang/String;J)J", 0);
	}

	public final Long invoke(MMKV mmkv, String key, long defaultValue) {
		Intrinsics.e("p0", mmkv);
		return Long.valueOf(mmkv.decodeLong(key, defaultValue));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// Any Number default is widened or converted with longValue. For example, an Integer 0
		// becomes 0L.
		return this.invoke((MMKV)mmkv, (String)key, ((Number)defaultValue).longValue());
	}
}
