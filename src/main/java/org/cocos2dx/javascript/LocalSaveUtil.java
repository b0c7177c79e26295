/*
 * Keeps launcher state in the private "launcher" SharedPreferences, so it survives restarts: two
 * flags that start false and can only be set to true, plus a play id created on first use. Writes
 * use apply(), which updates the in-memory values at once and saves to disk in the background.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 本地存储：隐私协议、实名认证状态及玩家 id，跨启动保留
 */
public class LocalSaveUtil {

    /**
     * Each call asks for the same named file, so all of these accessors read and write one shared
     * store.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public static boolean getHasAgreePrivacy(Context context) {
        return prefs(context).getBoolean("agree_privacy", false);
    }

    public static void saveAgreePrivacy(Context context) {
        prefs(context).edit().putBoolean("agree_privacy", true).apply();
    }

    public static boolean getHasAuth(Context context) {
        return prefs(context).getBoolean("has_auth", false);
    }

    public static void saveHasAuth(Context context) {
        prefs(context).edit().putBoolean("has_auth", true).apply();
    }

    //首次调用时生成并保存，之后返回同一个 id
    public static String getPlayId(Context context) {
        String playId = prefs(context).getString("play_id", null);
        if (playId == null) {
            playId = UUID.randomUUID().toString();
            prefs(context).edit().putString("play_id", playId).apply();
        }
        return playId;
    }
}
