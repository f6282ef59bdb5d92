/*
 * Adapts one stored target object to many unrelated callback, builder and visitor interfaces: each
 * method casts target to the one type it works on and acts on it, so an instance only works for
 * the methods that match what it was built around. The constructors set kind and target together:
 * a provider client for font queries, a ContentInfo builder, a gesture detector, a property
 * container, or any object with a caller-chosen kind. Besides the int constructor, only
 * onLoadError, onPlaybackUpdate and onFragmentChanged branch on kind; the other methods use the
 * target directly. The longest paths are Reed-Solomon correction in correctErrors, which uses the
 * target as the field, and the stream-period callbacks, which read and rewrite seek, error and
 * retry state on a shared StreamPeriod.
 */
package com.wrapper;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.checks.ArgChecks;
import com.collections.TrackEvents;
import com.contentinfo.ContentInfoHelper;
import com.descriptors.Source;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.loaderror.LoadErrorAction;
import com.media.MediaPeriodItem;
import com.media.PeriodRunnable;
import com.media.PlaybackController;
import com.media.SampleQueueEntry;
import com.media.SourceException;
import com.media.SourceRecord;
import com.media.StreamException;
import com.media.StreamPeriod;
import com.media.TrackEvent;
import com.media.TrackHolder;
import com.media.TrackState;
import com.nodes.DefaultNode;
import com.nodes.FieldNode;
import com.nodes.FlagNode;
import com.nodes.ObjectNode;
import com.nodes.ParamNode;
import com.nodes.PropertyDescriptor;
import com.nodes.RefNode;
import com.nodes.ScalarNode;
import com.nodes.UnionNode;
import com.nodes.ValueNode;
import com.nodes.WrapperNode;
import com.nodes.ZoneNode;
import com.profile.InstallResultListener;
import com.properties.ComposedProperty;
import com.properties.DualParamAccessor;
import com.properties.MutableDualAccessor;
import com.properties.MutablePlainAccessor;
import com.properties.NullablePropertyAccessor;
import com.properties.ObjectContainer;
import com.properties.PlainAccessor;
import com.properties.SingleParamAccessor;
import com.properties.UnsupportedPropertyException;
import com.recycler.RecyclerLayoutParams;
import com.recycler.ScrollHost;
import com.belvalix.lib.comic.ui.ImgItemViewHolder;
import com.reedsolomon.GfPolynomial;
import com.reedsolomon.ReedSolomonException;
import com.reedsolomon.ReedSolomonField;
import com.route.ChildSubscriber;
import com.route.MediaRouteSession;
import com.route.RouteHandle;
import com.route.RouteInfoRecord;
import com.route.RouteRequest;
import com.route.RouteSource;
import com.scope.ScopeState;
import com.support.LoadActions;
import com.support.LoadEvent;
import com.transform.Transformable;
import com.viewcompat.FocusRunnable;
import com.viewcompat.InsetsSnapshot;
import com.viewcompat.ViewTags;

import j$.util.Objects;

import java.io.IOException;
import java.io.Serializable;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calling a method whose cast does not match the stored target fails with ClassCastException, so
 * callers must pair each instance only with the interfaces its constructor prepared it for.
 */
public class TaggedHolder implements com.results.ResultSink, com.host.HostCallback, com.imaging.Loader, com.support.EventListener, InstallResultListener, com.route.RouteCallback, com.viewcompat.InsetsListener, com.viewcompat.ViewListener, com.descriptors.Builder, com.accessibility.AccessibilityAction, com.observe.Observer, Transformable, com.descriptors.Finisher, com.aggregate.Aggregator, ScrollHost, com.append.Appender {
    // selects which role this holder plays for the wrapped target
    public final int kind;
    /**
     * Each method casts this to the type it needs; close, hideKeyboard, queryFonts and
     * requestFocusDelayed check it for null before use. The field is public and not final, so code
     * outside the constructors may replace it.
     */
    public Object target;

    /**
     * Used by obtainCollectionItemInfo with kind 17; the caller must pick a kind that matches the
     * methods later called on the holder.
     */
    public TaggedHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only kind 27 gets an initial target, an empty CopyOnWriteArrayList; for every other kind the
     * target stays null until it is assigned from outside.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 27:
                CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
                this.target = copyOnWriteArrayList;
                return;
            default:
                return;
        }
    }

    /**
     * The client may be null when no provider serves the uri, which queryFonts and close both
     * allow for; close must be called to release a client that was acquired.
     */
    public TaggedHolder(Context context, Uri uri) {
        this.kind = 4;
        ContentProviderClient t = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        this.target = t;
    }

    /**
     * A null handler makes the detector use the looper of the thread that builds this holder.
     */
    public TaggedHolder(Context context, com.gestures.GestureListener gestureListener) {
        this.kind = 14;
        GestureDetector detector = new GestureDetector(context, gestureListener, null);
        this.target = detector;
    }

    /**
     * The container is checked under the name "container", then reused by createProperty and
     * createPropertyAccessor as the container for every property object they build.
     */
    public TaggedHolder(ObjectContainer objectContainer) {
        this.kind = 21;
        ArgChecks.checkParam("container", objectContainer);
        this.target = objectContainer;
    }

    /**
     * setContentSource, setExtras and setImageUri fill in this builder, and buildContentInfo turns
     * it into the finished result, so those setters must run before the build.
     */
    public TaggedHolder(ClipData clipData, int i) {
        this.kind = 13;
        this.target = ContentInfoHelper.newBuilder(clipData, i);
    }

    /**
     * The arguments follow CollectionItemInfo.obtain: row index, row span, column index, column
     * span, heading flag and selected flag.
     */
    public static TaggedHolder obtainCollectionItemInfo(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new TaggedHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2), 17);
    }

    private final void onPeriodLoadEvent(LoadEvent loadEvent, long j, long j2, int i) {
    }

    private final void onSourceLoadEvent(LoadEvent loadEvent, long j, long j2, int i) {
    }

    /**
     * These as... accessors, like getSelf, return this holder itself, so chained builder calls
     * keep acting on one object.
     */
    @Override
    public com.descriptors.Builder asBuilder() {
        return this;
    }

    @Override
    public com.descriptors.Builder asCopy() {
        return this;
    }

    @Override
    public com.descriptors.Builder asNoop() {
        return this;
    }

    @Override
    public com.descriptors.Builder asRoot() {
        return this;
    }

    @Override
    public com.descriptors.Builder asSelf() {
        return this;
    }

    /**
     * Releases the client acquired in the Context/Uri constructor. A null client, as when no
     * provider matched, is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient t = (ContentProviderClient) this.target;
        if (t != null) {
            t.release();
        }
    }

    // Reed-Solomon decoding of the received word in place; i is the number of error-correction codewords
    public void correctErrors(int i, int[] iArr) throws ReedSolomonException {
        // An empty word ends in IllegalArgumentException at the bottom. Otherwise, leading zero
        // coefficients are dropped into a copy so that index 0 holds the highest nonzero term:
        // {0,0,5,3} becomes {5,3}, and an all-zero word becomes {0}. Corrections are still written
        // into the original array.
        if (iArr.length != 0) {
            int[] iArr2 = iArr;
            int length = iArr.length;
            if (length > 1 && iArr[0] == 0) {
                int i2 = 1;
                while (i2 < length && iArr[i2] == 0) {
                    i2++;
                }
                if (i2 == length) {
                    iArr2 = new int[]{0};
                } else {
                    iArr2 = new int[(length - i2)];
                    System.arraycopy(iArr, i2, iArr2, 0, iArr2.length);
                }
            }
            // syndromes, highest index first
            int[] iArr3 = new int[i];
            // z stays true only while every syndrome is zero. In that case the word is already a
            // valid codeword and the method returns without touching it.
            int i3 = 0;
            boolean z = true;
            ReedSolomonField field;
            while (true) {
                field = (ReedSolomonField) this.target;
                if (i3 >= i) {
                    break;
                }
                // For j = 0..i-1 the word is evaluated at expTable[generatorBase+j]. At 0 the
                // value is the last, constant coefficient. At 1 it is the XOR of all coefficients,
                // since addition is XOR in this field. Otherwise Horner's rule multiplies by t and
                // XORs in the next coefficient.
                int t = field.expTable[field.generatorBase + i3];
                int i4;
                if (t == 0) {
                    i4 = iArr2[iArr2.length - 1];
                } else if (t == 1) {
                    i4 = 0;
                    for (int i5 : iArr2) {
                        ReedSolomonField defaultField = ReedSolomonField.DEFAULT;
                        i4 ^= i5;
                    }
                } else {
                    i4 = iArr2[0];
                    for (int i7 = 1; i7 < iArr2.length; i7++) {
                        i4 = field.multiply(t, i4) ^ iArr2[i7];
                    }
                }
                // Syndrome j goes to index i-1-j. With i = 4, the j = 0 syndrome lands at index 3,
                // so the array reads as a polynomial with the highest degree first.
                iArr3[(i - 1) - i3] = i4;
                if (i4 != 0) {
                    z = false;
                }
                i3++;
            }
            if (!z) {
                GfPolynomial mVar = new GfPolynomial(field, iArr3);
                GfPolynomial t2 = field.buildMonomial(i, 1);
                // The syndrome polynomial has degree at most i-1, below the degree of x^i. This
                // swap therefore leaves mVar = x^i as the dividend and t2 = the syndromes as the
                // divisor for the first division.
                if (t2.degree() >= mVar.degree()) {
                    GfPolynomial swap = t2;
                    t2 = mVar;
                    mVar = swap;
                }
                // extended Euclidean algorithm yields the error locator and evaluator
                GfPolynomial zero = field.zero;
                // tCurrent and tLast carry the Bezout coefficients of the remainder sequence,
                // starting at 1 and 0. When the loop ends, tCurrent is the error locator up to a
                // constant factor.
                GfPolynomial tCurrent = field.one;
                GfPolynomial tLast = zero;
                // Division stops once the remainder's degree drops below i/2. With i = 10 it runs
                // while the degree is 5 or more, which suits up to five correctable errors.
                while (t2.degree() >= i / 2) {
                    if (t2.isZero()) {
                        throw new ReedSolomonException("r_{i-1} was zero");
                    }
                    // This is long division of mVar by t2. The divisor's leading coefficient is
                    // inverted once. Each inner pass cancels mVar's top term and adds the matching
                    // monomial (degreeDiff, scale) to the quotient.
                    int inverse = field.inverse(t2.getCoefficient(t2.degree()));
                    GfPolynomial quotient = zero;
                    while (mVar.degree() >= t2.degree() && !mVar.isZero()) {
                        int degreeDiff = mVar.degree() - t2.degree();
                        int scale = field.multiply(mVar.getCoefficient(mVar.degree()), inverse);
                        quotient = quotient.add(field.buildMonomial(degreeDiff, scale));
                        mVar = mVar.add(t2.multiplyByMonomial(degreeDiff, scale));
                    }
                    // The next coefficient is quotient*tCurrent + tLast, because subtraction
                    // equals addition here. The remainders and the coefficients then each shift
                    // down one step.
                    GfPolynomial add = quotient.multiply(tCurrent).add(tLast);
                    if (mVar.degree() >= t2.degree()) {
                        throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                    }
                    GfPolynomial remainder = mVar;
                    mVar = t2;
                    t2 = remainder;
                    tLast = tCurrent;
                    tCurrent = add;
                }
                // Both the locator and the last remainder, which is the evaluator, are divided by
                // the locator's constant term so that the locator starts with 1. A zero constant
                // term has no inverse, so decoding fails.
                int coefficient = tCurrent.getCoefficient(0);
                if (coefficient == 0) {
                    throw new ReedSolomonException("sigmaTilde(0) was zero");
                }
                int inverse2 = field.inverse(coefficient);
                GfPolynomial[] mVarArr = {tCurrent.scale(inverse2), t2.scale(inverse2)};
                GfPolynomial mVar11 = mVarArr[0];
                GfPolynomial mVar12 = mVarArr[1];
                int degree3 = mVar11.degree();
                int[] iArr5;
                // A degree-1 locator 1 + c*x has root 1/c, so its single location is c itself.
                // Otherwise each element from 1 to size-1 is tested as a root and each root r
                // gives location 1/r. Fewer roots than the degree means more errors than can be
                // corrected.
                if (degree3 == 1) {
                    iArr5 = new int[]{mVar11.getCoefficient(1)};
                } else {
                    iArr5 = new int[degree3];
                    int i8 = 0;
                    for (int i9 = 1; i9 < field.size && i8 < degree3; i9++) {
                        if (mVar11.evaluateAt(i9) == 0) {
                            iArr5[i8] = field.inverse(i9);
                            i8++;
                        }
                    }
                    if (i8 != degree3) {
                        throw new ReedSolomonException("Error locator degree does not match number of roots");
                    }
                }
                int length2 = iArr5.length;
                int[] iArr6 = new int[length2];
                // Forney's formula: for location X_k, xi = 1/X_k, and the denominator is the
                // product over the other locations of (1 + X_j*xi).
                for (int i10 = 0; i10 < length2; i10++) {
                    int i11 = field.inverse(iArr5[i10]);
                    int i12 = 1;
                    for (int i13 = 0; i13 < length2; i13++) {
                        if (i10 != i13) {
                            int multiply2 = field.multiply(iArr5[i13], i11);
                            // Flipping bit 0 adds 1 in a characteristic-two field, so 6 becomes 7
                            // and 7 becomes 6.
                            i12 = field.multiply(i12, (multiply2 & 1) == 0 ? multiply2 | 1 : multiply2 & -2);
                        }
                    }
                    // The error magnitude is evaluator(xi) divided by the denominator. It is
                    // additionally multiplied by xi whenever generatorBase is nonzero.
                    int magnitude = iArr6[i10] = field.multiply(mVar12.evaluateAt(i11), field.inverse(i12));
                    if (field.generatorBase != 0) {
                        iArr6[i10] = field.multiply(magnitude, i11);
                    }
                }
                // A location maps to an index through its log: index = last - log(location).
                // Location alpha^0 therefore hits the final coefficient and alpha^2 the third from
                // the end. last comes from the untrimmed array, so dropped leading zeros still
                // count. Location 0 has no log and a negative index is out of range, and both are
                // rejected.
                for (int i14 = 0; i14 < iArr5.length; i14++) {
                    int last = iArr.length - 1;
                    int location = iArr5[i14];
                    if (location == 0) {
                        throw new IllegalArgumentException();
                    }
                    int position = last - field.logTable[location];
                    if (position < 0) {
                        throw new ReedSolomonException("Bad error location");
                    }
                    // XOR applies the correction, because adding the magnitude in this field
                    // cancels the error value.
                    iArr[position] = iArr[position] ^ iArr6[i14];
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public com.descriptors.Builder getSelf() {
        return this;
    }

    /**
     * The window token picks which window's soft keyboard is hidden; flag 0 asks for no special
     * hide behaviour. A null view does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * -1 as an ARGB int is opaque white. The request and info arguments are not read.
     */
    @Override
    public void highlightItem(com.imaging.ImageRequest imageRequest, com.imaging.ImageInfo imageInfo) {
        ((ImgItemViewHolder) this.target).itemView.setBackgroundColor(-1);
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Posting defers the PeriodRunnable, so it runs later on the period handler's thread rather
     * than inside this call.
     */
    @Override
    public void postDeferred() {
        StreamPeriod period = (StreamPeriod) this.target;
        period.handler.post(new PeriodRunnable(period, 1));
    }

    /**
     * The selection "query = ?" takes its value from strArr2, with no sort order and no
     * cancellation signal. A missing client returns null, and so does a RemoteException, after a
     * warning is logged.
     */
    @Override
    public Cursor queryFonts(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient t = (ContentProviderClient) this.target;
        if (t == null) {
            return null;
        }
        try {
            return t.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * The view acted on is the target itself when it is in edit mode or is a text editor, after
     * focus is requested for it. Otherwise it is whichever view has focus under the root, falling
     * back to the root's android.R.id.content. The FocusRunnable is posted only when that view's
     * window has focus, so it runs after this call returns.
     */
    public void requestFocusDelayed() {
        View view = (View) this.target;
        if (view != null) {
            View view2;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                view2 = view;
            } else {
                view2 = view.getRootView().findFocus();
            }
            if (view2 == null) {
                view2 = view.getRootView().findViewById(android.R.id.content);
            }
            if (view2 != null && view2.hasWindowFocus()) {
                view2.post(new FocusRunnable(view2, 0));
            }
        }
    }

    @Override
    public void runAction() {
        ((com.functions.ProviderFunction) this.target).invoke();
    }

    @Override
    public void setContentSource(int i) {
        ContentInfoHelper.setSourceId((ContentInfo.Builder) this.target, i);
    }

    /**
     * With no cause, the message alone is wrapped. Either way the new exception replaces any
     * loadError already stored on the period.
     */
    public void setError(String str, IOException iOException) {
        IOException iOException2;
        if (iOException == null) {
            iOException2 = new IOException(str);
        } else {
            iOException2 = new IOException(str, iOException);
        }
        ((StreamPeriod) this.target).loadError = iOException2;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtrasBundle((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setImageUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * A SourceException that arrives before the period is prepared ends the period through
     * StreamPeriod.finish instead of being recorded. Any other exception, or any exception after
     * preparation, becomes pendingException and overwrites the earlier one.
     */
    public void setPendingState(StreamException streamException) {
        if (!(streamException instanceof SourceException) || ((StreamPeriod) this.target).prepared) {
            ((StreamPeriod) this.target).pendingException = streamException;
        } else {
            StreamPeriod.finish((StreamPeriod) this.target);
        }
    }

    /**
     * Each with... method passes its argument to ArgChecks.checkParam under the label shown and
     * returns this without storing the value. withFlags and withOptions skip the check.
     */
    @Override
    public com.descriptors.Builder withAnnotations(com.annotations.Annotations annotations) {
        ArgChecks.checkParam("additionalAnnotations", annotations);
        return this;
    }

    @Override
    public com.descriptors.Builder withConfig(com.config.Config config) {
        ArgChecks.checkParam("parameters", config);
        return this;
    }

    @Override
    public com.descriptors.Builder withFlags(com.descriptors.Flags flags) {
        return this;
    }

    @Override
    public com.descriptors.Builder withKind(com.descriptors.Kind kind) {
        ArgChecks.checkParam("kind", kind);
        return this;
    }

    @Override
    public com.descriptors.Builder withName(com.naming.Label label) {
        ArgChecks.checkParam("name", label);
        return this;
    }

    @Override
    public com.descriptors.Builder withType(com.types.TypeRef typeRef) {
        ArgChecks.checkParam("type", typeRef);
        return this;
    }

    @Override
    public com.descriptors.Builder withVisibility(com.descriptors.Visibility visibility) {
        ArgChecks.checkParam("visibility", visibility);
        return this;
    }

    @Override
    public com.descriptors.Builder withOptions(UnionNode unionNode) {
        return this;
    }

    @Override
    public com.descriptors.Builder withOwner(com.descriptors.Owner owner) {
        ArgChecks.checkParam("owner", owner);
        return this;
    }

    @Override
    public com.descriptors.Builder withParameters(List list) {
        ArgChecks.checkParam("parameters", list);
        return this;
    }

    /**
     * Returns the target cast to SourceImpl; none of the values passed to the with... methods are
     * applied to it.
     */
    @Override
    public Source buildDescriptor() {
        return (com.built.SourceImpl) this.target;
    }

    @Override
    public com.viewcompat.InsetsHolder buildContentInfo() {
        // Builds the ContentInfo from the builder target and wraps it twice for the caller. The
        // builder stays as the target, so a second call builds again from the same builder.
        return new com.viewcompat.InsetsHolder(new com.privilia.CompatWrapper(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Gives the x coordinate where content must end: width 1080 with right padding 24 gives 1056.
     */
    @Override
    public int getAvailableWidth() {
        int width = ((androidx.recyclerview.widget.j) this.target).getWidth();
        return width - ((androidx.recyclerview.widget.j) this.target).getPaddingRight();
    }

    @Override
    public View getChildView(int i) {
        return ((androidx.recyclerview.widget.j) this.target).getChildAt(i);
    }

    @Override
    public int getLeftEdge(View view) {
        // The cast requires RecyclerLayoutParams; any other params type throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // The margin widens the decorated edge outward: a decorated left of 100 with leftMargin 8
        // gives 92.
        return ((androidx.recyclerview.widget.j) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getPaddingStartValue() {
        return ((androidx.recyclerview.widget.j) this.target).getPaddingLeft();
    }

    @Override
    public int getRightEdge(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Mirrors getLeftEdge: a decorated right of 500 with rightMargin 8 gives 508.
        return ((androidx.recyclerview.widget.j) this.target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public LoadErrorAction onLoadError(LoadEvent loadEvent, long j, long j2, IOException iOException, int i) {
        // Kind 7 handles a StreamPeriod load. With no load pending, the error is simply stored.
        // With a load pending, a BindException cause is retried while the pre-increment retryCount
        // is below 3: counts 0, 1 and 2 retry, and at 3 the count becomes 4 and stops. Any other
        // pending error becomes a StreamException naming the source URI.
        switch (this.kind) {
            case 7:
                MediaPeriodItem item = (MediaPeriodItem) loadEvent;
                StreamPeriod period = (StreamPeriod) this.target;
                if (!period.loadPending) {
                    period.loadError = iOException;
                } else if (iOException.getCause() instanceof BindException) {
                    if (period.retryCount++ < 3) {
                        return LoadActions.RETRY;
                    }
                } else {
                    period.pendingException = new StreamException(item.source.uri.toString(), iOException);
                }
                return LoadActions.DONT_RETRY;
            default:
                // For any other kind, the result is DONT_RETRY whether or not the record is
                // released.
                if (!((SourceRecord) this.target).released) {
                    com.sourcestate.SourceLedger ledger = ((SourceRecord) this.target).ledger;
                }
                return LoadActions.DONT_RETRY;
        }
    }

    @Override
    public void onPlaybackUpdate(LoadEvent loadEvent, long j, long j2) {
        switch (this.kind) {
            case 7:
                MediaPeriodItem item = (MediaPeriodItem) loadEvent;
                StreamPeriod period = (StreamPeriod) this.target;
                // A nonzero buffered position releases the first sample-queue entry whose holder
                // belongs to this load's item and then sets controller state to 1, even when no
                // entry matched. A zero position finishes the period only if it is not yet
                // prepared.
                if (period.getBufferedPositionUs() != 0L) {
                    int i = 0;
                    while (true) {
                        ArrayList entries = period.sampleQueueEntries;
                        if (i >= entries.size()) {
                            break;
                        }
                        SampleQueueEntry entry = (SampleQueueEntry) entries.get(i);
                        if (entry.holder.periodItem == item) {
                            entry.release();
                            break;
                        }
                        i++;
                    }
                    period.controller.state = 1;
                    return;
                }
                if (!period.prepared) {
                    StreamPeriod.finish(period);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onRenderSkipped(LoadEvent loadEvent, long j, long j2, boolean z) {
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsSnapshot insets2;
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap weakHashMap = ViewTags.tagMap;
        // Insets count only when the app bar fits system windows; otherwise null is what gets
        // compared with z and stored.
        if (appBarLayout.getFitsSystemWindows()) {
            insets2 = insets;
        } else {
            insets2 = null;
        }
        if (!Objects.equals(appBarLayout.z, insets2)) {
            appBarLayout.z = insets2;
            boolean z = true;
            // Drawing stays enabled only when O is set and the top inset is positive.
            // requestLayout makes the new insets take effect.
            if (appBarLayout.O == null || appBarLayout.getTopInset() <= 0) {
                z = false;
            }
            appBarLayout.setWillNotDraw(!z);
            appBarLayout.requestLayout();
        }
        // The incoming insets are always returned as received, whether or not anything changed.
        return insets;
    }

    @Override
    public InsetsSnapshot onBottomAppBarInsets(View view, InsetsSnapshot insets, com.support.ViewContext viewContext) {
        boolean z;
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        boolean z2 = false;
        // C0, D0 and E0 each gate one inset: start goes into I0, end into K0 and bottom into J0. A
        // change in the start inset alone never triggers the update below.
        if (bottomAppBar.C0) {
            bottomAppBar.I0 = insets.getStartInset();
        }
        if (bottomAppBar.D0) {
            z = true;
            if (bottomAppBar.K0 != insets.getEndInset()) {
                bottomAppBar.K0 = insets.getEndInset();
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        if (bottomAppBar.E0) {
            if (bottomAppBar.J0 != insets.getBottomInset()) {
                z2 = true;
            }
            bottomAppBar.J0 = insets.getBottomInset();
        }
        // Only when the end or bottom inset actually changed are both animators t0 and s0
        // cancelled before K() and then J() run.
        if (!z && !z2) {
            return insets;
        }
        Animator animator = bottomAppBar.t0;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = bottomAppBar.s0;
        if (animator2 != null) {
            animator2.cancel();
        }
        bottomAppBar.K();
        bottomAppBar.J();
        return insets;
    }

    @Override
    public void onCancelled(com.imaging.ImageRequest imageRequest, com.imaging.CancelReason cancelReason) {
    }

    @Override
    public void onEventCounted(LoadEvent loadEvent, long j, long j2, int i) {
        int i2 = this.kind;
    }

    @Override
    public void onProfileInstallResult(int i, Serializable serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable, so callers
        // must pass a Throwable or null for them. Code 9 and unknown codes log an empty string at
        // debug level.
        if (!(i == 6 || i == 7 || i == 8)) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    public void onTracksSelected(long j, TrackEvents trackEvents) {
        // Collects the path of each selected track's URI. A track whose URI has no path fails
        // requireNonNull with a NullPointerException.
        ArrayList arrayList = new ArrayList<>(trackEvents.size());
        for (int i = 0; i < trackEvents.size(); i++) {
            String path = ((TrackEvent) trackEvents.get(i)).uri.getPath();
            Objects.requireNonNull(path);
            arrayList.add(path);
        }
        // Each existing holder whose source path is not among the selected paths unpauses and
        // flushes the controller. If the period is seeking, this also sets seekPending and resets
        // the three seek times to -9223372036854775807L, which the != checks below treat as "no
        // time".
        for (int i = 0; i < ((StreamPeriod) this.target).trackHolders.size(); i++) {
            if (!arrayList.contains(((TrackHolder) ((StreamPeriod) this.target).trackHolders.get(i)).periodItem.source.uri.getPath())) {
                PlaybackController controller = (PlaybackController) ((StreamPeriod) this.target).playbackRef.target;
                controller.paused = false;
                controller.flush();
                if (((StreamPeriod) this.target).isSeeking()) {
                    StreamPeriod period = (StreamPeriod) this.target;
                    period.seekPending = true;
                    period.seekPendingUs = -9223372036854775807L;
                    period.seekTargetUs = -9223372036854775807L;
                    period.pendingSeekUs = -9223372036854775807L;
                }
            }
        }
        // For each selected track, the first non-removed sample-queue entry whose item URI equals
        // the event URI is found. This compares the full URI, not only the path as above. A track
        // with no match is skipped.
        for (int i = 0; i < trackEvents.size(); i++) {
            TrackEvent event = (TrackEvent) trackEvents.get(i);
            StreamPeriod period = (StreamPeriod) this.target;
            Uri uri = event.uri;
            int i1 = 0;
            MediaPeriodItem item;
            while (true) {
                ArrayList entries = period.sampleQueueEntries;
                if (i1 >= entries.size()) {
                    item = null;
                    break;
                }
                if (!((SampleQueueEntry) entries.get(i1)).removed) {
                    TrackHolder holder = ((SampleQueueEntry) entries.get(i1)).holder;
                    if (holder.periodItem.source.uri.equals(uri)) {
                        item = holder.periodItem;
                        break;
                    }
                }
                i1++;
            }
            if (item != null) {
                // Start position and flags go into the track state only while it is uncommitted,
                // and a start equal to the no-time marker is not applied.
                long startPositionUs = event.startPositionUs;
                if (startPositionUs != -9223372036854775807L) {
                    TrackState state = item.trackState;
                    Objects.requireNonNull(state);
                    if (!state.isCommitted) {
                        item.trackState.startUs = startPositionUs;
                    }
                }
                int flags = event.flags;
                TrackState state = item.trackState;
                Objects.requireNonNull(state);
                if (!state.isCommitted) {
                    item.trackState.sampleOffset = flags;
                }
                // While seeking, the item records j and the event start time only when
                // seekPendingUs equals seekTargetUs.
                if (((StreamPeriod) this.target).isSeeking()) {
                    StreamPeriod seekingPeriod = (StreamPeriod) this.target;
                    if (seekingPeriod.seekPendingUs == seekingPeriod.seekTargetUs) {
                        long startTimeUs = event.startPositionUs;
                        item.seekPositionUs = j;
                        item.seekStartTimeUs = startTimeUs;
                    }
                }
            }
        }
        // When seeking with equal pending and target times, both are cleared. With different
        // times, pending is cleared and seekToUs goes to the target. When not seeking, a stored
        // pendingSeekUs is applied only once the period is prepared, and then cleared; an
        // unprepared period keeps it for a later call.
        if (((StreamPeriod) this.target).isSeeking()) {
            StreamPeriod period = (StreamPeriod) this.target;
            long seekPendingUs = period.seekPendingUs;
            long seekTargetUs = period.seekTargetUs;
            if (seekPendingUs == seekTargetUs) {
                period.seekPendingUs = -9223372036854775807L;
                period.seekTargetUs = -9223372036854775807L;
                return;
            }
            period.seekPendingUs = -9223372036854775807L;
            period.seekToUs(seekTargetUs);
            return;
        }
        StreamPeriod period = (StreamPeriod) this.target;
        long pendingSeekUs = period.pendingSeekUs;
        if (pendingSeekUs != -9223372036854775807L && period.prepared) {
            period.seekToUs(pendingSeekUs);
            ((StreamPeriod) this.target).pendingSeekUs = -9223372036854775807L;
        }
    }

    @Override
    public void onFragmentChanged(RouteSource ticketSource, RouteHandle routeHandle, ArrayList arrayList) {
        ArrayList arrayList2 = arrayList;
        // Kind 9 forwards everything to the ChildSubscriber. Other kinds treat the target as a
        // MediaRouteSession and act only on callbacks from its active or fallback source.
        switch (this.kind) {
            case 9:
                ((ChildSubscriber) this.target).dispatchChange(ticketSource, routeHandle, arrayList2);
                return;
            default:
                MediaRouteSession mediaRouteSession = (MediaRouteSession) this.target;
                // A handle from the active source becomes a RouteRequest built from the pending
                // record, the handle id and the resolved id, which is then dispatched with code 3.
                // pendingRequest and activeSource are cleared afterwards, so later callbacks from
                // that source are ignored. An active-source callback with a null handle falls
                // through to the fallback check.
                if (ticketSource == mediaRouteSession.activeSource && routeHandle != null) {
                    RouteInfoRecord sourceRecord = mediaRouteSession.pendingRequest.record;
                    String id = routeHandle.getId();
                    String resolvedId = mediaRouteSession.resolveId(sourceRecord, id);
                    RouteRequest iVar = new RouteRequest(sourceRecord, id, resolvedId);
                    iVar.bindTo(routeHandle);
                    if (mediaRouteSession.currentHandle != iVar) {
                        mediaRouteSession.dispatch(mediaRouteSession, iVar, mediaRouteSession.activeSource, 3, mediaRouteSession.pendingRequest, arrayList);
                        mediaRouteSession.pendingRequest = null;
                        mediaRouteSession.activeSource = null;
                    }
                } else if (ticketSource == mediaRouteSession.fallbackSource) {
                    // A fallback callback with a handle attaches it to currentHandle first;
                    // children are replaced whether or not a handle came with the callback.
                    if (routeHandle != null) {
                        mediaRouteSession.attachRequest(mediaRouteSession.currentHandle, routeHandle);
                    }
                    mediaRouteSession.currentHandle.setChildren(arrayList);
                }
                return;
        }
    }

    @Override
    public boolean perform(View view, com.accessibility.ActionArguments bVar) {
        SwipeDismissBehavior cVar = (SwipeDismissBehavior) this.target;
        if (!cVar.x(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewTags.tagMap;
        int i = 0;
        // Layout direction 1 is right-to-left. When w is 0 in right-to-left, or 1 in
        // left-to-right, the view slides left by its own width. Otherwise it slides right. It is
        // then made fully transparent, and the behaviour's listener is told of the dismiss.
        boolean z = view.getLayoutDirection() == 1;
        int i2 = cVar.w;
        if (i2 == 0 && z) {
            i = 1;
        } else if (i2 == 1 && !z) {
            i = 1;
        }
        view.offsetLeftAndRight(i != 0 ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        // When no listener is set, the view is still moved and hidden; only the notification is
        // skipped.
        if (cVar.getListener() != null) {
            cVar.getListener().onDismiss(view);
        }
        return true;
    }

    @Override
    public Object createProperty(Source source, Object obj) {
        // Each call wraps the stored container with the given source in a new ComposedProperty;
        // obj is not read. visitParam, visitValue and visitScalar route here, while the other
        // visit methods return null.
        return new ComposedProperty((ObjectContainer) this.target, source);
    }

    @Override
    public Object createPropertyAccessor(PropertyDescriptor propertyDescriptor, Object obj) {
        ArgChecks.checkParam("descriptor", propertyDescriptor);
        // Counts how many of getter and setter are present (0, 1 or 2) and picks the accessor
        // class from that count and nullability. A nullable descriptor with only a getter gives
        // count 1 and a SingleParamAccessor. A non-nullable descriptor with both gives count 2 and
        // a MutableDualAccessor.
        int i = 0;
        int i2 = 0;
        if (propertyDescriptor.getter != null) {
            i2 = 1;
        }
        int i3 = i2 + 0;
        if (propertyDescriptor.setter != null) {
            i = 1;
        }
        int i4 = i3 + i;
        boolean nullable = propertyDescriptor.nullable;
        ObjectContainer objectContainer = (ObjectContainer) this.target;
        if (nullable) {
            if (i4 == 0) {
                return new NullablePropertyAccessor(objectContainer, propertyDescriptor);
            }
            if (i4 == 1) {
                return new SingleParamAccessor(objectContainer, propertyDescriptor);
            }
            if (i4 == 2) {
                return new DualParamAccessor(objectContainer, propertyDescriptor);
            }
        } else if (i4 == 0) {
            return new PlainAccessor(objectContainer, propertyDescriptor);
        } else {
            if (i4 == 1) {
                return new MutablePlainAccessor(objectContainer, propertyDescriptor);
            }
            if (i4 == 2) {
                return new MutableDualAccessor(objectContainer, propertyDescriptor);
            }
        }
        throw new UnsupportedPropertyException("Unsupported property: " + propertyDescriptor);
    }

    @Override
    public Object visitDefault(DefaultNode defaultNode, Object obj) {
        return null;
    }

    @Override
    public Object visitField(FieldNode fieldNode, Object obj) {
        return null;
    }

    @Override
    public Object visitFlag(FlagNode flagNode, Object obj) {
        return null;
    }

    @Override
    public Object visitParam(ParamNode paramNode, Object obj) {
        return createProperty(paramNode, obj);
    }

    @Override
    public Object visitValue(ValueNode valueNode, Object obj) {
        return createProperty(valueNode, obj);
    }

    @Override
    public Object visitScalar(ScalarNode scalarNode, Object obj) {
        return createProperty(scalarNode, obj);
    }

    @Override
    public Object visitRef(RefNode refNode, Object obj) {
        return null;
    }

    @Override
    public Object visitUnion(UnionNode unionNode, Object obj) {
        return null;
    }

    @Override
    public Object visitWrapper(WrapperNode wrapperNode, Object obj) {
        return null;
    }

    @Override
    public Object visitObject(ObjectNode objectNode, Object obj) {
        return null;
    }

    @Override
    public Object visitZone(ZoneNode zoneNode, Object obj) {
        return null;
    }

    @Override
    public Object createTransition() {
        com.state.StateEntry entry;
        // The target must be a StateEntry. Each call builds a new ScopeHandle from its scope state
        // and scope info, so repeated calls give distinct handles over the same entry.
        return new com.scopes.ScopeHandle((ScopeState) (entry = (com.state.StateEntry) this.target).scopeState, (com.scopeinfo.ScopeInfo) entry.scopeInfo);
    }
}
