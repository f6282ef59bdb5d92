/*
 * Wraps the string-set overload of MMKV.encode as a three-argument function, paired with
 * DecodeStringSetFunction.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import com.tencent.mmkv.MMKV;

import java.util.Set;

public final class EncodeStringSetFunction extends FunctionReferenceImpl implements Function3 {
	public static final EncodeStringSetFunction INSTANCE = new EncodeStringSetFunction();

	public EncodeStringSetFunction() {
		super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/util/Set;)Z", 0);
	}

	public final Boolean invoke(MMKV mmkv, String key, Set<String> value) {
		Intrinsics.e("p0", mmkv);
		return Boolean.valueOf(mmkv.encode(key, value));
	}

	@Override
	public Object invoke(Object mmkv, Object key, Object value) {
		// The value is cast to a raw Set, so the types of its elements are not checked here.
		return this.invoke((MMKV)mmkv, (String)key, (Set)value);
	}
}
