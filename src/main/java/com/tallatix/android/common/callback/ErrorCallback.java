/*
 * Receives a share's failure, as passed on by ShareResultListener.onError.
 */
package com.tallatix.android.common.callback;

public interface ErrorCallback {
    void onShareError(Throwable e);
}
