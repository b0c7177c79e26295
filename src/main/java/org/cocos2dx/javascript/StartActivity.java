/*
 * Runs the launch gate before the game screen: a privacy notice, then a runtime phone-state
 * permission request, then an anti-addiction identity check. onCreate calls showPrivacy. If
 * consent is already stored in LocalSaveUtil, showPrivacy goes straight to getPermissions;
 * otherwise it first shows a MsgDialog. getPermissions either requests missing permissions and
 * resumes in onRequestPermissionsResult, or calls taptapAntiAddiction directly. That last step
 * opens AppActivity and finishes this activity, either after the kit reports code 500 or after a
 * one-second delay when verification was saved earlier.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;

import com.kk.phrase.R;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartActivity extends Activity {
    private static final String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    String privacyContent = "尊敬的用户：\n" +
            "    根据《个人信息安全规范》要求，尊重并保护用户个人隐私安全，请你在使用前仔细阅读《隐私政策》条款，同意后开启我们的服务。";
    /**
     * Filled by getPermissions with those entries of permissions that are not yet granted.
     */
    List<String> permissionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        showPrivacy();
    }

    private void getPermissions() {
        // Runtime permission checks exist only from API 23; on older versions permissions are
        // granted at install, so the code goes straight to the anti-addiction step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                // Request code 1 is the value that onRequestPermissionsResult matches. Returning
                // here defers the next step until that callback runs.
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 1);
                return;
            }
        }
        taptapAntiAddiction();
    }

    private void showPrivacy() {
        if (LocalSaveUtil.getHasAgreePrivacy(this)) {
            getPermissions();
        } else {
            MsgDialog msgDialog = new MsgDialog(this);
            SpannableString spannableString = new SpannableString(privacyContent);
            String privacyTitle = "《隐私政策》";
            // The span covers the title inside the text, where start is the index of its opening 《
            // and end = start + 6. The title must appear in privacyContent, because indexOf would
            // otherwise return -1 and the span range would be invalid.
            int start = privacyContent.indexOf(privacyTitle);
            int end = start + privacyTitle.length();
            URLSpan urlSpan = new URLSpan("http://privacy.example/yinsi.html");
            spannableString.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgDialog.setTxtContent(spannableString);
            msgDialog.setDialogClickCallback(new MsgDialog.DialogClickCallback() {
                @Override
                public void sureClick() {
                    // Consent is saved before moving on, so later launches skip this dialog
                    // through getHasAgreePrivacy.
                    LocalSaveUtil.saveAgreePrivacy(StartActivity.this);
                    getPermissions();
                }

                @Override
                public void cancelClick() {
                    // Declining closes the start screen without recording consent, so the dialog
                    // appears again on the next launch.
                    finish();
                }
            });
            msgDialog.show();
        }
    }

    //taptap实名认证
    private void taptapAntiAddiction() {
        if (!LocalSaveUtil.getHasAuth(this)) {
            AntiAddictionUIKit.init(StartActivity.this, new Config.Builder()
                    .withClientId("YOUR_TAPTAP_CLIENT_ID")
                    .enableTapLogin(false)
                    .showSwitchAccount(false)
                    .build(), new AntiAddictionUICallback() {
                /**
                 * 回调接口，可根据回调接口监听防沉迷组件状态/内容
                 * code:状态码
                 * extras：附加信息
                 */
                @Override
                public void onCallback(int code, Map<String, Object> extras) {
                    LogManager.i("launcher", "code = " + code);
                    // Only code 500 saves verification and opens AppActivity. Code 9002 only
                    // reaches finish(). Every other code returns early and keeps this screen open.
                    switch (code) {
                        case 500:
                            //玩家登录后判断当前玩家可以进行游戏
                            Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
                            LocalSaveUtil.saveHasAuth(StartActivity.this);
                            Intent intent = new Intent(StartActivity.this, AppActivity.class);
                            startActivity(intent);
                            break;
                        case 9002:
                            break;
                        default:
                            //其他状态码不关闭页面
                            return;
                    }
                    finish();
                }
            });
            String userIdentifier = LocalSaveUtil.getPlayId(StartActivity.this);
            LogManager.i("launcher", "userIdentifier = " + userIdentifier);
            AntiAddictionUIKit.startup(StartActivity.this, userIdentifier);
        } else {
            // Users who are already verified get a fixed 1000 ms pause, and then AppActivity
            // starts and this screen finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(StartActivity.this, AppActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Moves on whether or not the permission was granted, since grantResults is never
            // checked.
            taptapAntiAddiction();
        }
    }
}
