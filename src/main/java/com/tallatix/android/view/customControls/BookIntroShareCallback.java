package com.tallatix.android.view.customControls;

import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.json.BookIntroShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Completes a QQ friend share once the book intro arrives (its subclasses, the same card to their
 * platform). SharePopupWindow hands it to BookIntroRequest for shareType 1 and 3.
 */
class BookIntroShareCallback implements CallBackInterface {

    final SharePopupWindow owner;
    final SHARE_MEDIA platform;

    BookIntroShareCallback(SharePopupWindow owner) {
        this(owner, SHARE_MEDIA.QQ);
    }

    BookIntroShareCallback(SharePopupWindow owner, SHARE_MEDIA platform) {
        this.owner = owner;
        this.platform = platform;
    }

    @Override
    public Object callBack(Object result) {
        // Null or any other type counts as failure, the same as a non-200 code: the popup is
        // dismissed and a retry toast is shown.
        if (!(result instanceof BookIntroShare)) {
            owner.dismiss();
            AppUtil.showToast(
                    "获取数据失败，请重试", false);
        } else {
            BookIntroShare bookIntroShare = (BookIntroShare) result;
            if (bookIntroShare.getCode() == 200) {

                // The card uses the book link and cover, with "#好书推荐#<name>：<intro message>" as
                // its description.
                UMWeb web = new UMWeb(owner.shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId());
                web.setTitle(owner.bookInfo.getBookName());
                web.setThumb(owner.shareImage);
                web.setDescription("#好书推荐#" + owner.bookInfo.getBookName()
                        + "：" + bookIntroShare.getMessage());
                new ShareAction(owner.activity).setPlatform(platform)
                        .setCallback(owner.shareListener).withMedia(web).share();
            } else {
                owner.dismiss();
                AppUtil.showToast("获取数据失败，请重试", false);
            }
        }
        return null;
    }
}
