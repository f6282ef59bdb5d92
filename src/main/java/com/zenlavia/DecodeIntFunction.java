/*
 * Wraps MMKV.decodeInt as a three-argument function of store, key and default.
 * MmkvAccessor.intDelegate uses it for reads.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class DecodeIntFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeIntFunction INSTANCE = new DecodeIntFunction();

	public DecodeIntFunction() {
		super(3, MMKV.class, "decodeInt", "decodeInt(Ljava/lang/String;I)I", 0);
	}

	public final Integer invoke(MMKV mmkv, String key, int defaultValue) {
		Intrinsics.e("p0", mmkv);
		return Integer.valueOf(mmkv.decodeInt(key, defaultValue));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// Any Number default is accepted and narrowed with intValue. For example, a Long default
		// of 7L becomes 7.
		return this.invoke((MMKV)mmkv, (String)key, ((Number)defaultValue).intValue());
	}
}
