// Stand-in for the Umeng share SDK and the platform apps behind it (not served by any registry):
// share() writes what it would hand over to Logcat (tag "ShareAction") and reports the share to
// its listener as started and done.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private final StringBuilder content = new StringBuilder();

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        content.append(" text=").append(text);
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        content.append(" extra=").append(image);
        return this;
    }

    /** A web card or an image. */
    public ShareAction withMedia(Object media) {
        content.append(media instanceof UMImage ? " image=" : " ").append(media);
        return this;
    }

    public void share() {
        Log.i("ShareAction", "platform=" + platform + content);
        // onError and onCancel are never called here, while the real SDK reports a failed or
        // cancelled share through them.
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
