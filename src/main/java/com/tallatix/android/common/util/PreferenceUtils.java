/*
 * Opens the app's one private preferences file and writes strings to it with apply(); buildKey
 * adds IpSelector.getDebugIpName() to the end of a key.
 */
package com.tallatix.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallatix.android.IpSelector;
import com.tallatix.android.common.application.ApplicationData;

public class PreferenceUtils {

    public static SharedPreferences getPreferences() {
        return ApplicationData.instance.getSharedPreferences("tadu", Context.MODE_PRIVATE);
    }

    /**
     * In a debug build the key also names the chosen host, so that what one server's state
     * decides is not taken for another's.
     */
    public static String buildKey(String key) {
        return key + IpSelector.getDebugIpName();
    }

    public static void save(String key, String value) {
        // apply() updates memory at once and writes the disk later, so a read right after sees the
        // new value.
        getPreferences().edit().putString(key, value).apply();
    }
}
