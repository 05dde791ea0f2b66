/*
 * Drives the live room as the home page's prompt opens it, then sells from it against
 * AppTestServer. Set-up resets the server's process state, grants camera, audio and location
 * permissions and signs in. openFromHome builds the home host, confirms its dialog, builds
 * LiveActivity from the intent that starts, and waits until V2TIMManager reports membership of the
 * room's group. The single test recommends a goods from the all-goods dialog, checks that an older
 * dialog's view model ignores cart changes, and reads the ranking list and the guide's card. Each
 * step waits on asynchronous loads with waitFor.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.adapter.GuardianListAdapter;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveBinding;
import com.jalleto.dianbo.module.goods.fragment.GuardianListFragment;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;
import com.jalleto.dianbo.module.goods.view.dialog.ShoppingGuideGoodsDialog;
import com.jalleto.dianbo.module.goods.view.dialog.ShoppingGuideInfoDialog;
import com.jalleto.dianbo.module.goods.view.dialog.ShowGuardianListDialog;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideGoodsViewModel;
import com.jalleto.dianbo.module.user.fragment.UserHomePageFragmentTest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Selling from the live room as the home tab opens it (back to the live going on): the shop's goods
 * and a recommendation to the room, the ranking list and the guide's card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LiveRoomSellingTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppTestServer.signIn("13800000001");
    }

    @After
    public void tearDown() {
        // Glide is torn down after each test, so its singleton state does not carry into the next
        // test.
        Glide.tearDown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab's "返回直播间" for the live going on. */
    private LiveActivity openFromHome() throws Exception {
        ActivityController<UserHomePageFragmentTest.HostActivity> home =
                Robolectric.buildActivity(UserHomePageFragmentTest.HostActivity.class).setup();
        // The home page shows its dialog asynchronously, and tapping the dialog's confirm button
        // is what starts the live room.
        AppTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.jalleto.dianbo.module.user.R.id.common_pop_dialog_sure_btn).performClick();
        // The test peeks until the start appears, then takes the intent from the queue.
        AppTestServer.waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // The room is only returned once the IM SDK reports membership, so the room's later loads
        // have their group in place.
        AppTestServer.waitFor(() -> V2TIMManager.getInstance().isGroupMember("9001", "2_10001"));
        return live;
    }

    /** Lays a dialog's views out so its lists bind their rows. */
    private static void layout(View root) {
        idle();
        // The root is measured exactly at 360 x 560 dp. For example, that is 360 x 560 pixels at
        // density 1.0 and 720 x 1120 at 2.0.
        float density = root.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (560 * density), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        idle();
    }

    @Test
    public void recommendAGoodsRankingsAndTheGuideCard() throws Exception {
        LiveActivity live = openFromHome();
        GoodsActivityLiveBinding binding = live.getBinding();
        // The room's header has the guide's card (salesman/salesmanInfo).
        AppTestServer.waitFor(() -> binding.liveInfoLayout.liveNameTv.getText().length() > 0);

        // All goods: the guide's shop; "推荐" sends the goods to the room and shows its card.
        binding.llLiveBottom.allGoodsIv.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ShoppingGuideGoodsDialog);
        ShoppingGuideGoodsDialog goodsDialog = (ShoppingGuideGoodsDialog) shown;
        ShoppingGuideGoodsAdapter goods = goodsDialog.getBinding().getViewModel().getLiveGoodsListAdapter();
        // Three goods are expected. row becomes the index of the goods with id 2004, the last one
        // if the id repeats, and stays -1 if there is none.
        AppTestServer.waitFor(() -> goods.getData() != null && goods.getData().size() == 3);
        int row = -1;
        for (int i = 0; i < goods.getData().size(); i++) {
            if ("2004".equals(goods.getData().get(i).getGoodsId())) {
                row = i;
            }
        }
        RecyclerView list = goodsDialog.getBinding().goodsRv;
        // Scrolling and laying out twice ensures the target row's view holder is bound before it
        // is looked up.
        list.scrollToPosition(row);
        layout(list.getRootView());
        list.scrollToPosition(row);
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_recommend).performClick();
        // The recommendation shows the goods card in the room. Its name must match the chosen row,
        // and the goods dialog must have closed.
        AppTestServer.waitFor(() -> binding.goodsInfoLayout.goodsInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals(goods.getData().get(row).getGoodsName(), binding.goodsInfoLayout.goodsTvGoodsName.getText().toString());
        assertTrue(!goodsDialog.isShowing());

        // All goods again: a new dialog, and the one before no longer follows the cart.
        ShoppingGuideGoodsViewModel before = goodsDialog.getBinding().getViewModel();
        binding.llLiveBottom.allGoodsIv.performClick();
        // The cart add happens after the new dialog opened. The earlier view model's count staying
        // at 0 shows it no longer observes the cart.
        ShoppingCartHelper.getInstance().addGoodsToShoppingCart(
                Integer.parseInt(UserInfoCache.getInstance().getUserId()), goods.getData().get(row), 1);
        assertEquals(0, before.getShoppingCartCount().get());
        ShadowDialog.getLatestDialog().dismiss();

        // The ranking list: viewers of this live by what they bought.
        binding.rlDefendList.performClick();
        ShowGuardianListDialog ranking = LiveActivityTest.shown(live, ShowGuardianListDialog.class);
        assertNotNull(ranking);
        // Page 0 of the ranking pager is the shopping ranking. Its list must reach three rows,
        // with user 90001 first.
        GuardianListFragment shopping = (GuardianListFragment) ((GoodsPageAdapter) ranking.getBinding().guardsViewpager.getAdapter()).getItem(0);
        AppTestServer.waitFor(() -> ((GuardianListAdapter) shopping.getBinding().refreshRv.getAdapter()).getItemCount() == 3);
        assertEquals("90001", ((GuardianListAdapter) shopping.getBinding().refreshRv.getAdapter()).getData().get(0).getUser_id());
        ranking.dismiss();

        // The guide's card.
        binding.liveInfoLayout.getRoot().performClick();
        // The card appears asynchronously, so the test waits for it before reading its number and
        // tags.
        AppTestServer.waitFor(() -> LiveActivityTest.shown(live, ShoppingGuideInfoDialog.class) != null);
        ShoppingGuideInfoDialog card = LiveActivityTest.shown(live, ShoppingGuideInfoDialog.class);
        assertEquals("XY10001", ((TextView) card.getBinding().getRoot().findViewById(R.id.live_num_tv)).getText().toString());
        // His impression tags (profile), one row each.
        assertEquals(2, ((android.view.ViewGroup) card.getBinding().getRoot().findViewById(R.id.impression_layout)).getChildCount());
    }
}
