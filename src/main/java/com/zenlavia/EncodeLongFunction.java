/*
 * Wraps the long overload of MMKV.encode as a three-argument function, paired with
 * DecodeLongFunction.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class EncodeLongFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeLongFunction INSTANCE = new EncodeLongFunction();

	public EncodeLongFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;J)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, long value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// Any Number is converted with longValue. For example, an Integer 5 is stored as 5L.
		return this.invoke((MMKV)mmkv, (String)key, ((Number)value).longValue());
	}
}
