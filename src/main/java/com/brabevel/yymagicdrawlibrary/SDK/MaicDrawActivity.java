/*
 * Hosts a drawing screen that fills the DrawingView with the divider count, line width, line color
 * and fill color stored in DrawUtils. It keeps the view in step as the user moves the two seek
 * bars or picks colors through YYColorPickerSDK. The save and close buttons end the screen and
 * report to the static YYMagicDrawSDK.mOnDrawListener, passing the view's bitmap on save and null
 * on close. initView must run first in onCreate, because every later step uses the views it looks
 * up.
 */
package com.brabevel.yymagicdrawlibrary.SDK;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yymagicdrawlibrary.Core.DrawUtils;
import com.brabevel.yymagicdrawlibrary.Core.DrawingView;
import com.brabevel.yymagicdrawlibrary.R;

public class MaicDrawActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG="MaicDrawActivity";
    private ImageView mBtClose;
    private ImageView mBtUndo;
    private ImageView mBtRedo;
    private ImageView mBtClear;
    private ImageView mBtSave;
    private SeekBar mIdSeekbarLine;
    private ImageView mBtLineColor;
    private SeekBar mIdSeekbarNum;
    private ImageView mBtFillColor;
    private DrawingView mDrawingView;
    private TextView mTvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._yy_magicdraw_tv);
        initView();
        // The view gets its stored settings before the seek bars and buttons do, so the first
        // frame already uses them.
        mDrawingView.setDivider(this, DrawUtils.getInstance().getDrawNum(this));
        mDrawingView.setLineWidth(this, DrawUtils.getInstance().getDrawWidth(this));
        mDrawingView.setLineColor(this, DrawUtils.getInstance().getDrawColor(this));
        mDrawingView.setFillColor(this, DrawUtils.getInstance().getFillColor(this));

        // Progress is set before the listener is attached, so this initial value does not go
        // through onProgressChanged and call setDivider a second time.
        mIdSeekbarNum.setProgress(DrawUtils.getInstance().getDrawNum(this));
        mIdSeekbarNum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDrawingView.setDivider(MaicDrawActivity.this,progress);
                // The label text is read back from DrawUtils after setDivider runs, not taken
                // straight from progress.
                mTvNum.setText(String.valueOf(DrawUtils.getInstance().getDrawNum(MaicDrawActivity.this)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // As with the number bar, progress is set before the listener exists, so the stored width
        // is not applied twice.
        mIdSeekbarLine.setProgress(DrawUtils.getInstance().getDrawWidth(this));
        mIdSeekbarLine.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDrawingView.setLineWidth(MaicDrawActivity.this,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBtLineColor.setColorFilter(DrawUtils.getInstance().getDrawColor(this));
        mBtFillColor.setColorFilter(DrawUtils.getInstance().getFillColor(this));
        // The canvas background follows the fill color here, and the fill picker callback does the
        // same again later.
        mDrawingView.setBackgroundColor(DrawUtils.getInstance().getFillColor(this));
        mTvNum.setText(String.valueOf(DrawUtils.getInstance().getDrawNum(this)));
    }

    private void initView() {
        mDrawingView = findViewById(R.id.drawingView);
        mBtClose = findViewById(R.id.bt_close);
        mBtUndo = findViewById(R.id.bt_undo);
        mBtRedo = findViewById(R.id.bt_redo);
        mBtClear = findViewById(R.id.bt_clear);
        mBtSave = findViewById(R.id.bt_save);
        mIdSeekbarLine = findViewById(R.id.id_seekbar_line);
        mBtLineColor = findViewById(R.id.bt_line_color);
        mIdSeekbarNum = findViewById(R.id.id_seekbar_num);
        mBtFillColor = findViewById(R.id.bt_fill_color);

        mBtClose.setOnClickListener(this);
        mBtUndo.setOnClickListener(this);
        mBtRedo.setOnClickListener(this);
        mBtClear.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
        mBtLineColor.setOnClickListener(this);
        mBtFillColor.setOnClickListener(this);
        mTvNum = findViewById(R.id.tv_num);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.bt_close){
            // The listener is a static field that may never have been set, so the screen can still
            // close with no receiver.
            if (YYMagicDrawSDK.mOnDrawListener != null) {
                YYMagicDrawSDK.mOnDrawListener.result(false,null);
            }
            finish();
        }else if (id==R.id.bt_undo){
            // undo is not supported
        }else if (id==R.id.bt_redo){
            // redo is not supported
        }else if (id==R.id.bt_clear){
            mDrawingView.clear();
        }else if (id==R.id.bt_save){
            // The bitmap is taken before finish() while the view still holds the drawing, and the
            // listener gets it together with true.
            Bitmap mBitmap = mDrawingView.getBitmap();
            if (YYMagicDrawSDK.mOnDrawListener != null) {
                YYMagicDrawSDK.mOnDrawListener.result(true,mBitmap);
            }
            finish();
        }else if (id==R.id.bt_line_color){
            // The stored line color is passed as the picker's starting choice; the callback
            // applies the picked color and then tints the button from the value DrawUtils reports
            // afterwards.
            YYColorPickerSDK.getInstance().choseColor(this, DrawUtils.getInstance().getDrawColor(this), true, new YYColorPickerSDK.OnColorListener() {
                @Override
                public void result(int color_int, String color_str) {
                    mDrawingView.setLineColor(MaicDrawActivity.this,color_int);
                    mBtLineColor.setColorFilter(DrawUtils.getInstance().getDrawColor(MaicDrawActivity.this));
                }
            });
        }else if (id==R.id.bt_fill_color){
            YYColorPickerSDK.getInstance().choseColor(this, DrawUtils.getInstance().getFillColor(this), true, new YYColorPickerSDK.OnColorListener() {
                @Override
                public void result(int color_int, String color_str) {
                    // Fill changes update three things in turn, the view's fill, the button tint
                    // and the canvas background, all from the same stored fill color.
                    mDrawingView.setFillColor(MaicDrawActivity.this,color_int);
                    mBtFillColor.setColorFilter(DrawUtils.getInstance().getFillColor(MaicDrawActivity.this));
                    mDrawingView.setBackgroundColor(DrawUtils.getInstance().getFillColor(MaicDrawActivity.this));
                }
            });
        }
    }
}
