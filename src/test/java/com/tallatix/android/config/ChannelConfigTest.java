/*
 * Pins the channel name and the constants derived from the channel this build compiles, so a
 * change to the channel setup shows up as a failure.
 */
package com.tallatix.android.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChannelConfigTest {

    @Test
    public void valuesFollowCompiledChannel() {
        assertEquals("yese", ChannelConfig.getChannelName());
        assertEquals("package_name=yese;", ConfigConstants.PACKAGE_PARAM);
        // STORAGE_DIR keeps its leading and trailing slashes, which getStoragePath relies on.
        assertEquals("/tadu_yese/", ConfigConstants.STORAGE_DIR);
        assertEquals("YOUR_APP_KEY_15", ConfigConstants.APP_KEY);
        assertEquals("YOUR_ENCRYPT_KEY_15", ConfigConstants.ENCRYPT_KEY);
        assertEquals("YOUR_PUSH_APP_KEY_15", ConfigConstants.PUSH_APP_KEY);
        assertEquals("", ChannelConfig.getVersionTag());
    }
}
