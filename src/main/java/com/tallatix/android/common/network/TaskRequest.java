/*
 * Sends a bean through the RequestBuilder that build() returns, optionally behind a LoadingDialog,
 * and turns the answer into at most one call of the caller's callback. A null answer means failure
 * and may be retried once, toasted, or passed on as null. Subclasses replace only build() to reach
 * another service with the same options.
 */
package com.tallatix.android.common.network;

import android.content.Context;

import com.tallatix.android.common.network.api.RequestBuilder;
import com.tallatix.android.common.network.api.service.TaskService;
import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.json.BaseBeen;
import com.tallatix.android.view.dialog.LoadingDialog;

/**
 * Tells the server that a task, such as a share, is done.
 */
public class TaskRequest {

    /**
     * @param loadingMessage    shown, when showLoading, until the answer arrives
     * @param retry             a failed request is sent once more
     * @param callBackOnFailure a failed request still reaches callBack, with null
     */
    public void send(final CallBackInterface callBack, final BaseBeen bean, final Context context,
                     final String loadingMessage, final boolean showLoading, final boolean cancelable,
                     final boolean showErrorToast, final boolean retry, final boolean callBackOnFailure) {
        // Shown before the request starts and closed by the answer callback, so it covers the
        // whole round trip; a retry closes it and opens its own.
        final LoadingDialog loading = showLoading
                ? new LoadingDialog(context, loadingMessage, cancelable, true) : null;
        build(bean).execute(new CallBackInterface() {
            @Override
            public Object callBack(Object result) {
                if (loading != null) {
                    loading.cancel();
                }
                // The retry passes retry=false, so a request is sent at most twice, and that
                // second send handles its own answer in full.
                if (result == null && retry) {
                    send(callBack, bean, context, loadingMessage, showLoading, cancelable,
                            showErrorToast, false, callBackOnFailure);
                    return null;
                }
                if (result == null && showErrorToast) {
                    AppUtil.showToast("网络异常，请检查网络", false);
                }
                if (result != null || callBackOnFailure) {
                    callBack.callBack(result);
                }
                return null;
            }
        });
    }

    protected RequestBuilder build(BaseBeen bean) {
        return new RequestBuilder().setBean(bean).setService(TaskService.class);
    }
}
