/*
 * Only the platform differs from the QZone and circle callbacks; BookIntroShareCallback does the
 * rest.
 */
package com.tallatix.android.view.customControls;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Completes a WeChat friend share once the book intro arrives, with the same card as QQ.
 */
class WeChatShareCallback extends BookIntroShareCallback {

    WeChatShareCallback(SharePopupWindow owner) {
        super(owner, SHARE_MEDIA.WEIXIN);
    }
}
