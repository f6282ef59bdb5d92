/*
 * Wraps the String overload of MMKV.encode as a three-argument function. It is the writer paired
 * with DecodeStringFunction.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class EncodeStringFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeStringFunction INSTANCE = new EncodeStringFunction();

	public EncodeStringFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/lang/String;)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, String value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// The untyped entry point casts the key and value to String. MmkvDelegate.setValue
		// discards the Boolean result.
		return this.invoke((MMKV)mmkv, (String)key, (String)value);
	}
}
