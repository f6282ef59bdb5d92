/*
 * Wraps the String overload of MMKV.encode as a three-argument function, paired with
 * DecodeStringAltFunction in the stores.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class EncodeStringAltFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeStringAltFunction INSTANCE = new EncodeStringAltFunction();

	public EncodeStringAltFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/lang/String;)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, String value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// The value is cast to String. A null value passes the cast and goes straight to encode.
		return this.invoke((MMKV)mmkv, (String)key, (String)value);
	}
}
