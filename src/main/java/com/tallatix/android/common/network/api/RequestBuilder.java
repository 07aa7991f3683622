/*
 * Builds a Retrofit client per request and calls the service's one method by reflection, so a
 * single builder serves any one-call interface. The method gets the params in order, then the bean
 * when set, and the Callback forwards the body, or null, to the main thread through a Handler.
 */
package com.tallatix.android.common.network.api;

import android.os.Handler;
import android.os.Looper;

import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.json.BaseBeen;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One request to the app's server (AppUtil.getHost()): the service's call is made with the
 * params, then the bean when there is one, and its answer reaches the callback on the main
 * thread; a failed call, or one that the server refused, hands the callback null.
 */
public class RequestBuilder {
    private BaseBeen bean;
    private Class<?> service;
    /**
     * Empty by default, so a bean-only request calls the method with the bean as its one argument.
     */
    private Object[] params = new Object[0];

    public RequestBuilder setBean(BaseBeen bean) {
        this.bean = bean;
        return this;
    }

    /**
     * A Retrofit interface that declares one call.
     */
    public RequestBuilder setService(Class<?> service) {
        this.service = service;
        return this;
    }

    public RequestBuilder setParam(Object... params) {
        this.params = params;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute(final CallBackInterface callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Callback<Object> answer = new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit gives a null body for a non-2xx response, so a refused request also
                // hands the callback null.
                deliver(response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                deliver(null);
            }

            private void deliver(final Object result) {
                // Posting keeps the callback on the main thread whichever thread Retrofit answers
                // on, and also when the failure is raised synchronously in the catch below.
                mainHandler.post(() -> callBack.callBack(result));
            }
        };
        try {
            Object api = new Retrofit.Builder().baseUrl(AppUtil.getHost() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(service);
            Object[] args = params;
            if (bean != null) {
                // E.g. params ["1001"] plus a bean become ["1001", bean]; the service method's
                // parameters must follow this order.
                args = Arrays.copyOf(params, params.length + 1);
                args[params.length] = bean;
            }
            ((Call<Object>) service.getMethods()[0].invoke(api, args)).enqueue(answer);
        } catch (Exception e) {
            // e.g. a host that is no URL
            answer.onFailure(null, e);
        }
    }
}
