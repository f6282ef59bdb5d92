/*
 * Persists the unlock pattern key and a failure counter in a dedicated MMKV store. Both are
 * exposed as properties whose delegates look up the store through getMmkv(). PatternLockState
 * reads the saved key through getLockKey() when it checks a drawn pattern.
 */
package com.zenlavia;

import com.Ua.Reflection;
import com.Ua.ReflectionFactory;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import com.tencent.mmkv.MMKV;
import com.outline.BuilderAppendHelper;

public final class LockPatternStore implements MmkvProvider {
	public static final KProperty[] properties;
	public static final LockPatternStore instance = new LockPatternStore();
	/**
	 * Opened once when the class initializes. Both delegates route here because this class is an
	 * MmkvProvider.
	 */
	public static final MMKV mmkv = MMKV.mmkvWithID("pattern");
	public static final MmkvDelegate lockKeyDelegate;
	public static final MmkvDelegate lockErrorTimesDelegate;

	static {
		MutablePropertyReference1Impl prop0 = new MutablePropertyReference1Impl(LockPatternStore.class, "lockKey", "getLockKey()Ljava/lang/String;", 0);
		ReflectionFactory factory = Reflection.a;
		// Index 0 is lockKey and index 1 is lockErrorTimes. The accessors below rely on this
		// order, and the names are the stored keys.
		properties = new KProperty[] { factory.d(prop0), BuilderAppendHelper.propertyRef(LockPatternStore.class, "lockErrorTimes", "getLockErrorTimes()I", 0, factory) };
		// Kind 0 with a default of "": when no pattern has been saved, getLockKey returns ""
		// rather than null.
		lockKeyDelegate = new MmkvDelegate(DecodeStringAltFunction.INSTANCE, EncodeStringAltFunction.INSTANCE, "", 0);
		// A kind-1 int delegate, so the default 0 is passed to decodeInt directly.
		lockErrorTimesDelegate = MmkvAccessor.intDelegate(0);
	}

	@Override
	public MMKV getMmkv() {
		return mmkv;
	}

	public final String getLockKey() {
		KProperty property = properties[0];
		// Reads the entry under the key "lockKey" in the "pattern" store.
		return (String) lockKeyDelegate.getValue(this, property);
	}

	public final void setLockKey(String value) {
		// Writes under the same key that getLockKey reads. The success flag from MMKV is not
		// returned.
		lockKeyDelegate.setValue(this, properties[0], value);
	}
}
