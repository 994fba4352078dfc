// Stand-in for the maker's library com.brabevel.yyviewsdklibrary (not in this repository): toasts on
// the application context kept by YYSDK.init.
package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * A short toast with the message, whatever its kind; from another thread it is posted to the main
 * thread.
 */
public class ToastUtil {

    public static void info(String message) {
        show(message);
    }

    public static void warning(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    public static void err(String message) {
        show(message);
    }

    private static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(YYSDK.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
        }
    }
}
