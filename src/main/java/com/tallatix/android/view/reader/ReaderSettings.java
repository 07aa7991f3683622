/*
 * Reads night mode and theme from the shared preferences on every call, with false and 0 when
 * unset; nothing here writes them, and the keys don't go through buildKey.
 */
package com.tallatix.android.view.reader;

import com.tallatix.android.common.util.PreferenceUtils;

/**
 * The reader's display settings, kept in the app's preferences.
 */
public class ReaderSettings {
    public static final String NIGHT_MODE = "reader_night_mode";
    public static final String THEME = "reader_theme";

    public boolean isNightMode() {
        return PreferenceUtils.getPreferences().getBoolean(NIGHT_MODE, false);
    }

    public int getTheme() {
        return PreferenceUtils.getPreferences().getInt(THEME, 0);
    }
}
