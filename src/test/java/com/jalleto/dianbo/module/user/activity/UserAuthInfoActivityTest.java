/*
 * Exercises the supplementary profile page, built directly with the sex and birth extras that the
 * authentication page passes on. The main test walks each picker in turn: the avatar through the
 * picture-picker proxy; the cover through an option sheet, the system gallery and uCrop; the
 * birthday through a date-picker dialog. Uploads are verified by downloading the returned URL and
 * decoding it. Dialog controls are found by walking view trees for a text or a view type.
 * Submission is judged by the page finishing, the server's jump page and the next screen's intent,
 * and signing out after each test keeps sessions from carrying over.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.calterel.xiaoyu.shopppingguide.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.calterel.xiaoyu.shopppingguide.TestSession;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthInfoBinding;
import com.jalleto.dianbo.module.user.views.DzShowImageDialog;
import com.pick.pickimage.album.activity.PictureSelectProxyActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The supplementary profile: avatar, live cover, title, gender and birthday, then into review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserAuthInfoActivityTest {

    /**
     * Runs once per class, before any test's setUp.
     */
    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the camera and album paths start without a runtime permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void signOut() {
        TestSession.signOut();
    }

    /**
     * Extras use the same "sex" and "birth" keys the authentication page sets. open(2,
     * "1995-06-15") shows female checked and that date; -1 and null are also passed below.
     */
    private UserAuthInfoActivity open(int sex, String birth) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAuthInfoActivity.class)
                .putExtra("sex", sex).putExtra("birth", birth);
        UserAuthInfoActivity activity = Robolectric.buildActivity(UserAuthInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A photo as the gallery would hand it over: a real JPEG file of the given size. */
    private static Uri photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single flat colour; only the dimensions matter to the assertions.
        new Canvas(bitmap).drawColor(Color.rgb(200, 80, 40));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, a real encoded file that the picker and cropper can read.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Depth-first search that returns the first TextView (buttons included) whose whole text
     * equals the given string, or null. Matching is exact, so a longer label containing the text
     * does not match.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk by type: returns the first view that is an instance of type, testing a
     * parent before its children, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog latestDialog() {
        // Robolectric's most recently shown dialog; null before any dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    private static Bitmap downloaded(String url) throws Exception {
        byte[] bytes = TestSession.download(url);
        // decodeByteArray returns null if the bytes are not an image, so a wrong URL fails at the
        // size checks.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void fillInTheProfileAndSubmitItForReview() throws Exception {
        TestSession session = TestSession.signIn("13900000106");
        UserAuthInfoActivity activity = open(2, "1995-06-15");
        UserActivityAuthInfoBinding binding = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(binding.rbFemale.isChecked());
        assertEquals("1995-06-15", binding.tvBirthday.getText().toString());

        binding.etLivingTitle.setText("小鱼的好物直播间");

        // Avatar: the album picker; the uploaded file is the picked image.
        binding.flHeader.performClick();
        // Polled because the picker may be launched by work posted from the click.
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent pickerIntent = shadow.getNextStartedActivity();
        assertEquals(PictureSelectProxyActivity.class.getName(), pickerIntent.getComponent().getClassName());
        PictureSelectProxyActivity picker = Robolectric.buildActivity(PictureSelectProxyActivity.class, pickerIntent).setup().get();
        Intent albumIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, albumIntent.getAction());
        shadowOf(picker).receiveResult(albumIntent, Activity.RESULT_OK, new Intent().setData(photo("avatar.jpg", 400, 300)));
        assertTrue(picker.isFinishing());
        // headerUrl starts empty and is filled once the upload answers.
        waitUntil(() -> !binding.getViewModel().headerUrl.isEmpty());
        Bitmap avatar = downloaded(binding.getViewModel().headerUrl);
        // 400×300 comes back unchanged, so the avatar is uploaded without resizing or cropping.
        assertEquals(400, avatar.getWidth());
        assertEquals(300, avatar.getHeight());

        // Cover: the sheet's "choose from album", then the crop at 3:4.
        binding.flCover.performClick();
        waitUntil(() -> latestDialog() != null && findText(latestDialog().getWindow().getDecorView(), "从相册选择") != null);
        findText(latestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        // Unlike the avatar, the gallery is started for result by the page itself, so the request
        // is read from the page's shadow.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo("cover.jpg", 600, 600)));
        // Delivering the gallery result makes the page start uCrop for result, recognised by
        // UCrop.REQUEST_CROP.
        ShadowActivity.IntentForResult cropRequest = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, cropRequest.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        // The 3:4 preset crops the 600×600 square to its largest 3:4 area: full height 600 and
        // width 600 × 3 / 4 = 450, as asserted below.
        findText(crop.getWindow().getDecorView(), "3:4").performClick();
        findText(crop.getWindow().getDecorView(), "完成").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The cropper's own result intent is passed back to the page as if uCrop had returned.
        shadow.receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        waitUntil(() -> !binding.getViewModel().coverUrl.isEmpty());
        Bitmap cover = downloaded(binding.getViewModel().coverUrl);
        assertEquals(450, cover.getWidth());
        assertEquals(600, cover.getHeight());
        waitUntil(() -> binding.btnReplaceCover.getVisibility() == View.VISIBLE
                && binding.btnReplaceHeader.getVisibility() == View.VISIBLE);

        // Birthday: the date picker's choice lands in the form and in the model.
        binding.llBirthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pickerView = latestDialog().getWindow().getDecorView();
        // DatePicker months are zero-based, so month 4 is May and the form shows 1990-05-20.
        find(pickerView, DatePicker.class).updateDate(1990, 4, 20);
        findText(pickerView, "确定").performClick();
        assertEquals("1990-05-20", binding.tvBirthday.getText().toString());
        assertEquals("1990-05-20", binding.getUser().getBirthday());
        // Full alpha: every field is now filled, so validation does not block the commit.
        assertEquals(1f, binding.btnCommit.getAlpha(), 0f);

        binding.btnCommit.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(7, session.jumpPage());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAuthScheduleActivity.class.getName(), next.getComponent().getClassName());
        // Status 0 is the in-review state on the schedule screen, as UserAuthScheduleActivityTest
        // shows.
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void aTooShortTitleIsRefusedBeforeAnythingIsSent() throws Exception {
        TestSession session = TestSession.signIn("13900000108");
        UserAuthInfoActivity activity = open(1, "1992-01-01");
        // Three characters, below the range stated in the expected toast.
        activity.getBinding().etLivingTitle.setText("直播间");

        activity.getBinding().btnCommit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("直播间标题长度必须大于5小于16！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Jump page 6 unchanged, so no submission reached the server.
        assertEquals(6, session.jumpPage());
    }

    @Test
    public void theExampleLinkShowsTheExampleImage() throws Exception {
        TestSession.signIn("13900000108");
        // -1 sex and null birth still open the page; this test only needs the example link.
        UserAuthInfoActivity activity = open(-1, null);
        activity.getBinding().tvTop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof DzShowImageDialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(com.jalleto.dianbo.module.user.R.id.user_show_image_iv));

        // Tapping the image's root view closes the dialog.
        dialog.findViewById(com.jalleto.dianbo.module.user.R.id.user_show_image_root).performClick();
        assertFalse(dialog.isShowing());
    }
}
