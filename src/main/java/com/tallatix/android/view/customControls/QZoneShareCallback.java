/*
 * Only picks the platform; the intro handling and card come from BookIntroShareCallback, shared
 * with the WeChat callbacks.
 */
package com.tallatix.android.view.customControls;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Completes a QZone share once the book intro arrives, with the same card as QQ.
 */
class QZoneShareCallback extends BookIntroShareCallback {

    QZoneShareCallback(SharePopupWindow owner) {
        super(owner, SHARE_MEDIA.QZONE);
    }
}
