/*
 * Ends a share once its task report is answered: the panel's loading state closes and the server's
 * message is toasted.
 */
package com.tallatix.android.view.customControls;

import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.json.BaseBeen;

/**
 * The server's answer to a finished book share: the share has ended, so the loading dialog
 * closes, and the answer's message is shown.
 */
class RankGrowthCallback implements CallBackInterface {

    final SharePopupWindow owner;

    RankGrowthCallback(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public Object callBack(Object result) {
        // Dismissed before the check, so a null answer from a failed report still closes the
        // loading dialog, just with no toast.
        owner.dismiss();
        if (result instanceof BaseBeen) {
            AppUtil.showToast(((BaseBeen) result).getMessage(), false);
        }
        return null;
    }
}
