package com.tallatix.android;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.view.dialog.IpDialog;

@NBSInstrumented
final class IpConfirmListener implements View.OnClickListener {
	final EditText ipInput;
	final EditText portInput;
	final IpDialog dialog;
	final CallBackInterface callBack;

	IpConfirmListener(EditText ip, EditText port, IpDialog dialog, CallBackInterface callBack) {
		this.ipInput = ip;
		this.portInput = port;
		this.dialog = dialog;
		this.callBack = callBack;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		String inputIp = ipInput.getText().toString().trim();
		// 输入的就是当前的ip时，不再校验，直接使用
		if (TextUtils.isEmpty(inputIp) || !TextUtils.equals(AppUtil.getHost(), inputIp)) {
			if (TextUtils.isEmpty(inputIp)
					|| !inputIp.matches("(2[0-4][0-9]|25[0-5]|1[0-9][0-9]|[1-9]?[0-9])(\\.(2[0-4][0-9]|25[0-5]|1[0-9][0-9]|[1-9]?[0-9])){3}")) {
				// 如果输入的ip不合法
				AppUtil.showToast("请输入正确的ip", false);
				// Every return path must close the trace opened on entry, so any new early exit
				// needs this call as well.
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (!TextUtils.isEmpty(portInput.getText())) {
				inputIp = inputIp + ":" + portInput.getText().toString().trim();
			}
		}
		dialog.dismiss();
		if (!inputIp.contains("http://")) {
			inputIp = "http://" + inputIp;
		}
		IpSelector.saveIpAndCallBack(callBack, inputIp);
		NBSEventTraceEngine.onClickEventExit();
	}
}
