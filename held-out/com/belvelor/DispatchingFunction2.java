/*
 * Implements a two-argument invoke whose behavior is picked by the kind given at construction, so
 * one class serves many unrelated callbacks: cases 0 to 20 plus a default. The branches report an
 * error event, upload a batch of JSON objects and report success as a boolean, build fragments,
 * run single fold steps over com.Ja elements, write a reader setting, compare a file's MD5 digest
 * with a hash, and look up serializers. No state is shared between calls beyond kind. Every
 * Throwable raised in a branch leaves invoke unwrapped through rethrowUndeclared.
 */
package com.belvelor;

import com.Ea.H;
import com.Ea.o;
import com.Ga.B;
import com.Hc.N;
import com.Ja.j;
import com.Rc.l;
import com.Ua.k;
import com.milanix.novel.book.ui.read.BookReadActivity;
import com.milanix.novel.book.ui.reader.data.ReadingBook;
import com.milanix.novel.user.data.UserMenuItem;
import com.bb.t;
import com.welbeno.ComicSubCateFragment;
import com.welbeno.ComicSubpageFragment;
import com.core.data.Tab;
import com.sybelix.HashHelper;
import com.zenlavia.Logger;
import com.zenlavia.StatisticsReporter;
import com.locator.ServiceLocator;
import com.pc.c0;
import com.zalratec.display.ReaderSettings;
import com.zalratec.display.ReaderSettings2;
import com.request.RequestUtils;
import com.tracker.ActivityTracker;
import com.uc.v;
import com.upload.UploadService;
import com.v0.u;
import com.video.list.VideoFeedFragment;
import com.video.list.VideoListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchingFunction2 implements com.Ta.c {
    /**
     * Set once at construction; values 0 to 20 select a case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;

    public DispatchingFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            // Returned by the branches that act only through side effects.
            H unit = H.a;
            switch (this.kind) {
                case 0: {
                    String domain = (String) first;
                    String message = (String) second;
                    k.e("domain", domain);
                    k.e("message", message);
                    // The same code 401 goes to Logger.eventParams and to
                    // StatisticsReporter.report, so the merged params and the report agree; ctype
                    // is fixed to http on every call.
                    LinkedHashMap params = HashHelper.mergeParams(B.b0(new o("domain", domain), new o("message", message),
                            new o("ctype", "http")), Logger.eventParams(401));
                    B.b0(new o("uk_domain", domain), new o("uk_message", message));
                    int count = ActivityTracker.count;
                    StatisticsReporter.report(params, 401);
                    return unit;
                }
                case 1: {
                    byte[][] data = (byte[][]) first;
                    com.Ta.b setResult = (com.Ta.b) second;
                    k.e("data", data);
                    k.e("setResult", setResult);
                    ArrayList list = new ArrayList<>(data.length);
                    for (byte[] item : data) {
                        // Each entry must hold the text of one JSON object in the com.lc.a.a
                        // charset; a malformed entry throws JSONException here, before anything is
                        // uploaded, and it escapes invoke unchanged.
                        list.add(new JSONObject(new String(item, com.lc.a.a)));
                    }
                    // Entries keep their input order, and an empty data array still uploads the
                    // text [].
                    String json = new JSONArray(list).toString();
                    k.d("toString(...)", json);
                    byte[] bytes = json.getBytes(com.lc.a.a);
                    k.d("getBytes(...)", bytes);
                    UploadService service = (UploadService) ServiceLocator.get(UploadService.class);
                    int length = bytes.length;
                    com.Jc.b.c(bytes.length, 0, length);
                    // The encoded bytes, not json, form the body, so length is the byte count
                    // rather than the character count of json.
                    com.id.d<Object> call = service.upload(new N(null, length, bytes));
                    BooleanCallback onSuccess = new BooleanCallback(setResult, 0);
                    // setResult learns the outcome only through BooleanCallback: kind 0 passes
                    // true on success and kind 1 passes false on error. onError is set on the
                    // object that enqueue returns, after the call is queued.
                    RequestUtils.enqueue(call, c0.c, onSuccess).onError = new BooleanCallback(setResult, 1);
                    return unit;
                }
                case 2: {
                    String key = (String) first;
                    String value = (String) second;
                    k.e("<unused var>", key);
                    k.e("<unused var>", value);
                    return unit;
                }
                case 3: {
                    String name = (String) first;
                    int index = (Integer) second;
                    k.e("<unused var>", name);
                    // Any index other than 0, negatives included, yields a VideoFeedFragment; name
                    // plays no part in the choice.
                    return index == 0 ? new VideoListFragment() : new VideoFeedFragment();
                }
                case 4:
                    return k.a(first, second);
                case 5: {
                    String acc = (String) first;
                    com.Ja.h element = (com.Ja.h) second;
                    k.e("acc", acc);
                    k.e("element", element);
                    // One fold step of a comma-separated join: an empty accumulator takes the
                    // element alone, so a then b gives "a", then "a, b".
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
                case 6: {
                    j acc = (j) first;
                    com.Ja.h element = (com.Ja.h) second;
                    j result = element;
                    k.e("acc", acc);
                    k.e("element", result);
                    // Removing element's key first makes element replace any entry with the same
                    // key instead of adding a second one.
                    j remaining = acc.minusKey(element.getKey());
                    com.Ja.k empty = com.Ja.k.INSTANCE;
                    // If nothing else remains, result stays element alone.
                    if (remaining != empty) {
                        com.Ja.f interceptorKey = com.Ja.f.c;
                        // The entry under com.Ja.f.c always ends up in the outer position: left
                        // and element are paired first, then wrapped with interceptor. If element
                        // is itself that entry, minusKey has already removed the old one, so the
                        // plain pairing puts element outermost.
                        com.Ja.g interceptor = (com.Ja.g) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            result = new com.Ja.d(remaining, element);
                        } else {
                            j left = remaining.minusKey(interceptorKey);
                            if (left == empty) {
                                result = new com.Ja.d(result, interceptor);
                            } else {
                                result = new com.Ja.d(new com.Ja.d(left, element), interceptor);
                            }
                        }
                    }
                    return result;
                }
                case 7: {
                    Integer value = (Integer) first;
                    // getClass() throws NullPointerException for a null first, so a null value
                    // stops here before any setting is written.
                    value.getClass();
                    String text = (String) second;
                    int flag = BookReadActivity.DEFAULT_FLAG;
                    k.e("text", text);
                    com.y0.H state = ReaderSettings2.displayState;
                    ReaderSettings settings = ReaderSettings.instance;
                    settings.getClass();
                    t property = ReaderSettings.properties[2];
                    // The same value is written to lockScreenMode through the third property
                    // descriptor and then passed to ReaderSettings2.paddingState; text is checked
                    // but never stored.
                    ReaderSettings.lockScreenMode.setValue(settings, property, value);
                    ReaderSettings2.paddingState.i(value);
                    return unit;
                }
                case 8:
                    return ReadingBook.compare((Integer) first, (Integer) second);
                case 9: {
                    // Compares the file's MD5 digest with the expected hash.
                    File file = (File) first;
                    String hash = (String) second;
                    k.e("file", file);
                    k.e("hash", hash);
                    boolean isFile = file.isFile();
                    String digest = "";
                    if (isFile) {
                        // Reading 1024-byte chunks and updating with only the bytes read handles a
                        // short last chunk: a 2,500-byte file feeds 1024, 1024 and then 452 bytes.
                        byte[] buffer = new byte[1024];
                        try {
                            MessageDigest md5 = MessageDigest.getInstance("MD5");
                            FileInputStream stream = new FileInputStream(file);
                            try {
                                while (true) {
                                    int read = stream.read(buffer, 0, 1024);
                                    if (read == -1) {
                                        break;
                                    }
                                    md5.update(buffer, 0, read);
                                }
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    // On a read failure the stream and the error go to com.a.a.g,
                                    // and the error is rethrown into the outer catch.
                                    com.a.a.g(stream, error);
                                    throw rethrown;
                                }
                            }
                            stream.close();
                            // BigInteger(1, …) reads the 16 digest bytes as a positive number, and
                            // %032x pads its lowercase hex to 32 digits; without the padding, a
                            // digest whose first byte is 0x0a would print as only 31 characters
                            // and never match.
                            digest = String.format("%032x",
                                    Arrays.copyOf(new Object[]{new BigInteger(1, md5.digest())}, 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A path that is not a regular file, or a caught exception, leaves digest at
                    // its initial value, so the result never comes from a partial hash.
                    return digest.equals(hash);
                }
                case 10: {
                    File file = (File) first;
                    String hash = (String) second;
                    k.e("<unused var>", file);
                    k.e("<unused var>", hash);
                    // Returns true for every file and hash without reading either.
                    return Boolean.TRUE;
                }
                case 11: {
                    String key = (String) first;
                    String value = (String) second;
                    k.e("<unused var>", key);
                    k.e("<unused var>", value);
                    return unit;
                }
                case 12: {
                    Tab tab = (Tab) first;
                    ((Integer) second).intValue();
                    k.e("it", tab);
                    u fragment;
                    // The tab type decides the fragment class and the bundle key; in both branches
                    // the index is passed as a string, so index 3 becomes "3".
                    if (k.a(tab.getType(), "category")) {
                        fragment = new ComicSubCateFragment();
                        String sub = String.valueOf(tab.getIndex());
                        k.e("sub", sub);
                        fragment.Q(RequestUtils.bundleOf(new o("categoryId", sub)));
                    } else {
                        fragment = new ComicSubpageFragment();
                        String sub = String.valueOf(tab.getIndex());
                        k.e("sub", sub);
                        fragment.Q(RequestUtils.bundleOf(new o("sub", sub)));
                    }
                    return fragment;
                }
                case 13: {
                    Boolean flag = (Boolean) first;
                    flag.booleanValue();
                    com.Ja.h element = (com.Ja.h) second;
                    // Returns the accumulator unchanged and ignores element.
                    return flag;
                }
                case 14:
                    // Kinds 14 and 15 do the same thing: the first argument plus the element.
                    return ((j) first).plus((com.Ja.h) second);
                case 15:
                    return ((j) first).plus((com.Ja.h) second);
                case 16: {
                    UserMenuItem oldItem = (UserMenuItem) first;
                    UserMenuItem newItem = (UserMenuItem) second;
                    k.e("old", oldItem);
                    k.e("new", newItem);
                    // Two items match when k.a holds on their getSku values; no other field is
                    // compared.
                    return k.a(oldItem.getSku(), newItem.getSku());
                }
                case 17: {
                    Object result = first;
                    Integer count = null;
                    Object boxed = null;
                    com.Ja.h element = (com.Ja.h) second;
                    // Only v elements change the accumulator; any other element passes first
                    // through. Traces: a first of 0 returns the element itself, a first of 2
                    // returns 3, and a non-Integer first counts as 1 and returns 2.
                    if (element instanceof v) {
                        if (first instanceof Integer) {
                            count = (Integer) first;
                            boxed = count;
                        }
                        int intValue;
                        if (boxed != null) {
                            intValue = count;
                        } else {
                            intValue = 1;
                        }
                        result = intValue == 0 ? element : Integer.valueOf(intValue + 1);
                    }
                    return result;
                }
                case 18: {
                    v found = (v) first;
                    com.Ja.h element = (com.Ja.h) second;
                    Object result = null;
                    // Keeps the first v seen: once found is non-null, later elements are ignored,
                    // and a fold that never meets a v returns null.
                    if (found != null) {
                        result = found;
                    } else if (element instanceof v) {
                        result = (v) element;
                    }
                    return result;
                }
                case 19: {
                    com.uc.y state = (com.uc.y) first;
                    com.Ja.h element = (com.Ja.h) second;
                    if (element instanceof v) {
                        v threadElement = (v) element;
                        // For each v, the value from d(state.a) goes into state.b and the element
                        // into state.c at the same index, then state.d moves on; the arrays need a
                        // slot for every v element, or the write throws
                        // ArrayIndexOutOfBoundsException.
                        Object oldValue = threadElement.d(state.a);
                        int index = state.d;
                        state.b[index] = oldValue;
                        state.d = 1 + index;
                        state.c[index] = threadElement;
                    }
                    return state;
                }
                case 20: {
                    com.bb.d clazz = (com.bb.d) first;
                    List types = (List) second;
                    k.e("clazz", clazz);
                    k.e("types", types);
                    // Kind 20 and the default share this lookup and differ only in the second
                    // argument to com.Ga.u (1 versus 2) and in how the default wraps its result.
                    ArrayList serializers = com.x2.a.O(com.Gc.a.a, types, true);
                    k.b(serializers);
                    return com.x2.a.I(clazz, serializers, new com.Ga.u(types, 1));
                }
                default: {
                    com.bb.d clazz = (com.bb.d) first;
                    List types = (List) second;
                    k.e("clazz", clazz);
                    k.e("types", types);
                    ArrayList serializers = com.x2.a.O(com.Gc.a.a, types, true);
                    k.b(serializers);
                    com.zc.b serializer = com.x2.a.I(clazz, serializers, new com.Ga.u(types, 2));
                    // A null from com.x2.a.I stays null; only a non-null serializer passes through
                    // l.P.
                    return serializer != null ? l.P(serializer) : null;
                }
            }
        } catch (Throwable throwable) {
            // Because the helper has a return type, the compiler accepts throw here, even though
            // the helper never returns normally.
            throw rethrowUndeclared(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call and the cast is erased, so the original
     * Throwable, checked ones included, is thrown as is with its stack trace.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
