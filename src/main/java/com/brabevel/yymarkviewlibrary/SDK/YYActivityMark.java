/*
 * An annotation screen built around a drawing view inside a zoom layout. onCreate binds the views,
 * links the stroke-width seek bar to the drawing view, and sets the canvas. If the static
 * YYMarkViewSDK.mBitmap is set, it is scaled to the screen width and used as the background.
 * Otherwise a blank page is sized from intent extras. One onClick dispatch routes toolbar taps to
 * editing calls, the mode popup, the color picker and a permission-gated image picker; close and
 * save report through the static YYMarkViewSDK.mOnMarkListener before finish. The mode choice is
 * written by DrawUtils.setModel and read back by DrawUtils.getModel when the screen opens.
 */
package com.brabevel.yymarkviewlibrary.SDK;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;
import com.brabevel.yymarkviewlibrary.Core.Enum.DrawEnum;
import com.brabevel.yymarkviewlibrary.Core.MyDrawViewPlus;
import com.brabevel.yymarkviewlibrary.Core.MyZoomLayout;
import com.brabevel.yymarkviewlibrary.R;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity itself is the click listener for every toolbar view, so onClick tells taps apart by
 * view id.
 */
public class YYActivityMark extends AppCompatActivity implements View.OnClickListener {

    private MyDrawViewPlus mIdMyView;
    /**
     * Filled by setModel from DrawEnum.values(); the popup callback indexes it by position, so the
     * popup titles must keep the same enum order.
     */
    private DrawEnum[] mValues;
    private ImageView mIdBg;

    private ImageView mIdUndo;
    private ImageView mIdRedo;
    private ImageView mIdClear;
    private ImageView mIdRemove;

    private ImageView mIdClose;
    private ImageView mIdSave;
    private ImageView mIdCopy;
    private ImageView mIdColor;
    private SeekBar mIdSeekbar;
    private ImageView mImgModel;
    private TextView mTvModel;
    private TextView mTvColor;
    private MyZoomLayout mIdZoomLayout;

    //当前的颜色
    private int mColor;

    private LinearLayout mMarkMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._yy_activity_mark);
        initView();
        init();

        // Screen width in pixels, used as the target width for the supplied background bitmap.
        int dm = getResources().getDisplayMetrics().widthPixels;

        // The static bitmap is replaced by its scaled copy. On a later open at the same screen
        // width, the scale factor is 1.
        if (YYMarkViewSDK.mBitmap != null) {
            YYMarkViewSDK.mBitmap = zoomImgWidth(YYMarkViewSDK.mBitmap, dm);
            mIdMyView.setBgBitmap(YYMarkViewSDK.mBitmap);
            mMarkMain.setBackgroundColor(Color.WHITE);
        } else {
            // The extras are named "widht" and "height" and default to 500 each. The gray outer
            // layout around a white view makes the page bounds visible.
            int widht = getIntent().getIntExtra("widht", 500);
            int height = getIntent().getIntExtra("height", 500);
            mIdMyView.setPageSize(widht, height);
            mMarkMain.setBackgroundColor(Color.GRAY);
            mIdMyView.setBackgroundColor(Color.WHITE);


        }



        //设置初始模式
        normalModel();

    }

    /**
     * bitmap按宽度缩放
     *
     * @param bitmap  位图
     * @param targetW 宽度
     * @return 位图
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int targetW) {
        // Widths are floats so the factor is not cut by integer division; with ints, 720 / 1080
        // would be 0. The same factor sx is used on both axes, so the aspect ratio is kept. For
        // example, 540x960 scaled to 1080 gives sx = 2 and a 1080x1920 result.
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = targetW / w;
        m.postScale(sx, sx);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, m, true);
    }


    /**
     * Must run after initView because it uses the views looked up there. The progress is set from
     * the current stroke width before the listener is attached, so that first setProgress does not
     * call setStrokeWidth.
     */
    private void init() {

        mIdMyView.setZoomLayout(mIdZoomLayout);

        int strokeWidth = mIdMyView.getStrokeWidth(this);
        mColor = mIdMyView.getColor(this);
        mIdColor.setColorFilter(mColor);

        mIdSeekbar.setProgress(strokeWidth);

        mIdSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic changes alike, and passes the width on
                // directly with no scaling.
                mIdMyView.setStrokeWidth(YYActivityMark.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Looks up every view and attaches the listeners. The icon and text for mode and for color
     * share one handler each in onClick.
     */
    private void initView() {
        mIdUndo = findViewById(R.id.id_undo);
        mIdRedo = findViewById(R.id.id_redo);
        mIdMyView = findViewById(R.id.id_my_view);
        mIdZoomLayout = findViewById(R.id.id_zoom_layout);
        mIdRemove = findViewById(R.id.id_remove);
        mIdClear = findViewById(R.id.id_clear);
        mMarkMain = findViewById(R.id.mark_main);
        mImgModel = findViewById(R.id.img_model);

        mImgModel.setOnClickListener(this);

        mIdUndo.setOnClickListener(this);
        mIdRedo.setOnClickListener(this);
        mIdRemove.setOnClickListener(this);
        mIdClear.setOnClickListener(this);

        mIdClose = findViewById(R.id.id_close);
        mIdSave = findViewById(R.id.id_save);
        mIdCopy = findViewById(R.id.id_copy);
        mIdBg = findViewById(R.id.id_bg);
        mIdSeekbar = findViewById(R.id.id_seekbar);
        mIdColor = findViewById(R.id.id_color);


        mTvModel = findViewById(R.id.tv_model);
        mTvColor = findViewById(R.id.tv_color);
        mTvModel.setOnClickListener(this);
        mTvColor.setOnClickListener(this);
        mIdColor.setOnClickListener(this);

        mIdClose.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
        mIdBg.setOnClickListener(this);
        mIdCopy.setOnClickListener(this);

        // A long press clears the background by passing null. Returning true consumes the press so
        // the normal click, which opens the image picker, does not also fire.
        mIdBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mIdMyView.setBgBitmap(null);

                return true;
            }
        });
    }

    //模式的初始化

    /**
     * 向画图板传入模式，以及模式的参数，之后进行对应模式的处理
     */
    private void normalModel() {
        // Restores the stored mode and its icon. Text mode gets the placeholder text "123" and
        // Bitmap mode the bundled view_icon drawable, since neither has user input at startup.
        // Other modes need no payload.
        DrawEnum model = DrawUtils.getModel(this);
        mImgModel.setImageResource(model.getImg());
        if (model.equals(DrawEnum.Text)) {
            mIdMyView.setModel(model, "123");
        } else if (model.equals(DrawEnum.Bitmap)) {
            mIdMyView.setModel(model, BitmapFactory.decodeResource(getResources(), R.drawable.view_icon));
        } else {
            mIdMyView.setModel(model);
        }
    }


    /**
     * img_model and tv_model both open the mode popup anchored to the tapped view; id_color and
     * tv_color both open the color picker.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_undo) {
            mIdMyView.undo();
        } else if (id == R.id.id_redo) {
            mIdMyView.redo();
        } else if (id == R.id.id_remove) {
            mIdMyView.remove();
        } else if (id == R.id.id_clear) {
            mIdMyView.clear();
        } else if (id == R.id.img_model) {
            setModel(v);
        } else if (id == R.id.tv_model) {
            setModel(v);
        } else if (id == R.id.id_copy) {
            mIdMyView.copy();
        } else if (id == R.id.id_bg) {
            //先判断有没有存储权限
            YYPerUtils.sdMI(this, "选择本地图片需要申请存储权限哦", new OnPerListener() {
                @Override
                public void result(boolean isAllow, String perm) {
                    if (isAllow == true) {

                        YYChoseSDK.getInstance(YYActivityMark.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                            @Override
                            public void onResult(ArrayList<Photo> result, boolean isCut) {
                                // The picker is asked for a single image (count 1), so only index
                                // 0 is read. The file is decoded at full size before it becomes
                                // the background.
                                Photo photo = result.get(0);
                                String path = photo.path;

                                mIdMyView.setBgBitmap(BitmapFactory.decodeFile(path));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                }
            });

        } else if (id == R.id.id_color) {
            setColor();

        } else if (id == R.id.tv_color) {
            setColor();
        } else if (id == R.id.id_close) {
            // Close reports false with a null bitmap, so the caller can tell it apart from a save.
            if (YYMarkViewSDK.mOnMarkListener != null) {
                YYMarkViewSDK.mOnMarkListener.result(false, null);
            }
            finish();
        } else if (id == R.id.id_save) {
            //先回调，在关闭
            Bitmap bitmap = mIdMyView.getBitmap();
            // The bitmap is read from the draw view and passed to the listener before finish,
            // while the view still exists.
            if (YYMarkViewSDK.mOnMarkListener != null) {
                YYMarkViewSDK.mOnMarkListener.result(true, bitmap);
            }
            finish();
        }
    }

    /**
     * 设置画笔颜色
     */
    private void setColor() {

        // The current mColor is passed as the starting color. The callback updates the draw view,
        // the cached mColor so the next picker opens on it, and the tint of the color icon.
        YYColorPickerSDK.getInstance().choseColor(this, mColor, true, new YYColorPickerSDK.OnColorListener() {
            @Override
            public void result(int newColor, String colorString) {
                mIdMyView.setColor(YYActivityMark.this,newColor);
                mColor = newColor;
                mIdColor.setColorFilter(newColor);
            }
        });
    }

    /**
     * Builds parallel title and icon-resource lists in enum order. The icons are unboxed into an
     * int[] because showPopup takes primitive ids.
     */
    private void setModel(View v) {
        mValues = DrawEnum.values();
        List<String> stringData = new ArrayList<>();
        List<Integer> integerData = new ArrayList<>();
        for (DrawEnum de : mValues) {
            stringData.add(de.getName());
            integerData.add(de.getImg());
        }


        String[] titles = stringData.toArray(new String[stringData.size()]);
        // stringData.size() works for the icon array too, because both lists are filled in the
        // same loop and have equal length.
        Integer[] icons = integerData.toArray(new Integer[stringData.size()]);

        int[] imgs = new int[icons.length];
        for (int i = 0; i < icons.length; i++) {
            imgs[i] = icons[i];
        }

        YYSDK.getInstance().showPopup(YYActivityMark.this, titles, imgs, v, new OnSelectListener() {
            @Override
            public void onSelect(int position, String title) {
                DrawEnum de = mValues[position];
                setModelMethod(de);
            }
        });
    }

    private void setModelMethod(final DrawEnum drawEnum) {
        // The chosen mode is stored at once, before any text or image is supplied. If the dialog
        // or picker is cancelled, the stored mode still changes while the view keeps its old one,
        // and normalModel restores the new mode next time.
        DrawUtils.setModel(this, drawEnum);
        // For Text, the icon and the draw view change only when the input is confirmed; if it is
        // cancelled the view keeps its old mode.
        if (drawEnum.equals(DrawEnum.Text)) {
            YYSDK.getInstance().showEdit(YYActivityMark.this, "输入文字", "请输入", "", new OnInputConfirmListener() {
                @Override
                public void onConfirm(String content) {
                    mImgModel.setImageResource(drawEnum.getImg());
                    mIdMyView.setModel(drawEnum, content);
                }

            });

        }

        else if (drawEnum.equals(DrawEnum.Bitmap)) {
            //先判断有没有存储权限
            YYPerUtils.sdMI(this, "选择本地图片需要申请存储权限哦", new OnPerListener() {
                @Override
                public void result(boolean isAllow, String perm) {
                    if (isAllow == true) {

                        // Uses the same storage-permission gate and single-image picker as the
                        // background button. The icon and mode change only in onResult, so
                        // cancelling leaves the view unchanged.
                        YYChoseSDK.getInstance(YYActivityMark.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                            @Override
                            public void onResult(ArrayList<Photo> result, boolean isCut) {
                                Photo photo = result.get(0);
                                String path = photo.path;
                                mImgModel.setImageResource(drawEnum.getImg());
                                mIdMyView.setModel(drawEnum, BitmapFactory.decodeFile(path));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                }
            });
        } else {
            // Modes without a payload take effect at once, with icon and view updated together.
            mImgModel.setImageResource(drawEnum.getImg());
            mIdMyView.setModel(drawEnum);
        }


    }

    /**
     * 通知系统相册刷新的方法。
     */
    public void noticSystem(String path) {
        // The inner try lets a failed MediaStore insert still reach the scan broadcast. On Android
        // N and above, the file Uri is replaced by a FileProvider Uri with authority package name
        // plus ".fileprovider". That needs a matching provider declared in the manifest. Otherwise
        // getUriForFile throws, and the outer catch ends the method without broadcasting.
        try {
            File file = new File(path);
            // 其次把文件插入到系统图库
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 发送广播，通知刷新图库的显示

            Uri uri = Uri.fromFile(new File(path));
            // 通知图库更新
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            }
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(scannerIntent);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 创建时间命名
     */
    public String createID() {
        // Gives 14 digits from year down to second, so two calls within the same second return the
        // same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 保存bitmap到app内部
     */
    public String saveBitmpToAPPFile(Bitmap bm, String fileName) {
        try {
            //把对象转换为inputsteam

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes the bitmap as lossless PNG into memory. For PNG the quality value has no
            // effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());

            // The file goes under the app's private files directory with ".png" added. mkdirs
            // matters when fileName holds subfolders, and an existing file of the same name is
            // overwritten.
            File targetFile = new File(this.getFilesDir(), fileName + ".png");
            if (!targetFile.exists()) {
                File file = new File(targetFile.getParent());
                file.mkdirs();
                targetFile.createNewFile();
            }
            //流转移
            FileOutputStream out = new FileOutputStream(targetFile);


            // Copies the PNG bytes in 10-byte chunks into swapStream and then writes them in one
            // call. The bytes written equal baos's contents.
            byte[] buffer = new byte[10];
            int len = 0;
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            while ((len = is.read(buffer)) != -1) {
                //把内容都先读进缓存里面
                swapStream.write(buffer, 0, len);
            }
            //使用流直接转
            out.write(swapStream.toByteArray());


            swapStream.close();
            is.close();

            out.flush();
            out.close();


            // On success, returns the absolute path of the saved file.
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception during encoding or writing gives an empty string, so callers must check
        // for "" before using the path.
        return "";
    }


}
