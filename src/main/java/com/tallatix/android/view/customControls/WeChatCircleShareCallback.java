/*
 * Only picks WEIXIN_CIRCLE; everything else comes from BookIntroShareCallback, shared with the
 * QZone and WeChat callbacks.
 */
package com.tallatix.android.view.customControls;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Completes a WeChat circle share once the book intro arrives, with the same card as QQ.
 */
class WeChatCircleShareCallback extends BookIntroShareCallback {

    WeChatCircleShareCallback(SharePopupWindow owner) {
        super(owner, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
