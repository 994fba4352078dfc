/*
 * Starts YYActivityMark. The background bitmap and the result listener go through static fields,
 * while the blank page size goes as Intent extras. Both entry points replace the listener, and the
 * blank one clears mBitmap so an earlier picture is not reused.
 */
package com.brabevel.yymarkviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 打开标注页面 YYActivityMark：在一张图片上标注，或在给定大小的空白页上标注；
 * 结果通过 OnMarkListener 回调（关闭为 false，保存为 true 和标注后的图片）。
 */
public class YYMarkViewSDK {

    //页面的背景图，YYActivityMark 读取（按屏宽缩放后写回）
    public static Bitmap mBitmap;
    public static OnMarkListener mOnMarkListener;

    private static final YYMarkViewSDK sInstance = new YYMarkViewSDK();

    public static YYMarkViewSDK getInstance() {
        return sInstance;
    }

    public interface OnMarkListener {
        void result(boolean success, Bitmap bitmap);
    }

    public void startMarkByBitmap(Context context, Bitmap bitmap, OnMarkListener onMarkListener) {
        mBitmap = bitmap;
        mOnMarkListener = onMarkListener;
        context.startActivity(newIntent(context));
    }

    public void startMarkByEmpty(Context context, int width, int height, OnMarkListener onMarkListener) {
        mBitmap = null;
        mOnMarkListener = onMarkListener;
        Intent intent = newIntent(context);
        //键名与 YYActivityMark 读取的一致
        intent.putExtra("widht", width);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    private Intent newIntent(Context context) {
        Intent intent = new Intent(context, YYActivityMark.class);
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
