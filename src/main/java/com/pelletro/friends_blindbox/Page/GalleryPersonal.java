/*
 * Shows the Boxdata records returned by the application's queryAll as a three-column image grid,
 * and lets the user pick images to delete, save or share. onResume reloads the records on a
 * background thread through loadData. loadData rebuilds both boxdatas and the adapter items in
 * lists in the same order, so a grid position indexes the same record in both. The selection is
 * kept as record ids in idlists, filled by the adapter's check callback or the select-all box and
 * cleared whenever the action bar is shown or hidden. Each action matches idlists against boxdatas
 * to get file paths, and delete, save and load run off the UI thread behind a progress overlay.
 */
package com.pelletro.friends_blindbox.Page;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.Handle.HandleData;
import com.pelletro.friends_blindbox.R;
import com.pelletro.friends_blindbox.Utils.BaseActivity;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.ChuImgs_Adapter01;
import com.pelletro.mylibrary.tools.FileUtils;
import com.pelletro.utilslibrary.ImagePagerActivity;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class GalleryPersonal extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mGalleryTitlebar;
    private RecyclerView mGalleryData;
    private CheckBox mGalleryAll;
    private Button mGalleryDelete, mGallerySave, mGalleryShare;
    /**
     * Adapter items built from boxdatas in the same order. loadData replaces this list rather than
     * filling it, so the adapter sees new data only once setData is called with it.
     */
    private List<Chu_Recyle01> lists = new ArrayList<>();
    /**
     * Records behind the grid: position n in the grid maps to boxdatas.get(n).
     */
    private List<Boxdata> boxdatas = new ArrayList<>();
    /**
     * Ids of the checked records. As a set, checking the same record twice keeps one entry, so its
     * size is the selected count used by onClick and shares.
     */
    private Set<Long> idlists = new HashSet<>();
    private ChuImgs_Adapter01 mAdapter;
    private LinearLayout mGalleryLin01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_personal);
        init();
    }

    /**
     * Window in milliseconds for onBackPressed: a second press inside it goes to the default back
     * handling.
     */
    private static final int EXIT_TIMEOUT = 1000;
    /**
     * Time of the last back press handled here. It starts at zero, so the first press always takes
     * the custom branch.
     */
    private long backPressedTime;

    /**
     * Binds views and listeners. lists is still empty at this point, so the grid stays blank until
     * the load started in onResume finishes.
     */
    public void init() {
        mGalleryTitlebar = findViewById(R.id.gallery_titlebar);
        mGalleryData = findViewById(R.id.gallery_data);
        mGalleryAll = findViewById(R.id.gallery_all);

        mGalleryDelete = findViewById(R.id.gallery_delete);
        mGallerySave = findViewById(R.id.gallery_save);
        mGalleryShare = findViewById(R.id.gallery_share);

        mGalleryLin01 = findViewById(R.id.gallery_lin01);

        mGalleryTitlebar.setOnItemClickListener(this);

        mGalleryDelete.setOnClickListener(this);
        mGallerySave.setOnClickListener(this);
        mGalleryShare.setOnClickListener(this);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);

        mGalleryData.setLayoutManager(mLayoutManager);


        DefaultItemDecoration mItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.divider), HandleData.dp(6), HandleData.dp(6), 99);
        mGalleryData.addItemDecoration(mItemDecoration);


        // The adapter starts on the same empty list object; later data only reaches it through
        // setData.
        mAdapter = new ChuImgs_Adapter01(this, R.drawable.selector_check_box, lists);
        mGalleryData.setAdapter(mAdapter);

        mAdapter.setClick(new ChuImgs_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int poistion) {
                // The pager gets every path in boxdatas order, so the tapped position opens the
                // same image there.
                List<String> pathlists = boxdatas.stream().map(Boxdata::getPath).collect(Collectors.toList());
                ImagePagerActivity.start(GalleryPersonal.this, (ArrayList<String>) pathlists, poistion, 1, false);
            }

            @Override
            public void checkclick(boolean ischeck, int postion) {
                // The position indexes boxdatas, which matches the adapter's item order from
                // loadData.
                if (ischeck) {
                    idlists.add(boxdatas.get(postion).getId());
                } else {
                    idlists.remove(boxdatas.get(postion).getId());

                }
            }

            @Override
            public void longclick() {
                // Slide the action bar up from below its own height
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                ctrlAnimation.setDuration(400);

                // After 188 ms the bar appears and any earlier selection is reset, so each
                // selection session starts empty. setChecked(false) fires the select-all listener
                // only if the box was checked, and that listener then redraws the grid unticked.
                mGalleryLin01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGalleryLin01.setVisibility(View.VISIBLE);
                        mGalleryLin01.startAnimation(ctrlAnimation);
                        idlists.clear();
                        mGalleryAll.setChecked(false);
                    }
                }, 188);

            }
        });
        // Checking selects every record and unchecking selects none. Both branches keep the first
        // setData flag true and set the second to match the box.
        mGalleryAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A new set of all record ids replaces the old one; for example, records with
                    // ids 3, 7 and 9 give {3, 7, 9}.
                    idlists = boxdatas.stream().map(Boxdata::getId).collect(Collectors.toSet());
                    mAdapter.setData(lists, true, true);
                    mGalleryAll.setText("取消全选");

                } else {
                    idlists.clear();
                    mAdapter.setData(lists, true, false);
                    mGalleryAll.setText("全选");

                }
            }
        });


    }

    /**
     * Called on a background thread from onResume and deleop. It swaps in new lists without
     * touching the adapter, so callers must pass lists to setData on the UI thread afterwards.
     * Both time arguments of each item come from getTime.
     */
    private void loadData() {
        boxdatas = Friends_blindBoxApplication.getInstance().queryAll(Boxdata.class);
        Log.d("测试", "测试在此" + boxdatas.size());

        lists = boxdatas.stream().map(f -> {
            return new Chu_Recyle01(f.getPath(), f.getTime(), f.getTime());
        }).collect(Collectors.toList())
        ;

    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onClick(View v) {
        // Every action needs at least one selected image: an empty selection shows a warning and
        // returns before the switch.
        if (idlists.size() == 0) {
            ToastUtil.warning("请选择图片!");
            return;
        }

        switch (v.getId()) {
            case R.id.gallery_delete:
                deleop();
                break;
            case R.id.gallery_save:
                saveb();
                break;
            case R.id.gallery_share:
                shares();
                break;
        }


    }

    /**
     * Asks for confirmation first. Only the confirm branch does any work; cancelling leaves the
     * selection and the action bar as they are.
     */
    private void deleop() {
        YYSDK.getInstance().showSure(this, "是否删除", "确定要删除吗？数据删除后无法恢复了", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                SVProgressHUD.showWithStatus(GalleryPersonal.this, "正在删除中...");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        // Paths are resolved before the records are deleted, because the loadData
                        // call below drops those records from boxdatas.
                        List<String> paths = boxdatas.stream().filter(f -> idlists.contains(f.getId())).map(f -> f.getPath()).collect(Collectors.toList());

                        for (String st : paths
                        ) {
                            // A file that fails to delete is logged and skipped, and its record is
                            // still removed below.
                            try {
                                FileUtils.delete_File(st);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Database rows are removed by the same id set, then loadData re-reads
                        // what remains.
                        Friends_blindBoxApplication.getInstance().deleteById(idlists);
                        loadData();

                        GalleryPersonal.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After 177 ms the overlay closes and the page leaves selection
                                // mode: the selection is cleared, select-all is unchecked, the
                                // grid is redrawn with both flags false and the action bar is
                                // hidden.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SVProgressHUD.dismiss();
                                        ToastUtil.success("删除成功！");
                                        idlists.clear();
                                        mGalleryAll.setChecked(false);
                                        mAdapter.setData(lists, false, false);
                                        mGalleryLin01.setVisibility(View.GONE);

                                    }
                                }, 177);
                            }
                        });

                    }
                });
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Hands each selected file path to the application's noticSystem on a background thread, then
     * closes the overlay after 199 ms. The selection and the action bar stay as they are.
     */
    private void saveb() {
        SVProgressHUD.showWithStatus(GalleryPersonal.this, "正在保存中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                List<String> paths = boxdatas.stream().filter(f -> idlists.contains(f.getId())).map(f -> f.getPath()).collect(Collectors.toList());
                for (String st : paths
                ) {
                    Friends_blindBoxApplication.getInstance().noticSystem(st);

                }

                GalleryPersonal.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                ToastUtil.success("保存成功！");
                            }
                        }, 199);
                    }
                });
            }
        });
    }

    private void shares() {


        // Sharing accepts at most nine images, so ten or more stop here with a warning. Zero never
        // reaches this point, because onClick returns first.
        if (idlists.size() > 9) {
            ToastUtil.warning("请选择不多于9张的图片");
            return;
        }


        // Unlike delete and save, this runs on the UI thread.
        List<String> paths = boxdatas.stream().filter(f -> idlists.contains(f.getId())).map(f -> f.getPath()).collect(Collectors.toList());

        Friends_blindBoxApplication.getInstance().Share_imgs(GalleryPersonal.this, paths);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page returns, so changes made elsewhere show up. The overlay
        // stays until the adapter is updated 399 ms after the load.
        SVProgressHUD.showWithStatus(GalleryPersonal.this, "正在加载...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                loadData();
                GalleryPersonal.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                mAdapter.setData(lists);
                            }
                        }, 399);
                    }
                });
            }
        });
    }

    /**
     * Presses spaced more than EXIT_TIMEOUT apart close one layer at a time: first a showing
     * progress overlay, then selection mode, then the page. For example, a press that hides the
     * action bar followed by another press 500 ms later goes to super.onBackPressed instead.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();

            if (SVProgressHUD.isShowing(this)) {
                SVProgressHUD.dismiss();
            } else if (mGalleryLin01.getVisibility() == View.VISIBLE) {
                mGalleryLin01.setVisibility(View.GONE);
                mGalleryAll.setChecked(false);
                mAdapter.setData(lists, false, false);
                idlists.clear();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }

    }
}
