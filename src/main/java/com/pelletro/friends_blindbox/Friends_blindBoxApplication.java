/*
 * Holds app-wide state and helpers: the screen size, a SQLite table of saved picture paths and
 * times, and settings in one SharedPreferences file. Other helpers write bitmaps, add pictures to
 * the gallery, share files through a FileProvider and copy text. instance is set in onCreate, so
 * getInstance and getContext work only after the application has been created. Rows pair with
 * Boxdata: insertData fills in the new id, queryAll returns rows by id, and deleteById removes
 * them.
 */
package com.pelletro.friends_blindbox;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brabevel.yyviewsdklibrary.YYSDK;
import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Utils.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Friends_blindBoxApplication extends Application {
    private static Friends_blindBoxApplication instance;
    /**
     * 屏幕宽高（像素）
     */
    public static int mWidth;
    public static int mHeight;

    private SQLiteOpenHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The pixel size is read once at startup and not updated here afterwards.
        mWidth = getResources().getDisplayMetrics().widthPixels;
        mHeight = getResources().getDisplayMetrics().heightPixels;
        YYSDK.init(this);
        // The database is version 1 with an empty onUpgrade. onCreate makes the table with an
        // autoincrement id, and the file opens on the first getReadableDatabase or
        // getWritableDatabase call.
        dbHelper = new SQLiteOpenHelper(this, "friends_blindbox.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE boxdata (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, time TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static Friends_blindBoxApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public void setIntegerData(String key, int value) {
        // commit() writes synchronously, so a following get sees the new value.
        getSharedPreferences("Friends_blindBox", MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public int getIntegerData(String key) {
        // A missing key reads as 0, so a counter starts from 0.
        return getSharedPreferences("Friends_blindBox", MODE_PRIVATE).getInt(key, 0);
    }

    public void setBooleanData(String key, boolean value) {
        getSharedPreferences("Friends_blindBox", MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanData(String key) {
        return getSharedPreferences("Friends_blindBox", MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * 保存bitmap到app内部 files/folder/name.png，失败时返回 ""
     */
    public String saveBitmpToAPPFile(Bitmap bm, String folder, String name) {
        File dir = new File(getFilesDir(), folder);
        // An existing file with the same name is overwritten: folder boximgs with name 5 gives
        // files/boximgs/5.png.
        File targetFile = new File(dir, name + ".png");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(targetFile);
            // PNG is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把图片放进系统相册
     */
    public void noticSystem(Bitmap bitmap) {
        try {
            // The title is the current time in milliseconds. Errors are printed and swallowed, so
            // the caller gets no sign of failure.
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + "", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void noticSystem(String path) {
        try {
            File file = new File(path);
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertData(Boxdata boxdata) {
        ContentValues values = new ContentValues();
        values.put("path", boxdata.getPath());
        values.put("time", boxdata.getTime());
        // insert returns the new row id, or -1 on error, and that value is stored back on the
        // object.
        boxdata.setId(dbHelper.getWritableDatabase().insert("boxdata", null, values));
    }

    public List<Boxdata> queryAll(Class<Boxdata> cls) {
        List<Boxdata> list = new ArrayList<>();
        // Rows are ordered by id, so they come back in insertion order. The column order matches
        // the indexes 0 to 2 read below.
        Cursor cursor = dbHelper.getReadableDatabase().query("boxdata", new String[]{"id", "path", "time"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            Boxdata boxdata = new Boxdata();
            boxdata.setId(cursor.getLong(0));
            boxdata.setPath(cursor.getString(1));
            boxdata.setTime(cursor.getString(2));
            list.add(boxdata);
        }
        cursor.close();
        return list;
    }

    public void deleteById(Set<Long> ids) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (Long id : ids) {
            // There is one delete per id: ids that match no row delete nothing, and an empty set
            // does nothing.
            db.delete("boxdata", "id = ?", new String[]{String.valueOf(id)});
        }
    }

    private Uri getUri(String path) {
        // The authority is the package name plus .fileprovider. It must match a provider declared
        // for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
    }

    public void Share_img(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(path));
        // The read grant lets the chosen app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    public void Share_imgs(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(getUri(path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    public void CopyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 关闭所有页面
     */
    public void exit() {
        // Finishes every BaseActivity still open; the process itself is not stopped here.
        BaseActivity.finishAll();
    }
}
