// Stand-in for the maker's library com.brabevel.yyviewsdklibrary (not in this repository): the
// loading dialog.
package com.brabevel.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;

/**
 * One modal progress dialog with a text at a time.
 */
public class LoadingDialog {

    public enum DialogType {
        CENTER
    }

    private static ProgressDialog dialog;

    /**
     * Shows the text in a progress dialog placed by the type; cancelable lets the back key close it.
     */
    public static void show(Context context, DialogType type, boolean cancelable, String text) {
        hidden();
        ProgressDialog loading = new ProgressDialog(context);
        loading.setIndeterminate(true);
        loading.setMessage(text);
        loading.setCancelable(cancelable);
        loading.setCanceledOnTouchOutside(false);
        if (type == DialogType.CENTER) {
            loading.getWindow().setGravity(Gravity.CENTER);
        }
        loading.show();
        dialog = loading;
    }

    /**
     * Closes the dialog; does nothing when none is up.
     */
    public static void hidden() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen that showed it is already gone, and its window with it
            }
        }
        dialog = null;
    }
}
