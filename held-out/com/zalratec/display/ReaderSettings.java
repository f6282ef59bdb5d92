/*
 * Keeps reader preferences in an MMKV store named "reader" and exposes each one as a static
 * delegate field, with one shared ReaderSettings instance that answers getMmkv with that store.
 * The static block builds a table of property references and then the delegates. A getter reads
 * its value by passing this instance and the matching table entry to the delegate's getValue. Int,
 * boolean, long, float and string values use MmkvDelegate; Typeset and PageTurnMode use
 * ObjectDelegate.
 */
package com.zalratec.display;

import com.milanix.novel.book.ui.reader.data.Typeset;
import com.milanix.novel.book.ui.reader.util.PageTurnMode;
import com.zenlavia.DecodeFloatFunction;
import com.zenlavia.DecodeStringAltFunction;
import com.zenlavia.EncodeFloatFunction;
import com.zenlavia.EncodeStringAltFunction;
import com.zenlavia.MmkvAccessor;
import com.zenlavia.MmkvDelegate;
import com.zenlavia.MmkvProvider;
import com.helpers.BuilderAppendHelper;
import com.reflect.ItemArray;
import com.runtime.DelegatedPropertyRef;
import com.runtime.Reflection;
import com.runtime.ReflectionFactory;
import com.storage.ObjectDelegate;
import com.tencent.mmkv.MMKV;

public final class ReaderSettings implements MmkvProvider {
    /**
     * Property references in a fixed order: 0 autoReadSpeed, 1 brightness, 2 lockScreenMode, 3
     * isEyeCare, 4 isNightMode, 5 themeDay, 6 themeNight, 7 typeset, 8 pageTurnMode, 9
     * endAutoReadingAt, 10 endRemoveAdsAt. The getters index into it by position, so reordering
     * the array breaks them.
     */
    public static final ItemArray[] $$delegatedProperties;
    public static final MmkvDelegate autoReadSpeed;
    public static final MmkvDelegate brightness;
    public static final MmkvDelegate endAutoReadingAt;
    public static final MmkvDelegate endRemoveAdsAt;
    public static final MmkvDelegate isEyeCare;
    public static final MmkvDelegate isNightMode;
    public static final MmkvDelegate lockScreenMode;
    public static final ObjectDelegate pageTurnMode;
    public static final MmkvDelegate themeDay;
    public static final MmkvDelegate themeNight;
    public static final ObjectDelegate typeset;
    public static final ReaderSettings instance;
    public static final MMKV store;

    @Override
    public final MMKV getMmkv() {
        return store;
    }

    static {
        // Only the first reference is built directly; the other ten come from
        // BuilderAppendHelper.propertyOf with the same factory, and each is given the getter
        // signature of its property.
        DelegatedPropertyRef propertyRef = new DelegatedPropertyRef(ReaderSettings.class, "autoReadSpeed", "getAutoReadSpeed()I", 0);
        ReflectionFactory reflectionFactory = Reflection.factory;
        $$delegatedProperties = new ItemArray[]{reflectionFactory.mutableProperty1(propertyRef), BuilderAppendHelper.propertyOf(ReaderSettings.class, "brightness", "getBrightness()F", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "lockScreenMode", "getLockScreenMode()I", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "isEyeCare", "isEyeCare()Z", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "isNightMode", "isNightMode()Z", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "themeDay", "getThemeDay()Ljava/lang/String;", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "themeNight", "getThemeNight()Ljava/lang/String;", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "typeset", "getTypeset()Lcom/milanix/novel/book/ui/reader/data/Typeset;", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "pageTurnMode", "getPageTurnMode()Lcom/milanix/novel/book/ui/reader/util/PageTurnMode;", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "endAutoReadingAt", "getEndAutoReadingAt()J", 0, reflectionFactory), BuilderAppendHelper.propertyOf(ReaderSettings.class, "endRemoveAdsAt", "getEndRemoveAdsAt()J", 0, reflectionFactory)};
        instance = new ReaderSettings();
        // The store is opened after the instance is created, so getMmkv returns null for any call
        // made before this line.
        store = MMKV.u("reader");
        autoReadSpeed = MmkvAccessor.intDelegate(2);
        // brightness uses an explicit float decode and encode pair, with -1.0f passed as its value
        // argument.
        brightness = new MmkvDelegate(DecodeFloatFunction.INSTANCE, EncodeFloatFunction.INSTANCE, Float.valueOf(-1.0f), 1);
        lockScreenMode = MmkvAccessor.intDelegate(0);
        isEyeCare = MmkvAccessor.boolDelegate(false);
        isNightMode = MmkvAccessor.boolDelegate(false);
        DecodeStringAltFunction decodeStringAltFunction = DecodeStringAltFunction.INSTANCE;
        EncodeStringAltFunction encodeStringAltFunction = EncodeStringAltFunction.INSTANCE;
        // Both theme names share the same string decode and encode functions and differ only in
        // the value passed, "Day" or "Night".
        themeDay = new MmkvDelegate(decodeStringAltFunction, encodeStringAltFunction, "Day", 0);
        themeNight = new MmkvDelegate(decodeStringAltFunction, encodeStringAltFunction, "Night", 0);
        // The object delegates receive the stored class plus an instance of it: a Typeset built
        // from the arguments shown, and PageTurnMode.Simulation for page turning.
        typeset = new ObjectDelegate(Typeset.class, new Typeset(0.0f, 0.0f, null, null, 15, null));
        pageTurnMode = new ObjectDelegate(PageTurnMode.class, PageTurnMode.Simulation);
        endAutoReadingAt = MmkvAccessor.longDelegate();
        endRemoveAdsAt = MmkvAccessor.longDelegate();
    }

    /**
     * Reads entry 2 of the property table and unboxes the delegate's Number result to an int.
     */
    public final int getLockScreenMode() {
        ItemArray property = $$delegatedProperties[2];
        return ((Number) lockScreenMode.getValue(this, property)).intValue();
    }

    /**
     * Reads entry 7 of the property table and casts the delegate's result to Typeset.
     */
    public final Typeset getTypeset() {
        ItemArray property = $$delegatedProperties[7];
        return (Typeset) typeset.getValue(this, property);
    }
}
