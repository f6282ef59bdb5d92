/*
 * Persists novel and comic reading time and reading date in a dedicated "readTime" MMKV store. It
 * implements MmkvProvider, so its delegates use that store instead of the shared default. The four
 * delegates are keyed by the names in properties, which must keep the same order as the delegate
 * fields.
 */
package com.zenlavia;

import com.Ua.Reflection;
import com.Ua.ReflectionFactory;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import com.tencent.mmkv.MMKV;
import com.outline.BuilderAppendHelper;

public final class ReadTimeStore implements MmkvProvider {
	public static final KProperty[] properties;
	public static final ReadTimeStore instance = new ReadTimeStore();
	/**
	 * Opened at class initialization and returned by getMmkv for every delegate owned by this
	 * instance.
	 */
	public static final MMKV mmkv = MMKV.mmkvWithID("readTime");
	public static final MmkvDelegate novelReadTimeDelegate;
	public static final MmkvDelegate novelReadDateDelegate;
	public static final MmkvDelegate comicReadTimeDelegate;
	public static final MmkvDelegate comicReadDateDelegate;

	static {
		MutablePropertyReference1Impl prop0 = new MutablePropertyReference1Impl(ReadTimeStore.class, "novelReadTime", "getNovelReadTime()J", 0);
		ReflectionFactory factory = Reflection.a;
		// The order is 0 novelReadTime, 1 novelReadDate, 2 comicReadTime, 3 comicReadDate, and
		// each name is the MMKV key.
		properties = new KProperty[] { factory.d(prop0),
				BuilderAppendHelper.propertyRef(ReadTimeStore.class, "novelReadDate", "getNovelReadDate()Ljava/lang/String;", 0, factory),
				BuilderAppendHelper.propertyRef(ReadTimeStore.class, "comicReadTime", "getComicReadTime()J", 0, factory),
				BuilderAppendHelper.propertyRef(ReadTimeStore.class, "comicReadDate", "getComicReadDate()Ljava/lang/String;", 0, factory) };
		// A kind-1 long delegate with default 0L, so a time that was never recorded reads as 0.
		novelReadTimeDelegate = MmkvAccessor.longDelegate();
		// Kind 0 with a default of "": an absent date reads as "" instead of null.
		novelReadDateDelegate = new MmkvDelegate(DecodeStringAltFunction.INSTANCE, EncodeStringAltFunction.INSTANCE, "", 0);
		comicReadTimeDelegate = MmkvAccessor.longDelegate();
		comicReadDateDelegate = new MmkvDelegate(DecodeStringAltFunction.INSTANCE, EncodeStringAltFunction.INSTANCE, "", 0);
	}

	@Override
	public MMKV getMmkv() {
		// Returns the same store object on every call, opened once when the class loads.
		return mmkv;
	}
}
