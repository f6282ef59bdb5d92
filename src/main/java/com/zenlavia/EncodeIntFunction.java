/*
 * Wraps the int overload of MMKV.encode as a three-argument function, paired with
 * DecodeIntFunction.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class EncodeIntFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeIntFunction INSTANCE = new EncodeIntFunction();

	public EncodeIntFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;I)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, int value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// Any Number is narrowed with intValue. For example, a Long 3L is stored as the int 3.
		return this.invoke((MMKV)mmkv, (String)key, ((Number)value).intValue());
	}
}
