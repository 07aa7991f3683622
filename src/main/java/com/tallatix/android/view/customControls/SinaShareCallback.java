/*
 * Builds the Weibo post from the owner's fields and the intro's message, and shares it with the
 * owner's listener, so its outcome reaches ShareResultListener.
 */
package com.tallatix.android.view.customControls;

import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.json.BookIntroShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Completes a Weibo share with the intro that H5ShareCallback let through: Weibo gets no web
 * card, so the book link goes into the text, with the cover.
 */
class SinaShareCallback implements CallBackInterface {

    final SharePopupWindow owner;

    SinaShareCallback(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public Object callBack(Object result) {
        // The cast relies on H5ShareCallback passing on only a BookIntroShare with code 200.
        BookIntroShare bookIntroShare = (BookIntroShare) result;
        // The text is the tag, the quoted book name, a colon and the intro, then the book link
        // ending in the install's share id from AppUtil, the same id the other platforms' links
        // carry.
        new ShareAction(owner.activity).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(owner.shareListener)
                .withText("#好书推荐#" + owner.bookNameQuoted + "：" + bookIntroShare.getMessage()
                        + " " + owner.shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId())
                .withMedia(owner.shareImage).share();
        return null;
    }
}
