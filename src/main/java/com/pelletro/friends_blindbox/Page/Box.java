/*
 * Shows the pictures whose file paths arrive in the "imgdatas" extra as a one-column list, with a
 * random colour block inserted at index 1. The datas list of bitmaps is shared by every callback.
 * Tapping an item, adding, re-picking and saving all edit it and then push it to the adapter
 * through setData. The title-bar menu renders the whole list into one bitmap and saves it. The
 * share button renders and shares it.
 */
package com.pelletro.friends_blindbox.Page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.Handle.HandleData;
import com.pelletro.friends_blindbox.Handle.HandleFunction01;
import com.pelletro.friends_blindbox.R;
import com.pelletro.friends_blindbox.Tools.ChuIMG2;
import com.pelletro.friends_blindbox.Utils.BaseActivity;
import com.pelletro.friends_blindbox.Utils.RandomUtil;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class Box extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {


    private TitleBarView mBoxTitlebar;
    private RecyclerView mBoxDatas;
    private Button mBoxRebuild, mBoxShare, mBoxAdd;
    private ArrayList<String> data;
    private ChuIMG2 mAdapter;
    private List<Bitmap> datas;
    /**
     * The colour block's colour comes from this array, at an index drawn by getRandomNum(0, 6).
     */
    private int[] colors = {Color.parseColor("#D49DEE"), Color.parseColor("#47247E"), Color.parseColor("#AA4229"), Color.parseColor("#F79568"), Color.parseColor("#013811"), Color.parseColor("#92BBB3"), Color.parseColor("#72D1ED")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box);
        init();
    }


    public void init() {
        mBoxTitlebar = findViewById(R.id.box_titlebar);
        mBoxDatas = findViewById(R.id.box_datas);
        mBoxRebuild = findViewById(R.id.box_rebuild);
        mBoxShare = findViewById(R.id.box_share);
        mBoxAdd = findViewById(R.id.box_add);

        mBoxTitlebar.setOnItemClickListener(this);

        // When the extra is missing, datas stays null and the screen closes after 3000 ms;
        // onMenuClick and the button wiring both depend on that null.
        data = getIntent().getStringArrayListExtra("imgdatas");
        if (data == null) {
            ToastUtil.warning("数据为空");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Box.this.finish();
                }
            }, 3000);
        } else {
            // Each path becomes a bitmap, so a file that cannot be decoded leaves a null entry in
            // the list.
            datas = data.stream().map(s -> BitmapFactory.decodeFile(s)).collect(Collectors.toList());
            // A span count of 1 stacks the pictures vertically, which is the layout the saved and
            // shared image shows.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            mBoxDatas.setLayoutManager(layoutManager);
            DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.bottom_textcolor_normal), HandleData.dp(0), HandleData.dp(0), 99);
            mBoxDatas.addItemDecoration(defaultItemDecoration);
            mAdapter = new ChuIMG2(this, datas);
            // 添加随机色块
            datas.add(1, HandleData.colorToBitmap(colors[RandomUtil.getRandomNum(0, 6)], Friends_blindBoxApplication.mWidth, Friends_blindBoxApplication.mWidth));
            mBoxDatas.setAdapter(mAdapter);
            mAdapter.setOnClick(new ChuIMG2.onClick() {
                @Override
                public void click(int position) {
                   /*
                    点击中间色块则选择颜色，其余位置替换图片，一次一张
                    */
                    if (position == datas.size() / 2) {
                        // With two pictures the list is [p0, block, p1], so size()/2 = 1 is the
                        // colour block. After the add button puts one picture at each end, the
                        // size is 5 and the block sits at 5/2 = 2.
                        YYColorPickerSDK.getInstance().choseColor(Box.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                            @Override
                            public void result(int color, String colorName) {
                                // A picked colour makes an mWidth square, as the initial block.
                                datas.set(position, HandleData.colorToBitmap(color, Friends_blindBoxApplication.mWidth, Friends_blindBoxApplication.mWidth));
                                mAdapter.setData(datas, position);
                            }
                        });
                    } else {
                        // Only one picture is requested, so list.get(0) is the single choice, and
                        // it replaces just the tapped item.
                        YYImgSDK.getInstance(Box.this).chosePic(null, false, 1, new YYImgSDK.OnPicListener() {
                            @Override
                            public void result(boolean b, String s, List<ImageBean> list) {
                                if (b) {
                                    datas.set(position, BitmapFactory.decodeFile(list.get(0).getImagePath()));
                                    mAdapter.setData(datas, position);
                                }
                            }
                        });
                    }
                }
            });
            // The buttons work on the pictures, so they are wired only when pictures came.
            mBoxRebuild.setOnClickListener(this);
            mBoxShare.setOnClickListener(this);
            mBoxAdd.setOnClickListener(this);
        }

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        // Without pictures there is no box to save.
        if (datas != null) save();
    }

    /**
     * The list is rendered to a bitmap on the UI thread, because measuring and drawing views
     * belongs there. The file and database work then runs in the background. The "issaveb" flag
     * chooses between handing the bitmap to the system and saving it in the app's "boximgs" folder
     * with a time-named file plus a Boxdata record.
     */
    private void save() {
        SVProgressHUD.showWithStatus(this, "正在保存...");
        Bitmap bitmap = HandleFunction01.loadBitmapFromView(mBoxDatas);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 判断是否保存到系统
                if (Friends_blindBoxApplication.getInstance().getBooleanData("issaveb")) {
                    // 保存到系统
                    Friends_blindBoxApplication.getInstance().noticSystem(bitmap);
                } else {
                    Boxdata box = new Boxdata();
                    box.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                    box.setPath(Friends_blindBoxApplication.getInstance().saveBitmpToAPPFile(bitmap, "boximgs", System.currentTimeMillis() + ""));
                    Friends_blindBoxApplication.getInstance().insertData(box);
                }
                // The toast and the progress HUD are UI, so the work switches back to the main
                // thread; the 299 ms delay keeps the HUD visible briefly before the success toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.success("保存成功！");
                                SVProgressHUD.dismiss();
                            }
                        }, 299);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.box_rebuild:
                // 重新选择图片
                rechoose();
                break;
            case R.id.box_add:
                // Exactly two pictures are required. The first goes to the front and the second to
                // the end, so the colour block stays at the middle index that the click handler
                // tests.
                YYImgSDK.getInstance(this).chosePic(null, false, 2, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean b, String s, List<ImageBean> list) {
                        if (b) {
                            if (list.size() == 2) {
                                datas.add(0, BitmapFactory.decodeFile(list.get(0).getImagePath()));
                                datas.add(BitmapFactory.decodeFile(list.get(1).getImagePath()));
                                mAdapter.setData(datas);
                            } else {
                                ToastUtil.warning("没有选够两张图片哦！");
                            }
                        } else {
                            ToastUtil.warning("没有选够图片哦！");
                        }
                    }
                });
                break;
            case R.id.box_share:
                SVProgressHUD.showWithStatus(this, "正在加载...");
                // Rendering and writing the "temp" file happen at once on the UI thread; Share_img
                // runs 499 ms later with the returned path.
                String share = Friends_blindBoxApplication.getInstance().saveBitmpToAPPFile(HandleFunction01.loadBitmapFromView(mBoxDatas), "temp", System.currentTimeMillis() + "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Friends_blindBoxApplication.getInstance().Share_img(Box.this, share);
                        SVProgressHUD.dismiss();
                    }
                }, 499);
                break;
            default:
                break;
        }
    }

    // 重新选择图片，跳过中间的色块
    private void rechoose() {
        // One picture is asked for each slot except the colour block, so a list of 5 asks for 4.
        YYImgSDK.getInstance(this).chosePic(null, false, datas.size() - 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean b, String s, List<ImageBean> list) {
                if (b) {
                    if (datas.size() - 1 == list.size()) {
                        SVProgressHUD.showWithStatus(Box.this,"正在加载...");
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < list.size(); i++) {
                                    // The second half of the choices is shifted one index up to
                                    // skip the block. With 4 choices, i = 0 and 1 fill indexes 0
                                    // and 1, and i = 2 and 3 fill 3 and 4, leaving index 2
                                    // untouched.
                                    if (i >= list.size() / 2) {
                                        datas.set(i + 1, BitmapFactory.decodeFile(list.get(i).getImagePath()));
                                    } else {
                                        datas.set(i, BitmapFactory.decodeFile(list.get(i).getImagePath()));
                                    }
                                }
                                // Decoding runs in the background, but the adapter is refreshed
                                // only on the UI thread, after every slot has been replaced.
                                Box.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SVProgressHUD.dismiss();
                                        mAdapter.setData(datas);
                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtil.warning("没有选够两张图片哦！");
                    }
                } else {
                    ToastUtil.warning("没有选够图片哦！");
                }
            }
        });
    }
}
