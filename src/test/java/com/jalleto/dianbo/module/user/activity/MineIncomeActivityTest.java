/*
 * Robolectric tests that open the income screen against AppTestServer and check what it shows: the
 * account summary, the rows of the first and last record tabs, paging in the credited tab, and the
 * withdraw button. The server is started once per class. Before each test the process is reset and
 * a user is signed in, in that order. Every screen built through open is kept in opened so the
 * @After hook can tear it down. The static helpers lay a RecyclerView out so its view holders
 * exist, drain pending main-thread work, and count an adapter's loaded records.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.calterel.xiaoyu.shopppingguide.AppTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityMineIncomeBinding;
import com.jalleto.dianbo.module.user.fragment.HaveAccountFragment;
import com.jalleto.dianbo.module.user.fragment.NoAccountFragment;
import com.jalleto.dianbo.module.user.fragment.WithdrawalRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My income: the account overview and the record tabs, from the server. */
@RunWith(RobolectricTestRunner.class)
public class MineIncomeActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    /**
     * Controllers built by open during the current test; JUnit makes a new test instance per
     * method, so the list only ever holds this test's screens.
     */
    private final List<ActivityController<MineIncomeActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // The screen and its tabs listen on EventBus until they are destroyed.
        for (ActivityController<MineIncomeActivity> controller : opened) {
            // setup() left each screen resumed, so it is driven back through pause and stop before
            // destroy, the same order Android uses.
            controller.pause().stop().destroy();
        }
    }

    private MineIncomeActivity open(Intent intent) {
        // setup() runs create, start and resume, so the screen has already made its first requests
        // when this returns.
        ActivityController<MineIncomeActivity> controller = Robolectric.buildActivity(MineIncomeActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void signedIn() throws Exception {
        // freshProcess runs before signIn, so the signed-in state belongs to this test and not to
        // one that ran earlier.
        AppTestServer.freshProcess();
        AppTestServer.signIn("13800000001");
    }

    /** Lays the list out so that its rows exist, and returns row `position`'s view `id`. */
    static TextView rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is laid out first; a row past the laid-out area would still give null and fail
        // on itemView.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lays the list out tall enough for all its rows, as scrolling to its end would show them. */
    static void layOut(RecyclerView list) {
        // A fixed 1080 by 4000 pixel size, so enough rows bind to reach the list's end;
        // creditedCommissionIsPaged relies on that last bind to ask for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Lets the answers still under way arrive (a tab asks for its first page twice). */
    static void settle() throws InterruptedException {
        // Runs for a fixed 300 ms: each turn sleeps 10 ms and then runs whatever the main looper
        // holds, about 30 passes, so answers posted from other threads in that window get handled.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data list, that is the records loaded so far, rather than
        // getItemCount; the cast assumes each list uses a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void overviewAndRecordTabsShowTheAccount() throws Exception {
        // A bare host activity gives start() a context to launch from; the intent it fires is read
        // back and used to build the screen, so the launcher's own extras are tested.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineIncomeActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MineIncomeActivity.class.getName(), intent.getComponent().getClassName());
        MineIncomeActivity activity = open(intent);
        UserActivityMineIncomeBinding binding = activity.getBinding();

        // Credited commission 188.80 + rewards 19.00; minus 50.00 paid out (a refused withdrawal
        // gives its money back); an order that was returned counts nowhere.
        waitFor(() -> binding.getAccountInfoModel() != null);
        // Worked figures: 188.80 + 19.00 = 207.80, shown as ￥207.8 without the trailing zero;
        // 207.80 − 50.00 = 157.80 is what can still be withdrawn.
        assertEquals("￥207.8", binding.tvTotal.getText().toString());
        assertEquals("￥157.8", binding.tvWithdrawBalance.getText().toString());
        assertEquals("￥48.8", binding.tvCommissionValue.getText().toString());

        // First tab: pending commission, the returned order struck through.
        NoAccountFragment pending = (NoAccountFragment) fragment(activity, 0);
        RecyclerView pendingList = pending.getBinding().mRecyclerView;
        // Three pending records, with the returned order at position 2, which the strike-through
        // check below reads.
        waitFor(() -> rows(pendingList) == 3);
        assertEquals("轻薄羽绒服 女款 短款", rowText(pendingList, 0, R.id.tv_title).getText().toString());
        assertEquals("+39.9", rowText(pendingList, 0, R.id.tv_money).getText().toString());
        assertEquals("成交价 ￥399", rowText(pendingList, 0, R.id.tv_give_reward).getText().toString());
        // A set bit in the paint flags is enough; other flags on the same TextView do not affect
        // the test.
        assertTrue((rowText(pendingList, 2, R.id.tv_money).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // Last tab: the withdrawals, loaded when the tab is shown.
        binding.mViewPager.setCurrentItem(3);
        // The tab is selected first because fragment() waits for the tab's view, and this tab
        // loads its records only once it is shown.
        WithdrawalRecordFragment withdrawals = (WithdrawalRecordFragment) fragment(activity, 3);
        RecyclerView withdrawalList = withdrawals.getBinding().mRecyclerView;
        waitFor(() -> rows(withdrawalList) == 2);
        assertEquals("历史累计提现 ￥50", withdrawals.getBinding().tvTipMsg.getText().toString());
        assertEquals("银行卡提现（尾号 6617）", rowText(withdrawalList, 0, R.id.tv_type).getText().toString());
        assertEquals("已到账", rowText(withdrawalList, 0, R.id.tv_state).getText().toString());
        assertEquals("￥49.5", rowText(withdrawalList, 0, R.id.tv_arrival_amount).getText().toString());
        assertEquals("已驳回", rowText(withdrawalList, 1, R.id.tv_state).getText().toString());
    }

    @Test
    public void creditedCommissionIsPaged() throws Exception {
        // A plain Intent is enough here; the launcher is covered by the first test.
        MineIncomeActivity activity = open(new Intent());
        activity.getBinding().mViewPager.setCurrentItem(1);
        // Idling runs the page change, so the credited tab has started creating its view before
        // fragment() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        HaveAccountFragment credited = (HaveAccountFragment) fragment(activity, 1);
        RecyclerView list = credited.getBinding().mRecyclerView;
        waitFor(() -> rows(list) == 10);
        // ￥188.8 is the same credited commission that makes up part of the total in the first
        // test.
        waitFor(() -> credited.getBinding().tvTipMsg.getText().toString().equals("历史累计佣金 ￥188.8"));
        // The tab asks for its first page twice, so the repeated answer is let in before rows are
        // read or laid out.
        settle();
        assertEquals("真丝围巾 桑蚕丝", rowText(list, 0, R.id.tv_title).getText().toString());
        assertEquals("成交价：￥259", rowText(list, 0, R.id.tv_price).getText().toString());

        // Showing the last row asks for the next page.
        waitFor(() -> {
            // The list is laid out again on each check so the last row binds and the next page is
            // asked for; 12 rows means the second page added two.
            layOut(list);
            return rows(list) == 12;
        });
        assertEquals("瑜伽垫 加厚", rowText(list, 11, R.id.tv_title).getText().toString());
    }

    @Test
    public void withdrawingLeadsToTheWithdrawalForm() throws Exception {
        MineIncomeActivity activity = open(new Intent());
        waitFor(() -> activity.getBinding().getAccountInfoModel() != null);
        // The click comes only after the account info has arrived.
        activity.getBinding().tvWithdrawBtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountWithdrawActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Fragment fragment(MineIncomeActivity activity, int position) throws Exception {
        // Waits until the view model's fragment at position has created its view; positions 0 to 3
        // are used in this class.
        waitFor(() -> activity.getBinding().getViewModel().getFragmentList().get(position).getView() != null);
        return activity.getBinding().getViewModel().getFragmentList().get(position);
    }
}
