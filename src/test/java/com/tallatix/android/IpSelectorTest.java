/*
 * Drives the debug host chooser through a real BookActivity under Robolectric: the activity's
 * onCreate opens the chooser, and each test works the latest dialog's fields and buttons. The
 * tests cover the defaults, saving a typed or preset host, refusing bad ips, and finishing the
 * screen on cancel.
 */
package com.tallatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.view.dialog.IpDialog;
import com.tallatix.android.view.reader.BookActivity;
import com.tallatix.yeseread.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class IpSelectorTest {
    private BookActivity activity;
    private Dialog dialog;

    /** The flag is static: each test starts as a fresh process would. */
    @Before
    public void launch() throws Exception {
        // Cleared before the activity is built, since its onCreate asks canChooseIp whether to
        // open the chooser.
        Field chosen = IpSelector.class.getDeclaredField("ipChosen");
        chosen.setAccessible(true);
        chosen.set(null, false);
        activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        // setup() runs onCreate, so the chooser is already showing and is the latest dialog.
        dialog = ShadowDialog.getLatestDialog();
    }

    private void confirm(String ip, String port) {
        ((EditText) dialog.findViewById(R.id.et_ip)).setText(ip);
        ((EditText) dialog.findViewById(R.id.et_port)).setText(port);
        dialog.findViewById(R.id.bt_enter).performClick();
    }

    private boolean readerShown() {
        // The reader is the only view ever set as content, so any child means showReader ran.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0;
    }

    @Test
    public void launcherOpensChooserBeforeReader() {
        assertTrue(dialog instanceof IpDialog && dialog.isShowing());
        EditText ip = dialog.findViewById(R.id.et_ip);
        // The ip field starts with the current host and the cursor at its end, the port field is
        // empty, and two presets are listed.
        assertEquals("http://127.0.0.1:8787", ip.getText().toString());
        assertEquals(ip.length(), ip.getSelectionStart());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_port)).getText().toString());
        assertEquals(2, ((ListView) dialog.findViewById(R.id.lv_ips)).getAdapter().getCount());
        assertFalse(readerShown());

        // A separate ip and port are saved joined into one host, with scheme and colon, and
        // getHost returns that host from then on.
        confirm("10.0.2.2", "8080");
        assertFalse(dialog.isShowing());
        // The saved file is lastip, in the ip folder under the storage path.
        assertTrue(IpSelector.getLastIpFile().endsWith("/tadu_yese/ip/lastip"));
        assertEquals("http://10.0.2.2:8080", IpSelector.readFile(IpSelector.getLastIpFile()));
        assertEquals("http://10.0.2.2:8080", AppUtil.getHost());
        // Once a host is chosen, the chooser is not offered again in this process.
        assertFalse(IpSelector.canChooseIp());
        assertTrue(readerShown());
    }

    @Test
    public void invalidIpIsRefused() {
        // An empty value, an octet over 255 and a three-part ip each get the same toast, and the
        // dialog stays open with no host saved.
        for (String ip : new String[]{"", "300.1.1.1", "1.2.3"}) {
            confirm(ip, "8080");
            assertEquals("请输入正确的ip", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertEquals("", IpSelector.readFile(IpSelector.getLastIpFile()));
            assertTrue(IpSelector.canChooseIp());
        }
        assertFalse(readerShown());
    }

    @Test
    public void currentHostIsKeptAsItIs() {
        // A value that already has a scheme and port is saved as it is, and the port field is
        // ignored.
        confirm("http://127.0.0.1:8787", "9000");
        assertEquals("http://127.0.0.1:8787", IpSelector.readFile(IpSelector.getLastIpFile()));
        assertTrue(readerShown());
    }

    @Test
    public void presetTapSavesThatHost() {
        ListView presets = dialog.findViewById(R.id.lv_ips);
        // Position 1 is the second preset; tapping it saves it and goes on like a confirm.
        presets.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("http://localhost:8787", AppUtil.getHost());
        assertFalse(IpSelector.canChooseIp());
        assertTrue(readerShown());
    }

    @Test
    public void backingOutOfChooserClosesTheScreen() {
        dialog.cancel();
        // Idling the main looper lets the posted cancel reach its listener before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
