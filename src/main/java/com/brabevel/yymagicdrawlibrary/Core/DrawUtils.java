/*
 * Stores four integer drawing settings in a private SharedPreferences file named by SP_NAME:
 * repeat count, line width, line colour and fill colour. Access goes through one lazily created
 * instance that holds no state of its own. Each getter reads on every call and falls back to a
 * default when the key is absent: 6 repeats, width 8, red line, white fill. Each setter writes
 * with apply(), so a read right after a write in the same process already sees the new value.
 */
package com.brabevel.yymagicdrawlibrary.Core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Settings of the symmetric drawing (count, line width, line colour, fill colour), kept in
 * SharedPreferences so the next start shows the same settings.
 */
public class DrawUtils {
    private static final String SP_NAME = "YYMagicDraw";
    private static final String KEY_NUM = "draw_num";
    private static final String KEY_WIDTH = "draw_width";
    private static final String KEY_COLOR = "draw_color";
    private static final String KEY_FILL = "fill_color";

    private static DrawUtils mInstance;

    /**
     * Created on the first call and reused afterwards; every method works only from the Context
     * passed in.
     */
    public static DrawUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DrawUtils();
        }
        return mInstance;
    }

    /**
     * Opened again on each call; the Context only selects the app's storage.
     */
    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public int getDrawNum(Context context) {
        // 6 comes back until a count has been stored.
        return sp(context).getInt(KEY_NUM, 6);
    }

    public void setDrawNum(Context context, int num) {
        sp(context).edit().putInt(KEY_NUM, num).apply();
    }

    public int getDrawWidth(Context context) {
        return sp(context).getInt(KEY_WIDTH, 8);
    }

    public void setDrawWidth(Context context, int width) {
        sp(context).edit().putInt(KEY_WIDTH, width).apply();
    }

    public int getDrawColor(Context context) {
        return sp(context).getInt(KEY_COLOR, Color.RED);
    }

    public void setDrawColor(Context context, int color) {
        sp(context).edit().putInt(KEY_COLOR, color).apply();
    }

    public int getFillColor(Context context) {
        return sp(context).getInt(KEY_FILL, Color.WHITE);
    }

    public void setFillColor(Context context, int color) {
        sp(context).edit().putInt(KEY_FILL, color).apply();
    }
}
