/*
 * Routes animator lifecycle events to one of several behaviours chosen by the integer mode,
 * casting target and payload to whatever that mode expects, so a mismatched pairing fails with a
 * ClassCastException only when the event fires. Modes 1 and 5 pair a start action with an end
 * action: the reveal overlay is set and later cleared, and the animator is added to the tracker
 * and later removed. Mode 3 forwards start, end and cancel to an AnimationCallback. The other
 * modes act only when the animation ends, mostly to tear down a view or reset drawer state.
 */
package com.sybelix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.milanix.novel.user.ui.RestoreQrcodeActivity;
import com.c.ui.widget.LikeLayout;
import com.collect.AnimatorGroup;
import com.google.android.material.navigation.NavigationView;
import com.ktjvm.Intrinsics;
import com.motion.AnimatorTracker;
import com.reveal.RevealWidget;
import com.viewanim.AnimationCallback;
import com.viewanim.ViewAnimation;
import com.viewanim.ViewAnimations;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * Takes payload before target, the reverse of the three-argument constructor, so a caller must
     * pass the arguments in the order of the constructor it picks.
     */
    public SwitchAnimatorListener(Object payload, int mode, Object target, boolean consume) {
        super();
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }

    public SwitchAnimatorListener(Object target, int mode, Object payload) {
        super();
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only mode 3 reacts to cancellation. Android's Animator still calls onAnimationEnd after
        // a cancel, so that callback sees onCancel followed by onEnd.
        switch (this.mode) {
            case 3:
                ((AnimationCallback) this.payload).onCancel();
                return;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                QRCodeView view = (QRCodeView) this.target;
                // Nothing happens while the view's x flag is false. The branch that delivers a
                // result clears it first, so a later end event on the same view cannot deliver a
                // second time.
                if (view.x) {
                    String str = (String) this.payload;
                    // An empty or null payload means there is no result yet, so the camera is
                    // asked for one more preview frame, which is delivered back to the view as the
                    // preview callback. A null camera is skipped without error.
                    if (TextUtils.isEmpty(str)) {
                        try {
                            Camera camera = view.c_2;
                            if (camera != null) {
                                camera.setOneShotPreviewCallback(view);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        view.x = false;
                        try {
                            // The delegate is cast to RestoreQrcodeActivity, so any other delegate
                            // throws here, and the catch below only prints that exception.
                            QrDecodeDelegate delegate = view.w;
                            if (delegate != null) {
                                RestoreQrcodeActivity activity = (RestoreQrcodeActivity) delegate;
                                activity.handleScanResult(str);
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 1:
                ((RevealWidget) this.payload).setCircularRevealOverlayDrawable(null);
                return;
            case 2:
                Intrinsics.e("animation", animation);
                super.onAnimationEnd(animation);
                ((LikeLayout) this.payload).removeView((ImageView) this.target);
                return;
            case 3:
                ((AnimationCallback) this.payload).onEnd();
                return;
            case 4:
                ViewAnimation viewAnimation = (ViewAnimation) this.payload;
                // Pins the controller at its final fraction before ViewAnimations.complete runs,
                // so completion starts from the end state.
                viewAnimation.controller.setFraction(1.0f);
                ViewAnimations.complete((View) this.target, viewAnimation);
                return;
            case 5:
                ((AnimatorGroup) this.payload).remove(animation);
                ((AnimatorTracker) this.target).runningAnimators.remove(animation);
                return;
            default:
                ((DrawerLayout) this.payload).b((NavigationView) this.target, false);
                ((DrawerLayout) this.payload).setScrimColor(-1728053248);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // Modes 0, 2, 4 and the drawer modes have no start action and fall through to the
        // adapter's empty method.
        switch (this.mode) {
            case 1:
                ((RevealWidget) this.payload).setCircularRevealOverlayDrawable((Drawable) this.target);
                return;
            case 3:
                ((AnimationCallback) this.payload).onStart();
                return;
            case 5:
                ((AnimatorTracker) this.target).runningAnimators.add(animation);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
}
