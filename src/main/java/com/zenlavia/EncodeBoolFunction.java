/*
 * Wraps MMKV.encode for booleans as a three-argument function of store, key and value. It is the
 * writer paired with DecodeBoolFunction.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class EncodeBoolFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeBoolFunction INSTANCE = new EncodeBoolFunction();

	public EncodeBoolFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Z)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, boolean value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// The value must be a Boolean. MmkvDelegate.setValue ignores the Boolean that encode
		// returns.
		return this.invoke((MMKV)mmkv, (String)key, ((Boolean)value).booleanValue());
	}
}
