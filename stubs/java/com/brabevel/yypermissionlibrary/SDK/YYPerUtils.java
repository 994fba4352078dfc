// Stand-in for the maker's library com.brabevel.yypermissionlibrary (not in this repository):
// permission checks and the storage permission request.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class YYPerUtils {

    /**
     * Whether the app holds the permission (application context kept by YYSDK.init).
     */
    public static boolean checkHasPermission(String permission) {
        return ContextCompat.checkSelfPermission(YYSDK.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The storage permission (READ_EXTERNAL_STORAGE): held, result(true, permission) at once;
     * otherwise the reason in a dialog, then (on "去授权") the system's request, whose answer is
     * reported. "取消" or the back key report false. The answer comes through the activity's
     * ActivityResultRegistry, so the activity must be a ComponentActivity (else false).
     */
    public static void sdMI(final Activity activity, String reason, final OnPerListener listener) {
        final String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkHasPermission(permission)) {
            listener.result(true, permission);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(reason)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false, permission);
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request(activity, permission, listener);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, permission);
                    }
                })
                .show();
    }

    private static void request(Activity activity, final String permission, final OnPerListener listener) {
        if (!(activity instanceof ComponentActivity)) {
            listener.result(false, permission);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> request = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "YYPerUtils#" + System.nanoTime(), new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean granted) {
                        launcher[0].unregister();
                        listener.result(Boolean.TRUE.equals(granted), permission);
                    }
                });
        launcher[0] = request;
        request.launch(permission);
    }
}
