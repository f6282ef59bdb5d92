/*
 * Groups the persisted settings for the expired-time lists of movies and comic chapters, a video
 * date string and a set of today's video entries, all backed by an MMKV store this class supplies
 * itself. Because it implements MmkvProvider, an MmkvDelegate given this instance as owner reads
 * and writes through getMmkv() instead of the shared default store. Each MmkvDelegate uses the
 * name of its property reference as the storage key. So the order of the properties array must
 * stay in step with the delegates.
 */
package com.zenlavia;

import com.Ea.Lazy;
import com.Ga.EmptySet;
import com.Rc.d;
import com.Ua.Reflection;
import com.Ua.ReflectionFactory;
import com.Ua.o;
import com.bb.KProperty;
import com.c.data.ComicChapterExpiredTimeList;
import com.c.data.MovieExpiredTimeList;
import com.ixleza.ServiceFactory;
import com.storage.ObjectDelegate;
import com.tencent.mmkv.MMKV;
import com.util.BuilderAppendHelper;

public final class ExpiryStore implements MmkvProvider {
	/**
	 * Property references in fixed order: 0 movieExpList, 1 comicExpList, 2 videoDate, 3
	 * videoTodayList. Their names become the MMKV keys.
	 */
	public static final KProperty[] properties;
	public static final ExpiryStore instance = new ExpiryStore();
	/**
	 * Held as a Lazy, so the store is only obtained when getMmkv() first asks for it.
	 */
	public static final Lazy mmkvLazy;
	public static final ObjectDelegate movieExpListDelegate;
	public static final ObjectDelegate comicExpListDelegate;
	public static final MmkvDelegate videoDateDelegate;
	public static final MmkvDelegate videoTodayDelegate;

	static {
		o prop0 = new o(ExpiryStore.class, "movieExpList", "getMovieExpList()Lcom/c/data/MovieExpiredTimeList;", 0);
		ReflectionFactory factory = Reflection.a;
		properties = new KProperty[] { factory.d(prop0),
				BuilderAppendHelper.propertyRef(ExpiryStore.class, "comicExpList", "getComicExpList()Lcom/c/data/ComicChapterExpiredTimeList;", 0, factory),
				BuilderAppendHelper.propertyRef(ExpiryStore.class, "videoDate", "getVideoDate()Ljava/lang/String;", 0, factory),
				BuilderAppendHelper.propertyRef(ExpiryStore.class, "videoTodayList", "getVideoTodayList()Ljava/util/Set;", 0, factory) };
		mmkvLazy = d.J(new ServiceFactory(29));
		movieExpListDelegate = new ObjectDelegate(MovieExpiredTimeList.class, new MovieExpiredTimeList(null, 1, null));
		comicExpListDelegate = new ObjectDelegate(ComicChapterExpiredTimeList.class, new ComicChapterExpiredTimeList(null, 1, null));
		// Kind 0 with a default of "": the decoder is asked with a null default, and an absent key
		// reads back as "".
		videoDateDelegate = new MmkvDelegate(DecodeStringAltFunction.INSTANCE, EncodeStringAltFunction.INSTANCE, "", 0);
		// Also kind 0, so a missing set falls back to the shared empty set.
		videoTodayDelegate = new MmkvDelegate(DecodeStringSetFunction.INSTANCE, EncodeStringSetFunction.INSTANCE, EmptySet.INSTANCE, 0);
	}

	@Override
	public MMKV getMmkv() {
		// The lazy value is cast to MMKV, so the factory behind it must produce an MMKV instance.
		Object value = mmkvLazy.getValue();
		return (MMKV)value;
	}
}
