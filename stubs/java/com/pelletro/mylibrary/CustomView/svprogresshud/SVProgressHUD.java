// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): the modal
// progress HUD.
package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * One modal progress dialog with a status text at a time. The user cannot close it; the back key
 * goes on to the screen that showed it, which decides (GalleryPersonal closes it there).
 */
public class SVProgressHUD {
    private static ProgressDialog dialog;
    private static Context owner;

    public static void showWithStatus(Context context, String status) {
        dismiss();
        ProgressDialog hud = new ProgressDialog(context);
        hud.setIndeterminate(true);
        hud.setMessage(status);
        hud.setCancelable(false);
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            hud.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        activity.onBackPressed();
                    }
                    return true;
                }
            });
        }
        hud.show();
        dialog = hud;
        owner = context;
    }

    /**
     * Closes the HUD; does nothing when none is up.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen that showed it is already gone, and its window with it
            }
        }
        dialog = null;
        owner = null;
    }

    /**
     * Whether a HUD shown for this context is up.
     */
    public static boolean isShowing(Context context) {
        return dialog != null && dialog.isShowing() && owner == context;
    }
}
