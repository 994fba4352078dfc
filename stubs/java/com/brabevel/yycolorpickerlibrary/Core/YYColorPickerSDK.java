// Stand-in for the maker's library com.brabevel.yycolorpickerlibrary (not in this repository): the
// colour picker.
package com.brabevel.yycolorpickerlibrary.Core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A single-choice dialog of a dozen colours, each row showing a swatch of its colour, its name and
 * "#RRGGBB". The initial colour is marked (added on top as "当前颜色" when it is not one of them);
 * choosing a row reports the colour and its "#RRGGBB" and closes the dialog.
 */
public class YYColorPickerSDK {

    public interface OnColorListener {
        void result(int color, String colorString);
    }

    private static final String[] NAMES = {"白色", "黑色", "灰色", "红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "粉色", "棕色"};
    private static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548};

    private static YYColorPickerSDK instance;

    public static synchronized YYColorPickerSDK getInstance() {
        if (instance == null) {
            instance = new YYColorPickerSDK();
        }
        return instance;
    }

    private static String toHex(int color) {
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    /**
     * @param cancelable whether the back key closes the dialog without a choice.
     */
    public void choseColor(Context context, int initial, boolean cancelable, final OnColorListener listener) {
        final List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == initial) {
                checked = i;
            }
        }
        if (checked < 0) {
            colors.add(initial);
            labels.add("当前颜色  " + toHex(initial));
            checked = 0;
        }
        for (int i = 0; i < COLORS.length; i++) {
            colors.add(COLORS[i]);
            labels.add(NAMES[i] + "  " + toHex(COLORS[i]));
        }

        final float density = context.getResources().getDisplayMetrics().density;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                GradientDrawable swatch = new GradientDrawable();
                swatch.setColor(colors.get(position));
                swatch.setStroke((int) density, Color.GRAY);
                swatch.setCornerRadius(4 * density);
                swatch.setBounds(0, 0, (int) (28 * density), (int) (28 * density));
                view.setCompoundDrawablesRelative(swatch, null, null, null);
                view.setCompoundDrawablePadding((int) (12 * density));
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择颜色")
                .setSingleChoiceItems(adapter, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        int color = colors.get(which);
                        if (listener != null) {
                            listener.result(color, toHex(color));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
