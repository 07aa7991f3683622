/*
 * Shows a full-screen share panel with five platform buttons and sends the chosen content through
 * the Umeng social SDK, in one of two modes fixed by the constructor used: an H5 page mode built
 * from a title, subtitle, picture and page URL, or a book mode built from a BookInfo and a
 * description. A click dismisses the panel and checks connectivity. In H5 mode it hands the click
 * to shareH5Page. In book mode it records analytics and branches on the button id and then on
 * shareType: types 1 and 3 fetch the book intro first and leave the share to a callback object,
 * type 2 shares the app download card, and type 4 shares an excerpt. Those callbacks get this
 * window and read its package-private fields (activity, bookInfo, shareImage, shareUrlBase,
 * shareListener), so those fields are the state this class shares with them. reportShareFinish
 * saves the share date and posts a task 8 request, with one request type for book mode and another
 * for H5 mode.
 */
package com.tallatix.android.view.customControls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tallatix.android.common.application.ApplicationData;
import com.tallatix.android.common.callback.ErrorCallback;
import com.tallatix.android.common.network.TaskRequest;
import com.tallatix.android.common.network.api.RequestBuilder;
import com.tallatix.android.common.network.api.service.BookIntroService;
import com.tallatix.android.common.statistics.EventTracker;
import com.tallatix.android.common.util.AppUtil;
import com.tallatix.android.common.util.PreferenceUtils;
import com.tallatix.android.model.BookInfo;
import com.tallatix.android.model.CallBackInterface;
import com.tallatix.android.model.NetworkInfo;
import com.tallatix.android.model.json.BookIntroShare;
import com.tallatix.android.model.json.RankGrowthReward;
import com.tallatix.android.model.json.ShareFinish;
import com.tallatix.android.network.request.BookIntroRequest;
import com.tallatix.android.view.dialog.LoadingDialog;
import com.tallatix.android.view.reader.BookActivity;
import com.tallatix.yeseread.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 快捷分享弹窗
 */
@NBSInstrumented
public class SharePopupWindow extends PopupWindow implements View.OnClickListener,
        ErrorCallback {
    /**
     * Appended to the app name as the text of type 2 app shares. For Sina the download URL follows
     * it directly, with no separator.
     */
    private final static String shareSlogan = ",从此让你不寂寞";
    /**
     * Package-private because the share callbacks in this package, such as BookIntroShareCallback,
     * build their ShareAction from this activity.
     */
    Activity activity;
    /**
     * Only the book constructor sets this, so it stays null in H5 mode. The type 1 and 3 branches
     * and requestShareData call getBookId on it without a null check.
     */
    BookInfo bookInfo;
    /**
     * Set only when the H5 constructor gets a non-empty shareUrl, and it always ends in "from_".
     * Appending "wechatcircle&share=<id>" therefore produces a from_wechatcircle query parameter.
     */
    private String h5ShareUrl;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String activityType;
    /**
     * A non-zero value hides the QQ friend and WeChat friend buttons and the bottom bar in
     * initView. Only the H5 constructors can set it.
     */
    private int simpleMode;
    /**
     * Stays 0 unless the panel is opened from a BookActivity. The value 6 is kept for night mode
     * and selects the dark colours in initView.
     */
    private int theme = 0;
    /**
     * Created lazily by each share branch when it is null. dismiss cancels it and clears it, and
     * onShareError cancels it.
     */
    LoadingDialog loadingDialog;
    boolean pending = false;
    private ImageView qqFriendButton;
    private ImageView qqZoneButton;
    private ImageView wxCircleButton;
    private ImageView wxFriendButton;
    private ImageView sinaButton;
    private RelativeLayout wxFriendLayout;
    private FrameLayout otherLayout;
    private LinearLayout bottomLayout;
    private View emptyView;
    private View shareContainer;
    /**
     * True only when the book constructor is used. It decides whether onClick uses shareH5Page or
     * the book switch, and which reward request reportShareFinish sends.
     */
    private boolean bookMode = false;
    /**
     * In book mode, 1 and 3 fetch the intro before sharing, 2 shares the app download card and 4
     * shares an excerpt. Any other value makes a book-mode click only close the panel. The values
     * -2 and -3 matter only to reportShareFinish.
     */
    private int shareType;
    /**
     * Package-private so the intro callbacks can attach the same result listener that the direct
     * shares use.
     */
    UMShareListener shareListener = new ShareResultListener(this);

    /**
     * Null in H5 mode when picUrl is empty or "undefined", and null in book mode when bookInfo is
     * null. Thumbnails use it as-is, while extras and Sina media go through ensureImage.
     */
    UMImage shareImage;

    /**
     * 分享应用时使用的下载地址
     */
    private String downloadUrl;
    /**
     * Refreshed at the start of every click, so connectivity is checked at the moment of the tap.
     */
    private NetworkInfo networkInfo;

    /**
     * The excerpt text used by the type 4 branches, as a description, as share text, or inside the
     * Sina text.
     */
    private String description;

    /**
     * 书籍分享链接的前缀
     */
    String shareUrlBase;

    /**
     * 书籍分享时优化过的书名 <<书名>>
     */
    String bookNameQuoted;


    /**
     * 简易分享面板（减少复杂的分享功能）
     */
    public SharePopupWindow(Activity activity, String title, String subtitle,
                            String picUrl, String shareUrl, String activityType) {

        // Delegates with simpleMode 0 and shareType 0, which gives the full panel.
        this(activity, title, subtitle, picUrl, shareUrl,
                activityType, 0, 0);

    }

    /**
     * 简易分享面板（减少复杂的分享功能）
     */
    public SharePopupWindow(Activity activity, String title, String subtitle,
                            String picUrl, String shareUrl, String activityType, int simpleMode) {

        // Delegates with shareType 0. In H5 mode shareType only affects which date key
        // reportShareFinish saves.
        this(activity, title, subtitle, picUrl, shareUrl,
                activityType, simpleMode, 0);

    }


    /**
     * 简易分享面板（减少复杂的分享功能）
     */
    public SharePopupWindow(Activity activity, String title, String subtitle,
                            String picUrl, String shareUrl, String activityType, int simpleMode
            , int shareType) {
        super(activity);
        this.activity = activity;
        // An empty or null title or subtitle falls back to the app name, so H5 cards never go out
        // with blank text.
        this.title = TextUtils.isEmpty(title) ? AppUtil.getString(R.string.app_name) : title;
        this.subtitle = TextUtils.isEmpty(subtitle) ? AppUtil.getString(R.string.app_name) : subtitle;
        this.imageUrl = picUrl;
        this.simpleMode = simpleMode;
        this.shareType = shareType;
        // Chooses the separator from whether a query already exists. For example, "page?id=1"
        // becomes "page?id=1&from_", and "page" becomes "page?from_".
        if (!TextUtils.isEmpty(shareUrl))
            if (shareUrl.contains("?")) h5ShareUrl = shareUrl + "&from_";
            else h5ShareUrl = shareUrl + "?from_";
        // The literal "undefined" is treated the same as no picture, so shareImage stays null and
        // ensureImage supplies the fallback where it is used.
        if (!TextUtils.isEmpty(this.imageUrl) && !this.imageUrl.equals("undefined"))
            shareImage = new UMImage(activity, this.imageUrl);
        this.activityType = activityType;
        bookMode = false;
        // Must run after simpleMode is assigned, because initView reads it to decide which buttons
        // to show.
        initView(activity);
        // Logged once for each H5 panel that is built, before it is shown and whether or not a
        // share follows.
        MobclickAgent.onEvent(ApplicationData.instance, "H5_share");
        EventTracker.INSTANCE.onEvent("H5_share", false);
    }

    /**
     * 书籍分享面板
     */
    public SharePopupWindow(Activity activity, BookInfo bookInfo,
                            String description, int shareType) {
        super(activity);
        this.activity = activity;
        this.bookInfo = bookInfo;
        this.description = description;
        this.shareType = shareType;
        // The app download link is loaded for every book panel. Only the type 2 branches use it.
        downloadUrl = this.activity.getString(R.string.download_app_url);
        // When bookInfo is null, shareImage, shareUrlBase and bookNameQuoted all stay null.
        if (null != bookInfo) {
            shareImage = new UMImage(activity, bookInfo.getBookCoverPicUrl());
            // For example, book id 123 gives "<share_wapurl>123/?from_", and the share branches
            // then append "wechatcircle&share=<id>".
            shareUrlBase = this.activity.getString(R.string.share_wapurl) + bookInfo.getBookId() + "/?from_";
            // For example, a book named Dune gives "<<Dune>>". The excerpt titles for WeChat
            // Moments, QZone and Sina use this quoted form.
            bookNameQuoted = "<<" + bookInfo.getBookName() + ">>";
        }
        bookMode = true;
        // simpleMode keeps its default of 0 here, so book panels always show every button.
        initView(activity);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the popup's own setWidth and setHeight decide the size.
        View rootView = inflater.inflate(R.layout.custom, null);

        qqFriendButton = rootView.findViewById(R.id.btn_share_qqfriend);
        qqFriendButton.setOnClickListener(this);
        qqZoneButton = rootView.findViewById(R.id.btn_share_qqzone);
        qqZoneButton.setOnClickListener(this);
        wxCircleButton = rootView.findViewById(R.id.btn_share_wxcircle);
        wxCircleButton.setOnClickListener(this);
        wxFriendButton = rootView.findViewById(R.id.btn_share_wxfriend);
        wxFriendButton.setOnClickListener(this);
        sinaButton = rootView.findViewById(R.id.btn_share_sina);
        sinaButton.setOnClickListener(this);
        shareContainer = rootView.findViewById(R.id.share_ll);
        wxFriendLayout = rootView.findViewById(R.id.share_wxfriend_rl);
        bottomLayout = rootView.findViewById(R.id.share_custon_bottom_ll);
        emptyView = rootView.findViewById(R.id.share_custom_empty_view);
        otherLayout = rootView.findViewById(R.id.other_fl);
        // The area around the panel takes clicks too. onClick has no share case for its id, so a
        // tap there only dismisses, and the offline toast is skipped for it.
        otherLayout.setOnClickListener(this);

        // 设置弹窗的View
        this.setContentView(rootView);
        // 设置弹窗的长宽
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent so that otherLayout can cover the whole screen around
        // the share row.
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置弹窗可获取焦点
        this.setFocusable(true);
        // 设置弹窗的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗可触摸
        this.setTouchable(true);

        // Simple mode hides the two friend buttons, the WeChat friend wrapper and the bottom bar,
        // and shows the empty spacer in their place. The normal mode reverses all five of these
        // states, so the result never depends on the layout's defaults.
        if (simpleMode != 0) {
            qqFriendButton.setVisibility(View.GONE);
            wxFriendButton.setVisibility(View.GONE);
            wxFriendLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            qqFriendButton.setVisibility(View.VISIBLE);
            wxFriendButton.setVisibility(View.VISIBLE);
            wxFriendLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }


        // Only a BookActivity supplies reader settings. Night mode forces 6, and any other theme
        // at or above 6 is reset to 0, so 6 means night mode only.
        if (context instanceof BookActivity) {
            if (((BookActivity) context).getSettings().isNightMode()) {
                theme = 6;
            } else {
                theme = ((BookActivity) context).getSettings().getTheme();
                if (theme >= 6)
                    theme = 0;
            }
        }

        // 夜间模式
        if (theme == 6) {
            // The night icons and the dark background replace the layout defaults only when theme
            // is 6.
            shareContainer.setBackgroundColor(Color.parseColor("#222222"));
            qqFriendButton.setImageResource(R.drawable.share_qqfriend_night);
            qqZoneButton.setImageResource(R.drawable.share_qqzone_night);
            wxCircleButton.setImageResource(R.drawable.share_wx_circle_night);
            wxFriendButton.setImageResource(R.drawable.share_wx_friend_night);
            sinaButton.setImageResource(R.drawable.share_sina_night);
        }

        // Registers this window with ApplicationData as its error callback, which is how
        // onShareError can be reached.
        ApplicationData.instance.setErrorCallback(this);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Besides closing the popup, this cancels any loading dialog and clears it, so the next share
     * creates a fresh one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter call here is paired with an exit call on each path out of this
        // method, including the early return in H5 mode.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        networkInfo = AppUtil.getNetworkInfo();
        // The panel closes before the connectivity check, so it closes for offline taps as well.
        // This also clears loadingDialog before a share branch recreates it.
        dismiss();
        if (networkInfo.isConnectToNetwork()) {
            // H5 panels ignore shareType for sharing and go straight to shareH5Page, so the exit
            // call has to be made before returning here.
            if (!bookMode) {
                shareH5Page(view);
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            switch (view.getId()) {

                // Each platform case logs two analytics events, one for the bookshelf screen and
                // one for the reader screen, to both MobclickAgent and EventTracker. It does this
                // whatever screen the panel came from.
                case R.id.btn_share_wxcircle:
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "bookshelf_suspend_edit_share_wechatcircle");
                    EventTracker.INSTANCE.onEvent(
                            "bookshelf_suspend_edit_share_wechatcircle", false);
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "reader_holddown_share_wechatcircle");
                    EventTracker.INSTANCE.onEvent(
                            "reader_holddown_share_wechatcircle", false);
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(activity,
                                activity.getString(R.string.init_mm)
                                , false, true);
                    }
                    switch (shareType) {
                        case 1:
                        case 3:
                            // The request carries only the book id. WeChatCircleShareCallback
                            // receives the reply and builds the card, so the share happens
                            // asynchronously after this click returns.
                            final BookIntroShare bookIntroShare = new BookIntroShare();
                            bookIntroShare.setBook_id(bookInfo.getBookId());
                            new BookIntroRequest().send(
                                    new WeChatCircleShareCallback(this),
                                    bookIntroShare, activity, null, false, false, false, false, true);
                            break;
                        case 2:
                            // Type 2 shares the app itself: the download link, a fixed title, the
                            // bundled icon, and the app name followed by the slogan as text.
                            final UMWeb appWeb = new UMWeb(downloadUrl);
                            appWeb.setTitle("从此让你不寂寞");
                            appWeb.setThumb(new UMImage(activity, R.drawable.share_icon));
                            appWeb.setDescription(" ");
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(shareListener).withText(activity.getString(R.string.app_name) + shareSlogan)
                                    .withMedia(appWeb).share();
                            break;
                        case 4:
                            // The excerpt link reuses the "wechatcircle" tag. The title puts the
                            // quoted name and the excerpt together, and the description is a
                            // single space.
                            final UMWeb excerptWeb = new UMWeb(shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId());
                            excerptWeb.setTitle("分享书摘：" + bookNameQuoted + description);
                            excerptWeb.setThumb(shareImage);
                            excerptWeb.setDescription(" ");
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(shareListener).withText(" ")
                                    .withExtra(ensureImage(shareImage)).withMedia(excerptWeb).share();
                            break;
                    }
                    break;
                // The WeChat friend case follows the same shareType split. Its excerpt title uses
                // the plain book name and moves the excerpt into the description and the text.
                case R.id.btn_share_wxfriend:
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "bookshelf_suspend_edit_share_wechatfriends");
                    EventTracker.INSTANCE.onEvent("bookshelf_suspend_edit_share_wechatfriends", false);
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "reader_holddown_share_wechatfriends");
                    EventTracker.INSTANCE.onEvent("reader_holddown_share_wechatfriends",
                            false);
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(activity, activity.getString(R.string.init_mm), false, true);
                    }
                    switch (shareType) {
                        case 1:
                        case 3:
                            final BookIntroShare bookIntroShare = new BookIntroShare();
                            bookIntroShare.setBook_id(bookInfo.getBookId());
                            // WeChatShareCallback finishes this share once the intro request
                            // returns.
                            new BookIntroRequest().send(
                                    new WeChatShareCallback(this),
                                    bookIntroShare, activity, null, false, false, false, false, true);
                            break;
                        case 2:
                            final UMWeb appWeb = new UMWeb(downloadUrl);
                            appWeb.setTitle("从此让你不寂寞");
                            appWeb.setThumb(new UMImage(activity, R.drawable.share_icon));
                            appWeb.setDescription(activity.getString(R.string.app_name) + shareSlogan);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                    .withText(activity.getString(R.string.app_name) + shareSlogan)
                                    .withMedia(appWeb).share();
                            break;
                        case 4:
                            final UMWeb excerptWeb = new UMWeb(shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId());
                            excerptWeb.setTitle("分享书摘：" + bookInfo.getBookName());
                            excerptWeb.setThumb(shareImage);
                            excerptWeb.setDescription(description);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                    .withText(description).withExtra(ensureImage(shareImage))
                                    .withMedia(excerptWeb).share();
                            break;
                    }
                    break;
                // The QZone case puts the quoted book name in the excerpt title and the excerpt in
                // the description and text.
                case R.id.btn_share_qqzone:
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "bookshelf_suspend_edit_share_qzone");
                    EventTracker.INSTANCE.onEvent("bookshelf_suspend_edit_share_qzone",
                            false);
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "reader_holddown_share_qzone");
                    EventTracker.INSTANCE
                            .onEvent("reader_holddown_share_qzone", false);
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(activity,
                                activity.getString(R.string.init_mm)
                                , false, true);
                    }
                    switch (shareType) {
                        case 1:
                        case 3:
                            final BookIntroShare bookIntroShare = new BookIntroShare();
                            bookIntroShare.setBook_id(bookInfo.getBookId());
                            // QZoneShareCallback finishes this share once the intro request
                            // returns.
                            new BookIntroRequest().send(new QZoneShareCallback(
                                            this), bookIntroShare,
                                    activity, null, false, false, false, false, true);
                            break;
                        case 2:
                            final UMWeb appWeb = new UMWeb(downloadUrl);
                            appWeb.setTitle("从此让你不寂寞");
                            appWeb.setThumb(new UMImage(activity, R.drawable.share_icon));
                            appWeb.setDescription(activity.getString(R.string.app_name) + shareSlogan);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                                    .setCallback(shareListener).withText(activity.getString(R.string.app_name) + shareSlogan)
                                    .withMedia(appWeb).share();
                            break;
                        case 4:
                            final UMWeb excerptWeb = new UMWeb(shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId());
                            excerptWeb.setTitle("分享书摘：" + bookNameQuoted);
                            excerptWeb.setThumb(shareImage);
                            excerptWeb.setDescription(description);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                                    .setCallback(shareListener).withText(description)
                                    .withExtra(ensureImage(shareImage))
                                    .withMedia(excerptWeb).share();
                            break;
                    }
                    break;

                // Sina gets no web card. Each type sends plain text plus an image, with any link
                // written into the text.
                case R.id.btn_share_sina:
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "bookshelf_suspend_edit_share_weibo");
                    EventTracker.INSTANCE.onEvent("bookshelf_suspend_edit_share_weibo",
                            false);
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "reader_holddown_share_weibo");
                    EventTracker.INSTANCE.onEvent("reader_holddown_share_weibo", false);
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(activity,
                                activity.getString(R.string.init_mm)
                                , false, true);
                    }
                    switch (shareType) {
                        case 1:
                        case 3:
                            // Unlike the other platforms, types 1 and 3 fetch the intro through
                            // requestShareData and BookIntroService, wrapped in H5ShareCallback,
                            // rather than through BookIntroRequest.
                            requestShareData(new SinaShareCallback(this));
                            break;
                        case 2:
                            // The download URL is concatenated straight after the slogan, so it
                            // appears in the text with no separator.
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(shareListener)
                                    .withText(activity.getString(R.string.app_name) + shareSlogan + downloadUrl)
                                    .withMedia(new UMImage(activity, R.drawable.share_icon)).share();
                            break;
                        case 4:
                            // The text joins the quoted name, a newline, the excerpt, a space and
                            // the share link.
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(shareListener)
                                    .withText("分享书摘：" + bookNameQuoted + "\n" + description + " " + shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId())
                                    .withMedia(ensureImage(shareImage)).share();
                            break;
                    }
                    break;
                // The QQ friend case builds its loading dialog from a literal message instead of
                // the init_mm string resource.
                case R.id.btn_share_qqfriend:
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "bookshelf_suspend_edit_share_qqfriends");
                    EventTracker.INSTANCE.onEvent(
                            "bookshelf_suspend_edit_share_qqfriends",
                            false);
                    MobclickAgent.onEvent(ApplicationData.instance,
                            "reader_holddown_share_qqfriends");
                    EventTracker.INSTANCE.onEvent(
                            "reader_holddown_share_qqfriends", false);
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(activity,
                                "获取数据中，请稍后...", false, true);
                    }

                    switch (shareType) {
                        case 1:
                        case 3:

                            final BookIntroShare bookIntroShare = new BookIntroShare();
                            bookIntroShare.setBook_id(bookInfo.getBookId());
                            // The one-argument BookIntroShareCallback targets SHARE_MEDIA.QQ and
                            // builds the card from the intro message.
                            new BookIntroRequest().send(new BookIntroShareCallback(
                                            this), bookIntroShare,
                                    activity, null, false, false, false, false, true);
                            break;
                        case 2:
                            final UMWeb appWeb = new UMWeb(downloadUrl);
                            appWeb.setTitle("从此让你不寂寞");
                            appWeb.setThumb(new UMImage(activity, R.drawable.share_icon));
                            appWeb.setDescription(activity.getString(R.string.app_name) + shareSlogan);
                            // The QQ app card is sent without withText. Its description carries
                            // the app name and slogan instead.
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(shareListener).withMedia(appWeb).share();
                            break;
                        case 4:
                            final UMWeb excerptWeb = new UMWeb(shareUrlBase + "wechatcircle&share=" + AppUtil.getShareId());
                            excerptWeb.setTitle("分享书摘：" + bookInfo.getBookName());
                            excerptWeb.setThumb(shareImage);
                            excerptWeb.setDescription(description);
                            // The QQ excerpt share sends the web card and the fallback-safe image
                            // extra, but no text.
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(shareListener)
                                    .withExtra(ensureImage(shareImage))
                                    .withMedia(excerptWeb).share();
                            break;
                    }
                    break;
            }

        } else if (view.getId() != R.id.other_fl) {
            AppUtil.showToast(
                    "网络异常，请检查网络", false);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns the given image, or the bundled bg_icon when it is null, so shares that need an
     * image always get one.
     */
    private UMImage ensureImage(UMImage umImage) {
        return umImage == null ? new UMImage(activity, R.drawable.bg_icon) : umImage;
    }

    /**
     * h5分享页分享
     */
    private void shareH5Page(View view) {
        // Every H5 platform shares the same title, subtitle and h5ShareUrl, with the
        // "wechatcircle" tag and the share id appended. Ids with no case, including other_fl, do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_share_wxcircle:
                MobclickAgent.onEvent(ApplicationData.instance,
                        "H5_share_memont");

                EventTracker.INSTANCE.onEvent(
                        "H5_share_memont", false);
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(activity,
                            activity.getString(R.string.init_mm)
                            , false, true);
                }
                // shareImage is used as the thumbnail even when it is null. Only the extra goes
                // through ensureImage.
                UMWeb wxCircleWeb = new UMWeb(h5ShareUrl + "wechatcircle&share=" + AppUtil.getShareId());
                wxCircleWeb.setTitle(title);
                wxCircleWeb.setThumb(shareImage);
                wxCircleWeb.setDescription(subtitle);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).withText(subtitle).withExtra(ensureImage(shareImage))
                        .withMedia(wxCircleWeb).share();
                break;
            case R.id.btn_share_wxfriend:
                MobclickAgent.onEvent(ApplicationData.instance,
                        "H5_share_wechatfriends");

                EventTracker.INSTANCE.onEvent("H5_share_wechatfriends", false);
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(activity, activity.getString(R.string.init_mm), false, true);
                }
                UMWeb wxFriendWeb = new UMWeb(h5ShareUrl + "wechatcircle&share=" + AppUtil.getShareId());
                wxFriendWeb.setTitle(title);
                wxFriendWeb.setThumb(shareImage);
                wxFriendWeb.setDescription(subtitle);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).withText(subtitle).withExtra(ensureImage(shareImage))
                        .withMedia(wxFriendWeb).share();
                break;
            case R.id.btn_share_qqzone:
                MobclickAgent.onEvent(ApplicationData.instance,
                        "H5_share_qzone");
                EventTracker.INSTANCE.onEvent("H5_share_qzone", false);
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(activity,
                            activity.getString(R.string.init_mm)
                            , false, true);
                }
                UMWeb qqZoneWeb = new UMWeb(h5ShareUrl + "wechatcircle&share=" + AppUtil.getShareId());
                qqZoneWeb.setTitle(title);
                qqZoneWeb.setThumb(shareImage);
                qqZoneWeb.setDescription(subtitle);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener).withText(subtitle).withExtra(ensureImage(shareImage))
                        .withMedia(qqZoneWeb).share();
                break;

            case R.id.btn_share_sina:
                MobclickAgent.onEvent(ApplicationData.instance,
                        "H5_share_weibo");
                EventTracker.INSTANCE.onEvent("H5_share_weibo",
                        false);
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(activity,
                            activity.getString(R.string.init_mm)
                            , false, true);
                }
                // Sina takes the subtitle, a space and the full link as text, with ensureImage
                // providing the picture.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .withText(subtitle + " " + h5ShareUrl + "wechatcircle&share=" + AppUtil.getShareId())
                        .withMedia(ensureImage(shareImage)).share();
                break;
            case R.id.btn_share_qqfriend:
                MobclickAgent.onEvent(ApplicationData.instance,
                        "H5_share_qqfriends");
                EventTracker.INSTANCE.onEvent(
                        "H5_share_qqfriends",
                        false);
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(activity,
                            "获取数据中，请稍后...", false, true);
                }
                UMWeb qqFriendWeb = new UMWeb(h5ShareUrl + "wechatcircle&share=" + AppUtil.getShareId());
                qqFriendWeb.setTitle(title);
                qqFriendWeb.setThumb(shareImage);
                qqFriendWeb.setDescription(subtitle);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .withText(subtitle).withExtra(ensureImage(shareImage)).withMedia(qqFriendWeb).share();
                break;
        }
    }

    /**
     * Only works as intended when called after a share succeeds. shareType -2 saves today's date
     * under the shareFinishBookBar key, and 1, 3 or -3 save it under shareFinish. Other types save
     * nothing, but every call still sends the reward request.
     */
    final void reportShareFinish() {
        if (shareType == -2)
            PreferenceUtils.save(PreferenceUtils.buildKey("shareFinishBookBar"), AppUtil.getCurrentDate());
        if (shareType == 1 || shareType == 3 || shareType == -3)
            PreferenceUtils.save(PreferenceUtils.buildKey("shareFinish"), AppUtil.getCurrentDate());
        // Book mode posts a RankGrowthReward for task 8 to RankGrowthCallback. H5 mode posts a
        // ShareFinish for task 8 tagged with activityType to ShareFinishCallback.
        if (bookMode) {
            RankGrowthReward post = new RankGrowthReward();
            post.setTask_id(8);
            new TaskRequest().send(new RankGrowthCallback(this), post, activity, null, false, false, false, false, true);
        } else {
            ShareFinish shareFinish = new ShareFinish();
            shareFinish.setActivity_type(activityType);
            shareFinish.setTask_id(8);
            new TaskRequest().send(new ShareFinishCallback(this), shareFinish, activity, null, false, false, false, false, true);
        }


    }

    @Override
    public void onShareError(Throwable e) {
        // Cancels any loading dialog without clearing the field, then shows a share failure toast.
        if (null != loadingDialog)
            loadingDialog.cancel();
        AppUtil.showToast("分享失败", false);
    }

    /**
     * Calls BookIntroService with the book id as its only parameter and no bean. H5ShareCallback
     * wraps the caller's callback, and only the Sina type 1 and 3 branch calls this method.
     * bookInfo must be non-null here, since getBookId is called on it.
     */
    void requestShareData(CallBackInterface callBack) {
        new RequestBuilder().setBean(null)
                .setService(BookIntroService.class)
                .setParam(bookInfo.getBookId())
                .execute(new H5ShareCallback(this, callBack));

    }

}
