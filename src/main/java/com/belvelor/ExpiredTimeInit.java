/*
 * Starts one asynchronous fetch of movie expired times on WorkScope.DEFAULT, sending results to
 * CallbackDispatcher kind 10 and errors to kind 11.
 */
package com.belvelor;

import android.app.Application;

import com.milanix.novel.init.CallbackDispatcher;
import com.zenlavia.MovieExpiredTime;
import com.c.data.XuSimpleResult;
import com.service.ServiceLocator;
import com.movie.MovieApi;
import com.async.WorkScope;
import com.request.RequestUtils;

import java.util.List;

public abstract class ExpiredTimeInit {
    public static final void prefetchExpiredTimes(Application application) {
        retrofit2.Call<XuSimpleResult<List<MovieExpiredTime>>> call = ((MovieApi) ServiceLocator.get(MovieApi.class)).fetchExpiredTimes();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(10);
        // The error handler is set on the object that enqueue returns, after the call is queued.
        RequestUtils.enqueue(call, WorkScope.DEFAULT, callbackDispatcher).onError = new CallbackDispatcher(11);
    }
}
