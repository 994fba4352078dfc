/*
 * Static helpers that return the device brand and OS release from Build, a feedback title built
 * from a string resource, and a time-based device tag.
 */
package com.pelletro.friends_blindbox.Utils;

import android.content.Context;
import android.os.Build;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.R;

public class PhoneUtil {
    /**
     * 获取问题反馈标题
     */
    public static String getFeedbackTitle() {
        return "问题反馈" + getString(R.string.bbh);
    }
    private static String getString(int id) {
        // Reads the string through the context returned by the application class, not through one
        // supplied by the caller.
        return Friends_blindBoxApplication.getContext().getString(id);
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;

    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;

    }

    //以当前时间戳标记此设备
    public static String getIMEI(Context context) {

        return System.currentTimeMillis() + "";
    }


}
