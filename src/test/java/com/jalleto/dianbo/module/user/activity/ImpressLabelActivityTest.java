/*
 * Checks the impression-tag picker as reached from the personal info screen. The profile row
 * starts the picker for a result with request code 300. The picker loads ten tags with the current
 * one selected, refuses to save an empty choice, saves two tags and finishes with result 300.
 * Delivering that result back makes the profile show the new tags. What the server saved is read
 * with a blocking UserApiService call.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.ImpressTagModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Choosing impression tags: the current ones start selected, the new choice is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ImpressLabelActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
    }

    @Test
    public void savesTheChosenTags() throws Exception {
        AppTestServer.signIn("13900000204");
        PersonalInfoActivity profile = PersonalInfoActivityTest.open();
        // The profile must have its model before its tag row is clicked.
        AppTestServer.waitFor(() -> profile.getBinding().getPersonInfoModel() != null);
        profile.findViewById(R.id.user_tag_rl).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ImpressLabelActivity.class.getName(), started.intent.getComponent().getClassName());
        // 300 is the request code the profile uses, and the picker also returns 300 as its result
        // code.
        assertEquals(300, started.requestCode);

        ImpressLabelActivity activity = Robolectric.buildActivity(ImpressLabelActivity.class, started.intent).setup().get();
        TagFlowLayout tags = activity.getBinding().userTag;
        // The tags arrive asynchronously; ten children means all of them are shown.
        AppTestServer.waitFor(() -> tags.getChildCount() == 10);
        // The current tag (id 9, "数码控") starts selected.
        assertEquals("数码控", ((TextView) tags.getChildAt(8)).getText().toString());
        assertTrue(tags.getChildAt(8).isSelected());

        // Nothing chosen: refused.
        tags.getChildAt(8).performClick();
        // Clicking the only selected tag deselects it, so save has nothing to send and shows a
        // toast instead of finishing.
        activity.findViewById(R.id.tv_impress_save_btn).performClick();
        assertEquals("请选择标签~", ShadowToast.getTextOfLatestToast());

        // Here each tag id is one more than its position: position 2 is id 3 and position 6 is id
        // 7, as the saved list confirms.
        tags.getChildAt(2).performClick();
        tags.getChildAt(6).performClick();
        activity.findViewById(R.id.tv_impress_save_btn).performClick();
        // The picker finishes only once the server has accepted the tags.
        AppTestServer.waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(300, shadow.getResultCode());

        List<ImpressTagModel> saved = RxHttpUtils.createApi(UserApiService.class).getSalesmanInfo().blockingFirst().getData().getImpressionTag();
        assertEquals(2, saved.size());
        assertEquals(3, saved.get(0).id);
        // The saved tags come back in position order, ids 3 then 7.
        assertEquals(7, saved.get(1).id);

        // Hands the picker's result back to the profile as the system would. The profile then
        // shows exactly the two chosen tags in order and stays open.
        shadowOf(profile).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        TagFlowLayout shown = profile.getBinding().userTag;
        assertEquals(2, shown.getChildCount());
        assertEquals("幽默风趣", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals("性价比之王", ((TextView) shown.getChildAt(1)).getText().toString());
        assertFalse(profile.isFinishing());
    }
}
