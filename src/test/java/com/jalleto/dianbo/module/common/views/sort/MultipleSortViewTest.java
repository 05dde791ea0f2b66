/*
 * Builds MultipleSortView in a bare activity, fills it with the goods sort options and taps them.
 * The listener records each sort type and position it receives. The checks cover the option count
 * and first label, which option carries a right-hand drawable, the selected color moving with each
 * tap, and the price option alternating its type on repeated taps.
 */
package com.jalleto.dianbo.module.common.views.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.LinearListView;
import com.jalleto.dianbo.module.common.views.sort.model.MultipleSortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The goods sort bar: the chosen option turns yellow and reaches the listener; "价格" flips its order on a repeat tap. */
@RunWith(RobolectricTestRunner.class)
public class MultipleSortViewTest {

    @Test
    public void tapsSelectAnOptionAndPriceTogglesItsDirection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleSortView sortView = new MultipleSortView(activity);
        activity.setContentView(sortView);
        List<Integer> types = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        // Each tap appends one type and one position, so the two lists stay the same length and
        // line up by index.
        sortView.setOnItemClickListener((model, position, view) -> {
            types.add(model.getSortType());
            positions.add(position);
        });
        sortView.setSorts(MultipleSortModel.buildGoodsSort());
        LinearListView list = sortView.findViewById(R.id.sort_lv);
        int yellow = ContextCompat.getColor(activity, R.color.yellow_bg);
        int plain = ContextCompat.getColor(activity, R.color.title_color);

        // buildGoodsSort gives three options, with 推荐 first and selected from the start. Only the
        // second option, price, has a right-hand drawable.
        assertEquals(3, list.getChildCount());
        assertEquals("推荐", option(list, 0).getText().toString());
        assertEquals(yellow, option(list, 0).getCurrentTextColor());
        assertNotNull(option(list, 1).getCompoundDrawables()[2]);
        assertNull(option(list, 2).getCompoundDrawables()[2]);

        // Price: first tap sorts up (type 2), the next one down (type 5).
        option(list, 1).performClick();
        option(list, 1).performClick();
        assertEquals(yellow, option(list, 1).getCurrentTextColor());
        assertEquals(plain, option(list, 0).getCurrentTextColor());

        option(list, 2).performClick();
        assertEquals(yellow, option(list, 2).getCurrentTextColor());
        assertEquals(plain, option(list, 1).getCurrentTextColor());

        // Back to price after another option (one more redraw): it starts sorting up again.
        option(list, 1).performClick();
        // For example, taps on positions 1, 1, 2 and 1 give types 2, 5, 6 and 2. That is price up,
        // price down, the third option's type, then price up again.
        assertEquals(List.of(2, 5, 6, 2), types);
        assertEquals(List.of(1, 1, 2, 1), positions);
    }

    private static TextView option(LinearListView list, int index) {
        return (TextView) list.getChildAt(index);
    }
}
