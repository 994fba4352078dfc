// Stand-in for the maker's library com.brabevel.imgsdklibrary (not in this repository): the
// picture picker.
package com.brabevel.imgsdklibrary.PhotoSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the picture files (png, jpg, jpeg, webp, gif) of the device's picture folder, by name, as
 * a multi-choice dialog. At most max can be ticked (a further tick is refused with a toast).
 * Confirm reports result(true, "", ticked pictures in list order); confirm with nothing ticked,
 * cancel and the back key report result(false, reason, empty list).
 */
public class YYImgSDK {

    public interface OnPicListener {
        void result(boolean b, String message, List<ImageBean> imageBeans);
    }

    private final Context context;

    private YYImgSDK(Context context) {
        this.context = context;
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    /**
     * @param title the dialog's title; null gives "选择图片".
     * @param crop  the callers pass false; the stand-in does not crop.
     */
    public void chosePic(String title, boolean crop, final int max, final OnPicListener listener) {
        final File[] files = listPictures();
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        final boolean[] reported = new boolean[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle((title != null ? title : "选择图片") + "（最多" + max + "张）")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        report(reported, listener, false, "取消", new ArrayList<ImageBean>());
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        report(reported, listener, false, "取消", new ArrayList<ImageBean>());
                    }
                });
        if (files.length == 0) {
            builder.setMessage("图片文件夹里没有图片").show();
            return;
        }
        builder.setMultiChoiceItems(names, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                ListView list = ((AlertDialog) dialog).getListView();
                if (isChecked && list.getCheckedItemCount() > max) {
                    list.setItemChecked(which, false);
                    ToastUtil.warning("最多只能选择" + max + "张图片");
                }
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SparseBooleanArray checked = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
                List<ImageBean> picked = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    if (checked.get(i)) {
                        picked.add(new ImageBean(files[i].getAbsolutePath()));
                    }
                }
                if (picked.isEmpty()) {
                    report(reported, listener, false, "没有选择图片", picked);
                } else {
                    report(reported, listener, true, "", picked);
                }
            }
        });
        builder.show();
    }

    private static void report(boolean[] reported, OnPicListener listener, boolean b, String message, List<ImageBean> list) {
        if (reported[0]) {
            return;
        }
        reported[0] = true;
        if (listener != null) {
            listener.result(b, message, list);
        }
    }

    private static File[] listPictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                        || name.endsWith(".webp") || name.endsWith(".gif"));
            }
        });
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }
}
