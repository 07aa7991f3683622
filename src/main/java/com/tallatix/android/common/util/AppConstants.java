/*
 * Holds string constants that other classes use to build file paths.
 */
package com.tallatix.android.common.util;

public class AppConstants {
    /**
     * Folder, under the storage path, of the debug host chooser's "lastip" file.
     */
    public static final String IP_DIR = "ip";
}
