// Stand-in for TapTap's anti-addiction SDK: the listener that receives its status codes.
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
