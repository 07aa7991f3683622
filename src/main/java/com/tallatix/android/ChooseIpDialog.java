/*
 * Wraps IpDialog so that cancelling it finishes the screen passed in; dismiss(), which a preset
 * tap uses, fires no cancel listener and leaves that screen open.
 */
package com.tallatix.android;

import android.content.Context;

import com.tallatix.android.view.BaseActivity;
import com.tallatix.android.view.dialog.IpDialog;

/**
 * The host chooser's dialog. The screen that opened it can't go on without a host, so backing out
 * of the chooser closes that screen.
 */
final class ChooseIpDialog extends IpDialog {

	ChooseIpDialog(Context context, int theme, final BaseActivity activity) {
		super(context, theme);
		setOnCancelListener(dialog -> activity.finish());
	}
}
