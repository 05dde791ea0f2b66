/*
 * Covers the goods-video flows across several screens: the video feed opened from a shelf row, and
 * the local-video picker fed by a fake MediaStore provider. It also covers the cut screen, whose
 * generate step is refused and then driven by calling the generate listener directly, followed by
 * the upload and its preview, and the video entry points on the goods detail page. The test server
 * also receives uploads: startServer points the vod.host system property at it and forgetServer
 * clears it. Each test registers on the EventBus to record event codes, builds activities from the
 * intents Robolectric records, and idles the main looper where screens post work.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.adapter.GoodsVideoAdapter;
import com.jalleto.dianbo.module.goods.adapter.MyGoodsStroeAdapter;
import com.jalleto.dianbo.module.goods.adapter.TCVideoEditerListAdapter;
import com.jalleto.dianbo.module.goods.fragment.GoodsOnlineFragment;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.utils.ConstantUtil;
import com.tencent.qcloud.ugckit.module.VideoGenerateKit;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Goods videos: the feed from the shelf, picking a local video, cutting (licence refused) and publishing, the previews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GoodsVideoActivityTest {

    private Application app;
    /**
     * Event codes caught during the current test; setUp registers and tearDown unregisters.
     */
    private final List<Integer> events = new ArrayList<>();

    /** The device's videos as MediaStore lists them: id, path, name, duration (ms), size. */
    public static class Videos extends ContentProvider {
        /**
         * Every query gets this same cursor; each test fills it with addRow before registering the
         * provider.
         */
        final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});

        @Override public boolean onCreate() { return true; }
        /**
         * The cursor is rewound before being returned, so a second query reads from the first row
         * again instead of from where the last reader stopped; projection, selection and sort are
         * ignored.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { rows.moveToPosition(-1); return rows; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * Writes are accepted and do nothing: the provider only answers queries.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @BeforeClass
    public static void startServer() {
        // The upload goes to the server this test's app talks to (another test sandbox may have
        // started its own server and moved api.host).
        System.setProperty("vod.host", AppTestServer.restart().baseUrl());
    }

    @AfterClass
    public static void forgetServer() {
        // Cleared so that later test classes in the same JVM do not upload to this server.
        System.clearProperty("vod.host");
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
        EventBusUtils.register(this);
    }

    @After
    public void tearDown() {
        EventBusUtils.unregister(this);
        Glide.tearDown();
    }

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getEventCode());
    }

    private File file(String name, int bytes) throws Exception {
        // Files go into the app's cache dir; only their length matters to the checks here.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static void idle() {
        // Runs everything queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shelfVideoButtonOpensTheFeedOfTheGoodsWithVideosAtTheTappedOne() throws Exception {
        AppTestServer.signIn("13800000001");
        ARouter.getInstance().build("/goods/myWearhouse").navigation(app);
        MyWearHouseActivity shelf = Robolectric.buildActivity(MyWearHouseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Page 0 of the shelf pager is the on-sale fragment.
        GoodsOnlineFragment onSale = (GoodsOnlineFragment) ((GoodsPageAdapter) shelf.getBinding().goodsViewpager.getAdapter()).getItem(0);
        // The fragment's binding exists only after the fragment is created, so null is part of the
        // wait; this account has three goods on sale.
        AppTestServer.waitFor(() -> onSale.getBinding() != null && onSale.getBinding().getViewModel().getHomeGoodsAdapter().getData().size() == 3);
        MyGoodsStroeAdapter rows = onSale.getBinding().getViewModel().getHomeGoodsAdapter();
        int nuts = -1;
        // Row order is not assumed; the loop finds the position of goods 2003 by its id.
        for (int i = 0; i < rows.getData().size(); i++) {
            if ("2003".equals(rows.getData().get(i).getGoodsId())) {
                nuts = i;
            }
        }
        View row = onSale.getBinding().recycler.getLayoutManager().findViewByPosition(nuts);
        assertEquals("商家视频", ((TextView) row.findViewById(R.id.tv_businessman_video)).getText().toString());
        row.findViewById(R.id.tv_businessman_video).performClick();

        // The feed is started from the shelf activity, so that activity's shadow records the
        // intent.
        Intent started = shadowOf(shelf).getNextStartedActivity();
        assertEquals(GoodVideoActivity.class.getName(), started.getComponent().getClassName());
        GoodVideoActivity feed = Robolectric.buildActivity(GoodVideoActivity.class, started).setup().get();
        idle();
        // The goods on sale with a video (2001, 2003, 2004): the pager starts at the tapped goods.
        GoodsVideoAdapter pages = (GoodsVideoAdapter) feed.getBinding().goodsVideoVp.getAdapter();
        assertEquals(3, pages.getCount());
        // current is the page the feed opened at, the tapped goods.
        int current = feed.getBinding().goodsVideoVp.getCurrentItem();
        assertEquals("2003", feed.getBinding().getGoodsModel().getGoodsId());
        assertEquals("芒果干 250g", feed.getBinding().recommendGoodsVs.goodsNameIv.getText().toString());
        // The swipe guide is shown on this first open.
        assertEquals(View.VISIBLE, feed.getBinding().guideLayout.getVisibility());
        // Playback starts asynchronously, so the test waits on that page's player.
        AppTestServer.waitFor(() -> pages.findPlayerInfo(current).vodPlayer.isPlaying());

        // Paging on: the next page plays, the one left is paused.
        feed.getBinding().goodsVideoVp.setCurrentItem(current + 1 < 3 ? current + 1 : current - 1, false);
        // next is read back from the pager; with three pages the jump above goes forward from page
        // 0 or 1 and back from page 2.
        int next = feed.getBinding().goodsVideoVp.getCurrentItem();
        AppTestServer.waitFor(() -> pages.findPlayerInfo(next).vodPlayer.isPlaying());
        assertFalse(pages.findPlayerInfo(current).vodPlayer.isPlaying());

        feed.getBinding().closeIv.performClick();
        assertTrue(feed.isFinishing());
        // The swipe guide shows on the first open only.
        GoodVideoActivity again = Robolectric.buildActivity(GoodVideoActivity.class, started).setup().get();
        // Built from the same intent; the guide stays hidden, so the first-open flag outlives the
        // previous activity instance.
        assertEquals(View.GONE, again.getBinding().guideLayout.getVisibility());
    }

    @Test
    public void pickedVideoOutsideTheAllowedLengthIsRefusedAndOneWithinGoesToTheCutScreen() throws Exception {
        // A fresh provider with its own cursor for this test.
        Videos videos = new Videos();
        // gone.mp4 is never written, so its path points at no file.
        File broken = new File(app.getCacheDir(), "gone.mp4");
        File tooLong = file("long.mp4", 2048);
        File fits = file("fits.mp4", 2048);
        // Durations are 12 s, 30 s and 12.5 s against the 10 to 15 s window: only long.mp4 is out
        // of range.
        videos.rows.addRow(new Object[]{1L, broken.getPath(), "gone.mp4", 12000L, 2048L});
        videos.rows.addRow(new Object[]{2L, tooLong.getPath(), "long.mp4", 30000L, 2048L});
        videos.rows.addRow(new Object[]{3L, fits.getPath(), "fits.mp4", 12500L, 2048L});
        // Registers the fake for the MediaStore authority, replacing any provider registered
        // earlier.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, videos);

        AppTestServer.signIn("13800000001");
        // What the bottom sheet starts once storage is granted (shelf row, 10 to 15 s).
        GoodsVideoPickerActivity.start(app, "2003", 0, 1, 10, 15);
        GoodsVideoPickerActivity picker = Robolectric.buildActivity(GoodsVideoPickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // idle lets the picker run its query and fill the grid.
        idle();
        TCVideoEditerListAdapter grid = (TCVideoEditerListAdapter) picker.getBinding().recyclerView.getAdapter();
        assertEquals(3, grid.getItemCount());
        // Newest first.
        assertEquals("fits.mp4", grid.getData().get(0).getFileName());

        // Nothing selected: nothing happens.
        picker.getBinding().btnFullImport.performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Position 1 is long.mp4 (30 s), which is outside 10 to 15 s, so import shows the length
        // dialog.
        picker.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.getBinding().btnFullImport.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("所选视频需在10～15秒之间", ((TextView) dialog.findViewById(R.id.common_pop_dialog_content)).getText().toString());
        // Dismissed so that the next dialog check starts clean.
        dialog.dismiss();

        // Position 2 is gone.mp4: its 12 s is within range, but the file is missing, so import
        // reports it as broken.
        picker.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Selection is single: this click replaces the earlier pick.
        assertEquals("gone.mp4", grid.getSingleSelected().getFileName());
        picker.getBinding().btnFullImport.performClick();
        assertEquals("该视频文件已经损坏", ShadowToast.getTextOfLatestToast());

        // Position 0 is fits.mp4 at 12.5 s, an existing file, so import goes on to the cut screen.
        picker.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.getBinding().btnFullImport.performClick();
        Intent cut = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsTCVideoCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(fits.getPath(), cut.getStringExtra(ConstantUtil.VIDEO_PATH));
        assertEquals("2003", cut.getStringExtra(ConstantUtil.VIDEO_GOODS_ID));
        // The picker finishes after handing the video on.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cutScreenIsRefusedTheUnlicensedGenerateAndPublishesAGeneratedFileThenPreviewsIt() throws Exception {
        AppTestServer.signIn("13800000001");
        File picked = file("picked.mp4", 4096);
        // Opens the cut screen for goods 1004 with both the file path and its file URI.
        GoodsTCVideoCutActivity.start(app, picked.getPath(), Uri.fromFile(picked).toString(), "1004", 1, 1);
        GoodsTCVideoCutActivity cut = Robolectric.buildActivity(GoodsTCVideoCutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The UGC licence is never granted: generating is refused, nothing is uploaded.
        cut.getBinding().btnFinish.performClick();
        // idle runs the refusal that the click posted.
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("licence"));
        assertEquals(View.GONE, cut.getBinding().rlPrograss.getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Behind the check: the generate callback hands on a generated file.
        File generated = file("generated.mp4", 300 * 1024);
        // The listener is private inside the kit's singleton; reflection fetches the one the cut
        // screen set, and calling onGenerateComplete runs the path a successful generate would
        // take.
        Field listener = VideoGenerateKit.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((VideoGenerateKit.OnGenerateListener) listener.get(VideoGenerateKit.getInstance())).onGenerateComplete(generated.getPath());
        // Waits for the event code posted once the upload finishes.
        AppTestServer.waitFor(() -> events.contains(65622));
        assertEquals(100, cut.getBinding().prograssbar.getProgress());
        // The generated file is deleted after it has been uploaded.
        assertFalse(generated.exists());
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String url = preview.getStringExtra(GoodsPreviewActivity.VIDEO_URL);
        assertTrue(cut.isFinishing());

        // The server keeps the upload as the guide's own video of the row, under review.
        try (InputStream in = new URL(url).openStream()) {
            // Downloading the URL returns all 300 × 1024 = 307200 bytes, so the whole file reached
            // the server.
            assertEquals(300 * 1024, in.readAllBytes().length);
        }
        // The goods is looked up in the error-goods list; only the row for 1004 is checked, for
        // review status 0 and the uploaded URL.
        for (GoodsInfoModel goods : RxHttpUtils.createApi(GoodsApiService.class).getErrorGoodsList(1).blockingFirst().getData().getItems()) {
            if ("1004".equals(goods.getGoodsId())) {
                assertEquals("0", goods.getGoodsVideoStatus());
                assertEquals(url, goods.getVideoUrl());
            }
        }
        // The detail endpoint returns the same URL as the guide's own video of the goods.
        assertEquals(url, RxHttpUtils.createApi(GoodsApiService.class).getGoodsDetailInfo("1004").blockingFirst().getData().getSalesmanGoodsVideo().getUrl());

        GoodsPreviewActivity player = Robolectric.buildActivity(GoodsPreviewActivity.class, preview).setup().get();
        // This preview hides the re-upload button.
        assertEquals(View.GONE, player.getBinding().tvUpAgain.getVisibility());
        player.getBinding().tvSure.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void detailVideoButtonPlaysTheGuidesOwnVideoAndTheProfileVideoPreviewHidesConfirm() throws Exception {
        AppTestServer.signIn("13800000001");
        // 2004 is on the shelf with the guide's own video (in review).
        Intent intent = new Intent(app, GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.GOODS_ID, "2004").putExtra(GoodsDetailActivity.GOODS_FROM, "0");
        // Opened directly by intent with the goods id and a from value of 0.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The button label depends on the loaded detail, so the test waits for it.
        AppTestServer.waitFor(() -> "我的视频".equals(detail.getBinding().tvAdd.getText().toString()));
        detail.getBinding().tvAdd.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The URL ends with the seeded video of goods 2004.
        assertTrue(preview.getStringExtra(GoodsPreviewActivity.VIDEO_URL).endsWith("vod/file?id=seed-2004"));

        ARouter.getInstance().build("/liver/videoPreview").withString(Constants.Goods.VIDEO_URL, "http://127.0.0.1/v.mp4")
                .withBoolean("isShowSureButoon", false).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        LiverPreviewActivity liver = Robolectric.buildActivity(LiverPreviewActivity.class, started).setup().get();
        assertEquals(View.GONE, liver.getBinding().tvSure.getVisibility());
        liver.getBinding().tvUpAgain.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsVideoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Re-upload opens the picker with video type 2.
        assertEquals(2, picker.getIntExtra(Constants.Goods.VIDEO_TYPE, 0));
    }

    @Test
    public void systemPickerVideoOverTheSizeLimitIsRefusedAndOneWithinGoesToTheCutScreen() throws Exception {
        File picked = file("system.mp4", 1024);
        // A content URI whose id, 7, matches the provider row.
        Uri uri = android.content.ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7);
        Videos large = new Videos();
        // 200 × 1024 × 1024 = 209715200 bytes, over the size limit shown in the refusal dialog.
        large.rows.addRow(new Object[]{7L, picked.getPath(), "system.mp4", 12000L, 200L * 1024 * 1024});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, large);
        // Robolectric's DataSource transform maps any file descriptor to picked's path, so the
        // metadata retriever finds the duration registered next.
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> picked.getPath());
        // A 12000 ms duration, the same as the provider row.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(picked.getPath(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");

        AppTestServer.signIn("13800000001");
        ARouter.getInstance().build("/goods/myWearhouse").navigation(app);
        MyWearHouseActivity shelf = Robolectric.buildActivity(MyWearHouseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GoodsOnlineFragment onSale = (GoodsOnlineFragment) ((GoodsPageAdapter) shelf.getBinding().goodsViewpager.getAdapter()).getItem(0);
        AppTestServer.waitFor(() -> onSale.getBinding() != null && onSale.getBinding().getViewModel().getHomeGoodsAdapter().getData().size() == 3);
        // The row's upload button opens the video sheet for that goods.
        View row = onSale.getBinding().recycler.getLayoutManager().findViewByPosition(0);
        // The row's own-video button opens the bottom sheet, which is checked and then dismissed.
        row.findViewById(R.id.tv_self_style_video).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The system picker answers with a 12 s video of 200 MB: refused.
        onSale.onActivityResult(1, -1, new Intent().setData(uri));
        idle();
        com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog refused = (com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog)
                shelf.getSupportFragmentManager().findFragmentByTag(com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog.class.getName());
        assertEquals("所选视频不能大于120M", refused.getBinding().commonPopDialogContent.getText().toString());
        // The refusal leaves nothing started from the shelf.
        assertEquals(null, shadowOf(shelf).getNextStartedActivity());

        Videos small = new Videos();
        // A second provider replaces the first: same id and duration, but only 2 MB.
        small.rows.addRow(new Object[]{7L, picked.getPath(), "system.mp4", 12000L, 2L * 1024 * 1024});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, small);
        onSale.onActivityResult(1, -1, new Intent().setData(uri));
        Intent cut = shadowOf(shelf).getNextStartedActivity();
        assertEquals(GoodsTCVideoCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(picked.getPath(), cut.getStringExtra(ConstantUtil.VIDEO_PATH));
        // The cut screen receives the id of the goods in row 0.
        assertEquals(onSale.getBinding().getViewModel().getHomeGoodsAdapter().getData().get(0).getGoodsId(), cut.getStringExtra(ConstantUtil.VIDEO_GOODS_ID));
    }

    @Test
    public void detailBannerPlaysTheShopsVideoAndTheVideoButtonOffersAnUploadWithoutAnOwnVideo() throws Exception {
        AppTestServer.signIn("13800000001");
        // 2003 is on the shelf with the shop's video only.
        Intent intent = new Intent(app, GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.GOODS_ID, "2003").putExtra(GoodsDetailActivity.GOODS_FROM, "0");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        AppTestServer.waitFor(() -> "上传讲解视频".equals(detail.getBinding().tvAdd.getText().toString()));
        // The banner label shows item one of two.
        assertEquals("1/2", detail.getBinding().tvBannerPos.getText().toString());
        // The banner's video item is laid out asynchronously.
        AppTestServer.waitFor(() -> detail.getBinding().banner.getViewPager2().findViewById(R.id.img_video) != null);
        View video = detail.getBinding().banner.getViewPager2().findViewById(R.id.img_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        ((View) video.getParent()).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The banner plays the shop's seeded video for goods 2003.
        assertTrue(preview.getStringExtra(GoodsPreviewActivity.VIDEO_URL).endsWith("vod/file?id=seed-2003"));

        detail.getBinding().tvAdd.performClick();
        // Without an own video, the button opens the upload bottom sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
    }
}
