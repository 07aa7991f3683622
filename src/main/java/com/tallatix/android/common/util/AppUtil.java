/*
 * Static helpers over ApplicationData.instance: the server host, strings, storage path, toasts,
 * connectivity, a lasting install id and today's date. Each of them needs instance set, so none
 * may run before the Application's onCreate.
 */
package com.tallatix.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tallatix.android.IpSelector;
import com.tallatix.android.common.application.ApplicationData;
import com.tallatix.android.config.ConfigConstants;
import com.tallatix.android.model.NetworkInfo;
import com.tallatix.yeseread.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppUtil {

    /**
     * The server every request goes to: in a debug build the host last chosen in the chooser,
     * otherwise (or before one is chosen) the configured host.
     */
    public static String getHost() {
        if (IpSelector.isDebug()) {
            String lastIp = IpSelector.readFile(IpSelector.getLastIpFile());
            // An empty saved host falls through, so a debug build with nothing chosen yet still
            // reaches the configured host.
            if (!TextUtils.isEmpty(lastIp)) {
                return lastIp;
            }
        }
        return getString(R.string.host);
    }

    public static String getString(int resId) {
        return ApplicationData.instance.getString(resId);
    }

    /**
     * The app's own folder on external storage, e.g. ".../files/tadu_yese/".
     */
    public static String getStoragePath() {
        // STORAGE_DIR carries its own leading and trailing slashes, so it is appended with no
        // separator.
        return ApplicationData.instance.getExternalFilesDir(null).getPath() + ConfigConstants.STORAGE_DIR;
    }

    public static void showToast(String text, boolean longDuration) {
        Toast.makeText(ApplicationData.instance, text,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationData.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected, yields false.
        return new NetworkInfo(active != null && active.isConnected());
    }

    /**
     * An id of this install, made once and kept in the preferences; shared links carry it.
     */
    public static String getShareId() {
        String shareId = PreferenceUtils.getPreferences().getString("share_id", null);
        if (shareId == null) {
            // Dashes are stripped, leaving 32 hex characters; apply() updates the preferences in
            // memory at once, so a second call reads back this same id.
            shareId = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.save("share_id", shareId);
        }
        return shareId;
    }

    public static String getCurrentDate() {
        // The fixed locale keeps the yyyy-MM-dd digits the same on every device; the share test
        // compares this to the saved shareFinish value.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
