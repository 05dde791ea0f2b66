/*
 * Builds a BottomBarLayout from BottomItemEntity.buildBottomItems, records every select and repeat
 * callback as a "kind position lastPosition tag" string, and checks tag "1" up front so position 0
 * is current. Tests click the tab child views, then compare the recorded strings, the current
 * position and each child's selected state.
 */
package com.jalleto.dianbo.module.common.views.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.calterel.xiaoyu.shopppingguide.model.BottomItemEntity;
import com.jalleto.dianbo.module.common.views.bottombar.listener.OnBottomBarSelectListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The main screen's bottom bar with the app's three tabs. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarLayoutTest {

    /**
     * A plain list is enough: every callback here comes from performClick on the test thread.
     */
    private final List<String> reports = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    private BottomBarLayout bar() {
        BottomBarLayout bar = new BottomBarLayout(RuntimeEnvironment.getApplication());
        bar.setBottomBarSelectListener(new OnBottomBarSelectListener() {
            @Override
            public void onBottomBarSelect(int position, int lastPosition, String tag) {
                reports.add("select " + position + " " + lastPosition + " " + tag);
            }

            @Override
            public void onBottomBarSelectRepeat(int position, int lastPosition, String tag) {
                reports.add("repeat " + position + " " + lastPosition + " " + tag);
            }
        });
        bar.setTabEntity(BottomItemEntity.buildBottomItems());
        // Selecting by tag leaves no report, since both tests' expected lists begin with a click;
        // it leaves position 0 current.
        bar.updateBottomItemCheckByItemTag("1");
        return bar;
    }

    @Test
    public void clickingATabSelectsItAndReportsItsTag() {
        BottomBarLayout bar = bar();
        // Each tab is a LinearLayout whose second child is its label.
        assertEquals("首页", ((TextView) ((LinearLayout) bar.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("我的", ((TextView) ((LinearLayout) bar.getChildAt(2)).getChildAt(1)).getText().toString());

        bar.getChildAt(2).performClick();
        bar.getChildAt(2).performClick();

        assertEquals(2, bar.getCurrentPosition());
        assertTrue(bar.getChildAt(2).isSelected());
        // The second click on the already current tab reports as a repeat, with position and last
        // position both 2; tag 3 belongs to position 2.
        assertEquals("[select 2 0 3, repeat 2 2 3]", reports.toString());
    }

    @Test
    public void theMessageTabIsSelectedOnlyByItsOwner() {
        BottomBarLayout bar = bar();

        // Clicking the tab at position 1 (tag 2) still reports a select but leaves position 0
        // current; only selecting by its tag moves the bar there.
        bar.getChildAt(1).performClick();
        assertEquals(0, bar.getCurrentPosition());
        assertEquals("[select 1 0 2]", reports.toString());

        bar.updateBottomItemCheckByItemTag("2");
        assertEquals(1, bar.getCurrentPosition());
        assertTrue(bar.getChildAt(1).isSelected());
        assertTrue(!bar.getChildAt(0).isSelected());
    }
}
