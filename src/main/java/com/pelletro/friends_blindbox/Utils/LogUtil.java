/*
 * Writes debug log lines only when the app is debuggable, checking that flag through DebugUtli
 * again on every call.
 */
package com.pelletro.friends_blindbox.Utils;

import android.util.Log;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;

/**
 * Log工具类
 */
public final class LogUtil {

    public static void d(String tag, String msg) {
        if (DebugUtli.isDebugVersion(Friends_blindBoxApplication.getContext())) {
            Log.d(tag, msg);
        }
    }
}
