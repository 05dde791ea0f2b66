/*
 * Robolectric test of the profile editor against AppTestServer. After sign-in the page loads the
 * profile and fills in nickname, live title, sex, birthday, signature and two tag views. A title
 * of the wrong length is refused on the page. A valid new title is sent only after the
 * confirmation dialog, after which the page marks it as under review. The server keeps it in the
 * check list, while the live title stays as it was. open is also used by the nickname and
 * signature editor tests.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalInfoBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.PersonInfoModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile editor shows the server's profile; a new live title goes to review after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
    }

    /**
     * Goes through PersonalInfoActivity.start, so the intent is the one the page's own launcher
     * builds, and returns the screen after setup.
     */
    static PersonalInfoActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalInfoActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalInfoActivity.class, started).setup().get();
    }

    /** Taps "确定" in the CommonPopDialog the page shows. */
    private static void confirm(PersonalInfoActivity activity) {
        // Idling runs the pending fragment transaction that shows the dialog; before that
        // getDialog() is still null.
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the sure button of the first DialogFragment whose dialog holds one; if none is
        // showing, the test fails with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View sure = ((DialogFragment) fragment).getDialog().findViewById(R.id.common_pop_dialog_sure_btn);
                if (sure != null) {
                    sure.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no confirmation shown");
    }

    @Test
    public void showsTheProfileAndSendsANewTitleToReview() throws Exception {
        AppTestServer.signIn("13900000201");
        PersonalInfoActivity activity = open();
        UserActivityPersonalInfoBinding binding = activity.getBinding();
        // Every check below needs the profile request answered first.
        AppTestServer.waitFor(() -> binding.getPersonInfoModel() != null);

        assertEquals("资料编辑A", binding.userNicknameTv.getText().toString());
        assertEquals("编辑A的直播间", binding.userMarketingTitleEt.getText().toString());
        assertEquals("女", binding.userSexTv.getText().toString());
        assertEquals("1995年06月15日", binding.userBirthdayTv.getText().toString());
        assertEquals("专注女装十年，懂你的身材", binding.userPersonalityLabelTv.getText().toString());
        // One TextView per tag, in the order the server listed them.
        assertEquals(2, binding.userTag.getChildCount());
        assertEquals("穿搭达人", ((TextView) binding.userTag.getChildAt(0)).getText().toString());
        assertEquals("颜值担当", ((TextView) binding.userTag.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, binding.userSaveTv.getVisibility());

        // Too short a title is refused on the page.
        binding.userMarketingTitleEt.setText("短标题");
        // "短标题" has 3 characters, short of the length the message asks for, so no dialog opens and
        // nothing is sent.
        binding.userSaveTv.performClick();
        assertEquals("直播间标题长度必须大于5小于16！", ShadowToast.getTextOfLatestToast());

        // A new title needs the platform's review: confirm, then the page shows it under review.
        binding.userMarketingTitleEt.setText("编辑A的春季新品直播");
        // "编辑A的春季新品直播" has 10 characters, so it passes the length rule and the confirmation opens.
        binding.userSaveTv.performClick();
        confirm(activity);
        // The under-review marker appearing shows the server's reply arrived; the save button is
        // then INVISIBLE, not GONE.
        AppTestServer.waitFor(() -> binding.userEditTitile.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, binding.userSaveTv.getVisibility());
        assertEquals("编辑A的春季新品直播", binding.userMarketingTitleEt.getText().toString());

        // The profile as read from the server: one pending check holding the new title, while the
        // live title keeps its earlier value.
        BaseModel<PersonInfoModel> saved = RxHttpUtils.createApi(UserApiService.class).getSalesmanInfo().blockingFirst();
        assertEquals(1, saved.getData().getCheckInfo().size());
        assertEquals("编辑A的春季新品直播", saved.getData().getCheckInfo().get(0).getLiveStreamingTitle());
        assertEquals("编辑A的直播间", saved.getData().getLiveStreamingTitle());
    }
}
