package com.A6;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.A9.ReceiverHolder;
import com.F8.SheetTask;
import com.H0.LocaleUtil;
import com.I9.PostTask;
import com.I9.TaskHolder;
import com.J0.MediaConstants;
import com.J0.SessionCallback;
import com.J0.SessionHandler;
import com.J0.SessionHolder;
import com.J0.WeakRef;
import com.K8.DropdownController;
import com.K8.DropdownTask;
import com.L6.UiAction;
import com.M8.LayoutHelper;
import com.O0.AudioSessionTask;
import com.O0.ReceiverCallback;
import com.P.CompatReflect;
import com.P.LifecycleCallbacks;
import com.P0.NetworkEvent;
import com.P0.NetworkTask;
import com.Q0.PlayerState;
import com.Q0.PollTask;
import com.T0.CacheCallback;
import com.T0.CacheListener;
import com.T0.CacheTask;
import com.X0.Latch;
import com.milanix.novel.book.ui.discover.BookCategoryActivity;
import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.milanix.novel.book.ui.reader.view.CatalogView;
import com.milanix.novel.video.ui.discover.MovieCategoryActivity;
import com.milanix.novel.video.ui.discover.MovieSearchActivity;
import com.milanix.novel.video.ui.discover.VideoSearchActivity;
import com.bb.ItemArray;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.h1.AudioBuffer;
import com.h1.AudioHolder;
import com.h1.AudioState;
import com.j0.MotionRunner;
import com.video.adapter.PagerController;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Runs one deferred action chosen by kind. The target is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException when run.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only enters and leaves the monitor on c. Its one effect is to block until any other holder
     * of that lock releases it.
     */
    private final void syncWithService() {
        synchronized (((MediaSessionService) this.target).c) {
            return;
        }
    }

    // Counts down the pending work; a negative count is reported as an error, zero completes it
    private final void countDownLatch() {
        Latch latch = (Latch) this.target;
        synchronized (latch.lock) {
            // Once the latch is closed, later calls change nothing, so extra countdowns after
            // completion or failure are ignored.
            if (!latch.closed) {
                long j = latch.pendingCount - 1;
                latch.pendingCount = j;
                // A count still above zero means more work is pending, so nothing is signalled
                // yet.
                if (j > 0) {
                    return;
                } else if (j < 0) {
                    latch.fail(new IllegalStateException());
                } else {
                    latch.complete();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) this.target);
                return;
            case 1: {
                ItemArray[] properties = MovieCategoryActivity.properties;
                ViewPager2 vp2 = (ViewPager2) ((MovieCategoryActivity) this.target).viewPager.getValue();
                // Jumps straight to page index 1 without a smooth scroll.
                vp2.setCurrentItem(1, false);
                return;
            }
            case 2: {
                MovieSearchActivity movieSearchActivity = (MovieSearchActivity) this.target;
                // A search runs only when searchState is 2. The state is reset to 0 either way, so
                // a repeated post does nothing until the state is set to 2 again.
                if (movieSearchActivity.searchState == 2) {
                    movieSearchActivity.performSearch();
                }
                movieSearchActivity.searchState = 0;
                return;
            }
            case 3: {
                VideoSearchActivity videoSearchActivity = (VideoSearchActivity) this.target;
                if (videoSearchActivity.searchState == 2) {
                    videoSearchActivity.performSearch();
                }
                videoSearchActivity.searchState = 0;
                return;
            }
            case 4: {
                SheetTask sheetTask = (SheetTask) this.target;
                // The flag is cleared first, so it is already false while the settle below runs.
                sheetTask.settlePending = false;
                SideSheetBehavior sidesheetBehavior = (SideSheetBehavior) sheetTask.behavior;
                MotionRunner motionRunner = sidesheetBehavior.B;
                // While the motion runner keeps settling, the settle is repeated toward the same
                // target state. Otherwise the target is applied directly, but only when A is 2.
                if (motionRunner != null && motionRunner.continueSettling()) {
                    sheetTask.settleTo(sheetTask.targetState);
                } else if (sidesheetBehavior.A == 2) {
                    sidesheetBehavior.y(sheetTask.targetState);
                }
                return;
            }
            case 5:
                ((TaskHolder) this.target).delegate.handle();
                return;
            case 6: {
                WeakRef weakRef = (WeakRef) this.target;
                AudioHolder audioHolder = (AudioHolder) weakRef.reference.get();
                // The holder is only weakly referenced. If it has been collected, the network
                // change is dropped.
                if (audioHolder != null) {
                    int networkType = weakRef.observer.getNetworkType();
                    AudioState audioState = audioHolder.state;
                    // All reads and writes of the estimate state happen under its own lock.
                    synchronized (audioState) {
                        int previousType = audioState.networkType;
                        // Re-estimate the bitrate when the network type changes
                        if ((previousType == 0 || audioState.resetOnNetworkChange)
                                && (previousType != networkType || audioState.countryCode == null)) {
                            audioState.networkType = networkType;
                            // Types 0, 1 and 8 are recorded above but keep the current estimate
                            // and samples.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is looked up once and cached. The telephony network
                                // country is preferred, and the default locale's country is the
                                // fallback when there is no context, no TelephonyManager or an
                                // empty ISO code.
                                if (audioState.countryCode == null) {
                                    Context context = audioState.context;
                                    String tag = MediaConstants.TAG;
                                    String country;
                                    TelephonyManager systemService;
                                    String networkCountryIso;
                                    if (context != null
                                            && (systemService = (TelephonyManager) context.getSystemService("phone"))
                                            != null
                                            && !TextUtils.isEmpty(networkCountryIso = systemService.getNetworkCountryIso())) {
                                        country = LocaleUtil.toUpperCase(networkCountryIso);
                                    } else {
                                        country = LocaleUtil.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    audioState.countryCode = country;
                                }
                                audioState.bitrateEstimate = audioState.initialBitrateEstimate(networkType);
                                audioState.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Elapsed time is reported only while streams are active, else 0.
                                // For example, a window that started at 1000 ms and ends at 4500
                                // ms reports 3500.
                                audioState.notifyBandwidthSample(
                                        audioState.streamCount > 0 ? (int) (elapsedRealtime - audioState.sampleStartTime) : 0,
                                        audioState.sampleBytes, audioState.bitrateEstimate);
                                // The sample window, the byte totals and the percentile samples
                                // all restart, so samples from the old network cannot skew the new
                                // estimate.
                                audioState.sampleStartTime = elapsedRealtime;
                                audioState.sampleBytes = 0L;
                                audioState.totalBytes = 0L;
                                audioState.totalElapsedTime = 0L;
                                AudioBuffer percentile = audioState.percentile;
                                percentile.samples.clear();
                                percentile.sortOrder = -1;
                                percentile.nextSampleIndex = 0;
                                percentile.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                ItemArray[] properties = BookCategoryActivity.properties;
                ViewPager2 vp3 = (ViewPager2) ((BookCategoryActivity) this.target).viewPager.getValue();
                vp3.setCurrentItem(1, false);
                return;
            }
            case 8: {
                BookSearchActivity vm = (BookSearchActivity) this.target;
                if (vm.searchState == 2) {
                    vm.performSearch();
                }
                vm.searchState = 0;
                return;
            }
            case 9:
                ((DropdownController) this.target).animateIcon(true);
                return;
            case 10: {
                DropdownTask dropdownTask = (DropdownTask) this.target;
                boolean isShowing = dropdownTask.textView.isPopupShowing();
                dropdownTask.setIconChecked(isShowing);
                dropdownTask.popupShowing = isShowing;
                return;
            }
            case 11:
                ((TextInputLayout) this.target).w_2.requestLayout();
                return;
            case 12:
                ((LayoutHelper) this.target).updateLayout();
                return;
            case 13: {
                ReceiverHolder receiverHolder = (ReceiverHolder) this.target;
                ((Context) receiverHolder.first).unregisterReceiver((ReceiverCallback) receiverHolder.second);
                return;
            }
            case 14: {
                ReceiverCallback receiverCallback = (ReceiverCallback) this.target;
                // Acts only while the owner is still registered, so a post that arrives after
                // unregistration is ignored.
                if (receiverCallback.owner.registered) {
                    receiverCallback.host.player.updatePlayback(3, false);
                }
                return;
            }
            case 15: {
                AudioSessionTask task = (AudioSessionTask) this.target;
                task.getClass();
                String tag = MediaConstants.TAG;
                Integer generateAudioSessionId = LocaleUtil.getAudioManager(task.context).generateAudioSessionId();
                SessionHolder it = task.sessionHolder;
                // The new session id is stored even when no callback can be delivered below.
                it.value = generateAudioSessionId;
                SessionCallback block = new SessionCallback(it, generateAudioSessionId, 0);
                SessionHandler sessionHandler = (SessionHandler) it.handler;
                // The callback is posted only if the handler's looper thread is still alive.
                // Otherwise only the stored value changes.
                if (sessionHandler.handler.getLooper().getThread().isAlive()) {
                    sessionHandler.post(block);
                }
                return;
            }
            case 16: {
                Activity activity = (Activity) this.target;
                // A finishing activity is never recreated.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 a plain recreate is used.
                    if (sdk >= 28) {
                        Class threadClass = CompatReflect.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = CompatReflect.activityThreadClass;
                        // Only API 26 and 27 go through the reflected relaunch method. Those
                        // versions also require that method to be present.
                        int needsRelaunch = sdk != 26 && sdk != 27 ? 0 : 1;
                        Method relaunchMethod = CompatReflect.relaunchMethod;
                        // Relaunch through the main thread by reflection; every failure ends in a plain recreate
                        fallback: {
                            if ((needsRelaunch == 0 || relaunchMethod != null)
                                    && (CompatReflect.stopMethod != null || CompatReflect.legacyStopMethod != null)) {
                                failed: {
                                    Object token;
                                    Object mainThread;
                                    Application application;
                                    LifecycleCallbacks lifecycleCallbacks;
                                    try {
                                        token = CompatReflect.tokenField.get(activity);
                                        // A null token or main thread skips the relaunch path and
                                        // falls through to a plain recreate.
                                        if (token == null) {
                                            break fallback;
                                        }
                                        mainThread = CompatReflect.mainThreadField.get(activity);
                                        if (mainThread == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        lifecycleCallbacks = new LifecycleCallbacks(activity);
                                        // The callbacks are registered before anything is posted,
                                        // so they exist when the first posted task runs.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    } catch (Throwable th) {
                                        break failed;
                                    }
                                    Handler handler = CompatReflect.mainHandler;
                                    try {
                                        handler.post(new PostTask(lifecycleCallbacks, 1, token, false));
                                        int relaunch = sdk != 26 && sdk != 27 ? 0 : 1;
                                        try {
                                            if (relaunch != 0) {
                                                Integer integer = 0;
                                                // The nine arguments must match the reflected
                                                // method's signature exactly. They are the token,
                                                // nulls, 0 and false flags.
                                                Object[] objArr = new Object[9];
                                                objArr[0] = token;
                                                objArr[1] = null;
                                                objArr[2] = null;
                                                objArr[3] = integer;
                                                Boolean bool = Boolean.FALSE;
                                                objArr[4] = bool;
                                                objArr[5] = null;
                                                objArr[6] = null;
                                                objArr[7] = bool;
                                                objArr[8] = bool;
                                                relaunchMethod.invoke(mainThread, objArr);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so this task is queued even when
                                            // the relaunch or recreate throws.
                                            handler.post(new PostTask(application, 2, lifecycleCallbacks, false));
                                        }
                                        // Returns only on success. Any throw from the posting or
                                        // relaunch reaches the plain recreate below.
                                        return;
                                    } catch (Throwable th) {
                                        // falls back to recreate below
                                    }
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 17: {
                NetworkTask networkTask = (NetworkTask) this.target;
                NetworkEvent networkEvent = networkTask.createEvent();
                // The event is sent before the listeners are released, so they still receive it.
                networkTask.sendEvent(networkEvent, 1028, new UiAction(networkEvent, 22));
                networkTask.listeners.release();
                return;
            }
            case 18: {
                PollTask pollTask = (PollTask) this.target;
                // The limit is 300000 ms, which is five minutes. Reaching it marks the player
                // state expired and restarts the count from 0.
                if (pollTask.elapsedMs >= 300000L) {
                    ((PlayerState) pollTask.stateRef.value).expired = true;
                    pollTask.elapsedMs = 0L;
                }
                return;
            }
            case 19:
                DownloadHelper.g((DownloadHelper) this.target);
                return;
            case 20: {
                CacheTask cacheTask = (CacheTask) this.target;
                // The released flag makes this run at most once, even if it is posted twice. The
                // callback is optional.
                if (!cacheTask.released) {
                    CacheCallback callback = cacheTask.callback;
                    if (callback != null) {
                        callback.release(cacheTask.token);
                    }
                    cacheTask.owner.activeTasks.remove(cacheTask);
                    cacheTask.released = true;
                }
                return;
            }
            case 21:
                ((CacheListener) this.target).complete(null);
                return;
            case 22:
                ((PagerController) this.target).refresh();
                return;
            case 23:
                syncWithService();
                return;
            case 24:
                countDownLatch();
                return;
            case 25: {
                int defaultValue = DefaultTimeBar.l0;
                ((DefaultTimeBar) this.target).d(false);
                return;
            }
            case 26: {
                float[] speeds = PlayerControlView.Z0;
                ((PlayerControlView) this.target).s();
                return;
            }
            case 27:
                ((PlayerView) this.target).invalidate();
                return;
            case 28:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            default: {
                int defaultState = CatalogView.DEFAULT_STATE;
                ((CatalogView) this.target).setVisibility(8);
                return;
            }
        }
    }
}
