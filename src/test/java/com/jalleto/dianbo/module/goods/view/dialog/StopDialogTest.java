package com.jalleto.dianbo.module.goods.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The live room's leave countdown: when it runs out, the room is told on the main thread and the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class StopDialogTest {

    @Test
    public void theEndOfTheCountdownReachesTheRoomOnTheMainThread() throws Exception {
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Thread> okThreads = new CopyOnWriteArrayList<>();
        StopDialog dialog = StopDialog.newInstance(0);
        dialog.setOnOkClickListener(v -> okThreads.add(Thread.currentThread()));
        dialog.show(room.getSupportFragmentManager());

        // 0 minutes: the first tick already runs out
        AppTestServer.waitFor(() -> !okThreads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Thread.currentThread()), okThreads);
        assertNull(room.getSupportFragmentManager().findFragmentByTag(StopDialog.class.getName()));
    }
}
