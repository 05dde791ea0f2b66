/*
 * Tests the shop-entry management screen's three pages against the test server. Each test opens
 * the screen from a plain host activity and picks a page with page(). It waits for that page's
 * adapter to fill, then lays the window out so the rows exist as views. Next it clicks a row or
 * its operation button and checks the toast, the lists, and the shop's audit status, which
 * auditStatus reads straight from the server. The screen is kept in the static sScreen so that
 * tearDown can destroy it after every test. The audit-status constants share their values with the
 * page indices 0, 1 and 2.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.activity.HomeShopActivity;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.fragment.UserEnterManagerFragment;
import com.jalleto.dianbo.module.user.model.EnterManagerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shop-entry management (EnterManagerActivity): applications under review, joined and refused; withdraw, terminate, apply again. */
@RunWith(RobolectricTestRunner.class)
public class EnterManagerActivityTest {

    /**
     * These are audit statuses as auditStatus returns them. After an application is withdrawn or
     * an agreement ended, the tests expect -1 instead.
     */
    private static final int UNDER_REVIEW = 0;
    private static final int JOINED = 1;
    private static final int REFUSED = 2;

    /**
     * Used to find the activity a row starts, which is recorded on the application's shadow.
     */
    private Application app;
    /** The screen under test; destroyed after each test so its pages leave the event bus. */
    private static ActivityController<EnterManagerActivity> sScreen;

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
    }

    @After
    public void tearDown() {
        if (sScreen != null) {
            // Cleared so that the next test's tearDown does not destroy the same controller a
            // second time if that test fails before open().
            sScreen.pause().stop().destroy();
            sScreen = null;
        }
        // Glide.tearDown drops the Glide singleton, so the next test starts with a new one.
        Glide.tearDown();
    }

    /** Opened from another screen, as the user centre does. */
    private static EnterManagerActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start is given the host, so the intent it builds can be taken from the host's shadow and
        // launched through a controller the test keeps.
        EnterManagerActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        sScreen = Robolectric.buildActivity(EnterManagerActivity.class, started).setup();
        EnterManagerActivity activity = sScreen.get();
        // Without a measured window, the pager and the lists would have no child views for row()
        // to return.
        layout(activity);
        return activity;
    }

    private static void layout(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Exact specs fix the window at 720 x 1280 px, whatever display Robolectric reports.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // Idling runs work posted to the main thread by layout or by loaded data, so views are
        // current before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's page: 0 under review, 1 joined, 2 refused. */
    private static UserEnterManagerFragment page(EnterManagerActivity activity, int index) {
        ViewPager pager = activity.getBinding().managerVp;
        // Selecting the page first makes the pager lay it out. instantiateItem then hands back
        // that index's fragment, and finishUpdate closes the update as the PagerAdapter contract
        // requires.
        pager.setCurrentItem(index);
        layout(activity);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        return (UserEnterManagerFragment) fragment;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<EnterManagerModel.ListBean, ?> adapter(UserEnterManagerFragment fragment) {
        // The annotation covers this cast; the list's adapter holds EnterManagerModel.ListBean
        // rows.
        return (BaseQuickAdapter<EnterManagerModel.ListBean, ?>) fragment.getBinding().managerRv.getAdapter();
    }

    private static List<String> shops(UserEnterManagerFragment fragment) {
        List<String> shops = new ArrayList<>();
        // Reads from the adapter's data, not its views, so rows that are not laid out still count.
        for (EnterManagerModel.ListBean entry : adapter(fragment).getData()) {
            shops.add(entry.shopName);
        }
        return shops;
    }

    private static View row(EnterManagerActivity activity, UserEnterManagerFragment fragment, int index) {
        // Lays the window out again before reading, so the child at index reflects the latest
        // data. index is a position among on-screen children.
        layout(activity);
        return fragment.getBinding().managerRv.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int auditStatus(String shopId) {
        // A blocking call to the goods API, made outside the screen, so a test checks what the
        // server stored rather than what the lists show.
        return RxHttpUtils.createApi(GoodsApiService.class).getHomeShopData(shopId).blockingFirst().getData().getAuditStatus();
    }

    private static CommonPopDialog dialog(EnterManagerActivity activity) {
        // Returns the first CommonPopDialog attached to the activity, or null when none is shown;
        // the tests use this to see whether the confirmation is still open.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonPopDialog) {
                return (CommonPopDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void aRefusedApplicationIsMadeAgain_thenWithdrawn() throws Exception {
        AppTestServer.signIn("13800000003");
        EnterManagerActivity activity = open();
        UserEnterManagerFragment refused = page(activity, 2);
        // For this user the refused page holds a single application.
        AppTestServer.waitFor(() -> adapter(refused).getData().size() == 1);
        View shop = row(activity, refused, 0);
        assertEquals("小鱼优选美妆旗舰店", text(shop, R.id.manager_name));
        assertEquals("2021-03-05 16:45:00 提交申请", text(shop, R.id.order_date_tv));
        assertEquals("已拒绝", text(shop, R.id.manager_status_tv));
        assertEquals("重新申请", text(shop, R.id.manager_operation_tv));

        // Applying again: every tab reloads, the shop moves to "under review".
        UserEnterManagerFragment underReview = page(activity, 0);
        // Both checks run before applying again, so the under-review page has finished its own
        // first load. Its one row afterwards can then only come from the reload.
        AppTestServer.waitFor(() -> adapter(underReview).getData().isEmpty() && adapter(underReview).getItemCount() == 0);
        // Returns to the refused tab, so its row is laid out before the click.
        page(activity, 2);
        row(activity, refused, 0).findViewById(R.id.manager_operation_tv).performClick();
        // One click moves the shop: the refused list empties and the under-review list gains a
        // row, which shows that both pages reload.
        AppTestServer.waitFor(() -> adapter(refused).getData().isEmpty() && adapter(underReview).getData().size() == 1);
        assertEquals("申请已提交，请等待店铺审核", ShadowToast.getTextOfLatestToast());
        // The server now reports UNDER_REVIEW for shop "101".
        assertEquals(UNDER_REVIEW, auditStatus("101"));

        page(activity, 0);
        View applied = row(activity, underReview, 0);
        assertEquals("审核中", text(applied, R.id.manager_status_tv));
        applied.findViewById(R.id.manager_operation_tv).performClick();
        // Withdrawing empties the under-review page, and the server then reports -1 for the same
        // shop.
        AppTestServer.waitFor(() -> adapter(underReview).getData().isEmpty());
        assertEquals("已撤销入驻申请", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, auditStatus("101"));
    }

    @Test
    public void terminatingAnAgreementIsConfirmedFirst() throws Exception {
        AppTestServer.signIn("13800000003");
        EnterManagerActivity activity = open();
        UserEnterManagerFragment joined = page(activity, 1);
        AppTestServer.waitFor(() -> adapter(joined).getData().size() == 1);
        assertEquals(Arrays.asList("山野零食铺"), shops(joined));
        View shop = row(activity, joined, 0);
        assertEquals("合作中", text(shop, R.id.manager_status_tv));
        assertEquals("终止合约", text(shop, R.id.manager_operation_tv));

        // "Think again" keeps the agreement.
        shop.findViewById(R.id.manager_operation_tv).performClick();
        CommonPopDialog confirm = dialog(activity);
        assertNotNull(confirm);
        // The dialog's sure-button id carries the "再想想" label, so clicking it keeps the agreement.
        // The cancel-button id carries "确定终止" and ends it.
        TextView keep = confirm.getDialog().findViewById(com.jalleto.dianbo.module.common.R.id.common_pop_dialog_sure_btn);
        assertEquals("再想想", keep.getText().toString());
        keep.performClick();
        // Idling lets the dismissal finish before dialog(activity) looks for the fragment again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, dialog(activity));
        // Shop "102" is still JOINED on the server.
        assertEquals(JOINED, auditStatus("102"));

        // Confirming ends it.
        row(activity, joined, 0).findViewById(R.id.manager_operation_tv).performClick();
        // The click opens a new confirmation, so the dialog is looked up again rather than reusing
        // confirm.
        TextView end = dialog(activity).getDialog().findViewById(com.jalleto.dianbo.module.common.R.id.common_pop_dialog_cancel_btn);
        assertEquals("确定终止", end.getText().toString());
        end.performClick();
        // Ending the agreement empties the joined page, and shop "102" then reports -1.
        AppTestServer.waitFor(() -> adapter(joined).getData().isEmpty());
        assertEquals("已终止合约", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, auditStatus("102"));
    }

    @Test
    public void aRowOpensTheShop_andBackCloses() throws Exception {
        AppTestServer.signIn("13800000001");
        EnterManagerActivity activity = open();
        UserEnterManagerFragment joined = page(activity, 1);
        AppTestServer.waitFor(() -> adapter(joined).getData().size() == 1);
        assertEquals("山野零食铺", adapter(joined).getData().get(0).shopName);
        row(activity, joined, 0).performClick();
        // The shop screen's intent is read from the application's shadow, not the activity's.
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertNotNull(shop);
        assertEquals(HomeShopActivity.class.getName(), shop.getComponent().getClassName());
        // The row's shop id travels to the shop screen as the "shop_id" extra.
        assertEquals("102", shop.getStringExtra("shop_id"));

        // The title bar's back icon finishes the screen.
        activity.getBinding().userCommontitlebar.findViewById(R.id.iv_incom_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
