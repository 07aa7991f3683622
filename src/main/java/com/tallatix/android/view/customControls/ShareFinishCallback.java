/*
 * Adds nothing; a separate type names the H5 report's callback.
 */
package com.tallatix.android.view.customControls;

/**
 * The server's answer to a finished H5 share, told like a book share's.
 */
class ShareFinishCallback extends RankGrowthCallback {

    ShareFinishCallback(SharePopupWindow owner) {
        super(owner);
    }
}
