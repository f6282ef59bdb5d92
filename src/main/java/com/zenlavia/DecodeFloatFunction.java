/*
 * Wraps MMKV.decodeFloat as a three-argument function, so MmkvDelegate can read a float by store,
 * key and default.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class DecodeFloatFunction extends FunctionReferenceImpl implements Function3 {
	public static final DecodeFloatFunction INSTANCE = new DecodeFloatFunction();

	public DecodeFloatFunction() {
		super(3, MMKV.class, "decodeFloat", "decodeFloat(Ljava/lang/String;F)F", 0);
	}

	public final Float invoke(MMKV mmkv, String key, float defaultValue) {
		Intrinsics.e("p0", mmkv);
		return Float.valueOf(mmkv.decodeFloat(key, defaultValue));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object defaultValue) {
		// The default is cast to Number rather than Float. For example, an Integer default of 2 is
		// converted to 2.0f before decoding.
		return this.invoke((MMKV)mmkv, (String)key, ((Number)defaultValue).floatValue());
	}
}
