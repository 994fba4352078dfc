/*
 * Small static helpers that read density and settings through the application.
 */
package com.pelletro.friends_blindbox.Handle;

import android.graphics.Bitmap;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;

/**
 * 数据处理：尺寸换算、计数和纯色图片
 */
public class HandleData {

    public static int dp(int dp) {
        float density = Friends_blindBoxApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value: 10 dp at density 2.625 gives
        // 26.25 + 0.5, which truncates to 26.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Adds one to the number stored under key and returns the new number.
     */
    public static int count(String key) {
        // An unset key reads as 0, so the first call returns 1.
        int num = Friends_blindBoxApplication.getInstance().getIntegerData(key) + 1;
        Friends_blindBoxApplication.getInstance().setIntegerData(key, num);
        return num;
    }

    public static Bitmap colorToBitmap(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
