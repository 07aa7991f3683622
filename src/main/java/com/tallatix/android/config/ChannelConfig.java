/*
 * Maps the compile-time channel number to per-channel settings, each chosen by a switch on
 * channel. These are a version tag, a channel name, a storage directory built from that name, a
 * package parameter, and ten id, key and secret strings. Any channel without a case gets an empty
 * string, except getStorageDir, whose default branch still builds a path. With channel 15,
 * getVersionTag returns "", the name is yese, and the remaining lookups return their case 15
 * strings.
 */
package com.tallatix.android.config;

import java.io.File;

public class ChannelConfig {
	/**
	 * This is the single switch key for every method here. Because it is a compile-time constant,
	 * it fixes all results for the build.
	 */
	public static final int channel = 15;

	/**
	 * Used only by channel 1; every other channel gets a directory built from its name.
	 */
	private static final String rootDir = "/tadu/";

	public static String getVersionTag() {
		// Only channels 2, 3 and 4 get "2". Channel 15 has no case here, so its tag stays "".
		String tag = "";
		switch (channel) {
		case 2:
		case 3:
		case 4:
			tag = "2";
			break;
		}
		return tag;
	}

	public static String getPackageParam() {
		// For channel 15 this gives "package_name=yese;". A channel with no name gives
		// "package_name=;".
		return "package_name=" + getChannelName() + ";";
	}

	public static String getStorageDir() {
		String dir = rootDir;
		switch (channel) {
		case 1:
			break;
		default:
			// Channel 15 gives "/tadu_yese/" where the separator is '/'. A channel with no name
			// gives "/tadu_/".
			dir = File.separator + "tadu_" + getChannelName() + File.separator;
			break;
		}
		return dir;
	}

	public static String getChannelName() {
		// Channels 9 to 14, and any other number without a case, return "" here. That empty name
		// then flows into getStorageDir and getPackageParam.
		String name = "";
		switch (channel) {
		case 1:
			name = "wenxue";
			break;
		case 2:
			name = "xiaoshuo";
			break;
		case 3:
			name = "daquan";
			break;
		case 4:
			name = "zhuishu";
			break;
		case 5:
			name = "fenshu";
			break;
		case 6:
			name = "mengmeng";
			break;
		case 7:
			name = "mitao";
			break;
		case 8:
			name = "hi";
			break;
		case 15:
			name = "yese";
			break;
		case 16:
			name = "xiangcun";
			break;
		}
		return name;
	}

	public static String getAppId() {
		// Ten channels have a case here, the same ten that getChannelName names; any other channel
		// returns "".
		String appId = "";
		switch (channel) {
		case 1:
			appId = "YOUR_APP_ID_1";
			break;
		case 2:
			appId = "YOUR_APP_ID_2";
			break;
		case 3:
			appId = "YOUR_APP_ID_3";
			break;
		case 4:
			appId = "YOUR_APP_ID_4";
			break;
		case 5:
			appId = "YOUR_APP_ID_5";
			break;
		case 6:
			appId = "YOUR_APP_ID_6";
			break;
		case 7:
			appId = "YOUR_APP_ID_7";
			break;
		case 8:
			appId = "YOUR_APP_ID_8";
			break;
		case 15:
			appId = "YOUR_APP_ID_15";
			break;
		case 16:
			appId = "YOUR_APP_ID_16";
			break;
		}
		return appId;
	}

	public static String getAppKey() {
		// Covers the same ten channels as getAppId.
		String appKey = "";
		switch (channel) {
		case 1:
			appKey = "YOUR_APP_KEY_1";
			break;
		case 2:
			appKey = "YOUR_APP_KEY_2";
			break;
		case 3:
			appKey = "YOUR_APP_KEY_3";
			break;
		case 4:
			appKey = "YOUR_APP_KEY_4";
			break;
		case 5:
			appKey = "YOUR_APP_KEY_5";
			break;
		case 6:
			appKey = "YOUR_APP_KEY_6";
			break;
		case 7:
			appKey = "YOUR_APP_KEY_7";
			break;
		case 8:
			appKey = "YOUR_APP_KEY_8";
			break;
		case 15:
			appKey = "YOUR_APP_KEY_15";
			break;
		case 16:
			appKey = "YOUR_APP_KEY_16";
			break;
		}
		return appKey;
	}

	public static String getTencentAppId() {
		// Unlisted channels return "", just as they do in getAppId.
		String appId = "";
		switch (channel) {
		case 1:
			appId = "YOUR_TENCENT_APP_ID_1";
			break;
		case 2:
			appId = "YOUR_TENCENT_APP_ID_2";
			break;
		case 3:
			appId = "YOUR_TENCENT_APP_ID_3";
			break;
		case 4:
			appId = "YOUR_TENCENT_APP_ID_4";
			break;
		case 5:
			appId = "YOUR_TENCENT_APP_ID_5";
			break;
		case 6:
			appId = "YOUR_TENCENT_APP_ID_6";
			break;
		case 7:
			appId = "YOUR_TENCENT_APP_ID_7";
			break;
		case 8:
			appId = "YOUR_TENCENT_APP_ID_8";
			break;
		case 15:
			appId = "YOUR_TENCENT_APP_ID_15";
			break;
		case 16:
			appId = "YOUR_TENCENT_APP_ID_16";
			break;
		}
		return appId;
	}

	public static String getSecretKey() {
		// Covers the same ten channels as getTencentAppId; any other number yields "".
		String secretKey = "";
		switch (channel) {
		case 1:
			secretKey = "YOUR_SECRET_KEY_1";
			break;
		case 2:
			secretKey = "YOUR_SECRET_KEY_2";
			break;
		case 3:
			secretKey = "YOUR_SECRET_KEY_3";
			break;
		case 4:
			secretKey = "YOUR_SECRET_KEY_4";
			break;
		case 5:
			secretKey = "YOUR_SECRET_KEY_5";
			break;
		case 6:
			secretKey = "YOUR_SECRET_KEY_6";
			break;
		case 7:
			secretKey = "YOUR_SECRET_KEY_7";
			break;
		case 8:
			secretKey = "YOUR_SECRET_KEY_8";
			break;
		case 15:
			secretKey = "YOUR_SECRET_KEY_15";
			break;
		case 16:
			secretKey = "YOUR_SECRET_KEY_16";
			break;
		}
		return secretKey;
	}

	public static String getWeixinAppId() {
		// Channel 15 returns its case 15 string; unlisted channels return "".
		String appId = "";
		switch (channel) {
		case 1:
			appId = "YOUR_WEIXIN_APP_ID_1";
			break;
		case 2:
			appId = "YOUR_WEIXIN_APP_ID_2";
			break;
		case 3:
			appId = "YOUR_WEIXIN_APP_ID_3";
			break;
		case 4:
			appId = "YOUR_WEIXIN_APP_ID_4";
			break;
		case 5:
			appId = "YOUR_WEIXIN_APP_ID_5";
			break;
		case 6:
			appId = "YOUR_WEIXIN_APP_ID_6";
			break;
		case 7:
			appId = "YOUR_WEIXIN_APP_ID_7";
			break;
		case 8:
			appId = "YOUR_WEIXIN_APP_ID_8";
			break;
		case 15:
			appId = "YOUR_WEIXIN_APP_ID_15";
			break;
		case 16:
			appId = "YOUR_WEIXIN_APP_ID_16";
			break;
		}
		return appId;
	}

	public static String getWeixinSecret() {
		// Covers the same ten channels as getWeixinAppId.
		String secret = "";
		switch (channel) {
		case 1:
			secret = "YOUR_WEIXIN_SECRET_1";
			break;
		case 2:
			secret = "YOUR_WEIXIN_SECRET_2";
			break;
		case 3:
			secret = "YOUR_WEIXIN_SECRET_3";
			break;
		case 4:
			secret = "YOUR_WEIXIN_SECRET_4";
			break;
		case 5:
			secret = "YOUR_WEIXIN_SECRET_5";
			break;
		case 6:
			secret = "YOUR_WEIXIN_SECRET_6";
			break;
		case 7:
			secret = "YOUR_WEIXIN_SECRET_7";
			break;
		case 8:
			secret = "YOUR_WEIXIN_SECRET_8";
			break;
		case 15:
			secret = "YOUR_WEIXIN_SECRET_15";
			break;
		case 16:
			secret = "YOUR_WEIXIN_SECRET_16";
			break;
		}
		return secret;
	}

	public static String getEncryptKey() {
		// The cases for channels 2 and 3 set nothing, so those channels return "" just like an
		// unlisted channel.
		String key = "";
		switch (channel) {
		case 1:
			key = "YOUR_ENCRYPT_KEY_1";
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			key = "YOUR_ENCRYPT_KEY_4";
			break;
		case 5:
			key = "YOUR_ENCRYPT_KEY_5";
			break;
		case 6:
			key = "YOUR_ENCRYPT_KEY_6";
			break;
		case 7:
			key = "YOUR_ENCRYPT_KEY_7";
			break;
		case 8:
			key = "YOUR_ENCRYPT_KEY_8";
			break;
		case 15:
			key = "YOUR_ENCRYPT_KEY_15";
			break;
		case 16:
			key = "YOUR_ENCRYPT_KEY_16";
			break;
		}
		return key;
	}

	public static String getSignKey() {
		// Channels 2 and 3 return an empty result here, as they do in getEncryptKey.
		String key = "";
		switch (channel) {
		case 1:
			key = "YOUR_SIGN_KEY_1";
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			key = "YOUR_SIGN_KEY_4";
			break;
		case 5:
			key = "YOUR_SIGN_KEY_5";
			break;
		case 6:
			key = "YOUR_SIGN_KEY_6";
			break;
		case 7:
			key = "YOUR_SIGN_KEY_7";
			break;
		case 8:
			key = "YOUR_SIGN_KEY_8";
			break;
		case 15:
			key = "YOUR_SIGN_KEY_15";
			break;
		case 16:
			key = "YOUR_SIGN_KEY_16";
			break;
		}
		return key;
	}

	public static String getPushAppId() {
		// Channels 2 and 3 get no value here, and getPushAppKey leaves them empty too.
		String appId = "";
		switch (channel) {
		case 1:
			appId = "YOUR_PUSH_APP_ID_1";
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			appId = "YOUR_PUSH_APP_ID_4";
			break;
		case 5:
			appId = "YOUR_PUSH_APP_ID_5";
			break;
		case 6:
			appId = "YOUR_PUSH_APP_ID_6";
			break;
		case 7:
			appId = "YOUR_PUSH_APP_ID_7";
			break;
		case 8:
			appId = "YOUR_PUSH_APP_ID_8";
			break;
		case 15:
			appId = "YOUR_PUSH_APP_ID_15";
			break;
		case 16:
			appId = "YOUR_PUSH_APP_ID_16";
			break;
		}
		return appId;
	}

	public static String getPushAppKey() {
		// Covers the same channels as getPushAppId.
		String key = "";
		switch (channel) {
		case 1:
			key = "YOUR_PUSH_APP_KEY_1";
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			key = "YOUR_PUSH_APP_KEY_4";
			break;
		case 5:
			key = "YOUR_PUSH_APP_KEY_5";
			break;
		case 6:
			key = "YOUR_PUSH_APP_KEY_6";
			break;
		case 7:
			key = "YOUR_PUSH_APP_KEY_7";
			break;
		case 8:
			key = "YOUR_PUSH_APP_KEY_8";
			break;
		case 15:
			key = "YOUR_PUSH_APP_KEY_15";
			break;
		case 16:
			key = "YOUR_PUSH_APP_KEY_16";
			break;
		}
		return key;
	}
}
