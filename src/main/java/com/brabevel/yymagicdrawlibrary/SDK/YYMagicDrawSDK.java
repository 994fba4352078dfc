package com.brabevel.yymagicdrawlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Entry point of the symmetric drawing screen. The listener is kept in a static field because
 * MaicDrawActivity reads it when the user closes (false, null) or saves (true, bitmap).
 */
public class YYMagicDrawSDK {
    private static YYMagicDrawSDK mInstance;

    public static OnDrawListener mOnDrawListener;

    public static YYMagicDrawSDK getInstance() {
        if (mInstance == null) {
            mInstance = new YYMagicDrawSDK();
        }
        return mInstance;
    }

    public void startDraw(Context context, OnDrawListener onDrawListener) {
        mOnDrawListener = onDrawListener;
        Intent intent = new Intent(context, MaicDrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnDrawListener {
        void result(boolean b, Bitmap bitmap);
    }
}
