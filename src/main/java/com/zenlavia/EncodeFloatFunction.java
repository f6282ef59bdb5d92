/*
 * Wraps the float overload of MMKV.encode as a three-argument function used by delegates for
 * writes.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class EncodeFloatFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeFloatFunction INSTANCE = new EncodeFloatFunction();

	public EncodeFloatFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;F)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, float value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// Any Number is accepted. For example, a Double 1.5 is stored as the float 1.5f.
		return this.invoke((MMKV)mmkv, (String)key, ((Number)value).floatValue());
	}
}
