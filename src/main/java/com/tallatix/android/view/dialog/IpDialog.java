/*
 * A themed Dialog whose content is set through setCustomView, which only forwards to
 * setContentView.
 */
package com.tallatix.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class IpDialog extends Dialog {

    public IpDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setCustomView(View view) {
        setContentView(view);
    }
}
