/*
 * Lets a debug build pick the server address at runtime. showIpChooser shows a dialog with an
 * editable address and a list read from resources. Both the confirm listener and the list listener
 * end in saveIpAndCallBack, which writes the choice to a lastip file and then runs the callback.
 * Outside debug builds the callback runs at once with no dialog. ipChosen is static state shared
 * across the process; once a save happens it makes canChooseIp false.
 */
package com.tallatix.android;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.tallatix.android.common.util.AppConstants;
import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.view.BaseActivity;
import com.tallatix.android.view.dialog.IpDialog;
import com.tallatix.yeseread.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class IpSelector {
	private static boolean ipChosen = false;

	public static void showIpChooser(BaseActivity context, final CallBackInterface callBack) {
		if (!isDebug()) {
			callBack.callBack(null);
			return;
		}
		final IpDialog dialog = new ChooseIpDialog(context, R.style.TANUNCStyle, context);
		View view = LayoutInflater.from(context).inflate(R.layout.choose_ip, null);
		EditText ip = view.findViewById(R.id.et_ip);
		// The field is prefilled with the current host and the cursor is placed at the end.
		// Confirming it unchanged takes IpConfirmListener's shortcut, which skips validation.
		ip.setText(AppUtil.getHost());
		ip.setSelection(ip.length());
		EditText port = view.findViewById(R.id.et_port);
		view.findViewById(R.id.bt_enter).setOnClickListener(new IpConfirmListener(ip, port, dialog, callBack));

		ListView lv_ips = view.findViewById(R.id.lv_ips);
		String[] ips = context.getResources().getStringArray(R.array.ips);
		lv_ips.setAdapter(new ArrayAdapter(context, R.layout.item_chooseip, ips));
		lv_ips.setOnItemClickListener(new IpItemClickListener(dialog, callBack, ips));
		dialog.setCustomView(view);
		dialog.show();
	}

	static void saveIpAndCallBack(CallBackInterface callBack, String ip) {
		// A failed write is only logged, so the flag is still set and the callback still runs.
		writeFile(ip, getLastIpFile());
		ipChosen = true;
		callBack.callBack(null);
	}

	/**
	 * Returns "" when the file is missing or unreadable, or when the read throws. The bytes are
	 * decoded with the platform default charset, the same charset writeFile encodes with.
	 */
	public synchronized static String readFile(String file) {
		String result = "";
		File fs = new File(file);
		if ((!fs.exists()) || (!fs.canRead())) {
			return result;
		}
		FileInputStream fileInputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			fileInputStream = new FileInputStream(fs);
			byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] tmpbuffer = new byte[8192];
			int n = 0;
			while ((n = fileInputStream.read(tmpbuffer)) != -1) {
				byteArrayOutputStream.write(tmpbuffer, 0, n);
			}
			result = byteArrayOutputStream.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fileInputStream.close();
			} catch (Exception e) {
			}
			try {
				byteArrayOutputStream.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	public synchronized static void writeFile(String content, String fileName) {
		File file = new File(fileName);
		FileOutputStream fileOutputStream = null;
		try {
			// Opening without append truncates the file, so it holds only the latest content.
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(content.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fileOutputStream.close();
			} catch (Exception e) {

			}
		}
	}

	public static boolean isDebug() {
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other text, or
		// null, gives false.
		return Boolean.parseBoolean(AppUtil.getString(R.string.isDebug));
	}

	public static String getLastIpFile() {
		File storeDir = new File(AppUtil.getStoragePath() + AppConstants.IP_DIR);
		if (!storeDir.exists()) {
			storeDir.mkdirs();
		}
		return AppUtil.getStoragePath() + AppConstants.IP_DIR + "/lastip";
	}

	public static String getIpAsFileName() {
		return AppUtil.getHost().replaceAll("[.,:,//]", "_");
	}

	public static String getDebugIpName() {
		return isDebug() ? getIpAsFileName() : "";
	}

	public static boolean canChooseIp() {
		return isDebug() && !ipChosen;
	}
}
