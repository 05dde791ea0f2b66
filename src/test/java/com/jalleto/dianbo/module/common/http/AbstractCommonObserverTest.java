/*
 * Sends real requests built by RxHttpUtils.createApi through CommonTransformer.switchSchedulers()
 * to an AbstractCommonObserver, with AppTestServer answering. The tests cover four outcomes: a
 * successful reply parsed into BaseModel, a failed request routed to onError, a failure with a
 * CustomClipLoading that shows its error layout and retries on refresh, and a session the server
 * rejects, which signs the user out instead of calling onSuccess. Callbacks arrive asynchronously,
 * so each test records them in atomics and polls with AppTestServer.waitFor.
 */
package com.jalleto.dianbo.module.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.models.UserInfoModel;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;

import android.view.View;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Requests go through RxHttpUtils, the interceptors and the stand-in server to the observer. */
@RunWith(RobolectricTestRunner.class)
public class AbstractCommonObserverTest {

    @BeforeClass
    public static void startServer() {
        // The server is restarted once for the class; every request below goes to it.
        AppTestServer.restart();
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Each test starts from the state set by freshProcess, so user info set in one test does
        // not affect another.
        AppTestServer.freshProcess();
    }

    @Test
    public void answerReachesOnSuccessAsParsedModel() throws Exception {
        AtomicReference<BaseModel<Object>> result = new AtomicReference<>();
        RxHttpUtils.createApi(UserApiService.class)
                .getYzm("13800000001")
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void onSuccess(BaseModel<Object> model) {
                        result.set(model);
                    }
                });
        // The response arrives on another thread, so the test polls until onSuccess has stored the
        // model.
        AppTestServer.waitFor(() -> result.get() != null);
        assertTrue(result.get().isSuccess());
        // The server recording a code for this number shows the request really reached it, not
        // just that a success object was built.
        assertNotNull(AppTestServer.start().lastSmsCode("13800000001"));
    }

    @Test
    public void failedRequestReachesOnError() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        // The assertion message in onSuccess states the server does not answer this path, so the
        // observer must take the error route.
        RxHttpUtils.createApi(CommonApiService.class)
                .getAppConfig()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<Object>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void onSuccess(Object model) {
                        throw new AssertionError("no success for a path the server doesn't answer");
                    }

                    @Override
                    protected void onError(String msg) {
                        error.set(msg);
                    }
                });
        // Passing only needs onError to receive a message; a success call would raise the
        // AssertionError in onSuccess instead.
        AppTestServer.waitFor(() -> error.get() != null);
    }

    @Test
    public void failureWithALoadingViewShowsTheErrorPageWhoseRefreshRetries() throws Exception {
        // The loading view is created without being attached to a window; the test only inspects
        // its child views.
        CustomClipLoading loading = new CustomClipLoading(RuntimeEnvironment.getApplication());
        AtomicBoolean retried = new AtomicBoolean();
        RxHttpUtils.createApi(CommonApiService.class)
                .getAppConfig()
                .compose(CommonTransformer.switchSchedulers(loading))
                .subscribe(new AbstractCommonObserver<Object>(RuntimeEnvironment.getApplication(), loading) {
                    @Override
                    protected void onSuccess(Object model) {
                    }

                    @Override
                    public void onFailureClick() {
                        retried.set(true);
                    }
                });
        View errorLayout = loading.findViewById(R.id.network_error_layout);
        // The error layout is shown asynchronously when the failure arrives, so the test polls its
        // visibility.
        AppTestServer.waitFor(() -> errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The click is synchronous, so onFailureClick has already run when the next assertion
        // checks it.
        loading.findViewById(R.id.refresh_btn).performClick();
        assertTrue(retried.get());
    }

    @Test
    public void expiredSessionSignsOutInsteadOfOnSuccess() throws Exception {
        // The anonymous subclass supplies a user id, signature and token, so the app counts as
        // signed in while carrying a token the server never issued.
        UserInfoCache.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), new UserInfoModel() {
            @Override
            public String getUserId() {
                return "10001";
            }

            @Override
            public String getUserSig() {
                return "sig";
            }

            @Override
            public String getToken() {
                return "a-token-the-server-never-issued";
            }
        });
        // This precondition makes sure the later isLogin() == false comes from the rejected
        // request and not from a user that never signed in.
        assertTrue(CommonUtil.isLogin(RuntimeEnvironment.getApplication()));
        AtomicReference<BaseModel<UserStartPageModel>> success = new AtomicReference<>();
        RxHttpUtils.createApi(UserApiService.class)
                .startPage()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<UserStartPageModel>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void onSuccess(BaseModel<UserStartPageModel> model) {
                        success.set(model);
                    }
                });
        // The test waits for the sign-out itself, since onSuccess is expected never to fire.
        AppTestServer.waitFor(() -> !CommonUtil.isLogin(RuntimeEnvironment.getApplication()));
        assertNull(success.get());
        // After sign-out the cached user id reads as an empty string, not null.
        assertEquals("", UserInfoCache.getInstance().getUserId());
        assertFalse(UserInfoCache.getInstance().isLogin());
    }
}
