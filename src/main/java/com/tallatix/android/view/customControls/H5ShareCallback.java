/*
 * Sits between the intro request and the platform callback, so the platform callback only ever
 * sees an answer with code 200.
 */
package com.tallatix.android.view.customControls;

import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.json.BookIntroShare;

/**
 * The answer to requestShareData: a book intro with code 200 goes on to callBack; anything else
 * dismisses the popup and shows a retry toast.
 */
class H5ShareCallback implements CallBackInterface {

    final SharePopupWindow owner;
    final CallBackInterface callBack;

    H5ShareCallback(SharePopupWindow owner, CallBackInterface callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    @Override
    public Object callBack(Object result) {
        // A null answer from a failed request fails instanceof too, so network errors and refused
        // codes take the same path.
        if (result instanceof BookIntroShare && ((BookIntroShare) result).getCode() == 200) {
            return callBack.callBack(result);
        }
        owner.dismiss();
        AppUtil.showToast("获取数据失败，请重试", false);
        return null;
    }
}
