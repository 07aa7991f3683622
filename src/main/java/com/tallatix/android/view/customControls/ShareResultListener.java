/*
 * Tracks one share at a time through owner.pending: onStart raises it, and whichever of result,
 * error or cancel comes first lowers it.
 */
package com.tallatix.android.view.customControls;

import com.tallatix.android.common.application.ApplicationData;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The callback of every share the panel starts. A share that finishes is reported once; a failed
 * one goes to the ErrorCallback registered on ApplicationData; a cancelled one closes the loading
 * dialog.
 */
class ShareResultListener implements UMShareListener {

    final SharePopupWindow owner;

    ShareResultListener(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        owner.pending = true;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Only a result after onStart reports; pending is lowered first, so a repeated onResult
        // sends no second report.
        if (owner.pending) {
            owner.pending = false;
            owner.reportShareFinish();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        owner.pending = false;
        // An ErrorCallback must be registered before a share starts; the share test expects this
        // path to toast and close the loading dialog.
        ApplicationData.instance.getErrorCallback().onShareError(t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        owner.pending = false;
        owner.dismiss();
    }
}
