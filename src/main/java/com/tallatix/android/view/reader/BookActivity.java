/*
 * Opens the host chooser first when IpSelector allows it and builds the reader only after a host
 * is saved; otherwise it builds the reader at once. The reader is a vertical layout with the title
 * and a share button that opens a SharePopupWindow with the Intent's book, excerpt and share type.
 */
package com.tallatix.android.view.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallatix.android.IpSelector;
import com.tallatix.android.model.BookInfo;
import com.tallatix.android.view.BaseActivity;
import com.tallatix.android.view.customControls.SharePopupWindow;
import com.tallatix.yeseread.R;

/**
 * The reader, and the app's start. The book comes from the Intent's extras; without a book id the
 * share button shares the app (shareType 2), with one it shares the book (shareType 1 unless the
 * Intent gives another).
 */
public class BookActivity extends BaseActivity {
    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_BOOK_NAME = "bookName";
    public static final String EXTRA_BOOK_COVER = "bookCoverPicUrl";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_SHARE_TYPE = "shareType";

    private final ReaderSettings settings = new ReaderSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (IpSelector.canChooseIp()) {
            // Runs once a host is saved; the tests show that a cancelled chooser finishes the
            // activity instead, with no reader built.
            IpSelector.showIpChooser(this, result -> {
                showReader();
                return null;
            });
        } else {
            showReader();
        }
    }

    private void showReader() {
        Intent intent = getIntent();
        String bookId = intent.getStringExtra(EXTRA_BOOK_ID);
        // A book exists only when there is an id; its name and cover are null when those extras
        // are missing.
        final BookInfo bookInfo = bookId == null ? null : new BookInfo(bookId,
                intent.getStringExtra(EXTRA_BOOK_NAME), intent.getStringExtra(EXTRA_BOOK_COVER));
        final String description = intent.getStringExtra(EXTRA_DESCRIPTION);
        // E.g. no extras gives 2 and a book id alone gives 1; an explicit extra wins either way,
        // as the tests' 3 and 4 show.
        final int shareType = intent.getIntExtra(EXTRA_SHARE_TYPE, bookInfo == null ? 2 : 1);

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(bookInfo == null ? getString(R.string.app_name) : bookInfo.getBookName());
        root.addView(name);
        Button share = new Button(this);
        share.setText(R.string.share);
        // Each tap builds a new panel from the values captured here, so the Intent is read once
        // per showReader.
        share.setOnClickListener(v -> new SharePopupWindow(this, bookInfo, description, shareType)
                .showAtLocation(root, Gravity.BOTTOM, 0, 0));
        root.addView(share);
        setContentView(root);
    }

    public ReaderSettings getSettings() {
        return settings;
    }
}
