// Stand-in for the Umeng share SDK (not served by any registry): an image given by url or by
// drawable resource, shown by its url or its resource name.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = context.getResources().getResourceEntryName(resId);
    }

    @Override
    public String toString() {
        return source;
    }
}
