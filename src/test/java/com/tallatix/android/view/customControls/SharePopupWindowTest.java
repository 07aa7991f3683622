/*
 * Runs the share panel end to end under Robolectric. A MockWebServer, saved as the chosen host,
 * answers the intro and task requests in the order they were enqueued; each share is read back as
 * a log line under the ShareAction tag; and toasts, dialogs and preferences are checked. Each test
 * opens the panel through BookActivity as a user would, passing the host chooser first.
 */
package com.tallatix.android.view.customControls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallatix.android.IpSelector;
import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.common.util.PreferenceUtils;
import com.tallatix.android.view.dialog.IpDialog;
import com.tallatix.android.view.dialog.LoadingDialog;
import com.tallatix.android.view.reader.BookActivity;
import com.tallatix.android.view.reader.ReaderSettings;
import com.tallatix.yeseread.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {
    /**
     * The intro answer; its message becomes the shared description.
     */
    private static final String INTRO = "{\"code\":200,\"message\":\"雨夜书店\"}";
    /**
     * The task report's answer; its message is the toast a share ends with.
     */
    private static final String TASK_DONE = "{\"code\":200,\"message\":\"任务 8 已完成\"}";

    private final MockWebServer server = new MockWebServer();
    private BookActivity activity;

    /** The server stand-in is the host last chosen in the chooser. */
    @Before
    public void chooseServer() throws Exception {
        server.start();
        // Written before any activity starts, so every request, intro and report alike, reaches
        // this server.
        IpSelector.writeFile("http://127.0.0.1:" + server.getPort(), IpSelector.getLastIpFile());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts the app as its launcher does, keeping the chosen host, and opens the panel. */
    private PopupWindow openPanel(String bookId, int shareType, String description) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class);
        // Without a book id no extras are put, so BookActivity shares the app as type 2 whatever
        // shareType is passed.
        if (bookId != null) {
            intent.putExtra(BookActivity.EXTRA_BOOK_ID, bookId)
                    .putExtra(BookActivity.EXTRA_BOOK_NAME, "雨夜")
                    .putExtra(BookActivity.EXTRA_BOOK_COVER, "http://img/cover.png")
                    .putExtra(BookActivity.EXTRA_SHARE_TYPE, shareType)
                    .putExtra(BookActivity.EXTRA_DESCRIPTION, description);
        }
        activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser shows only while the process has not chosen a host; confirming with its
        // prefilled fields keeps this server as the host.
        if (chooser instanceof IpDialog && chooser.isShowing()) {
            chooser.findViewById(R.id.bt_enter).performClick();
        }
        // The reader layout is the content's first child, and its second child is the share
        // button.
        ViewGroup reader = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        reader.getChildAt(1).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        return panel;
    }

    private static void tap(PopupWindow panel, int id) {
        panel.getContentView().findViewById(id).performClick();
    }

    private static List<String> shares() {
        List<String> shares = new ArrayList<>();
        // Each share logs one line under this tag, in order, so index 0 is the first share.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            shares.add(item.msg);
        }
        return shares;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, idling the main looper so posted answers run, then fails
        // if the condition still doesn't hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RecordedRequest request() throws InterruptedException {
        // Requests arrive in the order sent; the five-second limit makes a missing request fail
        // instead of hang.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        return request;
    }

    private static String link(String book) {
        // Book links end with from_wechatcircle and the install's share id on every platform,
        // Weibo included.
        return "https://m.example.com/book/" + book + "/?from_wechatcircle&share=" + AppUtil.getShareId();
    }

    private static boolean loadingShown() {
        // Only a LoadingDialog that is showing counts, since the latest dialog may be the
        // dismissed chooser.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof LoadingDialog && dialog.isShowing();
    }

    @Test
    public void bookShareFetchesIntroThenSharesCardAndReports() throws Exception {
        // Two answers are queued, the intro first and then the task report, matching the order the
        // panel sends them.
        server.enqueue(new MockResponse().setBody(INTRO));
        server.enqueue(new MockResponse().setBody(TASK_DONE));
        PopupWindow panel = openPanel("1001", 1, null);
        // The tap closes the panel and shows the loading dialog with the init_mm string before the
        // intro arrives.
        tap(panel, R.id.btn_share_wxcircle);

        assertFalse(panel.isShowing());
        assertTrue(loadingShown());
        TextView message = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.init_mm), message.getText().toString());
        assertEquals("/book/intro?book_id=1001", request().getPath());
        // The share runs on the main thread after the intro answer is posted, hence the wait.
        await(() -> !shares().isEmpty());
        // The card carries the book link, the book name as title, the tagged name and intro as
        // description, and the cover as image.
        assertEquals("platform=WEIXIN_CIRCLE link=" + link("1001") + " title=雨夜"
                + " description=#好书推荐#雨夜：雨夜书店 image=http://img/cover.png", shares().get(0));

        // The report follows the share's result, and its JSON body carries task id 8.
        RecordedRequest report = request();
        assertEquals("/task/finish", report.getPath());
        assertTrue(report.getBody().readUtf8().contains("\"task_id\":8"));
        await(() -> "任务 8 已完成".equals(ShadowToast.getTextOfLatestToast()));
        // The report's answer has closed the loading dialog; today's date is saved under the
        // host-specific shareFinish key, and this platform's event count is 1.
        assertFalse(loadingShown());
        assertEquals(AppUtil.getCurrentDate(), PreferenceUtils.getPreferences()
                .getString(PreferenceUtils.buildKey("shareFinish"), null));
        assertEquals(1, PreferenceUtils.getPreferences().getInt("event_reader_holddown_share_wechatcircle", 0));
    }

    @Test
    public void weiboGetsIntroThroughRequestShareData() throws Exception {
        server.enqueue(new MockResponse().setBody(INTRO));
        // Share type 3 on Weibo still fetches the intro first; the text puts the name in double
        // angle brackets, then the intro and the link, with the cover.
        tap(openPanel("1001", 3, null), R.id.btn_share_sina);
        assertEquals("/book/intro?book_id=1001", request().getPath());
        await(() -> !shares().isEmpty());
        assertEquals("platform=SINA text=#好书推荐#<<雨夜>>：雨夜书店 " + link("1001")
                + " image=http://img/cover.png", shares().get(0));
    }

    @Test
    public void failedIntroDismissesWithoutSharing() throws Exception {
        // The first panel gets code 404 in a normal answer and the second an HTTP 500; both end in
        // the same retry toast, with no share.
        server.enqueue(new MockResponse().setBody("{\"code\":404,\"message\":\"没有这本书\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        tap(openPanel("1001", 1, null), R.id.btn_share_qqfriend);
        await(() -> "获取数据失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingShown());

        // Clears toasts so the second wait can't pass on the first failure's toast.
        ShadowToast.reset();
        tap(openPanel("1001", 1, null), R.id.btn_share_sina);
        await(() -> "获取数据失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingShown());
        assertTrue(shares().isEmpty());
    }

    @Test
    public void withoutBookTheAppIsShared() {
        // With no book, the QQ card is the app's own: a download link, a fixed title and the share
        // icon.
        tap(openPanel(null, 0, null), R.id.btn_share_qqfriend);
        assertEquals("platform=QQ link=https://www.example.com/yeseread/download title=从此让你不寂寞"
                + " description=Yese Read,从此让你不寂寞 image=share_icon", shares().get(0));
    }

    @Test
    public void excerptIsSharedWithBookLink() {
        // Type 4 with a description shares an excerpt: the excerpt is both text and description,
        // the title names the book, and the cover is both extra and image.
        tap(openPanel("1001", 4, "他推开门，雨停了。"), R.id.btn_share_qqzone);
        assertEquals("platform=QZONE text=他推开门，雨停了。 extra=http://img/cover.png link=" + link("1001")
                + " title=分享书摘：<<雨夜>> description=他推开门，雨停了。 image=http://img/cover.png", shares().get(0));
    }

    @Test
    public void h5PanelSharesPageLinkAndReportsActivity() throws Exception {
        server.enqueue(new MockResponse().setBody(TASK_DONE));
        // The first panel only serves to build an activity; the H5 panel is then made directly
        // with a page link and an activity type.
        openPanel(null, 0, null).dismiss();
        SharePopupWindow panel = new SharePopupWindow(activity, "", null, "undefined",
                "http://h5.example.com/act?id=5", "spring", 0);
        // The page link already has a query, so the suffix is joined with & rather than ?.
        String link = "http://h5.example.com/act?id=5&from_wechatcircle&share=" + AppUtil.getShareId();
        // Weibo gets the app name, the page link and the bg icon, and the report carries task id 8
        // and the activity type.
        tap(panel, R.id.btn_share_sina);
        assertEquals("platform=SINA text=Yese Read " + link + " image=bg_icon", shares().get(0));
        String report = request().getBody().readUtf8();
        assertTrue(report.contains("\"task_id\":8") && report.contains("\"activity_type\":\"spring\""));

        // Only the circle card is checked here; its image is null because no picture was passed.
        tap(panel, R.id.btn_share_wxcircle);
        assertEquals("platform=WEIXIN_CIRCLE text=Yese Read extra=bg_icon link=" + link
                + " title=Yese Read description=Yese Read image=null", shares().get(1));

        // A last argument of 1 gives the simple layout: the QQ and WeChat friend buttons and the
        // bottom bar are hidden and an empty spacer is shown.
        View simple = new SharePopupWindow(activity, "t", "s", null, "http://h5.example.com/a", "x", 1).getContentView();
        assertEquals(View.GONE, simple.findViewById(R.id.btn_share_qqfriend).getVisibility());
        assertEquals(View.GONE, simple.findViewById(R.id.share_wxfriend_rl).getVisibility());
        assertEquals(View.GONE, simple.findViewById(R.id.share_custon_bottom_ll).getVisibility());
        assertEquals(View.VISIBLE, simple.findViewById(R.id.share_custom_empty_view).getVisibility());
    }

    @Test
    public void failedOrCancelledShareClosesLoading() {
        // Share type 2 on WeChat friend needs no intro, so loading shows at once on the tap.
        SharePopupWindow panel = (SharePopupWindow) openPanel(null, 2, null);
        tap(panel, R.id.btn_share_wxfriend);
        assertTrue(loadingShown());
        // onError goes to the ErrorCallback the panel registered, which toasts and closes loading.
        panel.shareListener.onError(null, new RuntimeException("no app"));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(loadingShown());

        tap(panel, R.id.btn_share_wxfriend);
        assertTrue(loadingShown());
        panel.shareListener.onCancel(null);
        assertFalse(loadingShown());
    }

    @Test
    public void offlineOrOutsideTapOnlyDismisses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        PopupWindow panel = openPanel(null, 2, null);
        // A tap outside the buttons closes the panel with no toast.
        tap(panel, R.id.other_fl);
        assertFalse(panel.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With no active network, a share tap closes the panel with the network toast and shares
        // nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        panel = openPanel(null, 2, null);
        tap(panel, R.id.btn_share_qqfriend);
        assertFalse(panel.isShowing());
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(shares().isEmpty());
    }

    @Test
    public void readerNightModeDarkensPanelAndDayThemeSixIsDay() {
        // commit() writes at once, so the panel built next reads theme 6; without night mode,
        // theme 6 still uses the day icons.
        PreferenceUtils.getPreferences().edit().putInt(ReaderSettings.THEME, 6).commit();
        View day = openPanel(null, 2, null).getContentView();
        assertEquals(R.drawable.share_sina, shadowOf(((ImageView) day.findViewById(R.id.btn_share_sina))
                .getDrawable()).getCreatedFromResId());

        PreferenceUtils.getPreferences().edit().putBoolean(ReaderSettings.NIGHT_MODE, true).commit();
        View night = openPanel(null, 2, null).getContentView();
        // Night mode alone switches to the dark background and to each button's night icon, listed
        // in the same order as buttons.
        assertEquals(0xFF222222, ((ColorDrawable) night.findViewById(R.id.share_ll).getBackground()).getColor());
        int[] buttons = {R.id.btn_share_qqfriend, R.id.btn_share_qqzone, R.id.btn_share_wxcircle,
                R.id.btn_share_wxfriend, R.id.btn_share_sina};
        int[] icons = {R.drawable.share_qqfriend_night, R.drawable.share_qqzone_night,
                R.drawable.share_wx_circle_night, R.drawable.share_wx_friend_night, R.drawable.share_sina_night};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(icons[i], shadowOf(((ImageView) night.findViewById(buttons[i])).getDrawable())
                    .getCreatedFromResId());
        }
    }
}
