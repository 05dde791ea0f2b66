/*
 * Checks under Robolectric that constructing MakeMoneyCheatsDialog on a freshly set-up
 * FragmentActivity shows an AlertDialog whose message carries exactly one clickable span over the
 * part after the space. It also checks that clicking that span dismisses the dialog and starts
 * MyWearHouseActivity. AppTestServer.freshProcess runs before the test. The main looper is drained
 * after the constructor and after the click, so queued main-thread work has run before each group
 * of assertions.
 */
package com.jalleto.dianbo.module.user.views.bottomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "赚钱秘籍" popup as the "我的" tab builds it: it shows itself, and its link closes it. */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyCheatsDialogTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        AppTestServer.freshProcess();
    }

    @Test
    public void opensWithTheTipsAndItsLinkClosesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The constructor alone has to show the popup; the instance is not kept, so the dialog is
        // looked up afterwards through ShadowDialog.
        new MakeMoneyCheatsDialog(host);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog records dialogs as they are shown, so the latest one is the popup the
        // constructor above opened.
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_msg);
        assertEquals("给商品录个 精彩视频+个性解说", message.getText().toString());
        // Takes every ClickableSpan over the whole message; exactly one must exist, and its start
        // and end must enclose only the text after the space.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("精彩视频+个性解说", message.getText().subSequence(
                ((Spanned) message.getText()).getSpanStart(links[0]), ((Spanned) message.getText()).getSpanEnd(links[0])).toString());

        // the link goes to the warehouse (/goods/myWearhouse) and closes the popup
        links[0].onClick(message);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns the intent the shadow application recorded for the click,
        // and its component names the activity class that was started.
        assertEquals(com.jalleto.dianbo.module.goods.activity.MyWearHouseActivity.class.getName(),
                shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
