/*
 * Exercises BaseListBindingActivity and BaseListBindingFragment through small subclasses that bind
 * LiveModel rooms into common_item_goods cards. page(n) serves a fixed 25-room set, 20 rooms per
 * page. The activity subclass counts pages in pagesAsked: a refresh calls refreshRecord and a
 * scroll to the end calls loadMoreRecord, both handing pages to setData. The tests pull the
 * SmartRefreshLayout, scroll the RecyclerView and read the base classes' package-visible fields
 * (mQuickAdapter, mAutoLoadMoreRecyclerView, mOldItems). The fragment test checks the hidden title
 * bar and that row taps reach onItemClick with the row position.
 */
package com.jalleto.dianbo.module.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.databinding.CommonItemGoodsBinding;
import com.jalleto.dianbo.module.common.models.LiveModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The list-screen bases as a subclass uses them: a pull refreshes the first page of 20 goods cards
 * (common_item_goods), scrolling to the end loads the rest, a short page ends the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListBindingActivityTest {

    /** 25 live rooms, served 20 a page. */
    static List<Object> page(int page) {
        List<Object> rooms = new ArrayList<>();
        // Indexes run from page*20 up to min(25, page*20+20). page(0) yields rooms 0 to 19,
        // page(1) yields 20 to 24 (five rooms, a short page), and page(2) yields an empty list
        // because 40 is already past 25.
        for (int i = page * 20; i < Math.min(25, page * 20 + 20); i++) {
            LiveModel room = new LiveModel();
            // Titles and distances are 1-based, so room index 0 shows number 1 and "1km".
            room.setTitle("直播间" + (i + 1));
            room.setDistance((i + 1) + "km");
            // i % 5 + 1 cycles the level from Lv1 to Lv5, so the first room shows Lv1.
            room.setScore("Lv" + (i % 5 + 1));
            room.setGrade(100);
            rooms.add(room);
        }
        return rooms;
    }

    static class CardAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        CardAdapter() {
            super(R.layout.common_item_goods, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Binds the already inflated row view. executePendingBindings writes the texts
            // immediately instead of on the next frame, so tests can read them right after layout.
            CommonItemGoodsBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setModel((LiveModel) item);
            binding.executePendingBindings();
        }
    }

    public static class RoomListActivity extends BaseListBindingActivity<CardAdapter> {
        /**
         * Index of the next page load-more will ask for; refreshRecord resets it to 1.
         */
        int pagesAsked;

        @Override
        protected void initView(android.os.Bundle savedInstanceState) {
            // The base setup runs first so the title bar exists before the title is set.
            super.initView(savedInstanceState);
            setTitle("附近直播");
        }

        @Override
        protected CardAdapter createAdapter() {
            return new CardAdapter();
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManage() {
            return new LinearLayoutManager(this);
        }

        @Override
        protected void refreshRecord() {
            // After a refresh the next load-more must ask for page 1, so the counter is reset
            // here.
            pagesAsked = 1;
            setData(page(0));
        }

        @Override
        protected void loadMoreRecord() {
            // Post-increment passes the current index and then advances it: the first load-more
            // requests page 1 (five rooms) and leaves 2.
            setData(page(pagesAsked++));
        }
    }

    public static class RoomListFragment extends BaseListBindingFragment<CardAdapter> {
        final List<Integer> clicked = new ArrayList<>();

        @Override
        protected CardAdapter createAdapter() {
            return new CardAdapter();
        }

        @Override
        protected com.jalleto.dianbo.module.common.viewmodel.BaseViewModel getViewModel() {
            return null;
        }

        @Override
        protected boolean isVisibleTitleBar() {
            // Returning false hides the title bar, which the fragment test asserts is GONE.
            return false;
        }

        @Override
        public void onRefresh() {
            // The base refresh handling runs before the first page is handed over.
            super.onRefresh();
            setData(page(0));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Positions are recorded in tap order, so the test can assert exactly one tap on row
            // 2.
            clicked.add(position);
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Each test begins from the state set by freshProcess, before any activity or fragment is
        // built.
        AppTestServer.freshProcess();
    }

    private static void pull(View screen) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.base_refresh);
        // autoRefresh returns false if the layout did not start a refresh; asserting it makes a
        // refused pull fail here rather than surface as a wrong row count later.
        assertTrue(refresh.autoRefresh());
        // Idling runs the refresh callback and lays out the new rows, so the adapter and views can
        // be read immediately afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshShowsTheFirstPageAndScrollingLoadsTheLast() throws Exception {
        RoomListActivity activity = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        assertEquals("附近直播", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());

        pull(activity.getWindow().getDecorView());
        CardAdapter adapter = activity.mQuickAdapter;
        assertEquals(20, adapter.getData().size());
        RecyclerView list = activity.mAutoLoadMoreRecyclerView.getRecyclerView();
        // findViewByPosition returns null for a row that is not laid out, so this relies on the
        // idle inside pull().
        CommonItemGoodsBinding first = DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(0));
        assertEquals("直播间1", first.nameTv.getText().toString());
        assertEquals("1km", first.goodsCoverInclude.distanceTv.getText().toString());
        assertEquals("Lv1", first.goodsCoverInclude.levelTv.getText().toString());
        assertEquals(View.GONE, first.goodsCoverInclude.onlookNumLayout.getVisibility());

        // Bringing the last row into view is what triggers the base class's load-more.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The load-more may be posted rather than run inline, so the test waits until 20 + 5 = 25
        // rooms are present.
        AppTestServer.waitFor(() -> adapter.getData().size() == 25);
        // The short page ended the list: no further page is asked for.
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.pagesAsked);
        // mOldItems accumulates across pages: 20 from the refresh plus 5 from the load-more.
        assertEquals(25, activity.mOldItems.size());

        // A second pull starts again from the first page alone.
        pull(activity.getWindow().getDecorView());
        // A refresh replaces the accumulated items instead of appending, so the count drops back
        // from 25 to 20.
        assertEquals(20, activity.mOldItems.size());
    }

    @Test
    public void fragmentHidesItsTitleAndReportsRowTaps() {
        // A bare FragmentActivity hosts the fragment, so only the fragment's own views are tested.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomListFragment fragment = new RoomListFragment();
        // commitNow attaches the fragment and creates its view synchronously, so getBinding() and
        // getView() can be used on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.GONE, fragment.getBinding().commonTitleBar.getVisibility());

        pull(fragment.getView());
        RecyclerView list = fragment.getBinding().baseRefreshRv.getRecyclerView();
        // Position 2 is the third row; its click must arrive at onItemClick with that same adapter
        // position.
        list.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals(List.of(2), fragment.clicked);
    }
}
