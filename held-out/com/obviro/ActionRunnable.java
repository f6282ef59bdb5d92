/*
 * Bundles one deferred action as a Runnable. The type chosen at construction picks which operation
 * run performs on target, which each case casts to the class it expects. PostDelayTask, for
 * example, posts an instance to a Handler so the action runs on that handler's thread. A type and
 * target that don't match fail with ClassCastException in run.
 */
package com.obviro;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.apiclient.ApiClientHandle;
import com.apiclient.ClientConnection;
import com.apiclient.ConnectionTask;
import com.castutil.RequestTracker;
import com.client.ApiClient;
import com.fragments.DialogHost;
import com.fragments.FragmentNode;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.ConnectionResult;
import com.observable.ObservableValue;
import com.signin.SignOutTask;
import com.tasks.PendingOperation;
import com.widget.HoverListView;

/**
 *  操作
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the case in run: 0 to 11 have their own cases, and any other value falls through to
     * the ViewPager case.
     */
    public final int type;
    public final Object target;

    public ActionRunnable(ApiClientHandle clientHandle, PendingOperation operation) {
        this.type = 11;
        this.target = operation;
    }

    /**
     * Takes pendingData and resets it to NOT_SET under dataLock, so each pending value is
     * delivered once; setValue runs only after the lock is released.
     */
    private void flushPending() {
        ObservableValue value = (ObservableValue) this.target;
        Object pending;
        synchronized (value.dataLock) {
            pending = value.pendingData;
            value.pendingData = ObservableValue.NOT_SET;
        }
        ((ObservableValue) this.target).setValue(pending);
    }

    public final void run() {
        switch (this.type) {
            case 0:
                PostDelayTask task = (PostDelayTask) this.target;
                ExpandedControllerActivity activity = task.activity;
                int i = ExpandedControllerActivity.J0;
                activity.v(task.session);
                return;
            case 1:
                RequestTracker tracker = (RequestTracker) this.target;
                // Checking isActive and completing with 15 happen under RequestTracker.lock, so
                // code holding the same lock sees them as one step.
                synchronized (RequestTracker.lock) {
                    if (tracker.isActive()) {
                        tracker.complete(15);
                    }
                }
                return;
            case 2:
                HoverListView listView = (HoverListView) this.target;
                listView.hoverRunnable = null;
                listView.drawableStateChanged();
                return;
            case 3:
                ((Toolbar) this.target).x();
                return;
            case 4:
                DialogHost dialogHost = (DialogHost) this.target;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                return;
            case 5:
                FragmentNode fragment = (FragmentNode) this.target;
                if (fragment.extraState != null) {
                    fragment.obtainExtraState().getClass();
                    return;
                }
                return;
            case 6:
                ((androidx.fragment.app.c) this.target).z(true);
                return;
            case 7:
                flushPending();
                return;
            case 8:
                ((ClientConnection) this.target).process();
                return;
            case 9:
                ClientConnection connection = ((SignOutTask) this.target).connection;
                ApiClient client = connection.client;
                // The disconnect reason starts with the client's concrete class name, followed by
                // " disconnecting because it was signed out."
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 10:
                ((ConnectionTask) this.target).callbacks.onConnectionFailed(new ConnectionResult(4));
                return;
            case 11:
                throw null;
            default:
                ((ViewPager) this.target).setScrollState(0);
                return;
        }
    }

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
