/*
 * Checks that a request to a host with nothing listening ends in exactly one null answer,
 * delivered on the main looper, with retry off and callBackOnFailure on.
 */
package com.tallatix.android.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tallatix.android.IpSelector;
import com.tallatix.android.model.json.RankGrowthReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskRequestTest {

    @Test
    public void unreachableServerHandsNullOnMainThread() throws Exception {
        int freePort;
        // Binding port 0 and then closing the socket gives a port that is very likely free, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        // Written as the chosen host, so AppUtil.getHost sends the request there.
        IpSelector.writeFile("http://127.0.0.1:" + freePort, IpSelector.getLastIpFile());
        final List<Object> results = new ArrayList<>();
        RankGrowthReward task = new RankGrowthReward();
        task.setTask_id(8);
        new TaskRequest().send(result -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            results.add(result);
            return null;
        }, task, RuntimeEnvironment.getApplication(), null, false, false, false, false, true);
        // Up to 500 rounds of 10 ms, about five seconds, idling the looper so the posted callback
        // can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
