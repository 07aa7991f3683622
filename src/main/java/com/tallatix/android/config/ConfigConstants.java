/*
 * Stores each ChannelConfig lookup in a static final field, computed once when this class is first
 * initialized.
 */
package com.tallatix.android.config;

public class ConfigConstants {
	public static final String PACKAGE_PARAM = ChannelConfig.getPackageParam();
	public static final String STORAGE_DIR = ChannelConfig.getStorageDir();

	public static final String APP_ID = ChannelConfig.getAppId();
	public static final String APP_KEY = ChannelConfig.getAppKey();

	public static final String TENCENT_APP_ID = ChannelConfig.getTencentAppId();
	public static final String SECRET_KEY = ChannelConfig.getSecretKey();

	public static final String WEIXIN_APP_ID = ChannelConfig.getWeixinAppId();
	public static final String WEIXIN_SECRET = ChannelConfig.getWeixinSecret();

	/**
	 * Channels 2 and 3 leave this field empty, and also SIGN_KEY, PUSH_APP_ID and PUSH_APP_KEY.
	 * The other id and key fields are empty only for channels that have no case.
	 */
	public static final String ENCRYPT_KEY = ChannelConfig.getEncryptKey();

	public static final String SIGN_KEY = ChannelConfig.getSignKey();

	public static final String PUSH_APP_ID = ChannelConfig.getPushAppId();
	public static final String PUSH_APP_KEY = ChannelConfig.getPushAppKey();

}
