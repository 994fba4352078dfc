/*
 * Static helpers called from activities. One path runs from a feedback dialog to a prefilled mail
 * intent. Others open a web page, the app store, a browser or any activity. The rest render a View
 * into a Bitmap, decode an image file, and split a millisecond duration into clock text and
 * hundredths.
 */
package com.pelletro.friends_blindbox.Handle;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.R;
import com.pelletro.friends_blindbox.Utils.PhoneUtil;
import com.pelletro.friends_blindbox.WebViewActivity;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * 一些常用功能的调用代码
 */

public class HandleFunction01 {

    /**
     * 功能：反馈给开发者
     */
    public static void feedback(Context context) {
        // Only the confirm button leads on to sendMail; the cancel listener is empty, so
        // cancelling just closes the dialog.
        YYSDK.getInstance().showSure(context, "联系我们", "我们的邮箱：support@mail.example", "取消", "现在去发邮件", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendMail(context);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    private static void sendMail(Context context) {
        try {
            // The address is copied before startActivity, so the user still has it if no mail app
            // accepts the intent; any exception thrown there ends in the warning toast in the
            // catch block.
            Friends_blindBoxApplication.getInstance().CopyToClipboard("support@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body is one labelled line with the phone brand, one with the Android version,
            // then the text of the qsn string resource.
            String tx = "【手机品牌】" + PhoneUtil.getBrand() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    Friends_blindBoxApplication.getContext().getString(R.string.qsn);
            //Intent.ACTION_SENDTO:根据data内容执行一次动作。data必填为mailto:
            intent.setData(Uri.parse("mailto:support@mail.example"));
            // The subject is the app name wrapped by getString below, followed by the feedback
            // title.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getFeedbackTitle());
            intent.putExtra(Intent.EXTRA_TEXT, tx);
            // A context that is not an Activity can only start an activity in a new task, so the
            // flag lets any context be passed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Follows the same copy-then-mail flow as sendMail, with a different subject suffix and a body
     * of a single labelled line built from PhoneUtil.getBrand().
     */
    public static void sendMail02(Context context) {
        try {
            Friends_blindBoxApplication.getInstance().CopyToClipboard("support@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String tx = "【应用名称】" + PhoneUtil.getBrand() + "\n";
            intent.setData(Uri.parse("mailto:support@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "请求保护应用：");
            intent.putExtra(Intent.EXTRA_TEXT, tx);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Wraps the resource text in 《 》 book-title brackets, so a resource reading X becomes 《X》 at
     * the start of both mail subjects.
     */
    private static String getString(int qid) {
        return "《" + Friends_blindBoxApplication.getContext().getString(qid) + "》";
    }

    /**
     * WebViewActivity gets its page from the "title" and "url" extras. Unlike Jump_Common, no
     * FLAG_ACTIVITY_NEW_TASK is set, so this relies on the caller passing an Activity context.
     */
    public static void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到应用商店
     */
    public static void go_new(Context context) {
        if (YYPerUtils.isXiaoMi()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + context.getString(R.string.app_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }

    public static <T> void Jump_Common(Context packageContext,Class<T> intentClass) {

        Intent intent = new Intent(packageContext,intentClass);
        // The new-task flag is added only when it is required, which is for a non-Activity
        // context; an Activity keeps the new screen in its own task.
        if (!(packageContext instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        packageContext.startActivity(intent);
    }

    public static Bitmap loadBitmapFromView(View v) {
        // The view is measured and laid out first, so getWidth and getHeight return the measured
        // size, not what is on screen. A size of 0 in either direction makes Bitmap.createBitmap
        // throw.
        layoutView(v);
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }
    //未测量的View无法显示，并且会导致一些崩溃，这一步测量出视图的宽度，高度
    private static void layoutView(View v) {
        //确定视图大小
        v.layout(0, 0, Friends_blindBoxApplication.mWidth, Friends_blindBoxApplication.mHeight);
        // 配置视图宽度
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Friends_blindBoxApplication.mWidth, View.MeasureSpec.EXACTLY);
        // 配置视图高度
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        // The width is fixed to the app's mWidth, and the height may grow up to 10000 px. A view
        // taller than its on-screen area is therefore laid out at its full wanted height before
        // layout assigns that size.
        v.measure(widthMeasureSpec, heightMeasureSpec);
        // 确定视图大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }

    public static Bitmap convertBitmapTo(String path) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 构造一个和 view 相同大小的 Bitmap
     */
    public static Bitmap convertImageViewToBitmap(View view) {
        // 生成和view指定宽高的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个空画布
        Canvas canvas = new Canvas(bitmap);
        // 设置画布的透明色
        canvas.drawColor(Color.TRANSPARENT);
        //将视图绘制到画布上
        view.draw(canvas);
        // No measure or layout happens here, so the bitmap uses the view's current size; a view
        // not yet laid out has width or height 0, and createBitmap throws.
        return bitmap;
    }

    /**
     * 在浏览器中打开 url
     */
    public static void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles the URI, and then the method
        // does nothing rather than throw ActivityNotFoundException.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 获取时间
     * @return StringBuilder[] 0 表示 00:00:00 1 表示 00
     */
    public static StringBuilder[] getTimeFormat(long time) {
        // Example: time = 3723456 ms gives longs = 3723, second = 3, minute = 62 % 60 = 2, hour =
        // 1 and preSecond = 45, so the result is "01:02:03" and "45". Hours never wrap at 24 and
        // print three digits from 100 on.
        long longs = time / 1000;
        int second = (int) (longs % 60);
        int minute = ((int) (longs / 60)) % 60;
        int hour = ((int) (longs / 3600));
        // time / 10 is whole hundredths of a second, and % 100 keeps the two digits below one
        // second.
        int preSecond = ((int) (time / 10 % 100));
        StringBuilder[] builders = new StringBuilder[2];
        for (int i = 0; i < builders.length; i++) {
            builders[i] = new StringBuilder();
        }
        if (hour < 10) {
            builders[0].append('0');
            builders[0].append(String.valueOf(hour));
        } else {
            builders[0].append(String.valueOf(hour));
        }
        builders[0].append(':');
        if (minute < 10) {
            builders[0].append('0');
            builders[0].append(String.valueOf(minute));
        } else {
            builders[0].append(String.valueOf(minute));
        }
        builders[0].append(':');

        if (second < 10) {
            builders[0].append('0');
            builders[0].append(String.valueOf(second));
        } else {
            builders[0].append(String.valueOf(second));
        }
        if (preSecond < 10) {
            builders[1].append('0');
            builders[1].append(preSecond);
        } else {
            builders[1].append(preSecond);
        }
        return builders;
    }
}
