/*
 * Runs under Robolectric and asserts what dt.a(n) leaves in field b. For n = 3 it expects a
 * ThreadPoolExecutor with 3 core and 3 maximum threads and a queue with 256 free slots. For n = 0
 * it expects nothing there and a log line under the tag AMapSearch.
 */
package com.amap.api.services.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolTest {

    /**
     * setAccessible lets the test read field b whatever its access modifier; the field's value,
     * possibly null, is returned as is.
     */
    private static Object executor(dt pool) throws Exception {
        Field field = dt.class.getDeclaredField("b");
        field.setAccessible(true);
        return field.get(pool);
    }

    @Test
    public void poolHasNThreadsAndABoundedQueue() throws Exception {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) executor(dt.a(3));
        assertEquals(3, executor.getCorePoolSize());
        assertEquals(3, executor.getMaximumPoolSize());
        // A fresh queue holds no tasks, so its remaining capacity equals its bound.
        assertEquals(256, executor.getQueue().remainingCapacity());
        // Shut down so that its threads do not outlive the test.
        executor.shutdown();
    }

    @Test
    public void nonPositiveSizeLeavesNoExecutorAndLogs() throws Exception {
        assertNull(executor(dt.a(0)));
        // Index 0 means this must be the first AMapSearch log seen in this test.
        assertTrue(ShadowLog.getLogsForTag("AMapSearch").get(0).msg.contains("TPool.ThreadPool"));
    }
}
