/*
 * Shows ShowGuardianListDialog on a plain AppCompatActivity and reads both ranking pages through
 * the pager adapter once AppTestServer's data arrives. The open helper shows the dialog for a
 * linked user and moves the pager to the second page so both pages exist. It then collects each
 * page's binding. ranking turns rows into user:value strings, with '*' on the connected user. The
 * tests cover the rows and their values, page titles surviving an activity recreate, and empty
 * lists for a guide with no live.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.adapter.GuardianListAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsGuardianListFragmentBinding;
import com.jalleto.dianbo.module.goods.fragment.GuardianListFragment;
import com.jalleto.dianbo.module.goods.model.GuardModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The live room's rankings (its defend-list button): shopping and reward rankings of the viewers
 * of the guide's live (studio/shoppingRanking, studio/rewardRanking), the linked user marked.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowGuardianListDialogTest {

    /**
     * The controller is kept so a test can recreate the activity. room is then replaced by the new
     * instance.
     */
    private ActivityController<AppCompatActivity> roomController;
    private AppCompatActivity room;

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        // setup takes the activity through its full lifecycle before any dialog is shown.
        roomController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        room = roomController.get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private List<GoodsGuardianListFragmentBinding> open(String linkedUser) throws Exception {
        ShowGuardianListDialog.newInstance(linkedUser).show(room.getSupportFragmentManager());
        // The dialog is found again by its class name used as the fragment tag.
        ShowGuardianListDialog dialog = (ShowGuardianListDialog) room.getSupportFragmentManager()
                .findFragmentByTag(ShowGuardianListDialog.class.getName());
        // There are exactly two pages: shopping first, reward second.
        assertEquals(2, dialog.getBinding().guardsViewpager.getAdapter().getCount());
        // The second page is made too (the pager keeps one page either side).
        dialog.getBinding().guardsViewpager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<GoodsGuardianListFragmentBinding> pages = new ArrayList<>();
        GoodsPageAdapter adapter = (GoodsPageAdapter) dialog.getBinding().guardsViewpager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(((GuardianListFragment) adapter.getItem(i)).getBinding());
        }
        assertEquals(2, pages.size());
        return pages;
    }

    private static List<GuardModel> rows(GoodsGuardianListFragmentBinding page) {
        return ((GuardianListAdapter) page.refreshRv.getAdapter()).getData();
    }

    private static String ranking(List<GuardModel> rows, boolean gifts) {
        List<String> ranked = new ArrayList<>();
        for (GuardModel row : rows) {
            // For example, user 90001 with amount 27570 who is connected gives 90001:27570*. The
            // reward page uses the gift count instead of the amount.
            ranked.add(row.getUser_id() + ":" + (gifts ? row.getGiftNum() : row.getAmount()) + (row.isConnect() ? "*" : ""));
        }
        return ranked.toString();
    }

    @Test
    public void viewersAreRankedByWhatTheyBoughtAndGave() throws Exception {
        AppTestServer.signIn("13800000001");
        List<GoodsGuardianListFragmentBinding> pages = open("90001");
        // The test waits until both pages have rows, because each page loads its ranking on its
        // own.
        AppTestServer.waitFor(() -> !rows(pages.get(0)).isEmpty() && !rows(pages.get(1)).isEmpty());

        assertEquals("购物", pages.get(0).tvTopRight.getText().toString());
        // 2 x 99.00 + 3 x 25.90; 4 x 29.90; 1 x 29.90 (cents); the linked user is marked.
        assertEquals("[90001:27570*, 90005:11960, 90002:2990]", ranking(rows(pages.get(0)), false));
        assertEquals("打赏", pages.get(1).tvTopRight.getText().toString());
        assertEquals("[90003:7, 90007:1]", ranking(rows(pages.get(1)), true));
        assertEquals(View.GONE, pages.get(0).llNoData.getVisibility());
    }

    @Test
    public void theRankingsKeepTheirTypeWhenTheRoomIsRecreated() throws Exception {
        AppTestServer.signIn("13800000001");
        open("90001");
        // recreate destroys and rebuilds the activity. The restored dialog's pages are then read
        // from its child fragment manager.
        room = roomController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShowGuardianListDialog dialog = (ShowGuardianListDialog) room.getSupportFragmentManager()
                .findFragmentByTag(ShowGuardianListDialog.class.getName());
        Set<String> titles = new HashSet<>();
        // A set is used because the order of the restored fragments is not asserted.
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            titles.add(((GuardianListFragment) page).getBinding().tvTopRight.getText().toString());
        }
        // Each page kept its type across the recreate, so there is one shopping title and one
        // reward title.
        assertEquals(Set.of("购物", "打赏"), titles);
    }

    @Test
    public void aGuideWithoutALiveHasEmptyRankings() throws Exception {
        AppTestServer.signIn("13800000003");
        // The linked user is empty for a guide with no live.
        List<GoodsGuardianListFragmentBinding> pages = open("");
        AppTestServer.waitFor(() -> pages.get(0).llNoData.getVisibility() == View.VISIBLE
                && pages.get(1).llNoData.getVisibility() == View.VISIBLE);
        // Both empty-state views are showing, and both lists hold no rows.
        assertTrue(rows(pages.get(0)).isEmpty() && rows(pages.get(1)).isEmpty());
    }
}
