/*
 * Property delegate that maps a Kotlin property to an MMKV entry keyed by the property name.
 * getValue and setValue first resolve the store through MmkvAccessor.mmkvOf(owner), then call the
 * stored decode or encode function with store, key and either a default or the new value. The kind
 * field decides whether the default is given to MMKV or applied afterwards.
 */
package com.zenlavia;

import com.Ta.Function3;
import com.Ua.FunctionReferenceImpl;
import com.Ua.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.tencent.mmkv.MMKV;

public final class MmkvDelegate {
	/* 0: the decoder gets null and a missing value falls back to the default; otherwise the default goes to the decoder */
	public final int kind;
	/**
	 * Stored as FunctionReferenceImpl, so each function passed in must be one of these references
	 * and not just any Function3.
	 */
	public final FunctionReferenceImpl getter;
	public final FunctionReferenceImpl setter;
	public final Object defaultValue;

	/**
	 * Both branches store the same fields. The kind only changes the behaviour of getValue.
	 */
	public MmkvDelegate(Function3 getter, Function3 setter, Object defaultValue, int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				Intrinsics.e("get", getter);
				Intrinsics.e("set", setter);
				this.getter = (FunctionReferenceImpl) getter;
				this.setter = (FunctionReferenceImpl) setter;
				this.defaultValue = defaultValue;
				break;
			default:
				Intrinsics.e("get", getter);
				Intrinsics.e("set", setter);
				this.getter = (FunctionReferenceImpl) getter;
				this.setter = (FunctionReferenceImpl) setter;
				this.defaultValue = defaultValue;
		}
	}

	/**
	 * Resolves the store from thisRef, so the same delegate reads different stores for different
	 * owners.
	 */
	public Object getValue(Object thisRef, KProperty property) {
		switch (kind) {
			case 0:
				Intrinsics.e("thisRef", thisRef);
				Intrinsics.e("property", property);
				MMKV mmkv = MmkvAccessor.mmkvOf(thisRef);
				String name = property.getName();
				// Kind 0 asks with a null default. For example, for lockKey with nothing saved,
				// decodeString returns null, and the "" default is returned.
				Object obj = ((Function3) getter).invoke(mmkv, name, null);
				if (obj == null) {
					obj = defaultValue;
				}
				return obj;
			default:
				Intrinsics.e("thisRef", thisRef);
				Intrinsics.e("property", property);
				MMKV kv = MmkvAccessor.mmkvOf(thisRef);
				String key = property.getName();
				Object defVal = defaultValue;
				// For kind 1 or 2, the default goes to MMKV. For example, intDelegate(0) with no
				// stored value reads 0.
				return ((Function3) getter).invoke(kv, key, defVal);
		}
	}

	/**
	 * Writes under the property name in the owner's store. Both branches behave the same, and the
	 * Boolean returned by encode is dropped.
	 */
	public void setValue(Object thisRef, KProperty property, Object value) {
		switch (kind) {
			case 0:
				Intrinsics.e("thisRef", thisRef);
				Intrinsics.e("property", property);
				MMKV mmkv = MmkvAccessor.mmkvOf(thisRef);
				String name = property.getName();
				((Function3) setter).invoke(mmkv, name, value);
				break;
			default:
				Intrinsics.e("thisRef", thisRef);
				Intrinsics.e("property", property);
				MMKV kv = MmkvAccessor.mmkvOf(thisRef);
				String key = property.getName();
				Function3 setterFn = (Function3) setter;
				setterFn.invoke(kv, key, value);
		}
	}

	/**
	 * Sets kind to 2, which getValue and setValue handle like kind 1, passing the default straight
	 * to the decoder.
	 */
	public MmkvDelegate(Object defaultValue, Function3 getter, Function3 setter, DefaultConstructorMarker tag) {
		this.kind = 2;
		this.defaultValue = defaultValue;
		this.getter = (FunctionReferenceImpl) getter;
		this.setter = (FunctionReferenceImpl) setter;
	}
}
