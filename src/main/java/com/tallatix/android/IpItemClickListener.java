/*
 * Handles a tap in the chooser's list of preset hosts: the dialog closes, then the tapped entry
 * goes to IpSelector.saveIpAndCallBack with the callback that continues the screen.
 */
package com.tallatix.android;

import android.view.View;
import android.widget.AdapterView;

import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.view.dialog.IpDialog;

/**
 * A tap on a preset host saves it like a confirmed one.
 */
final class IpItemClickListener implements AdapterView.OnItemClickListener {
	final IpDialog dialog;
	final CallBackInterface callBack;
	final String[] ips;

	IpItemClickListener(IpDialog dialog, CallBackInterface callBack, String[] ips) {
		this.dialog = dialog;
		this.callBack = callBack;
		this.ips = ips;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// position indexes ips directly, so the list's adapter must hold the same entries in the
		// same order.
		IpSelector.saveIpAndCallBack(callBack, ips[position]);
	}
}
