/*
 * One class adapts a single wrapped object, held in target, to many unrelated callback and helper
 * interfaces, and the int kind records which shape that object has. Every interface method casts
 * target to the type it needs, so a caller may only use the methods that match the object given at
 * construction; any other call ends in a ClassCastException. Several constructors build target
 * themselves and set kind to match, and toString and createLoader branch on kind. The larger
 * pieces are pull-state dispatch and spinner movement on a SmartRefreshLayout, header parsing into
 * a HeaderMap, resuming a continuation from network results, and a lock-free counter update.
 */
package com.privilia;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.accessibility.NodeInfo;
import com.accessibility.NodeProviderApi26;
import com.accessibility.NodeProviderBase;
import com.assembly.AssembledService;
import com.assembly.AssemblyConfig;
import com.checks.ParamChecks;
import com.collect.HeaderMap;
import com.collection.IndexedMap;
import com.contextual.ContextHolder;
import com.decisions.ErrorDecision;
import com.zalratec.util.ImageUtils;
import com.fetching.AssetFetcher;
import com.fetching.Fetcher;
import com.flows.IntArrayState;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.headers.HeaderNames;
import com.inputcontent.PlatformContentInfo;
import com.legacy.LegacyInsetsController;
import com.loading.LoadCallback;
import com.loading.LoadTask;
import com.loading.TaskLoader;
import com.media.MediaConstants;
import com.mediasource.SyncCallback;
import com.modelload.AssetUriLoader;
import com.modelload.DelegatingLoader;
import com.modelload.FetcherFactory;
import com.modelload.LoaderRegistry;
import com.modelload.LoaderStore;
import com.modelload.UriLoader;
import com.modelload.UriLoaderFactory;
import com.outcome.Outcome;
import com.parts.Part;
import com.payload.Payload;
import com.providers.ProviderBundle;
import com.recycler.BoundsCallback;
import com.recycler.RecyclerLayoutParams;
import com.refreshcontent.SpinnerContent;
import com.refreshparts.FooterComponent;
import com.refreshparts.SpinnerComponent;
import com.refreshstate.PullState;
import com.refreshstate.SpinnerStyleKind;
import com.registry.Registry;
import com.resume.Resumable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.sources.InstanceSource;
import com.strings.BuilderAppendHelper;
import com.suppliers.ValueSupplier;
import com.support.SupportHelper;
import com.symbols.Symbols;
import com.systembar.SystemBarController;
import com.timesync.TimeSync;
import com.views.ContentInfoSource;
import com.views.FlingTarget;
import com.views.InsetsControllerImpl;
import com.views.InsetsListener;
import com.views.ViewHelper;
import com.views.WindowInsetsWrapper;
import com.webapi.ApiCall;
import com.webapi.ApiCallback;
import com.webapi.ApiHttpException;
import com.webapi.ApiResponse;
import com.webapi.BodyConverter;

import j$.util.Objects;
import j$.util.Optional;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class CompatWrapper implements TaggedHolder, FlingTarget, BoundsCallback, LoadCallback, BodyConverter, SystemBarController, ValueSupplier, UriLoaderFactory, ContentInfoSource, InsetsListener, FetcherFactory, InstanceSource, ApiCallback
{


    /**
     * The discriminator read by toString (3 and 7) and createLoader (28). Each constructor sets
     * it, and it is not final, so a caller can change it after construction.
     */
    public int kind;

    /**
     * The one wrapped object. Which cast each method applies to it decides which methods are valid
     * for a given instance.
     */
    public final Object target;

    /**
     * Stores both values as given, without checking that kind fits the type of target.
     */
    public CompatWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The arguments are reordered for AccessibilityNodeInfo.CollectionInfo.obtain, which takes
     * hierarchical before selectionMode. The result is tagged with kind 10.
     */
    public static CompatWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new CompatWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 10);
    }

    /**
     * Only keys listed in the key-type map in MediaMetadataCompat.w are checked. A listed key must
     * map to 1, or an IllegalArgumentException is thrown; a key missing from the map is accepted.
     * The value is stored with putCharSequence.
     */
    public void putString(String key, String value) {
        IndexedMap keyTypes = MediaMetadataCompat.w;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.get(key)).intValue() != 1) {
            throw new IllegalArgumentException(BuilderAppendHelper.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) target).putCharSequence(key, value);
    }

    /**
     * A Paint is created in N0 only on the first nonzero color. The color goes to T0 when the
     * component equals K0 and to U0 when it equals L0. For any other component nothing is stored,
     * although the Paint may still have been created.
     */
    public void setComponentStyle(SimpleComponent component, int color) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
        if (smartRefreshLayout.N0 == null && color != 0) {
            smartRefreshLayout.N0 = new Paint();
        }
        if (component.equals(smartRefreshLayout.K0)) {
            smartRefreshLayout.T0 = color;
        } else if (component.equals(smartRefreshLayout.L0)) {
            smartRefreshLayout.U0 = color;
        }
    }

    /**
     * The switch keys on PullState.ordinal(), so reordering the enum constants would send states
     * to the wrong branch. For most states the same test repeats: when Q0.isOpening is set, or t()
     * fails for the layout field being checked, only setViceState records the request; otherwise
     * w() makes it the main state.
     */
    public void dispatchState(PullState state) {
        int ordinal = state.ordinal();
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        switch (ordinal) {
            case 0:
                // From any state other than None, with u at 0, the layout switches straight to
                // None. When u is not 0, the spinner is animated back to 0 through animateSpring
                // and w() is not called here.
                if (layout.Q0 != PullState.None && layout.u == 0) {
                    layout.w(PullState.None);
                    return;
                } else if (layout.u != 0) {
                    animateSpring(0);
                    return;
                } else {
                    return;
                }
            case 1:
                if (layout.Q0.isOpening || !layout.t(layout.U)) {
                    layout.setViceState(PullState.PullDownToRefresh);
                    return;
                } else {
                    layout.w(PullState.PullDownToRefresh);
                    return;
                }
            case 2:
                // Load states are also refused while Q0 is finishing, or when p0, d0 and q0 are
                // all set.
                if (!layout.t(layout.V_2) || layout.Q0.isOpening || layout.Q0.isFinishing || (layout.p0 && layout.d0 && layout.q0)) {
                    layout.setViceState(PullState.PullUpToLoad);
                    return;
                } else {
                    layout.w(PullState.PullUpToLoad);
                    return;
                }
            case 3:
                if (layout.Q0.isOpening || !layout.t(layout.U)) {
                    layout.setViceState(PullState.PullDownCanceled);
                    return;
                } else {
                    layout.w(PullState.PullDownCanceled);
                    // A canceled state is applied and then replaced at once by a recursive
                    // dispatch of None, so listeners of w() see both transitions in order.
                    dispatchState(PullState.None);
                    return;
                }
            case 4:
                if (!layout.t(layout.V_2) || layout.Q0.isOpening || (layout.p0 && layout.d0 && layout.q0)) {
                    layout.setViceState(PullState.PullUpCanceled);
                    return;
                } else {
                    layout.w(PullState.PullUpCanceled);
                    dispatchState(PullState.None);
                    return;
                }
            case 5:
                if (layout.Q0.isOpening || !layout.t(layout.U)) {
                    layout.setViceState(PullState.ReleaseToRefresh);
                    return;
                } else {
                    layout.w(PullState.ReleaseToRefresh);
                    return;
                }
            case 6:
                if (!layout.t(layout.V_2) || layout.Q0.isOpening || layout.Q0.isFinishing || (layout.p0 && layout.d0 && layout.q0)) {
                    layout.setViceState(PullState.ReleaseToLoad);
                    return;
                } else {
                    layout.w(PullState.ReleaseToLoad);
                    return;
                }
            case 7:
                if (layout.Q0.isOpening || !layout.t(layout.U)) {
                    layout.setViceState(PullState.ReleaseToTwoLevel);
                    return;
                } else {
                    layout.w(PullState.ReleaseToTwoLevel);
                    return;
                }
            case 9:
                if (layout.Q0.isOpening || !layout.t(layout.U)) {
                    layout.setViceState(PullState.RefreshReleased);
                    return;
                } else {
                    layout.w(PullState.RefreshReleased);
                    return;
                }
            case 10:
                if (layout.Q0.isOpening || !layout.t(layout.V_2)) {
                    layout.setViceState(PullState.LoadReleased);
                    return;
                } else {
                    layout.w(PullState.LoadReleased);
                    return;
                }
            // Ordinals 11 and 12 bypass w() and use setStateRefreshing(true) and
            // setStateLoading(true).
            case 11:
                layout.setStateRefreshing(true);
                return;
            case 12:
                layout.setStateLoading(true);
                return;
            // This branch also takes ordinal 8 and any ordinal above 12, which are applied
            // directly with no guard.
            default:
                layout.w(state);
                return;
        }
    }

    @Override
    public void onStreamComplete(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        boolean initialized;
        SyncCallback callback = (SyncCallback) target;
        // The flag is read under TimeSync.LOCK so that the value is the one last published by the
        // code holding that lock.
        synchronized (TimeSync.LOCK) {
            initialized = TimeSync.initialized;
        }
        if (!initialized) {
            // When no sync has been initialized, a stream that completes is still reported as a
            // failure: an IOException that wraps a ConcurrentModificationException.
            callback.owner.onSyncError(new IOException(new ConcurrentModificationException()));
        } else {
            callback.onSynced();
        }
    }

    @Override
    public int getInnerHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        // For example, a height of 800 with 16 bottom padding gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public void onStreamStart(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
    }

    @Override
    public void onStreamCancel(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public View getChildAt2(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    @Override
    public int getDecoratedBottom2(View view) {
        // The bottom margin is added to the decorated bottom. For example, 200 + 8 gives 208.
        // Together with getDecoratedTop2, which subtracts the top margin, this gives the outer
        // extent of the child.
        return ((RecyclerLayoutParams) view.getLayoutParams()).bottomMargin + ((RecyclerView.LayoutManager) target).getDecoratedBottom(view);
    }

    @Override
    public UriLoader createLoader(LoaderRegistry registry) {
        // Kind 28 reads target as an AssetManager and passes this wrapper to the AssetUriLoader.
        // Every other kind requires target to be a LoaderStore. The registry argument is not read.
        switch (kind) {
            case 28:
                return new AssetUriLoader((AssetManager) target, 0, this);
            default:
                return new DelegatingLoader((LoaderStore) target, 1);
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable error) {
        // A null call fails the check before the continuation is resumed, so the continuation is
        // left untouched.
        ParamChecks.checkNotNull("call", call);
        ((Resumable) target).resumeWith(Outcome.constructor_impl(ImageUtils.wrapException(error)));
    }

    @Override
    public Object toSnapshot() {
        ProviderBundle bundle = (ProviderBundle) target;
        // Each of the six bundle fields is cast to its expected type. A field of the wrong type
        // throws before the AssembledService is built.
        return new AssembledService((Part) bundle.first, (Part) bundle.second, (Part) bundle.third, (Part) bundle.fourth, (AssemblyConfig) bundle.config, (SupportHelper) bundle.supportHelper);
    }

    @Override
    public Object findNullable(Object value) {
        // A null result from the wrapped converter becomes an empty Optional rather than null.
        return Optional.ofNullable(((BodyConverter) target).findNullable((Payload) value));
    }

    @Override
    public int getContentSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getContentFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ClipData getContentClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        ParamChecks.checkNotNull("call", call);
        Resumable continuation = (Resumable) target;
        // The response counts as successful only when its raw response says so. Otherwise the
        // response itself is wrapped in an ApiHttpException and the continuation is resumed with
        // that failure.
        if (response.raw.isSuccessful()) {
            continuation.resumeWith(Outcome.constructor_impl(response.body));
        } else {
            continuation.resumeWith(Outcome.constructor_impl(ImageUtils.wrapException(new ApiHttpException(response))));
        }
    }

    @Override
    public int getDecoratedTop2(View view) {
        // The top margin is subtracted from the decorated top. For example, 100 - 8 gives 92.
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(view) - ((RecyclerLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public ErrorDecision onStreamError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ((SyncCallback) target).owner.onSyncError(error);
        // TaskLoader.NO_RETRY is returned whatever errorCount is, after the error has been
        // forwarded to the owner.
        return TaskLoader.NO_RETRY;
    }

    @Override
    public boolean fling(float velocity) {
        // A zero velocity returns false before any running scroll is touched.
        if (velocity == 0.0f) {
            return false;
        }
        // The running scroll animation is stopped before the new fling starts. The velocity is
        // then truncated toward zero by the int cast, so 1500.7 becomes 1500.
        abortScroll();
        ((NestedScrollView) target).k((int) velocity);
        return true;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public float getScrollFactor() {
        // The vertical scroll factor is returned with its sign flipped.
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    @Override
    public void lock() {
        ((ReentrantLock) target).lock();
    }

    @Override
    public void abortScroll() {
        NestedScrollView nestedScrollView = (NestedScrollView) target;
        // abortAnimation is called on the object in the w field of the view.
        nestedScrollView.w.abortAnimation();
    }

    public void putHeader(String headerKey, String headerValue) {
        // Both the name and the value are trimmed, and the name is normalized, before the put. A
        // null name or value throws a NullPointerException at trim.
        String implNormalise = HeaderNames.normalize(headerKey.trim());
        String value = headerValue.trim();
        ((HeaderMap) target).put(implNormalise, value);
    }

    public void putHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            String name = MediaConstants.NAME;
            // The split is at the first colon, together with at most one whitespace after it, and
            // the limit of 2 keeps later colons in the value. "Content-Type: a:b" gives the name
            // "Content-Type" and the value "a:b". A line with no colon is skipped.
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                putHeader(split[0], split[1]);
            }
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
        WeakHashMap views = ViewHelper.views;
        WindowInsetsWrapper applied = null;
        // When the layout does not fit system windows, the stored insets become null.
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            applied = insets;
        }
        // Objects.equals handles null on either side, and a layout pass is requested only when the
        // stored insets actually change.
        if (!Objects.equals(collapsingToolbarLayout.T, applied)) {
            collapsingToolbarLayout.T = applied;
            collapsingToolbarLayout.requestLayout();
        }
        // The consumed form of the incoming insets is returned whether or not they were stored.
        return insets.impl.consumed();
    }

    @Override
    public int getPaddingTop2() {
        return ((RecyclerView.LayoutManager) target).getPaddingTop();
    }

    public ValueAnimator animateSpring(int endSpinner) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
        // Ends at endSpinner with a 0 delay, using the S and y fields of the layout, and returns
        // whatever animator m() gives.
        return smartRefreshLayout.m(endSpinner, 0, smartRefreshLayout.S, smartRefreshLayout.y);
    }

    public SystemBarController setNavigationBarColor(int color) {
        Window window = (Window) target;
        window.setNavigationBarColor(color);
        // The divider color is only set on API 28 and above, because setNavigationBarDividerColor
        // was added at that level.
        if (Build.VERSION.SDK_INT >= 28) {
            window.setNavigationBarDividerColor(color);
        }
        return this;
    }

    public NodeInfo getFooterState(int virtualViewId) {
        return null;
    }

    public NodeInfo getHeaderState(int focus) {
        return null;
    }

    @Override
    public String toString() {
        // Kind 3 expects a ComponentName as target and kind 7 expects a ContentInfo. Any other
        // kind uses the Object form.
        switch (this.kind) {
            case 3:
                return "ProviderMetadata{ componentName=" + ((ComponentName) this.target).flattenToShortString() + " }";
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public void updateTableRows(Set tableIds) {
        ParamChecks.checkNotNull("tableIds", tableIds);
        // An empty set returns at once without touching the shared state.
        if (!tableIds.isEmpty()) {
            IntArrayState state;
            Object expected;
            int[] updated;
            // retried until the incremented counts are swapped in atomically
            do {
                state = (IntArrayState) target;
                expected = Symbols.NULL;
                Object current = IntArrayState.VALUE_UPDATER.get(state);
                if (current == expected) {
                    current = null;
                }
                // A fresh array is built on every pass instead of changing the current one, so a
                // reader never sees a half-updated array. For example, counts [0,2,5] with
                // tableIds {1,2} become [0,3,6]. The ids are tested as Integer objects, and an id
                // at or beyond the array length changes nothing.
                int[] counts = (int[]) current;
                int length = counts.length;
                updated = new int[length];
                for (int i = 0; i < length; i++) {
                    int count = counts[i];
                    updated[i] = tableIds.contains(Integer.valueOf(i)) ? count + 1 : count;
                }
                if (current != null) {
                    expected = current;
                }
            } while (!state.compareAndSet(expected, updated));
        }
    }

    @Override
    public void unlock() {
        ((ReentrantLock) target).unlock();
    }

    @Override
    public Fetcher openTypeface(AssetManager assetManager, String path) {
        // A new AssetFetcher is made on each call, and target is not used.
        return new AssetFetcher(assetManager, path, 0);
    }

    public SystemBarController setNavigationBarLight(boolean light) {
        // Returns this, so calls can be chained.
        WindowUtils.setLightNavigationBar((Window) target, light);
        return this;
    }

    public void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        // When u already equals the requested value, the move stops here unless K0 or L0 reports
        // i() as true.
        if (layout.u == spinner) {
            SpinnerComponent header = layout.K0;
            if (header == null || !header.i()) {
                FooterComponent footer = layout.L0;
                if (footer == null || !((SimpleComponent) footer).i()) {
                    return;
                }
            }
        }
        int oldSpinner = layout.u;
        layout.u = spinner;
        // Pull states are only re-dispatched while dragging, and only when R0 is in a dragging or
        // opening state.
        if (isDragging) {
            PullState viceState = layout.R0;
            if (viceState.isDragging || viceState.isOpening) {
                // rates below 10 are multiples of the component height, larger values are pixels
                float headerRate = layout.H0;
                // For example, with H0 at 1.0 and z0 at 100, the threshold is 100, so a spinner of
                // 120 dispatches ReleaseToRefresh unless Q0 is already ReleaseToTwoLevel.
                if (spinner > (headerRate < 10.0f ? headerRate * layout.z0 : headerRate)) {
                    if (layout.Q0 != PullState.ReleaseToTwoLevel) {
                        layout.P0.dispatchState(PullState.ReleaseToRefresh);
                    }
                } else {
                    float footerRate = layout.I0;
                    // Negative spinner values are measured against the footer threshold built from
                    // I0 and B0. Setting p0 suppresses both footer states.
                    if (-spinner > (footerRate < 10.0f ? footerRate * layout.B0 : footerRate) && !layout.p0) {
                        layout.P0.dispatchState(PullState.ReleaseToLoad);
                    } else if (spinner < 0 && !layout.p0) {
                        layout.P0.dispatchState(PullState.PullUpToLoad);
                    } else if (spinner > 0) {
                        layout.P0.dispatchState(PullState.PullDownToRefresh);
                    }
                }
            }
        }
        SpinnerContent content = layout.M0;
        SpinnerStyleKind translate = SpinnerStyleKind.TRANSLATE;
        if (content != null) {
            int contentSpinner;
            int moveContent;
            // contentSpinner is the offset handed to the content, and moveContent says whether it
            // moves at all. When the content does not follow the header, it is returned to 0 only
            // if it was last below zero.
            if (spinner >= 0) {
                if (layout.u(layout.b0, layout.K0)) {
                    contentSpinner = spinner;
                    moveContent = 1;
                } else if (oldSpinner >= 0) {
                    contentSpinner = 0;
                    moveContent = 0;
                } else {
                    contentSpinner = 0;
                    moveContent = 1;
                }
            } else {
                contentSpinner = 0;
                moveContent = 0;
            }
            // The footer check runs after the header check, so at a spinner of 0 its result wins.
            if (spinner <= 0) {
                if (layout.u(layout.c0, layout.L0)) {
                    contentSpinner = spinner;
                    moveContent = 1;
                } else if (oldSpinner > 0) {
                    contentSpinner = 0;
                    moveContent = 1;
                }
            }
            if (moveContent != 0) {
                layout.M0.moveSpinner(contentSpinner, layout.L_2, layout.M);
                if (layout.p0 && layout.q0 && layout.d0) {
                    SpinnerComponent followFooter = layout.L0;
                    if (followFooter instanceof FooterComponent && followFooter.getSpinnerStyle() == translate && layout.t(layout.V_2)) {
                        layout.L0.getView().setTranslationY(Math.max(0, contentSpinner));
                    }
                }
                boolean clipHeader = layout.W;
                SpinnerStyleKind fixedBehind = SpinnerStyleKind.FIXED_BEHIND;
                SpinnerComponent behindHeader;
                int drawHeader;
                // A redraw is wanted for a side when its clip flag is set with a FIXED_BEHIND
                // component, or when a color was stored in T0 or U0.
                if ((!clipHeader || (behindHeader = layout.K0) == null || behindHeader.getSpinnerStyle() != fixedBehind) && layout.T0 == 0) {
                    drawHeader = 0;
                } else {
                    drawHeader = 1;
                }
                SpinnerComponent behindFooter;
                int drawFooter;
                if ((!layout.a0 || (behindFooter = layout.L0) == null || behindFooter.getSpinnerStyle() != fixedBehind) && layout.U0 == 0) {
                    drawFooter = 0;
                } else {
                    drawFooter = 1;
                }
                if ((drawHeader != 0 && (contentSpinner >= 0 || oldSpinner > 0)) || (drawFooter != 0 && (contentSpinner <= 0 || oldSpinner < 0))) {
                    layout.invalidate();
                }
            }
        }
        if ((spinner >= 0 || oldSpinner > 0) && layout.K0 != null) {
            int offset = Math.max(spinner, 0);
            int headerHeight = layout.z0;
            float maxDragRate = layout.F0;
            // A rate below 10 is a multiple of the height, and anything larger is taken as pixels.
            // With F0 at 2.5 and z0 at 100, the limit is 250.
            int maxDragHeight = (int) (maxDragRate < 10.0f ? maxDragRate * headerHeight : maxDragRate);
            float triggerRate = layout.H0;
            // percent is the offset divided by the trigger distance. An offset of 50 against a
            // trigger of 100 gives 0.5.
            float percent = offset * 1.0f / (triggerRate < 10.0f ? triggerRate * headerHeight : triggerRate);
            // && binds tighter than ||, so a RefreshFinish state counts only when isDragging is
            // false.
            if (layout.t(layout.U) || layout.Q0 == PullState.RefreshFinish && !isDragging) {
                // The header is repositioned and notified only when u really changed on this call.
                if (oldSpinner != layout.u) {
                    if (layout.K0.getSpinnerStyle() == translate) {
                        layout.K0.getView().setTranslationY(layout.u);
                        if (layout.T0 != 0 && layout.N0 != null && !layout.u(layout.b0, layout.K0)) {
                            layout.invalidate();
                        }
                    } else if (layout.K0.getSpinnerStyle().scale) {
                        View view = layout.K0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.c1;
                        }
                        // The header is remeasured to u minus its vertical margins, clamped at 0.
                        // It is placed at its top margin plus D0.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(layout.u - params.bottomMargin - params.topMargin, 0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + layout.D0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top);
                    }
                    layout.K0.l(isDragging, percent, offset, headerHeight, maxDragHeight);
                }
                if (isDragging && layout.K0.i()) {
                    int touchX = (int) layout.C;
                    int width = layout.getWidth();
                    // A width of 0 is replaced by 1 to avoid dividing by zero.
                    float dragPercent = layout.C / (width == 0 ? 1 : width);
                    layout.K0.g(dragPercent, touchX, width);
                }
            }
        }
        if ((spinner <= 0 || oldSpinner < 0) && layout.L0 != null) {
            // This mirrors the header block: the offset is the negated negative spinner, so -40
            // gives 40.
            int offset = -Math.min(spinner, 0);
            int footerHeight = layout.B0;
            float maxDragRate = layout.G0;
            int maxDragHeight = (int) (maxDragRate < 10.0f ? maxDragRate * footerHeight : maxDragRate);
            float triggerRate = layout.I0;
            float percent = offset * 1.0f / (triggerRate < 10.0f ? triggerRate * footerHeight : triggerRate);
            if (layout.t(layout.V_2) || layout.Q0 == PullState.LoadFinish && !isDragging) {
                if (oldSpinner != layout.u) {
                    if (layout.L0.getSpinnerStyle() == translate) {
                        layout.L0.getView().setTranslationY(layout.u);
                        if (layout.U0 != 0 && layout.N0 != null && !layout.u(layout.c0, layout.L0)) {
                            layout.invalidate();
                        }
                    } else if (layout.L0.getSpinnerStyle().scale) {
                        View view = layout.L0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.c1;
                        }
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-layout.u - params.bottomMargin - params.topMargin, 0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        // The footer is bottom-aligned: its bottom is the layout height plus its
                        // top margin minus E0, and its top comes from its measured height.
                        int bottom = layout.getMeasuredHeight() + topMargin - layout.E0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin, bottom);
                    }
                    ((SimpleComponent) layout.L0).l(isDragging, percent, offset, footerHeight, maxDragHeight);
                }
                if (isDragging && ((SimpleComponent) layout.L0).i()) {
                    int touchX = (int) layout.C;
                    int width = layout.getWidth();
                    // Same guard against a zero width as on the header side.
                    float dragPercent = layout.C / (width == 0 ? 1 : width);
                    ((SimpleComponent) layout.L0).g(dragPercent, touchX, width);
                }
            }
        }
    }

    public boolean onPerformAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public CompatWrapper(MediaMetadataCompat mediaMetadataCompat) {
        this.kind = 14;
        // The metadata bundle is copied into a new Bundle before prepareBundle runs on the copy,
        // so the source bundle is not the one prepared. The copy gets kind 14.
        Bundle bundle = new Bundle(mediaMetadataCompat.c);
        this.target = bundle;
        SupportHelper.prepareBundle(bundle);
    }

    public CompatWrapper(int tableCount) {
        this.kind = 21;
        // Kind 21 starts tableCount counters at zero. The array length sets the valid range of ids
        // for updateTableRows.
        this.target = new IntArrayState(new int[tableCount]);
    }

    public CompatWrapper(int kind, byte marker) {
        this.kind = kind;
        // Kind 11 picks a node provider by API level, and kinds 14, 16, 24 and 29 get their own
        // targets. Every other kind, including the 1 used by the header constructor, gets an empty
        // HeaderMap.
        switch (kind) {
            case 11:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                    return;
                } else {
                    this.target = new NodeProviderBase(this);
                    return;
                }
            case 14:
                this.target = new Bundle();
                return;
            case 16:
                this.target = new Registry();
                return;
            case 24:
                this.target = new HashSet();
                return;
            case 29:
                this.target = new LoaderStore(7);
                return;
            default:
                this.target = new HeaderMap();
                return;
        }
    }

    public CompatWrapper(String userAgent, String session, int sequence) {
        // Builds a kind 1 HeaderMap, then adds User-Agent and the sequence as a decimal CSeq.
        // Session is added only when it is non-null. A null userAgent throws at trim.
        this(1, (byte) 0);
        putHeader("User-Agent", userAgent);
        putHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            putHeader("Session", session);
        }
    }

    public CompatWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 12;
        // On API 25 and above the platform content info is used. Below that, the support form is
        // used.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformContentInfo(uri, clipDescription, linkUri);
        } else {
            this.target = new SupportHelper(uri, clipDescription, linkUri, 26, false);
        }
    }

    public CompatWrapper(Context context) {
        this.kind = 22;
        this.target = new ContextHolder(context, 2);
    }

    public CompatWrapper(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass() makes a null contentInfo throw a NullPointerException here, not later.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public CompatWrapper(View view) {
        this.kind = 9;
        // On API 30 and above the controller is built around the view. Below that, the legacy
        // controller is used.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(view, 15);
            controllerImpl.view = view;
            this.target = controllerImpl;
            return;
        }
        this.target = new LegacyInsetsController(view, 15);
    }

    public CompatWrapper(WindowInsetsController windowInsetsController) {
        this.kind = 9;
        // The controller is created without a view and is given the supplied
        // WindowInsetsController.
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(null, 15);
        controllerImpl.controller = windowInsetsController;
        this.target = controllerImpl;
    }
}
