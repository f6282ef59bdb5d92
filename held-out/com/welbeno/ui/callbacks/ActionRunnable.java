/*
 * Runs one of many small deferred actions, picked by id and applied to target, so one Runnable
 * type can be posted for unrelated jobs. run() casts target to the type its case expects and does
 * a single step: hiding or detaching a view, quitting a thread, setting a flag, paging a
 * ViewPager2, releasing a video surface, making a drawer peek out, dispatching lifecycle events,
 * or loading the emoji font. Nothing is kept between runs except the two final fields, so the id
 * and target given at construction decide everything.
 */
package com.welbeno.ui.callbacks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.a2.L;
import com.milanix.novel.comic.ui.discover.ComicCategoryActivity;
import com.milanix.novel.comic.ui.discover.ComicSearchActivity;
import com.milanix.novel.user.ui.VipActivity;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.h2.P;
import com.h2.U;
import com.belvalix.lib.comic.ui.CatalogView;
import com.belvalix.lib.comic.ui.VerticalReaderView;
import com.v0.Q;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionRunnable implements Runnable {

    /**
     * Picks the branch in run(). Ids 0 to 26 each have their own case, and any other value falls
     * through to the default lifecycle branch.
     */
    public final int id;

    /**
     * The object the action works on. Its runtime type must match the cast in the case for id, or
     * run() throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    // Builds the emoji typeface and metadata, then hands the result or the failure to the loader's callback.
    private final void loadEmojiFont() {
        com.q0.m loader = (com.q0.m) this.target;
        // Font work starts only if the loader's A is still set, checked under lock w, the same
        // lock used later when the result is delivered.
        synchronized (loader.w) {
            if (loader.A == null) {
                return;
            }
        }
        Throwable error;
        try {
            com.Y.i font = loader.d();
            int resultCode = font.e;
            if (resultCode == 2) {
                synchronized (loader.w) {
                }
            }
            // A nonzero result code becomes a RuntimeException that the outer catch passes to G,
            // so a failed fetch ends the same way as any other error.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            com.A0.d metadataRepo;
            try {
                Method method = com.X.i.b_2;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                com.f5.v fontProviderHelper = loader.v;
                Context context = loader.c_2;
                fontProviderHelper.getClass();
                com.Y.i[] fonts = new com.Y.i[]{font};
                com.q7.b typefaceImpl = com.T.f.a;
                com.W1.s.n("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = com.T.f.a.o(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer mappedByteBuffer = com.x2.a.F(loader.c_2, font.a);
                // A null mapped buffer or a null typeface counts as failure, so the metadata
                // object is built only when both pieces exist.
                if (mappedByteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new com.A0.d(typeface, com.I9.m.A(mappedByteBuffer));
                } catch (Throwable th) {
                    Method method2 = com.X.i.b_2;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                Method method3 = com.X.i.b_2;
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // Delivery takes lock w again and rechecks A, because A may have been cleared while
            // the font was built outside the lock.
            synchronized (loader.w) {
                com.x2.a callback = loader.A;
                if (callback != null) {
                    callback.H(metadataRepo);
                }
            }
            // b() is called after success and after failure, so every path that got past the early
            // return reaches it.
            loader.b();
            return;
        } catch (Throwable th) {
            error = th;
        }
        synchronized (loader.w) {
            com.x2.a callback = loader.A;
            if (callback != null) {
                callback.G(error);
            }
        }
        loader.b();
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                int zero = CatalogView.ZERO;
                ((CatalogView) this.target).setVisibility(8);
                return;
            }
            case 1:
                VerticalReaderView.runPostedAction((VerticalReaderView) this.target);
                return;
            case 2:
                ((HandlerThread) this.target).quit();
                return;
            case 3:
                ((com.a2.c) this.target).n = -1;
                return;
            case 4:
                ((L) this.target).b();
                return;
            case 5: {
                View view = ((com.e0.d) this.target).a;
                // Detaches the view from the ViewGroup that holds it. A view with no parent, or
                // with a parent that is not a ViewGroup, is left as is.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            case 6: {
                com.f2.h hVar = (com.f2.h) this.target;
                // Flag f makes each holder count once. u_2 rises by one per holder under lock x,
                // and e() runs only on the step from 0 to 1.
                if (!hVar.f) {
                    hVar.f = true;
                    com.F1.r rVar = hVar.e;
                    synchronized (rVar.x) {
                        if (++rVar.u_2 == 1) {
                            rVar.e();
                        }
                    }
                }
                return;
            }
            case 7:
                ((com.f2.d) this.target).a = true;
                return;
            case 8: {
                com.h.i holder = (com.h.i) this.target;
                Runnable runnable = holder.u;
                // The stored runnable runs at most once because it is cleared afterwards; a null
                // slot means there is nothing to do.
                if (runnable != null) {
                    runnable.run();
                    holder.u = null;
                }
                return;
            }
            case 9:
                com.h.k.a((com.h.k) this.target);
                return;
            case 10: {
                U u10 = (U) this.target;
                boolean hasCount = u10.c > 0;
                // compareAndSet runs before the count test, so the flag becomes true on the first
                // run even when c is not above zero, and no later run launches the block.
                if (u10.o.compareAndSet(false, true) && hasCount) {
                    com.pc.B scope = u10.l_2.d();
                    P block = new P(u10, null);
                    com.pc.F.q(scope, u10.r, block, 2);
                }
                return;
            }
            case 11: {
                com.bb.t[] delegatedProperties = ComicCategoryActivity.delegatedProperties;
                ((ViewPager2) ((ComicCategoryActivity) this.target).viewPagerDelegate.getValue()).setCurrentItem(1, false);
                return;
            }
            case 12: {
                ComicSearchActivity comicSearchActivity = (ComicSearchActivity) this.target;
                // Suggestions load only when debounceState is 2. The state is reset to 0 either
                // way, so a second run with no new state change does nothing.
                if (comicSearchActivity.debounceState == 2) {
                    comicSearchActivity.loadSuggestions();
                }
                comicSearchActivity.debounceState = 0;
                return;
            }
            case 13:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target);
                return;
            case 14:
                ((CarouselLayoutManager) this.target).F();
                return;
            case 15:
                ((com.j1.c) this.target).g.w();
                return;
            case 16:
                ((com.j1.q) this.target).k--;
                return;
            case 17: {
                androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView sphericalGLSurfaceView = (androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.A;
                // A1 receives null for each listener only when a surface exists, and this happens
                // before either object is released.
                if (surface != null) {
                    for (com.O0.y listener : (CopyOnWriteArrayList<com.O0.y>) sphericalGLSurfaceView.c) {
                        listener.c.A1(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.z;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are cleared so that a later run finds nothing to release.
                sphericalGLSurfaceView.z = null;
                sphericalGLSurfaceView.A = null;
                return;
            }
            case 18: {
                View editText = (EditText) this.target;
                editText.requestFocus();
                // Focus is requested first. The com.b0.z work is posted to the view's queue, so it
                // runs on a later message, after this call returns.
                editText.post(new com.b0.z(editText, 2));
                return;
            }
            case 19:
                ((DrawerLayout) this.target).c(false);
                return;
            case 20: {
                com.o0.e dragCallback = (com.o0.e) this.target;
                int edgeOffset = dragCallback.i.o;
                int gravity = dragCallback.h;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. The drawer on that edge is
                // moved so that edgeOffset pixels of it show.
                boolean leftEdge = gravity == 3;
                DrawerLayout drawerLayout = dragCallback.k;
                View drawer;
                int targetLeft;
                if (leftEdge) {
                    drawer = drawerLayout.d(3);
                    // Left example: a drawer 300 wide with offset 20 gives targetLeft -280. Right
                    // example: a layout 1080 wide with offset 20 gives 1060.
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeOffset;
                } else {
                    drawer = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edgeOffset;
                }
                // A drawer moves only while it is still hidden beyond its peek position and g
                // returns 0 for it; otherwise nothing changes.
                if (drawer != null && (leftEdge && drawer.getLeft() < targetLeft || !leftEdge && drawer.getLeft() > targetLeft)
                        && drawerLayout.g(drawer) == 0) {
                    com.o0.d layoutParams = (com.o0.d) drawer.getLayoutParams();
                    dragCallback.i.s(drawer, targetLeft, drawer.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer, true);
                    }
                    // One ACTION_CANCEL (action 3) is sent to every child so they stop tracking
                    // the current gesture. M_2 keeps this from repeating on later runs.
                    if (!drawerLayout.M_2) {
                        long jUptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent motionEventObtain = MotionEvent.obtain(jUptimeMillis, jUptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(motionEventObtain);
                        }
                        motionEventObtain.recycle();
                        drawerLayout.M_2 = true;
                    }
                }
                return;
            }
            case 21:
                loadEmojiFont();
                return;
            case 22: {
                com.bb.t[] tabDelegates = VipActivity.tabDelegates;
                ((VipActivity) this.target).getBinding().viewPager.setCurrentItem(1, false);
                return;
            }
            case 23: {
                com.u6.i iVar = (com.u6.i) this.target;
                iVar.getClass();
                com.q1.a action = new com.q1.a(iVar, 11);
                ((com.v6.g) iVar.d).m(action);
                return;
            }
            case 24: {
                com.v0.u fragment = (com.v0.u) this.target;
                Q q5 = fragment.i0;
                Bundle bundle = fragment.w_2;
                // The saved bundle is handed on once and then dropped, so a repeat run passes
                // null.
                q5.x.F(bundle);
                fragment.w_2 = null;
                return;
            }
            case 25: {
                Iterator iterator = ((androidx.fragment.app.c) this.target).n.iterator();
                // The case returns normally only when n is empty. If n has any element, it throws
                // whatever com.h.s.e builds from the iterator.
                if (iterator.hasNext()) {
                    throw com.h.s.e(iterator);
                }
                return;
            }
            case 26: {
                com.f5.c holder = (com.f5.c) this.target;
                com.w8.c listener = (com.w8.c) holder.u;
                if (listener != null) {
                    FrameLayout container = (FrameLayout) holder.w;
                    listener.b((com.w8.b) holder.v, container, true);
                }
                return;
            }
            default: {
                com.y0.L processOwner = (com.y0.L) this.target;
                int count = processOwner.u;
                com.y0.z registry = processOwner.y;
                // ON_PAUSE is dispatched before ON_STOP within a run. ON_STOP also needs c at 0
                // and v true, and w records that ON_STOP was sent.
                if (count == 0) {
                    processOwner.v = true;
                    registry.f(com.y0.o.ON_PAUSE);
                }
                if (processOwner.c == 0 && processOwner.v) {
                    registry.f(com.y0.o.ON_STOP);
                    processOwner.w = true;
                }
                return;
            }
        }
    }
}
