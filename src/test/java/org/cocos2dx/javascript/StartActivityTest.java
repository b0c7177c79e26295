/*
 * Drives StartActivity's launch flow with Robolectric, steering the anti-addiction result through
 * the stub's static code. A first launch shows the privacy MsgDialog; cancel finishes without
 * saving, while sure saves agreement and requests READ_PHONE_STATE with request code 1. Any
 * permission answer then runs the anti-addiction check: 500 saves auth, starts AppActivity and
 * finishes, 9002 only finishes, and other codes stay. A launch with agreement and permission
 * already held goes straight to the check, and saved auth opens the app after a one-second delay.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * code is static and would carry into later tests; 500 is the stub's default.
     */
    @After
    public void resetSdk() {
        AntiAddictionUIKit.code = 500;
    }

    /**
     * setup() runs the activity through create, start and resume, so any dialog from launch is
     * already showing.
     */
    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Mimics a later launch: privacy already accepted and permission already granted, so neither
     * the dialog nor the permission request appears.
     */
    private void agreeAndGrant() {
        LocalSaveUtil.saveAgreePrivacy(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * peekNextStartedActivity reads the next started intent without consuming it, and gives null
     * when nothing was started.
     */
    private static boolean openedApp(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(AppActivity.class.getName());
    }

    @Test
    public void firstLaunchShowsPrivacyAndCancelFinishesWithoutSaving() {
        StartActivity activity = launch();
        MsgDialog dialog = (MsgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is 85% of the screen width, truncated by the int cast; a 320-pixel screen
        // gives 272.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85),
                dialog.getWindow().getAttributes().width);
        Spanned content = (Spanned) dialog.txt_Content.getText();
        int start = content.toString().indexOf("《隐私政策》");
        URLSpan link = content.getSpans(0, content.length(), URLSpan.class)[0];
        assertEquals("http://privacy.example/yinsi.html", link.getURL());
        assertEquals(start, content.getSpanStart(link));
        // 《隐私政策》 is six characters including its brackets, so the link covers exactly the
        // bracketed title.
        assertEquals(start + 6, content.getSpanEnd(link));
        assertEquals(Color.BLUE, content.getSpans(start, start + 6, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("确定", dialog.txt_sure.getText().toString());
        assertEquals("取消", dialog.txt_cancel.getText().toString());

        dialog.txt_cancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(LocalSaveUtil.getHasAgreePrivacy(app));
        // Because cancel saved nothing, a new launch shows a fresh privacy dialog.
        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sureRequestsPhoneStateAndAnswerRunsCheckThatOpensApp() {
        StartActivity activity = launch();
        MsgDialog dialog = (MsgDialog) ShadowDialog.getLatestDialog();
        dialog.txt_sure.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(LocalSaveUtil.getHasAgreePrivacy(app));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(LocalSaveUtil.getHasAuth(app));

        // Empty arrays mean nothing was granted, yet the check still runs and opens the app.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(LocalSaveUtil.getHasAuth(app));
        assertTrue(openedApp(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchWithPermissionShowsNoDialogAndChecksAtOnce() {
        agreeAndGrant();
        StartActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(openedApp(activity));
        String playId = LocalSaveUtil.getPlayId(app);
        assertFalse(playId.isEmpty());
        assertEquals(playId, LocalSaveUtil.getPlayId(app));
    }

    @Test
    public void check9002FinishesWithoutAppAndOtherCodesStay() {
        agreeAndGrant();
        AntiAddictionUIKit.code = 9002;
        StartActivity activity = launch();
        assertTrue(activity.isFinishing());
        assertFalse(openedApp(activity));
        assertFalse(LocalSaveUtil.getHasAuth(app));
        // Any other code, such as 1030, neither opens the app nor finishes the activity.
        AntiAddictionUIKit.code = 1030;
        assertFalse(launch().isFinishing());
    }

    @Test
    public void savedAuthOpensAppAfterOneSecond() {
        agreeAndGrant();
        LocalSaveUtil.saveHasAuth(app);
        // onCreate posts the delay; setup() would move the clock on by its frames
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();
        // 999 ms is one short of the delay, so nothing has started yet; the next millisecond
        // reaches 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(openedApp(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(openedApp(activity));
        assertTrue(activity.isFinishing());
    }
}
