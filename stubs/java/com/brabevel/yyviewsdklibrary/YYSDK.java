// Stand-in for the maker's library com.brabevel.yyviewsdklibrary (not in this repository): its
// entry point, the application context and the common dialogs.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

public class YYSDK {
    private static Context appContext;
    private static YYSDK instance;

    /**
     * Keeps the application context for the static helpers (ToastUtil, YYPerUtils); the
     * Application calls it in onCreate.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("YYSDK.init(Context) has not been called");
        }
        return appContext;
    }

    public static synchronized YYSDK getInstance() {
        if (instance == null) {
            instance = new YYSDK();
        }
        return instance;
    }

    /**
     * A dialog with a cancel and a confirm button. Cancel, the back key and a tap outside (as far
     * as the two flags allow) report onCancel; confirm reports onConfirm.
     */
    public void showSure(Context context, String title, String content, String cancelText, String confirmText,
                         boolean cancelable, boolean canceledOnTouchOutside,
                         final OnConfirmListener confirmListener, final OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * A list dialog of the titles, each with its icon; choosing one reports its position and title.
     * The anchor is not used: the list shows in the middle of the screen.
     */
    public void showPopup(Activity activity, final String[] titles, final int[] icons, View anchor, final OnSelectListener listener) {
        final int iconSize = (int) (24 * activity.getResources().getDisplayMetrics().density);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Drawable icon = null;
                if (icons != null && position < icons.length && icons[position] != 0) {
                    icon = ContextCompat.getDrawable(getContext(), icons[position]);
                    icon.setBounds(0, 0, iconSize, iconSize);
                }
                view.setCompoundDrawablesRelative(icon, null, null, null);
                view.setCompoundDrawablePadding(iconSize / 2);
                return view;
            }
        };
        new AlertDialog.Builder(activity)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onSelect(which, titles[which]);
                        }
                    }
                })
                .show();
    }

    /**
     * A dialog with a one-line text field (id stub_edit_input) holding the content; confirm
     * reports the text.
     */
    public void showEdit(Activity activity, String title, String hint, String content, final OnInputConfirmListener listener) {
        final EditText input = new EditText(activity);
        input.setId(R.id.stub_edit_input);
        input.setSingleLine(true);
        input.setHint(hint);
        if (content != null) {
            input.setText(content);
            input.setSelection(content.length());
        }
        FrameLayout box = new FrameLayout(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        box.addView(input);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm(input.getText().toString());
                        }
                    }
                })
                .show();
    }

    /**
     * The personal information this app's own code collects.
     */
    public void jumpShareList(Activity activity) {
        showText(activity, "个人信息收集清单",
                "本应用只在你的手机上处理以下信息，不上传到任何服务器：\n\n"
                        + "1. 图片：你在“选择图片”里勾选的手机相册图片。需要存储权限，只在本机读取，用来做盲盒、标注和对称画。\n\n"
                        + "2. 你保存的作品：保存为 PNG 图片，放在本应用自己的文件夹里；分享前生成的临时图片也放在那里，每次启动时清空。\n\n"
                        + "3. 作品记录：本机数据库里的一张表，每条只记图片的存放路径和保存时间。\n\n"
                        + "4. 设置：本机设置文件里的“保存到系统相册”开关、使用次数计数，以及画笔颜色、线宽、标注模式。\n\n"
                        + "5. 问题反馈：只在你点“现在去发邮件”时，把手机品牌和系统版本写进邮件正文，并把我们的邮箱地址复制到剪贴板。\n\n"
                        + "本应用不收集账号、位置、通讯录、设备识别码等其他信息。");
    }

    /**
     * What this app's own code hands on to others.
     */
    public void jumpShareSDK(Activity activity) {
        showText(activity, "第三方信息共享清单",
                "本应用没有接入收集个人信息的第三方服务，只在你操作时把信息交给以下对象：\n\n"
                        + "1. 系统分享：你点“分享”时，所选图片通过系统的分享面板交给你选择的应用。\n\n"
                        + "2. 系统相册：打开“保存到系统相册”或在作品里点“保存”时，图片写入手机的系统相册。\n\n"
                        + "3. 邮件应用：问题反馈时，邮件（含手机品牌和系统版本）交给你选择的邮件应用，由你决定是否发送。\n\n"
                        + "4. 应用商店：检测更新时打开应用商店，只带本应用的包名或名称。\n\n"
                        + "5. 广告：当前版本的广告服务不展示广告，也不传出任何信息。");
    }

    private static void showText(Activity activity, String title, String text) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .show();
    }
}
