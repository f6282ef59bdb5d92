/*
 * The page is reloaded with loadData(true) on each refresh.
 */
package com.platform.shim;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talrolio.MovieTagFragment;
import com.zenvaren.HomeFragment;

// A pull-to-refresh listener; kind selects which page reloads.
public final class ActionDispatcher implements OnRefreshListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh(final RefreshLayout sender) {
        // Kind 3 needs a MovieTagFragment and every other kind a HomeFragment. A mismatched target
        // throws ClassCastException on refresh. The sender is ignored.
        switch (this.kind) {
            case 3: {
                ((MovieTagFragment)this.target).loadData(true);
                break;
            }
            default: {
                ((HomeFragment)this.target).loadData(true);
                break;
            }
        }
    }
}
