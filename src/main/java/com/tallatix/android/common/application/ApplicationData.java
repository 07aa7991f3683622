/*
 * Holds the Application as a static instance that AppUtil and PreferenceUtils reach their context
 * through, so those helpers work only after onCreate has run.
 */
package com.tallatix.android.common.application;

import android.app.Application;

import com.tallatix.android.common.callback.ErrorCallback;

/**
 * The app's Application. instance is set when the app starts; the share panel on screen registers
 * itself here so that a failed share reaches it.
 */
public class ApplicationData extends Application {
    public static ApplicationData instance;

    /**
     * One receiver at a time: a later set replaces the earlier one, and it is null until set.
     */
    private ErrorCallback errorCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }
}
