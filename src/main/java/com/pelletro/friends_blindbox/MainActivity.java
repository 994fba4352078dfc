/*
 * Hosts the home screen: a two-column grid of three creation tools and a side drawer of settings
 * entries, both built in init before the title bar listener is attached. Tapping a tool may first
 * show a rewarded ad, and then op routes the tap to a picture picker, a drawing screen or a
 * mark-up editor. Each bitmap that the drawing and mark-up editors return with success goes to
 * saveop. saveop either hands the bitmap to the application for the system gallery, or writes it
 * to app storage and inserts a Boxdata record. File work runs on BackgroundExecutor, and results
 * come back via runOnUiThread.
 */
package com.pelletro.friends_blindbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.friends_blindbox.AD.ADSDK;
import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Enity.Custom_Enums;
import com.pelletro.friends_blindbox.Handle.HandleData;
import com.pelletro.friends_blindbox.Handle.HandleFunction01;
import com.pelletro.friends_blindbox.Page.Box;
import com.pelletro.friends_blindbox.Page.GalleryPersonal;
import com.pelletro.friends_blindbox.Page.Set_Page.Set_main;
import com.pelletro.friends_blindbox.Tools.ChuAdapter02;
import com.pelletro.friends_blindbox.Utils.BaseActivity;
import com.pelletro.friends_blindbox.Utils.RandomUtil;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.pelletro.mylibrary.tools.FileUtils;
import com.pelletro.mylibrary.tools.Pop_tools;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yymagicdrawlibrary.SDK.YYMagicDrawSDK;
import com.brabevel.yymarkviewlibrary.SDK.YYMarkViewSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as its own click listener for the drawer's exit button and as the title bar listener: the
 * back icon opens the drawer and the menu icon opens GalleryPersonal.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private static final int EXIT_TIMEOUT = 2000; // 设置退出的时间间隔为2000毫秒（2秒）
    /**
     * Zero until the first back press, so the first press always sees a gap far above EXIT_TIMEOUT
     * and only shows the hint.
     */
    private long backPressedTime; // 记录上次按返回键的时间
    private TitleBarView mMainTitlebar;
    private RecyclerView mMaincustom;
    private DrawerLayout mTextDrawerLayout;
    private RecyclerView mSetItems;
    private Button mSetB1;
    private ImageView mReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The light status bar flag exists only from API 23 (M); on older versions the call is
        // skipped and the status bar keeps its default icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取当前窗口的解码视图
            View decorView = getWindow().getDecorView();
            // 设置系统UI可见性标志，使状态栏图标显示为深色（需要API 23+）
            int options = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(options);
        }


        // init looks views up by id, so it must follow setContentView; it must also run before
        // onResume, which reads mReward.
        init();

        // Clearing the temp folder runs off the main thread so the file deletion does not hold up
        // startup; any exception is only printed, so a failed delete does not crash the activity.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                //每次启动都删除无用的图片
                try {
                    FileUtils.delete_File(new File(MainActivity.this.getFilesDir() + "/temp").getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void init() {

        // The order matters for the listener below: mMainTitlebar is assigned inside init_data, so
        // the listener can only be set after both calls return.
        init_set();
        init_data();

        mMainTitlebar.setOnItemClickListener(MainActivity.this);

    }

    //首页功能的初始化
    private void init_data() {
        mTextDrawerLayout = findViewById(R.id.text_drawer_layout);
        mMainTitlebar = findViewById(R.id.main_titlebar);
        mMaincustom = findViewById(R.id.maincustom);

        // With two columns, the three entries below fill one full row and half of a second.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mMaincustom.setLayoutManager(mGridLayoutManager);
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.divider), HandleData.dp(7), HandleData.dp(12), 99);
        mMaincustom.addItemDecoration(mDefaultItemDecoration);
        List<Chu_Recyle01> list = new ArrayList<>();
        // List order fixes the positions that op switches on: 0 is the two-picture blind box, 1
        // the symmetric drawing, 2 image marking.
        list.add(new Chu_Recyle01(R.drawable.box1, "图片盲盒", "首页"));
        list.add(new Chu_Recyle01(R.drawable.box2, "对称画", "首页"));
        list.add(new Chu_Recyle01(R.drawable.box3, "标注图片", "首页"));

        ChuAdapter02 mC1Adp = new ChuAdapter02(this, R.drawable.bianhua02, list);
        mMaincustom.setAdapter(mC1Adp);

        mC1Adp.setOnclick(new ChuAdapter02.onclick() {
            @Override
            public void click(int position, View v) {

                // An ad comes before the tool when the vip001 count exceeds a bound that
                // RandomUtil.getRandomNum(3, 18) draws anew on each tap. For example, a count of 5
                // against a drawn 4 shows the ad, while against 9 it does not. The same count can
                // therefore pass on one tap and fail on the next.
                if (HandleData.count("vip001") > RandomUtil.getRandomNum(3, 18)) {//达到n次就开一次广告
                    ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean b) {
                            //激励视频观看完成
                            ToastUtil.info("感谢支持！");
                            // The tool opens only inside the ad callback, whatever its boolean
                            // result. The vip001 value is then reset to 0, so counting toward the
                            // next ad starts over.
                            op(position, v);
                            Friends_blindBoxApplication.getInstance().setIntegerData("vip001", 0);
                        }
                    });
                } else {
                    op(position, v);
                }

            }
        });

        mReward = findViewById(R.id.reward);
        // The reward icon offers the ad directly, without the count check, and resets the separate
        // vip003 value to 0 when the ad callback runs.
        mReward.setOnClickListener(view -> {
            //激励视频
            ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean b) {
                    //激励视频观看完成
                    ToastUtil.info("感谢支持！");
                    Friends_blindBoxApplication.getInstance().setIntegerData("vip003", 0);
                }
            });
        });

    }

    /**
     * position comes from the grid adapter, and v is the tapped item view, which case 2 uses to
     * anchor its popup menu.
     */
    private void op(int position, View v) {

        switch (position) {
            case 0:
                // Without storage read permission, the picker is not opened directly: a dialog
                // explains why, and only its confirm button calls chooseimgop. Cancel does
                // nothing, and the early return stops the picker from also opening right away.
                if (!YYPerUtils.checkHasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //提示用户开启权限
                    YYSDK.getInstance().showSure(MainActivity.this, "温馨提示", "为了正常使用选择图片的功能，我们需要获取存储权限。", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            chooseimgop();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });

                    return;
                }
                chooseimgop();
                break;
            case 1://神笔马良
                // The drawing screen reports a success flag and a bitmap; only a true result is
                // saved, so a cancelled drawing writes nothing.
                YYMagicDrawSDK.getInstance().startDraw(this, new YYMagicDrawSDK.OnDrawListener() {
                    @Override
                    public void result(boolean b, Bitmap bitmap) {
                        if (b) {

                            saveop(bitmap);

                        }
                    }
                });

                break;
            case 2:

                // The chosen entry is matched by its title in the switch below, so the strings in
                // this array and the case labels must stay identical; a renamed title would no
                // longer match any case.
                Pop_tools.showPopupMenu(MainActivity.this, v, new String[]{"选择图片", "纯色页面", "空白页面"}, 2, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean b, MenuItem i) {
                        String string = i.getTitle().toString();
                        switch (string) {
                            case "选择图片":
                                // Same permission gate as position 0, leading to markop instead of
                                // the two-picture picker.
                                if (!YYPerUtils.checkHasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    //提示用户开启权限
                                    YYSDK.getInstance().showSure(MainActivity.this, "温馨提示", "为了正常使用选择图片的功能，我们需要获取存储权限。", "取消", "确定", true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            markop();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                    return;
                                }
                                markop();
                                break;
                            case "空白页面":
                                // A blank canvas takes the screen size stored on the application
                                // as mWidth and mHeight.
                                YYMarkViewSDK.getInstance().startMarkByEmpty(MainActivity.this, Friends_blindBoxApplication.mWidth, Friends_blindBoxApplication.mHeight, new YYMarkViewSDK.OnMarkListener() {
                                    @Override
                                    public void result(boolean b, Bitmap bitmap) {

                                        if (b) {

                                            saveop(bitmap);

                                        }

                                    }
                                });
                                break;
                            case "纯色页面":

                                // The colour picker starts at white. HandleData.colorToBitmap
                                // turns the chosen colour into a bitmap of the stored screen size,
                                // which then opens in the mark editor the same way a picked photo
                                // does.
                                YYColorPickerSDK.getInstance().choseColor(MainActivity.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                                    @Override
                                    public void result(int color, String s) {

                                        YYMarkViewSDK.getInstance().startMarkByBitmap(MainActivity.this, HandleData.colorToBitmap(color, Friends_blindBoxApplication.mWidth, Friends_blindBoxApplication.mHeight), new YYMarkViewSDK.OnMarkListener() {
                                            @Override
                                            public void result(boolean b, Bitmap bitmap) {

                                                if (b) {

                                                    saveop(bitmap);

                                                }

                                            }
                                        });

                                    }
                                });

                                break;
                        }

                    }
                });

                break;
        }

    }

    /**
     * Asks the picker with a count argument of 1 and, on success, decodes the first image's file
     * path into a bitmap for the mark editor; the edited result goes to saveop.
     */
    private void markop() {
        YYImgSDK.getInstance(this).chosePic(null, false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean b, String message, List<ImageBean> imageBeans) {

                if (b) {

                    // Only the first ImageBean is read; BitmapFactory.decodeFile yields null when
                    // the path cannot be decoded as an image.
                    YYMarkViewSDK.getInstance().startMarkByBitmap(MainActivity.this, BitmapFactory.decodeFile(imageBeans.get(0).getImagePath()), new YYMarkViewSDK.OnMarkListener() {
                        @Override
                        public void result(boolean b, Bitmap bitmap) {

                            if (b) {

                                saveop(bitmap);

                            }

                        }
                    });

                }

            }
        });
    }

    private void chooseimgop() {
        // The picker is asked with a count of 2, matching the blind-box screen's need for a pair
        // of pictures.
        YYImgSDK.getInstance(this).chosePic(null, false, 2, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean b, String message, List<ImageBean> imageBeans) {
                if (b) {
                    // Box starts only when exactly two images come back; one image, or any other
                    // count, just shows a warning asking for two.
                    if (imageBeans.size() == 2) {
                        // The image paths are collected as strings and passed to Box under the
                        // imgdatas key as a string ArrayList extra.
                        List<String> list = imageBeans.stream().map(ImageBean::getImagePath).collect(Collectors.toList());
                        Intent intent = new Intent(MainActivity.this, Box.class);
                        intent.putExtra("imgdatas", (ArrayList<String>) list);
                        startActivity(intent);

                    } else {
                        ToastUtil.warning("请选择两张图片！");
                    }
                }
            }
        });
    }

    /**
     * Either branch below stores the bitmap in one place only: the gallery route adds no Boxdata
     * record, and the app-file route does not go through noticSystem.
     */
    public void saveop(Bitmap bitmap) {

        // A null bitmap stops here with a warning, before the progress HUD is shown, so no HUD is
        // left open.
        if (bitmap == null) {
            ToastUtil.warning("图片是空的！");
            return;
        }
        SVProgressHUD.showWithStatus(MainActivity.this, "正在保存...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // The issaveb flag picks the destination. When it is true, the bitmap goes to the
                // application's noticSystem. Otherwise it is written under boximgs, named by the
                // current millisecond time, and its path plus a formatted timestamp are stored as
                // a Boxdata row.
                if (Friends_blindBoxApplication.getInstance().getBooleanData("issaveb")) {
                    //通知系统刷新相册
                    Friends_blindBoxApplication.getInstance().noticSystem(bitmap);
                } else {
                    Boxdata boxdata = new Boxdata();
                    boxdata.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                    boxdata.setPath(Friends_blindBoxApplication.getInstance().saveBitmpToAPPFile(bitmap, "boximgs", System.currentTimeMillis() + ""));
                    Friends_blindBoxApplication.getInstance().insertData(boxdata);
                }

                // The toast and HUD are UI calls, so they return to the main thread. The HUD is
                // dismissed 299 ms after the background save ends, not at the moment it ends.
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
        // Only the drawer's set_b1 button is registered with this listener; it asks the
        // application to exit.
        if (v.getId() == R.id.set_b1) {
            Friends_blindBoxApplication.getInstance().exit();
        }
    }

    private void init_set() {
        mSetItems = findViewById(R.id.set_items);
        mSetB1 = findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);

        // A single column makes the drawer a vertical list.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(Friends_blindBoxApplication.getContext(), 1);
        mSetItems.setLayoutManager(mGridLayoutManager);
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(com.brabevel.yyviewsdklibrary.R.color.maincolor), HandleData.dp(8), HandleData.dp(8), 99);
        mSetItems.addItemDecoration(mDefaultItemDecoration);

        // One row is built per Custom_Enums.Set_Enity constant, in declaration order, so the
        // positions 0 to 6 in the switches below depend on that enum's order. Every row shares the
        // same set_go arrow image.
        List<Chu_Recyle01> setlist = Arrays.stream(Custom_Enums.Set_Enity.values()).map(i -> new Chu_Recyle01(i.getImgs(), com.pelletro.mylibrary.R.drawable.set_go, i.getT1(), "")).collect(Collectors.toList());
        Chu_Recyle_Adapter01 setmAdapter = new Chu_Recyle_Adapter01(Friends_blindBoxApplication.getContext(), setlist, true, R.drawable.bianhua01);
        setmAdapter.set_linsize(45);
        mSetItems.setAdapter(setmAdapter);
        setmAdapter.textcolor(Color.parseColor(getString(R.color.white)), Color.parseColor(getString(R.color.white)));
        // The image tap handler and the row tap handler below send the same seven positions to the
        // same actions, so a change to one switch must be copied to the other.
        setmAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(int p, View view) {
                switch (p) {
                    case 0:
                        //反馈
                        HandleFunction01.feedback(MainActivity.this);

                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);


                        break;
                    case 2:
                        //隐私政策
                        HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");


                        break;
                    case 3:
                        //服务协议
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");


                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(MainActivity.this);


                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(MainActivity.this);

                        break;
                    case 6:
                        //设置
                        HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);

                        break;
                }

            }
        });
        setmAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int p) {

                switch (p) {

                    case 0:
                        //反馈
                        HandleFunction01.feedback(MainActivity.this);

                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);


                        break;
                    case 2:
                        //隐私政策
                        HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");


                        break;
                    case 3:
                        //服务协议
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");


                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(MainActivity.this);


                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(MainActivity.this);

                        break;
                    case 6:
                        //设置
                        HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);

                        break;
                }

            }

            @Override
            public void longclick() {

                // A long press reloads the adapter with the same setlist built above.
                setmAdapter.setData(setlist, false, false);

            }

            @Override
            public void checkclick(boolean b, int l) {

            }
        });
    }

    @Override
    public void onBackClick(View view) {

        //打开侧边栏
        mTextDrawerLayout.openDrawer(Gravity.START);

    }

    @Override
    public void onMenuClick(View view) {

        HandleFunction01.Jump_Common(MainActivity.this, GalleryPersonal.class);

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The reward icon is hidden when ADSDK.mIsGDT is set or nowCheckVersion starts with HW,
        // and shown otherwise. Because the check runs on every resume, a change in these values
        // shows up when the user returns to the screen.
        if (ADSDK.mIsGDT) {
            mReward.setVisibility(View.GONE);
        } else if (ADSDK.nowCheckVersion.startsWith("HW")) {
            mReward.setVisibility(View.GONE);
        } else {
            mReward.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {


        // 检查是否在设定的退出时间间隔内
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            // 如果是，更新上次按返回键的时间
            backPressedTime = System.currentTimeMillis();
            // 显示提示信息，告诉用户再次按返回键退出应用
            ToastUtil.info("再按一次退出应用");
        } else {
            // 如果不是，调用父类的onBackPressed方法，执行默认的返回键行为，退出应用
            super.onBackPressed();
        }
    }
}
