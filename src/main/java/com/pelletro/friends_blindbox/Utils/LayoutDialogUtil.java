/*
 * Builds plain Dialogs from a layout resource and shows them at once, in one of three placements:
 * centered and non-cancelable, anchored to the bottom, or as a system overlay window. Each method
 * removes the title bar before setting the content and sizes the window to wrap its content.
 * Exceptions are caught and printed, so a dialog is returned even when a step fails. Callers find
 * the dialog's views through the returned object.
 */
package com.pelletro.friends_blindbox.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelletro.mylibrary.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class LayoutDialogUtil {
    private static Dialog dialog;
    private static Intent intent;

    public static Dialog createDialog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        try {
            // Must run before setContentView, because requesting a window feature after content
            // has been added throws. The catch would swallow that and leave the dialog unshown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            // Only this variant blocks dismissal by the back key and by touching outside, so the
            // layout must offer its own way to close.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.chu_bac_transform);
            // wl is the window's attribute object. Its width and height are changed here and
            // pushed back with setAttributes.
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Same steps as createDialog, but with BOTTOM gravity and a different background drawable, and
     * the dialog stays cancelable.
     */
    public static Dialog createButtomDialog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.ic_back);
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public static Dialog createSysDailog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.ic_back);
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // TYPE_APPLICATION_OVERLAY is required from Android O on, and older versions use
            // TYPE_SYSTEM_ALERT. Either type needs the draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // Shown when any step throws, for example show() without the overlay permission, to
            // tell the user to grant that permission. The returned dialog is then not showing.
            ToastUtil.warning("请先打开悬浮球权限！");
        }
        return dialog;
    }

}
