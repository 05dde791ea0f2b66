/*
 * Exercises QCloudManage against the COS endpoint that startServer points at AppTestServer, using
 * upload credentials fetched from genUploadPublicToken. manage() builds a manager whose listeners
 * record progress pairs and a success or fail string. Each test uploads a file, waits for the
 * first result, then checks the results, the progress reports and, after a good upload, the bytes
 * read back from the bucket path.
 */
package com.jalleto.dianbo.module.common.utils.cos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.calterel.xiaoyu.shopppingguide.TestSession;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.models.UploadFileModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Upload to cloud storage with the temporary keys the server gives (upload/genPublicToken); the
 * server stand-in plays the bucket (cos.endpoint points the COS stand-in at it).
 */
@RunWith(RobolectricTestRunner.class)
public class QCloudManageTest {

    /**
     * Each entry is {bytes sent, total bytes} from one progress callback; listeners may fire off
     * the test thread, so both lists are copy-on-write.
     */
    private final List<long[]> progress = new CopyOnWriteArrayList<>();
    private final List<String> results = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
        // Set in @BeforeClass so the property is in place before any test constructs a
        // QCloudManage.
        System.setProperty("cos.endpoint", AppTestServer.start().baseUrl() + "cos/");
    }

    @Before
    public void signIn() throws Exception {
        AppTestServer.freshProcess();
        AppTestServer.signIn("13800000001");
    }

    private QCloudManage manage() {
        // blockingFirst waits for the first emission; an error from the call is rethrown here,
        // failing the test before any manager exists.
        UploadFileModel model = RxHttpUtils.createApi(CommonApiService.class).genUploadPublicToken().blockingFirst().getData();
        QCloudManage manage = new QCloudManage(RuntimeEnvironment.getApplication(), model);
        manage.setOnUploadFileProgressListener((complete, target) -> progress.add(new long[]{complete, target}));
        manage.setOnUploadFileResultListener(new QCloudManage.OnUploadFileResultListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        });
        return manage;
    }

    @Test
    public void uploadsTheFileWithProgress() throws Exception {
        // 300 KiB of bytes from a fixed seed: reproducible across runs and large enough that
        // progress is expected to be reported more than once.
        byte[] bytes = new byte[300 * 1024];
        new Random(7).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload.bin");
        Files.write(file.toPath(), bytes);

        manage().uploadFile(file);
        AppTestServer.waitFor(() -> !results.isEmpty());

        assertEquals("success", results.get(0));
        assertTrue(progress.size() > 1);
        long[] last = progress.get(progress.size() - 1);
        // The final report must show all 307200 bytes sent out of 307200.
        assertEquals(bytes.length, last[0]);
        assertEquals(bytes.length, last[1]);
        // The object is stored under guide-public with the file's own name as its key.
        assertArrayEquals(bytes, TestSession.download(AppTestServer.start().baseUrl() + "cos/guide-public/upload.bin"));
    }

    @Test
    public void aMissingFileFails() throws Exception {
        // This file is never created, so the upload fails before any bytes move, which is why
        // progress stays empty.
        manage().uploadFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"));
        AppTestServer.waitFor(() -> !results.isEmpty());

        assertEquals("fail", results.get(0));
        assertTrue(progress.isEmpty());
    }
}
