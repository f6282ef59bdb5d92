package com.zenlavia;

import com.Ua.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import com.bb.KProperty;
import com.c.data.AnnouncementList;
import com.storage.ObjectDelegate;

public final class NoticeStore {
	public static final KProperty[] properties;
	/**
	 * Created before the static block runs, so a constructor reading properties or noticeListStore
	 * would still see null.
	 */
	public static final NoticeStore instance = new NoticeStore();
	public static final ObjectDelegate noticeListStore;

	static {
		// properties[0] must stay the noticeList reference for anything indexing this array.
		MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(NoticeStore.class, "noticeList", "getNoticeList()Lcom/c/data/AnnouncementList;", 0);
		// The array holds a single entry, built from the noticeList reference whose getter returns
		// AnnouncementList.
		properties = new KProperty[] { Reflection.a.d(reference) };
		// Starts noticeList with a freshly built AnnouncementList.
		noticeListStore = new ObjectDelegate(AnnouncementList.class, new AnnouncementList(null, 1, null));
	}
}
