// Stand-in for TapTap's anti-addiction SDK: no UI and no network; startup answers at once with code.
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;

public class AntiAddictionUIKit {
    // The code that startup answers with; 500 means the player may play.
    public static int code = 500;
    private static AntiAddictionUICallback callback;

    /**
     * Only the callback is kept; the activity and config are ignored, whereas the SDK sets itself
     * up from them.
     */
    public static void init(Activity activity, Config config, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    /**
     * The callback runs synchronously inside startup with empty extras and userIdentifier is
     * ignored, whereas the SDK answers later, after its own checks.
     */
    public static void startup(Activity activity, String userIdentifier) {
        callback.onCallback(code, new HashMap<String, Object>());
    }
}
