/*
 * Runs one of four deferred actions for HomeFragment, chosen by the mode fixed at construction.
 * The actions are a guarded data reload, a helper call on the fragment's recycler view with the
 * item_skeleton_home layout, binding a new StateBinder to the fragment's state layout, and a call
 * on its refresh layout.
 */
package com.zenvaren;

import com.Ea.H;
import com.Ta.a;
import com.W1.s;
import com.milanix.novel.book.R;
import com.c.ui.state.StateLayout;
import com.sybelix.HashHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.statehelper.StateBinder;

public final class HomeFragmentCallback implements a {
    public final int mode;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                HashHelper.log("isNetworkAvailable => , isLoaded = ", homeFragment.isReloading);
                // The isReloading flag, logged just above, stops a second loadData(true) from
                // starting while one is already under way.
                if (!homeFragment.isReloading) {
                    homeFragment.loadData(true);
                }
                return H.a;
            case 1:
                return s.l(this.fragment.getRecyclerView(), R.layout.item_skeleton_home, 1);
            case 2:
                return new StateBinder().bind((StateLayout) this.fragment.stateLayout.getValue());
            // Any mode other than 0, 1 or 2 lands here; reading refreshLayout.getValue() creates
            // the lazy layout if it has not been read yet.
            default:
                ((SmartRefreshLayout) this.fragment.refreshLayout.getValue()).q();
                return H.a;
        }
    }
}
