package com.belvelor;

import android.app.Application;

import com.milanix.novel.init.CallbackDispatcher;
import com.core.data.MovieExpiredTime;
import com.core.data.XuSimpleResult;
import com.locator.ServiceLocator;
import com.movie.MovieApi;
import com.pc.c0;
import com.request.RequestUtils;

import java.util.List;

public abstract class ExpiredTimeInit {
    public static final void prefetchExpiredTimes(Application application) {
        // Results go to CallbackDispatcher kind 10 and errors to kind 11. onError is set on the
        // object that enqueue returns.
        com.id.d<XuSimpleResult<List<MovieExpiredTime>>> call = ((MovieApi) ServiceLocator.get(MovieApi.class)).fetchExpiredTimes();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(10);
        RequestUtils.enqueue(call, c0.c, callbackDispatcher).onError = new CallbackDispatcher(11);
    }
}
