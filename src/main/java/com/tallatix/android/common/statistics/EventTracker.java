/*
 * A single-instance counter that adds one to a preference int per event name; synchronized, so two
 * calls on it can't read the same count and both store count plus one.
 */
package com.tallatix.android.common.statistics;

import android.content.SharedPreferences;

import com.tallatix.android.common.util.PreferenceUtils;

/**
 * The app's own event counts, kept in its preferences under "event_" + the event's name.
 */
public enum EventTracker {
    INSTANCE;

    /**
     * @param immediately write the count before returning, rather than in the background
     */
    public synchronized void onEvent(String event, boolean immediately) {
        SharedPreferences preferences = PreferenceUtils.getPreferences();
        String key = "event_" + event;
        // A missing key counts from 0, so the first event stores 1.
        SharedPreferences.Editor editor = preferences.edit().putInt(key, preferences.getInt(key, 0) + 1);
        if (immediately) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
