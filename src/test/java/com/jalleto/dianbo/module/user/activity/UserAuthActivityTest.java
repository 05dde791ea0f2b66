/*
 * Drives the ID-card authentication page end to end under Robolectric against the test server.
 * Each test signs in over the real API, routes to the page through ARouter and feeds a generated
 * photo through the picture-picker proxy for each card side. Server answers arrive on other
 * threads, so the helpers idle the main looper and poll a condition until it holds or twenty
 * seconds pass. Results are checked on the page (field visibility, commit alpha, toasts, a dialog)
 * and on the server, through the start-page jump value read before and after submitting.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.LoginResponce;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthViewModel;
import com.pick.pickimage.album.activity.PictureSelectProxyActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Real-name ID-card authentication (/user/auth): pick both card photos, recognise, submit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserAuthActivityTest {

    /**
     * Application of the current Robolectric run, set in setUp before any helper reads files or
     * services through it.
     */
    private Application app;
    /**
     * PNG written in setUp and handed to the picker as a file Uri for both card sides.
     */
    private File photo;

    /**
     * Runs once per class, so the server restart comes before every test's setUp.
     */
    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        app = RuntimeEnvironment.getApplication();
        // A camera-sized photo (well over Luban's 1024 KB threshold, so it is re-encoded before upload).
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // One int per pixel, 1600 × 1200 = 1,920,000 entries in row-major order, matching the
        // stride of 1600 passed to setPixels below.
        int[] pixels = new int[1600 * 1200];
        // A fixed seed makes the noise, and so the PNG size, the same on every run.
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // Random colour noise compresses poorly as PNG, which keeps the file large.
            // nextInt(0x1000000) only fills the low 24 colour bits, so OR-ing in 0xff000000 makes
            // every pixel fully opaque.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        bitmap.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
        photo = new File(app.getFilesDir(), "id_card.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Guards the size precondition: if the encoded noise ever fell below 1 MiB (1,048,576
        // bytes), the re-encoding path would go unexercised.
        assertTrue(photo.length() > 1024 * 1024);
    }

    /** Signs in as the login screen does: SMS code, users/login, session kept in UserInfoCache. */
    private void signIn(String phone) throws Exception {
        // Cleared first so a session left by an earlier test cannot stand in for this sign-in.
        UserInfoCache.getInstance().clearCache(app);
        UserApiService api = RxHttpUtils.createApi(UserApiService.class);
        // The code request must succeed before lastSmsCode can return a code for this phone.
        assertTrue(api.getYzm(phone).blockingFirst().isSuccess());
        BaseModel<LoginResponce> login = api.loginRequest(phone, AppTestServer.start().lastSmsCode(phone), 0).blockingFirst();
        assertTrue(login.getMessage(), login.isSuccess());
        // Storing the converted login data is what makes later API calls, jumpPage included, run
        // as this user.
        UserInfoCache.getInstance().setUserInfo(app, UserInfoCache.getInstance().createUserInfo(login.getData()));
    }

    /**
     * Reads the server's jump page for the signed-in user. Tests compare it before and after an
     * action to see whether the server moved the user on, e.g. 2 before and 6 after a successful
     * submit.
     */
    private int jumpPage() {
        return RxHttpUtils.createApi(UserApiService.class).startPage().blockingFirst().getData().getJumpPage();
    }

    private UserAuthActivity openAuth() {
        // Navigating with the Application context records the started intent on the application's
        // shadow, where the next line reads it.
        ARouter.getInstance().build("/user/auth").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started for /user/auth", started);
        assertEquals(UserAuthActivity.class.getName(), started.getComponent().getClassName());
        // Built from the routed intent so the activity gets whatever extras the route added; setup
        // runs create through resume.
        UserAuthActivity activity = Robolectric.buildActivity(UserAuthActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a card box and picks the photo in the system picker; waits until the page is done with it. */
    private void pickCard(UserAuthActivity activity, int boxId) {
        // getNextStartedActivity consumes the intent, so each pick reads exactly the picker launch
        // this click caused.
        activity.findViewById(boxId).performClick();
        Intent proxyIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectProxyActivity.class.getName(), proxyIntent.getComponent().getClassName());
        PictureSelectProxyActivity picker = Robolectric.buildActivity(PictureSelectProxyActivity.class, proxyIntent).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        // Returning RESULT_OK with the photo's Uri for the chooser request acts as the user
        // choosing that file.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        // The page deletes its copy of the picked photo once the server has answered the recognition.
        File picked = new File(app.getCacheDir(), "pickimage");
        // list() is null while the folder does not exist. Waiting for an existing but empty folder
        // therefore means a copy was made and then removed; a plain zero-entry check could pass
        // before any copy existed.
        waitUntil(() -> picked.list() != null && picked.list().length == 0);
    }

    private static void waitUntil(BooleanSupplier done) {
        // Wall-clock deadline of 20 seconds. Each round idles the main looper first, so callbacks
        // already posted run before the condition is tested.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                // The short pause lets network and decoding threads progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The card shown (scaleType center) is no larger than its box, so none of it is cut off. */
    private static void assertFitsBox(ImageView box) {
        // Compares the drawable's intrinsic size with the view's laid-out size. A 1600×1200 image
        // in a 600×400 box would fail with the message "1600x1200 in 600x400".
        String shown = box.getDrawable().getIntrinsicWidth() + "x" + box.getDrawable().getIntrinsicHeight();
        assertTrue(shown + " in " + box.getWidth() + "x" + box.getHeight(),
                box.getDrawable().getIntrinsicWidth() <= box.getWidth() && box.getDrawable().getIntrinsicHeight() <= box.getHeight());
    }

    private static void commit(UserAuthActivity activity) {
        activity.findViewById(R.id.btn_commit).performClick();
        // Idling after the click runs the synchronous validation and its toast before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothSidesRecognisedThenSubmitMovesTheUserOnToAuthInfo() throws Exception {
        signIn("13800000002");
        // Jump page 2 is this user's state before authentication; a successful submit must move it
        // to 6.
        assertEquals(2, jumpPage());
        UserAuthActivity activity = openAuth();
        UserActivityAuthBinding binding = activity.getBinding();
        UserAuthViewModel viewModel = binding.getViewModel();
        assertEquals(View.GONE, binding.llName.getVisibility());
        // Alpha 0.3 is the dimmed commit button. It reaches 1 only once both card sides are
        // picked.
        assertEquals(0.3f, binding.btnCommit.getAlpha(), 0.001f);

        // Drawables before any pick, kept so the waits below can tell by identity that a box
        // received a new image.
        Object placeholder = binding.ivCard.getDrawable();
        Object placeholder2 = binding.ivCard2.getDrawable();
        pickCard(activity, R.id.ll_card);
        // An id of at least 0 means the upload returned an image id; the back side's id must then
        // be larger.
        assertTrue(viewModel.cardImageId >= 0);
        // The picked photo is shown in its box, though the picked file is gone by now, and whole.
        waitUntil(() -> binding.ivCard.getDrawable() != placeholder);
        assertFitsBox(binding.ivCard);
        assertEquals(View.VISIBLE, binding.llName.getVisibility());
        assertEquals(View.VISIBLE, binding.llCardNum.getVisibility());
        assertEquals("李小鱼", binding.etRealName.getText().toString());
        assertEquals("110105199001020016", binding.etCard.getText().toString());
        // INVISIBLE rather than GONE, so the error line's space stays reserved.
        assertEquals(View.INVISIBLE, binding.tvErrorCard.getVisibility());
        assertEquals(0.3f, binding.btnCommit.getAlpha(), 0.001f);

        pickCard(activity, R.id.ll_card2);
        assertTrue(viewModel.cardImageId2 > viewModel.cardImageId);
        waitUntil(() -> binding.ivCard2.getDrawable() != placeholder2);
        assertFitsBox(binding.ivCard2);
        assertEquals(1f, binding.btnCommit.getAlpha(), 0.001f);

        commit(activity);
        // The page finishes only after the server accepts, so the server and the next intent are
        // checked after that.
        waitUntil(activity::isFinishing);

        assertEquals(6, jumpPage());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserAuthInfoActivity.class.getName(), next.getComponent().getClassName());
        // The next page receives birth and sex extras, which UserAuthInfoActivityTest supplies
        // directly.
        assertTrue(next.hasExtra("birth"));
        assertTrue(next.hasExtra("sex"));
    }

    @Test
    public void missingFieldsAreRefusedBeforeAnyRequest() throws Exception {
        // A new salesman (registered by his first login) has no card the recognition could read.
        signIn("13900000021");
        UserAuthActivity activity = openAuth();
        UserActivityAuthBinding binding = activity.getBinding();

        // With nothing filled in, the first check that fails is the empty real name.
        commit(activity);
        assertEquals("真实姓名不能为空！", ShadowToast.getTextOfLatestToast());

        pickCard(activity, R.id.ll_card);
        assertTrue(binding.getViewModel().cardImageId >= 0);
        // Recognition failed for this account: the error line shows and the name row stays hidden,
        // so the fields are typed by hand.
        assertEquals(View.VISIBLE, binding.tvErrorCard.getVisibility());
        assertEquals(View.GONE, binding.llName.getVisibility());

        binding.etRealName.setText("赵六");
        commit(activity);
        assertEquals("身份证号不能为空！", ShadowToast.getTextOfLatestToast());

        // Same length (18 characters) as the valid number below and different only in the last
        // character, so the refusal comes from the number check itself.
        binding.etCard.setText("110105199001020017");
        commit(activity);
        assertEquals("身份证号错误！", ShadowToast.getTextOfLatestToast());

        binding.etCard.setText("110105199001020016");
        commit(activity);
        // Name and number now pass, and the next refusal is the missing back image. Checks
        // therefore run in the order name, number, back photo.
        assertEquals("身份证背面图不能为空！", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        // Jump page still 2, so nothing reached the server.
        assertEquals(2, jumpPage());
    }

    @Test
    public void expiredCardShowsTheExpiryDialogAndKeepsTheUserWhereHeWas() throws Exception {
        signIn("13800000004");
        // This account starts at jump page 4 and must stay there.
        assertEquals(4, jumpPage());
        UserAuthActivity activity = openAuth();
        pickCard(activity, R.id.ll_card);
        assertEquals("王晓红", activity.getBinding().etRealName.getText().toString());
        pickCard(activity, R.id.ll_card2);

        commit(activity);
        // Polled because the dialog appears only after the server answers; it is found by a tag
        // equal to its class name.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()) != null);
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CommonPopDialog.class.getName());
        assertEquals("身份证过期提醒", dialog.getBinding().commonPopDialogTitle.getText().toString());
        assertEquals("您的身份证信息已过期，请上传新的身份证信息，否则将无法正常营业",
                dialog.getBinding().commonPopDialogContent.getText().toString());
        // Only the cancel button is offered; the confirm button is hidden.
        assertEquals(View.GONE, dialog.getBinding().commonPopDialogSureBtn.getVisibility());
        TextView cancel = dialog.getBinding().commonPopDialogCancelBtn;
        assertEquals("取消", cancel.getText().toString());
        // The commit button stays clickable, so the user can submit again.
        assertTrue(activity.getBinding().btnCommit.isClickable());

        assertFalse(activity.isFinishing());
        assertEquals(4, jumpPage());
    }
}
