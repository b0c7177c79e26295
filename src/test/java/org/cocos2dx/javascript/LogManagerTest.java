/*
 * Checks LogManager through Robolectric's ShadowLog, which records Log calls by tag: the wrappers
 * log only while the static debug flag is true, and printException writes the whole stack trace as
 * one WARN entry under the RESULT tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    /**
     * debug is static and outlives a test, so it is put back to true; the first test expects its
     * first call to log before it turns the flag off.
     */
    @After
    public void resetDebug() {
        LogManager.debug = true;
    }

    @Test
    public void wrappersLogUnderTagOnlyWhileDebug() {
        LogManager.e("tag", "shown");
        LogManager.debug = false;
        LogManager.e("tag", "hidden");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("shown", logs.get(0).msg);
    }

    @Test
    public void printExceptionLogsWholeStackTraceAsOneWarning() {
        LogManager.printException(new IllegalStateException("boom", new RuntimeException("cause")));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RESULT");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertTrue(logs.get(0).msg.startsWith("java.lang.IllegalStateException: boom"));
        // The exception is built in this test, so its trace lists this class as a frame, followed
        // by the nested cause.
        assertTrue(logs.get(0).msg.contains("at " + getClass().getName()));
        assertTrue(logs.get(0).msg.contains("Caused by: java.lang.RuntimeException: cause"));
    }
}
