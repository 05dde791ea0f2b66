/*
 * Builds a three-page ViewPager and a MagicIndicator with a CommonNavigator in adjust mode, binds
 * them with ViewPagerHelper, lays both out in a 600 px wide column and renders the indicator into
 * bitmaps to read pixels. It checks the red line's position and extent, and each title's colour
 * and text size, after setup, after tapping a title, and midway through a scroll reported straight
 * to the indicator. draw() and the two assert helpers share fixed geometry: three 200 px titles
 * across the 600 px row, an 80 px tall indicator and the line's bottom rows.
 */
package com.jalleto.dianbo.module.common.views.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tab row as the tab screens build it (adjust mode, flip titles, an exact-width line): the line
 * is drawn under the selected title and follows the pager; titles switch colour and size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicIndicatorTest {
    /**
     * Also fixes the page and title count at three, which the 200 px title width depends on.
     */
    private static final String[] TITLES = {"今日", "本周", "本月"};
    /**
     * assertTitles compares these against getCurrentTextColor.
     */
    private static final int SELECTED = Color.WHITE;
    private static final int NORMAL = Color.GRAY;

    @Test
    public void lineAndTitlesFollowThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(TITLES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles evenly across the navigator, giving each 600 / 3 = 200
        // px.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new ColorFlipPagerTitleView(context);
                title.setNormalColor(NORMAL);
                title.setSelectedColor(SELECTED);
                // getTextSize returns pixels, and assertTitles expects exactly these two numbers
                // back.
                title.setNormalTextSize(28);
                title.setSelectedTextSize(32);
                title.setText(TITLES[index]);
                // Tapping a title moves the pager, and the binding below carries that change on to
                // the line and the colours.
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the set 40 px whatever the title's width.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setColor(Color.RED);
                line.setLineWidth(40);
                // 8 px high at the bottom of an 80 px row fills y 72 to 79, so y 76 lies inside
                // the line and y 68 lies above it.
                line.setLineHeight(8);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // Relays the pager's page changes to the indicator.
        ViewPagerHelper.bind(indicator, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        // Fixed pixel sizes keep the title centres at 100, 300 and 500 and the line's rows
        // predictable.
        root.addView(indicator, new LinearLayout.LayoutParams(600, 80));
        root.addView(pager, new LinearLayout.LayoutParams(600, 400));
        activity.setContentView(root);
        // Runs pending layout and pager work before the first frame is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        assertLineUnder(indicator, 0);
        assertTitles(navigator, 0);

        // a tapped title turns the pager, and the line and colours follow
        navigator.getTitleContainer().getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertLineUnder(indicator, 2);
        assertTitles(navigator, 2);

        // half-way through a swipe from 1 to 2 the line is between the two titles
        pager.setCurrentItem(1, false);
        // Position 1 with offset 0.5 puts the line halfway from centre 300 to centre 500, at 400;
        // the 100 is the pixel offset passed along.
        indicator.onPageScrolled(1, 0.5f, 100);
        Bitmap frame = draw(indicator);
        assertEquals(Color.RED, frame.getPixel(400, 76));
        // The 40 px line centred at 400 spans about 380 to 420, so the centres at 300 and 500 stay
        // unpainted.
        assertNotEquals(Color.RED, frame.getPixel(300, 76));
        assertNotEquals(Color.RED, frame.getPixel(500, 76));
    }

    /** Titles are 200 px wide: the 40 px line sits centred under the selected one, at the bottom. */
    private static void assertLineUnder(MagicIndicator indicator, int index) {
        Bitmap frame = draw(indicator);
        for (int i = 0; i < TITLES.length; i++) {
            // Title i spans 200i to 200i + 200, so its centre is 100 + 200i: 100, 300, 500.
            int centre = 100 + 200 * i;
            if (i == index) {
                assertEquals("line under " + i, Color.RED, frame.getPixel(centre, 76));
                // The 40 px line reaches 20 px each side of the centre: 18 px left is on it, 24 px
                // left is past its end, and y 68 is above its 8 rows.
                assertEquals(Color.RED, frame.getPixel(centre - 18, 76));
                assertNotEquals(Color.RED, frame.getPixel(centre - 24, 76));
                assertNotEquals(Color.RED, frame.getPixel(centre, 68));
            } else {
                assertNotEquals("no line under " + i, Color.RED, frame.getPixel(centre, 76));
            }
        }
    }

    private static void assertTitles(CommonNavigator navigator, int index) {
        for (int i = 0; i < TITLES.length; i++) {
            TextView title = (TextView) navigator.getTitleContainer().getChildAt(i);
            assertEquals(i == index ? SELECTED : NORMAL, title.getCurrentTextColor());
            // A 0.01 tolerance absorbs float rounding in the text size.
            assertEquals(i == index ? 32f : 28f, title.getTextSize(), 0.01f);
        }
    }

    private static Bitmap draw(View view) {
        // Sized to the laid-out view, so it is only called after layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Pre-filled black so pixels the indicator leaves untouched can never read as red.
        bitmap.eraseColor(Color.BLACK);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
