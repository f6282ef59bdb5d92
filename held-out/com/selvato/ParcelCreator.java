/*
 * Rebuilds one of a fixed set of parcelable types from an Android Parcel and allocates typed
 * arrays of that type, chosen by the integer kind passed to the constructor. createFromParcel
 * branches on kind. A few kinds read raw values in a fixed order, and one hands the parcel to
 * ParcelImpl. Most kinds walk a block of tagged fields with the ViewUtils helpers, store each
 * field in a local by its id, and then call the target constructor or fill the target's fields.
 * newArray branches on the same kind values, so for any kind the array element type matches the
 * type that createFromParcel returns. The final kind is the only state, so one instance can be
 * reused for many calls.
 */
package com.selvato;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.zzj;
import com.google.android.gms.cast.framework.zzl;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.tencent.mmkv.ParcelableMMKV;
import com.zalratec.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each value from 0 to 28 selects its own type. Any other value, negative ones included, falls to
 * the default branch, which is Scope in both methods.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;
    /**
     * The constructor does not check the range of kind. An unexpected value is not rejected; it is
     * quietly routed to the default Scope branch.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reading starts at the parcel's current dataPosition and leaves the position after the data
     * consumed. The caller must therefore place the parcel at the first byte of this object.
     * Values are read in the order the writer produced them.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Because kind is final, every call on one instance takes the same branch.
        switch (kind) {
            case 0:
                // Kinds 0 to 2 read exactly one raw primitive, with no header or end position. The
                // parcel must hold that value at the current position.
                return new ObservableInt(parcel.readInt());
            case 1:
                return new ObservableLong(parcel.readLong());
            case 2:
                // The int is narrowed to short by dropping its high bits. For example, 70000
                // becomes 70000 - 65536 = 4464, and 40000 becomes -25536.
                return new ObservableShort((short) parcel.readInt());
            case 3: {
                // Kind 3 shows the tagged-field pattern that most kinds repeat. Each local starts
                // as null or 0, so any field id missing from the parcel reaches the constructor as
                // that default.
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                Uri uri = null;
                String string7 = null;
                ArrayList scopes = null;
                String string9 = null;
                String string11 = null;
                String string12 = null;
                long long8 = 0;
                int int1 = 0;
                // The end position is taken once, before any field is read. The loop compares
                // dataPosition against it, so only fields inside this object's block are visited.
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    // Each pass reads one int header. The whole header is then handed to the
                    // reader chosen for its field id.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id. For
                    // example, a header of 0x00080003 selects id 3. If an id appears twice, the
                    // later read overwrites the earlier value.
                    switch ((char) header) {
                        case 1:
                            int1 = ViewUtils.readInt(parcel, header);
                            break;
                        case 2:
                            string2 = ViewUtils.readString(parcel, header);
                            break;
                        case 3:
                            string3 = ViewUtils.readString(parcel, header);
                            break;
                        case 4:
                            string4 = ViewUtils.readString(parcel, header);
                            break;
                        case 5:
                            string5 = ViewUtils.readString(parcel, header);
                            break;
                        case 6:
                            // Nested objects are read by the helper using the target type's
                            // CREATOR. Their bytes are parsed in whatever layout that creator
                            // expects.
                            uri = (Uri) ViewUtils.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            string7 = ViewUtils.readString(parcel, header);
                            break;
                        case 8:
                            long8 = ViewUtils.readLong(parcel, header);
                            break;
                        case 9:
                            string9 = ViewUtils.readString(parcel, header);
                            break;
                        case 10:
                            scopes = ViewUtils.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            string11 = ViewUtils.readString(parcel, header);
                            break;
                        case 12:
                            string12 = ViewUtils.readString(parcel, header);
                            break;
                        default:
                            // Any id not listed above goes to skipField instead of a reader, so
                            // unknown ids never change a local.
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                // ensureAtEnd is called with the same end value after the loop, once every field
                // is consumed and before the object is built.
                ViewUtils.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 12 in order: the Uri comes from id 6, the
                // long from id 8 and the Scope list from id 10.
                return new GoogleSignInAccount(int1, string2, string3, string4, string5, uri, string7, long8, string9, scopes, string11, string12);
            }
            case 4: {
                // Kind 4 reads ids 1 to 10. The three booleans default to false and the int
                // defaults to 0 when their ids are absent.
                ArrayList scopes = null;
                Account account = null;
                String string7 = null;
                String string8 = null;
                String string10 = null;
                List extensions = null;
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                int int1 = 0;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            int1 = ViewUtils.readInt(parcel, header);
                            break;
                        case 2:
                            scopes = ViewUtils.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ViewUtils.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            flag4 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 5:
                            flag5 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 6:
                            flag6 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 7:
                            string7 = ViewUtils.readString(parcel, header);
                            break;
                        case 8:
                            string8 = ViewUtils.readString(parcel, header);
                            break;
                        case 9:
                            // The extension list is kept as read here and is reshaped into a map
                            // only after the loop ends.
                            extensions = ViewUtils.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            string10 = ViewUtils.readString(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The list from id 9 is reindexed into a HashMap keyed by each element's u field.
                // When two elements share a u value, only the later one remains. A missing id 9
                // yields an empty map, never null.
                HashMap extensionMap = new HashMap();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        extensionMap.put(extension.u, extension);
                    }
                }
                // The arguments run in id order, with the map in place of the id 9 list.
                return new GoogleSignInOptions(int1, scopes, account, flag4, flag5, flag6, string7, string8, extensionMap, string10);

            }
            // Kind 5 reads ids 1 to 3. A missing Bundle stays null and missing ints stay 0.
            case 5: {
                Bundle bundle = null;
                int int1 = 0;
                int int2 = 0;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            int1 = ViewUtils.readInt(parcel, header);
                            break;
                        case 2:
                            int2 = ViewUtils.readInt(parcel, header);
                            break;
                        case 3:
                            bundle = ViewUtils.readBundle(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The constructor receives ids 1, 2 and 3 in that order.
                return new GoogleSignInOptionsExtensionParcelable(int1, int2, bundle);
            }
            case 6:
                // Kinds 6 and 7 each read one raw long with no tagged header. The writer must have
                // written exactly that long.
                return new DateValidatorPointBackward(parcel.readLong());
            case 7:
                return new DateValidatorPointForward(parcel.readLong());
            case 8:
                // Kind 8 reads two raw values, not tagged fields.
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                // All four fields u, v, w and x are cleared first. Only u and v are then read, u
                // before v, so w and x always end up null here.
                rangeDateSelector.u = null;
                rangeDateSelector.v = null;
                rangeDateSelector.w = null;
                rangeDateSelector.x = null;
                // readValue returns a boxed value or null, so u and v may each be null. The Long
                // class loader is passed to resolve the value's type.
                rangeDateSelector.u = (Long) parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.v = (Long) parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            case 9:
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                // Kind 9 reads one raw value the same way as kind 8, so c may be null.
                singleDateSelector.c = (Long) parcel.readValue(Long.class.getClassLoader());
                return singleDateSelector;
            case 10: {
                // Kind 10 keeps only id 2. Every other id, including 1, is skipped, and a missing
                // id 2 leaves the flag false.
                boolean flag2 = false;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ViewUtils.skipField(parcel, header);
                    } else {
                        flag2 = ViewUtils.readBoolean(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // zzj is built from that one flag.
                return new zzj(flag2);
            }
            case 11: {
                // Kind 11 mirrors kind 10 but reads id 2 as an int, which defaults to 0.
                int int2 = 0;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ViewUtils.skipField(parcel, header);
                    } else {
                        int2 = ViewUtils.readInt(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                return new zzl(int2);
            }
            case 12: {
                // Kind 12 covers ids 2 to 18. Id 1 is not listed, so it is skipped if present.
                ArrayList stringList3 = null;
                String string2 = null;
                LaunchOptions launchOptions = null;
                ArrayList stringList13 = null;
                zzj booleanWrapper = null;
                zzl intWrapper = null;
                boolean flag4 = false;
                boolean flag6 = false;
                boolean flag8 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag14 = false;
                boolean flag16 = false;
                CastMediaOptions mediaOptions = null;
                // The double from id 9 defaults to 0.0 when absent.
                double double9 = 0.0d;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            string2 = ViewUtils.readString(parcel, header);
                            break;
                        case 3:
                            stringList3 = ViewUtils.readStringList(parcel, header);
                            break;
                        case 4:
                            flag4 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 5:
                            launchOptions = (LaunchOptions) ViewUtils.readParcelable(parcel, header, LaunchOptions.CREATOR);
                            break;
                        case 6:
                            flag6 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 7:
                            mediaOptions = (CastMediaOptions) ViewUtils.readParcelable(parcel, header, CastMediaOptions.CREATOR);
                            break;
                        case 8:
                            flag8 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 9:
                            double9 = ViewUtils.readDouble(parcel, header);
                            break;
                        case 10:
                            flag10 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 11:
                            flag11 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 12:
                            flag12 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 13:
                            stringList13 = ViewUtils.readStringList(parcel, header);
                            break;
                        case 14:
                            flag14 = ViewUtils.readBoolean(parcel, header);
                            break;
                        // Reading this value still moves dataPosition past field 15. CastOptions
                        // has no argument for it: its list jumps from id 14 straight to id 16.
                        case 15:
                            // Field 15 is read and discarded.
                            ViewUtils.readInt(parcel, header);
                            break;
                        case 16:
                            flag16 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 17:
                            // Ids 17 and 18 are nested objects read through zzj.CREATOR and
                            // zzl.CREATOR. They stay null when absent.
                            booleanWrapper = (zzj) ViewUtils.readParcelable(parcel, header, zzj.CREATOR);
                            break;
                        case 18:
                            intWrapper = (zzl) ViewUtils.readParcelable(parcel, header, zzl.CREATOR);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The arguments follow ids 2 to 18 in order, skipping id 15.
                return new CastOptions(string2, stringList3, flag4, launchOptions, flag6, mediaOptions, flag8, double9, flag10, flag11, flag12, stringList13, flag14, flag16, booleanWrapper, intWrapper);
            }
            // Kind 13 reads ids 2 to 7. The IBinder from id 4 is passed through as read.
            case 13: {
                String string2 = null;
                String string3 = null;
                IBinder binder = null;
                NotificationOptions notificationOptions = null;
                boolean flag6 = false;
                boolean flag7 = false;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            string2 = ViewUtils.readString(parcel, header);
                            break;
                        case 3:
                            string3 = ViewUtils.readString(parcel, header);
                            break;
                        case 4:
                            binder = ViewUtils.readBinder(parcel, header);
                            break;
                        case 5:
                            notificationOptions = (NotificationOptions) ViewUtils.readParcelable(parcel, header, NotificationOptions.CREATOR);
                            break;
                        case 6:
                            flag6 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 7:
                            flag7 = ViewUtils.readBoolean(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The arguments follow id order 2 to 7.
                return new CastMediaOptions(string2, string3, binder, notificationOptions, flag6, flag7);
            }
            // Kind 14 maps ids 2 to 35 to one local each, in this order: a string list, an int
            // array, a long, a string, twenty-seven ints from ids 6 to 32, a binder and two
            // booleans.
            case 14: {
                ArrayList stringList2 = null;
                int int6 = 0;
                int int7 = 0;
                int int8 = 0;
                int int9 = 0;
                int int10 = 0;
                int int11 = 0;
                int int12 = 0;
                int int13 = 0;
                int int14 = 0;
                int int15 = 0;
                int int16 = 0;
                int int17 = 0;
                int int18 = 0;
                int int19 = 0;
                int int20 = 0;
                int int21 = 0;
                int int22 = 0;
                int int23 = 0;
                int int24 = 0;
                int int25 = 0;
                int int26 = 0;
                int int27 = 0;
                int int28 = 0;
                int int29 = 0;
                // The int array from id 3 stays null if absent, unlike the ints around it, which
                // default to 0.
                int[] intArray3 = null;
                int int30 = 0;
                int int31 = 0;
                int int32 = 0;
                long long4 = 0;
                IBinder binder = null;
                boolean flag34 = false;
                boolean flag35 = false;
                String string5 = null;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringList2 = ViewUtils.readStringList(parcel, header);
                            break;
                        case 3:
                            intArray3 = ViewUtils.readIntArray(parcel, header);
                            break;
                        case 4:
                            long4 = ViewUtils.readLong(parcel, header);
                            break;
                        case 5:
                            string5 = ViewUtils.readString(parcel, header);
                            break;
                        case 6:
                            int6 = ViewUtils.readInt(parcel, header);
                            break;
                        case 7:
                            int7 = ViewUtils.readInt(parcel, header);
                            break;
                        case 8:
                            int8 = ViewUtils.readInt(parcel, header);
                            break;
                        case 9:
                            int9 = ViewUtils.readInt(parcel, header);
                            break;
                        case 10:
                            int10 = ViewUtils.readInt(parcel, header);
                            break;
                        case 11:
                            int11 = ViewUtils.readInt(parcel, header);
                            break;
                        case 12:
                            int12 = ViewUtils.readInt(parcel, header);
                            break;
                        case 13:
                            int13 = ViewUtils.readInt(parcel, header);
                            break;
                        case 14:
                            int14 = ViewUtils.readInt(parcel, header);
                            break;
                        case 15:
                            int15 = ViewUtils.readInt(parcel, header);
                            break;
                        case 16:
                            int16 = ViewUtils.readInt(parcel, header);
                            break;
                        case 17:
                            int17 = ViewUtils.readInt(parcel, header);
                            break;
                        case 18:
                            int18 = ViewUtils.readInt(parcel, header);
                            break;
                        case 19:
                            int19 = ViewUtils.readInt(parcel, header);
                            break;
                        case 20:
                            int20 = ViewUtils.readInt(parcel, header);
                            break;
                        case 21:
                            int21 = ViewUtils.readInt(parcel, header);
                            break;
                        case 22:
                            int22 = ViewUtils.readInt(parcel, header);
                            break;
                        case 23:
                            int23 = ViewUtils.readInt(parcel, header);
                            break;
                        case 24:
                            int24 = ViewUtils.readInt(parcel, header);
                            break;
                        case 25:
                            int25 = ViewUtils.readInt(parcel, header);
                            break;
                        case 26:
                            int26 = ViewUtils.readInt(parcel, header);
                            break;
                        case 27:
                            int27 = ViewUtils.readInt(parcel, header);
                            break;
                        case 28:
                            int28 = ViewUtils.readInt(parcel, header);
                            break;
                        case 29:
                            int29 = ViewUtils.readInt(parcel, header);
                            break;
                        case 30:
                            int30 = ViewUtils.readInt(parcel, header);
                            break;
                        case 31:
                            int31 = ViewUtils.readInt(parcel, header);
                            break;
                        case 32:
                            int32 = ViewUtils.readInt(parcel, header);
                            break;
                        case 33:
                            binder = ViewUtils.readBinder(parcel, header);
                            break;
                        case 34:
                            flag34 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 35:
                            flag35 = ViewUtils.readBoolean(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // Arguments are passed in the same id order, so inserting a field means changing
                // both this call and the matching case label.
                return new NotificationOptions(stringList2, intArray3, long4, string5, int6, int7, int8, int9, int10, int11, int12, int13, int14, int15, int16, int17, int18, int19, int20, int21, int22, int23, int24, int25, int26, int27, int28, int29, int30, int31, int32, binder, flag34, flag35);
            }
            // Kind 15 reads three ints from ids 2 to 4. Each defaults to 0.
            case 15: {
                int int2 = 0;
                int int3 = 0;
                int int4 = 0;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            int2 = ViewUtils.readInt(parcel, header);
                            break;
                        case 3:
                            int3 = ViewUtils.readInt(parcel, header);
                            break;
                        case 4:
                            int4 = ViewUtils.readInt(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                return new ImageHints(int2, int3, int4);
            }
            // Kind 16 reads a string from id 2, an int from id 3 and a string from id 4.
            case 16: {
                String string2 = null;
                int int3 = 0;
                String string4 = null;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            string2 = ViewUtils.readString(parcel, header);
                            break;
                        case 3:
                            int3 = ViewUtils.readInt(parcel, header);
                            break;
                        case 4:
                            string4 = ViewUtils.readString(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The constructor takes the id 3 int first, then the strings from ids 2 and 4.
                // Argument order therefore differs from id order.
                return new NotificationAction(int3, string2, string4);
            }
            case 17: {
                // Kind 17 reads four raw values with no tagged header: a string, two
                // ParcelFileDescriptors, then another string. The writer must use exactly this
                // order.
                String firstString = parcel.readString();
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                ParcelFileDescriptor descriptor2 = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                String secondString = parcel.readString();
                ParcelableMMKV mmkv = null;
                // If either descriptor comes back null, the method returns null instead of an
                // object.
                if (descriptor != null && descriptor2 != null) {
                    // detachFd gives each raw descriptor number to the new object. After that, the
                    // ParcelFileDescriptor wrappers no longer own those descriptors.
                    mmkv = new ParcelableMMKV(descriptor.detachFd(), descriptor2.detachFd(), firstString, secondString);
                }
                return mmkv;
            }
            case 18: {
                int int2 = 0;
                boolean flag3 = false;
                boolean flag4 = false;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The nested comparisons act as a switch over ids 2, 3 and 4, and any other id
                    // is skipped. The int defaults to 0 and the two flags to false.
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ViewUtils.skipField(parcel, header);
                            } else {
                                flag4 = ViewUtils.readBoolean(parcel, header);
                            }
                        } else {
                            flag3 = ViewUtils.readBoolean(parcel, header);
                        }
                    } else {
                        int2 = ViewUtils.readInt(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The arguments follow id order 2, 3, 4.
                return new zzz(int2, flag3, flag4);
            }
            case 19: {
                // Kind 19 reads ids 2 to 8. Two doubles, a flag, two ints and two nested objects
                // keep their defaults when absent.
                double double2 = 0.0d;
                ApplicationMetadata applicationMetadata = null;
                boolean flag3 = false;
                int int4 = 0;
                int int6 = 0;
                double double8 = 0.0d;
                zzav value7 = null;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        if (field != 7) {
                                            if (field != 8) {
                                                ViewUtils.skipField(parcel, header);
                                            } else {
                                                double8 = ViewUtils.readDouble(parcel, header);
                                            }
                                        } else {
                                            value7 = (zzav) ViewUtils.readParcelable(parcel, header, zzav.CREATOR);
                                        }
                                    } else {
                                        int6 = ViewUtils.readInt(parcel, header);
                                    }
                                } else {
                                    // Id 5 is read with ApplicationMetadata.CREATOR, and id 7 is
                                    // read with zzav.CREATOR.
                                    applicationMetadata = (ApplicationMetadata) ViewUtils.readParcelable(parcel, header, ApplicationMetadata.CREATOR);
                                }
                            } else {
                                int4 = ViewUtils.readInt(parcel, header);
                            }
                        } else {
                            flag3 = ViewUtils.readBoolean(parcel, header);
                        }
                    } else {
                        double2 = ViewUtils.readDouble(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The object is built empty and its fields are assigned directly. Ids 2 to 8 land
                // in c, u, v, w, x, y and z in that order.
                zzab result = new zzab();
                result.c = double2;
                result.u = flag3;
                result.v = int4;
                result.w = applicationMetadata;
                result.x = int6;
                result.y = value7;
                result.z = double8;
                return result;
            }
            case 20: {
                // Kind 20 keeps only id 2, a string that stays null if absent.
                int end = ViewUtils.readObjectEnd(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ViewUtils.skipField(parcel, header);
                    } else {
                        str = ViewUtils.readString(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                return new zza(str);
            }
            case 21: {
                // Kind 21's layout is a raw count, then a key array, then a value array.
                // Parcel.readIntArray and readBooleanArray fill arrays already sized to that
                // count, and they throw if the stored length differs. A negative count fails at
                // allocation with NegativeArraySizeException.
                int count = parcel.readInt();
                SparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(count);
                int[] keys = new int[count];
                boolean[] values = new boolean[count];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                // Pairs are stored in the order read, and a repeated key keeps its last value. For
                // example, keys [3, 3] with values [true, false] leave key 3 mapped to false.
                for (int index = 0; index < count; index++) {
                    parcelableSparseBooleanArray.put(keys[index], values[index]);
                }
                return parcelableSparseBooleanArray;
            }
            case 22: {
                // Kind 22 uses the same count, keys, values layout as kind 21, but with int
                // values. A repeated key keeps its last int.
                int count = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(count);
                int[] keys = new int[count];
                int[] values = new int[count];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int index = 0; index < count; index++) {
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            }
            case 23: {
                // Kind 23 reads ids 1 to 4 and passes them to ConnectionResult in id order. The
                // PendingIntent is read with its own CREATOR.
                String string4 = null;
                PendingIntent pendingIntent = null;
                int int1 = 0;
                int int2 = 0;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ViewUtils.skipField(parcel, header);
                                } else {
                                    string4 = ViewUtils.readString(parcel, header);
                                }
                            } else {
                                pendingIntent = (PendingIntent) ViewUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            int2 = ViewUtils.readInt(parcel, header);
                        }
                    } else {
                        int1 = ViewUtils.readInt(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                return new ConnectionResult(int1, int2, pendingIntent, string4);
            }
            case 24: {
                String string1 = null;
                int int2 = 0;
                // This long starts at -1, not 0. A Feature read without id 3 therefore carries -1.
                long long3 = -1;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ViewUtils.skipField(parcel, header);
                            } else {
                                long3 = ViewUtils.readLong(parcel, header);
                            }
                        } else {
                            int2 = ViewUtils.readInt(parcel, header);
                        }
                    } else {
                        string1 = ViewUtils.readString(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The constructor receives the string from id 1, the int from id 2 and the long
                // from id 3.
                return new Feature(string1, int2, long3);
            }
            case 25: {
                // Kind 25 reads ids 1 to 6: a string, two flags, a binder from id 4, then two more
                // flags.
                String string1 = null;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                IBinder binder = null;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            string1 = ViewUtils.readString(parcel, header);
                            break;
                        case 2:
                            flag2 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 3:
                            flag3 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 4:
                            binder = ViewUtils.readBinder(parcel, header);
                            break;
                        case 5:
                            flag5 = ViewUtils.readBoolean(parcel, header);
                            break;
                        case 6:
                            flag6 = ViewUtils.readBoolean(parcel, header);
                            break;
                        default:
                            ViewUtils.skipField(parcel, header);
                            break;
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The arguments follow id order 1 to 6.
                return new zzo(string1, flag2, flag3, binder, flag5, flag6);
            }
            case 26: {
                // Kind 26 reads a flag from id 1, a string from id 2 and ints from ids 3 and 4.
                boolean flag1 = false;
                String string2 = null;
                int int3 = 0;
                int int4 = 0;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ViewUtils.skipField(parcel, header);
                                } else {
                                    int4 = ViewUtils.readInt(parcel, header);
                                }
                            } else {
                                int3 = ViewUtils.readInt(parcel, header);
                            }
                        } else {
                            string2 = ViewUtils.readString(parcel, header);
                        }
                    } else {
                        flag1 = ViewUtils.readBoolean(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // The argument order is id 3, id 2, id 1, id 4, not id order.
                return new zzq(int3, string2, flag1, int4);
            }
            case 27: {
                // Kind 27 reads a string from id 1, a binder from id 2 and flags from ids 3 and 4.
                boolean flag3 = false;
                String string1 = null;
                IBinder binder = null;
                boolean flag4 = false;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ViewUtils.skipField(parcel, header);
                                } else {
                                    flag4 = ViewUtils.readBoolean(parcel, header);
                                }
                            } else {
                                flag3 = ViewUtils.readBoolean(parcel, header);
                            }
                        } else {
                            binder = ViewUtils.readBinder(parcel, header);
                        }
                    } else {
                        string1 = ViewUtils.readString(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                // Here the arguments do follow id order 1 to 4.
                return new zzs(string1, binder, flag3, flag4);
            }
            case 28: {
                // No end position or header is read here. The ParcelImpl constructor consumes the
                // parcel itself.
                return new ParcelImpl(parcel);
            }

            // This branch is reached for any kind outside 0 to 28. It reads id 1 as an int and id
            // 2 as a string, defaulting to 0 and null, and skips every other id.
            default: {
                int int1 = 0;
                String string2 = null;
                int end = ViewUtils.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ViewUtils.skipField(parcel, header);
                        } else {
                            string2 = ViewUtils.readString(parcel, header);
                        }
                    } else {
                        int1 = ViewUtils.readInt(parcel, header);
                    }
                }
                ViewUtils.ensureAtEnd(parcel, end);
                return new Scope(int1, string2);
            }
        }
    }

    /**
     * Matches createFromParcel case for case, including the Scope default, so each array's element
     * type is the type read for the same kind. size goes straight to the allocation, so a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ObservableInt[size];
            case 1:
                return new ObservableLong[size];
            case 2:
                return new ObservableShort[size];
            case 3:
                return new GoogleSignInAccount[size];
            case 4:
                return new GoogleSignInOptions[size];
            case 5:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 6:
                return new DateValidatorPointBackward[size];
            case 7:
                return new DateValidatorPointForward[size];
            case 8:
                return new RangeDateSelector[size];
            case 9:
                return new SingleDateSelector[size];
            case 10:
                return new zzj[size];
            case 11:
                return new zzl[size];
            case 12:
                return new CastOptions[size];
            case 13:
                return new CastMediaOptions[size];
            case 14:
                return new NotificationOptions[size];
            case 15:
                return new ImageHints[size];
            case 16:
                return new NotificationAction[size];
            case 17:
                return new ParcelableMMKV[size];
            case 18:
                return new zzz[size];
            case 19:
                return new zzab[size];
            case 20:
                return new zza[size];
            case 21:
                return new ParcelableSparseBooleanArray[size];
            case 22:
                return new ParcelableSparseIntArray[size];
            case 23:
                return new ConnectionResult[size];
            case 24:
                return new Feature[size];
            case 25:
                return new zzo[size];
            case 26:
                return new zzq[size];
            case 27:
                return new zzs[size];
            case 28:
                return new ParcelImpl[size];
            default:
                return new Scope[size];
        }
    }
}
