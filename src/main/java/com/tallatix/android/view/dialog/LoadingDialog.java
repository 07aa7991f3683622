/*
 * A dialog without a title that shows one padded line of text, and shows itself at once when
 * showNow is set.
 */
package com.tallatix.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows a message while something is on its way.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, boolean cancelable, boolean showNow) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        // When it is not cancelable, back press can't close it, so only the owner's cancel() or
        // dismiss() removes it.
        setCancelable(cancelable);
        if (showNow) {
            show();
        }
    }
}
