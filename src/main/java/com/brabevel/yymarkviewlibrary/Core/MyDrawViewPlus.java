/*
 * A drawing view that builds one drawing tool for each DrawEnum value, sends each touch to the
 * tool of the current mode and layers all tools over an optional background bitmap. Shapes a tool
 * finishes come back through onAdd into mDataBeanList, the visible stack. mAllJson keeps a JSON
 * snapshot of the stack as it was last added to, which lets redo grow the stack again after undo.
 * On ACTION_DOWN a hit on another tool's shape switches the mode for that gesture and stores the
 * old mode in mRealModelString for the next press. Remove and copy act on the ID a tool last
 * reported through onChoseID.
 */
package com.brabevel.yymarkviewlibrary.Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.Enum.BaseDraw;
import com.brabevel.yymarkviewlibrary.Core.Enum.DrawEnum;
import com.brabevel.yymarkviewlibrary.Core.Enum.RandomView_Bitmap;
import com.brabevel.yymarkviewlibrary.Core.Enum.RandomView_Text;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDrawViewPlus extends View {

    private static final String TAG = "MyDrawViewPlus";

    /**
     * Shapes currently shown, in the order added. Undo pops the end, and redo grows it back from
     * mAllJson.
     */
    public List<DrawDataBean> mDataBeanList;

    /**
     * Holds one tool for each mode whose class could be built. Being a HashMap, it is iterated in
     * hash order, not enum order.
     */
    private Map<DrawEnum, BaseDraw> mBaseDrawMap;
    /**
     * Mode whose tool gets touches and is drawn last. init replaces this value with the first enum
     * constant.
     */
    private DrawEnum mDrawEnumNow =DrawEnum.Path;

    private Bitmap mBitmapBg;
    /**
     * Both are 0 while init runs, so the real size reaches the tools through onLayout.
     */
    private int mWidth,mHeight;
    /**
     * mAllJson is rewritten by onAdd, copy and clear but not by undo, so redo can read past the
     * current stack. mChoseID is set by onChoseID and reset to "" by remove and copy.
     */
    private String mAllJson,mChoseID;
    /**
     * False after a two-finger touch. The next single-finger event only sets it back and is
     * consumed.
     */
    private boolean mIsEditModel;
    /**
     * Optional. When null, the scan enable calls are skipped.
     */
    private MyZoomLayout mZoomLayout;

    //被临时切换前的绘制类型，下次按下时恢复
    private String mRealModelString;


    public MyDrawViewPlus(Context context) {
        super(context);
        init(context);
    }

    public MyDrawViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d(TAG, "999999000=11111");
       init(context);
    }

    public void setZoomLayout(MyZoomLayout zoomLayout) {
        mZoomLayout=zoomLayout;
    }

    /**
     * Each tool is created by reflection from its mode's class. If that fails, the stack trace is
     * printed and the mode is left out of the map, so getDrawView returns null for it. Every tool
     * starts with the stroke width and color stored by DrawUtils.
     */
    private void init(Context context) {
        mIsEditModel=true;
        mDataBeanList=new ArrayList<>();

        DrawEnum[] drawEnums= DrawEnum.values();
        mDrawEnumNow =drawEnums[0];
        mBaseDrawMap=new HashMap<>();

        Log.d(TAG, "999999000=111118888="+drawEnums.length);
        for (DrawEnum model : drawEnums) {
            try {
                BaseDraw baseDraw= model.getCls().newInstance();

                if (baseDraw!=null) {
                    baseDraw.setContext(context);
                    baseDraw.setModel(model);
                    baseDraw.setStrokeWidth(DrawUtils.getDrawStrokeWidth(context));
                    baseDraw.setColor(DrawUtils.getDrawColor(context));
                    baseDraw.setParentView(this);
                    // The size here is still 0x0. The layout call at the end of init and later
                    // layout passes push the real size.
                    baseDraw.setSize(mWidth,mHeight);
                    baseDraw.setOnDataChangeListener(new BaseDraw.OnDataChangeListener() {
                        @Override
                        public void onAdd(DrawDataBean drawDataBean) {
                            int index=-1;
                            for (int i = 0; i < mDataBeanList.size(); i++) {
                                if (mDataBeanList.get(i).getID().equals(drawDataBean.getID())) {
                                    index=i;
                                    break;
                                }
                            }
                            if (index==-1) {
                                mDataBeanList.add(drawDataBean);
                            } else {
                                mDataBeanList.set(index,drawDataBean);
                            }
                            mAllJson=JSON.toJSONString(mDataBeanList);
                            Log.d(TAG, "测试数据保存"+mAllJson);
                        }

                        @Override
                        public void onChoseID(String ID) {
                            mChoseID=ID;
                        }
                    });

                    mBaseDrawMap.put(model,baseDraw);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // View.layout calls onLayout, so every tool gets 200x200 until the parent lays the view
        // out.
        layout(0,0,200,200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mBitmapBg!=null) {
            canvas.drawBitmap(mBitmapBg,0,0,null);
        }

        // Non-current tools are drawn first and the current tool is drawn last, so its content
        // lies on top.
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            DrawEnum model=entry.getKey();
            BaseDraw baseDraw=entry.getValue();
            if (!model.equals(mDrawEnumNow)) {
                baseDraw.draw(canvas);
            }
        }

        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            DrawEnum model=entry.getKey();
            BaseDraw baseDraw=entry.getValue();
            if (model.equals(mDrawEnumNow)) {
                baseDraw.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Two pointers hand the gesture to the zoom layout. The event is consumed without reaching
        // any tool.
        if(event.getPointerCount() == 2){//双手触摸，关闭绘图
            mIsEditModel=false;


            if (mZoomLayout!=null) {
                mZoomLayout.setEnableScan(true);
            }

            return true;
        }else{
            // The first single-finger event after a two-finger gesture only turns editing back on.
            // Since it never reaches the tool, drawing starts with the next event.
            if (!mIsEditModel) {//不是编辑模式时，只需要检测是否需要开启编辑模式
                mIsEditModel = true;
                if (mZoomLayout!=null) {
                    mZoomLayout.setEnableScan(false);
                }

                return true;
            }else {
                if (mZoomLayout!=null) {
                    mZoomLayout.setEnableScan(false);
                }
            }
        }

        if (getDrawView()==null){
            return true;
        }

        //与父亲争抢监听

        //判断当前是否点击中了其他的监听方式
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            DrawEnum chose =null;

            //菜单模式下可能原本为其他元素中
            if (!TextUtils.isEmpty(mRealModelString)) {
                Log.d(TAG, "当前编辑图层："+mRealModelString);
                setModelInside(DrawEnum.valueOf(mRealModelString));
            }
            mRealModelString=null;

            BaseDraw baseDraw=getDrawView();
            //1、当前监听的画不进行属性识别，识别是否在新的选择上
            boolean result=baseDraw.checkChose((int) event.getX(),(int) event.getY());
            if (!result) {//没有选择当前图层的数据
                //2、点击获取当前集合中的相关图形，识别是否在新的选择上
                for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
                    DrawEnum model=entry.getKey();
                    baseDraw=entry.getValue();

                    result=baseDraw.checkChose((int) event.getX(),(int) event.getY());
                    if (result) {
                        chose=model;
                        break;
                    }
                }
            }

            // A temporary switch. With mode Path and a tap that hits a Text shape, "Path" is saved
            // and the mode becomes Text, and the next ACTION_DOWN restores Path. When the current
            // tool itself was hit, chose stays null and nothing changes.
            if (chose!=null) {
                mRealModelString = mDrawEnumNow.toString();
                setModelInside(chose);
            }
        }

        // This includes the ACTION_DOWN itself, sent to the tool of the mode that may just have
        // been switched.
        getDrawView().onTouchEvent(event);

        invalidate();


        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();

        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            BaseDraw baseDraw=entry.getValue();
            baseDraw.setSize(mWidth,mHeight);
        }
    }

    /**
     * Selections are cleared first so their marks stay out of the image. draw renders at once onto
     * a white ARGB_8888 bitmap the size of the view. Bitmap.createBitmap throws if the view has
     * not been laid out and either side is 0.
     */
    public Bitmap getBitmap() {
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            BaseDraw baseDraw=entry.getValue();
            baseDraw.clearChose();
        }

        this.invalidate();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);//核心语句,将绘图内容 画至指定Bitmap上

        return bitmap;
    }

    /**
     * Sets the user's chosen mode. It drops any pending restore and clears all selections.
     */
    public void setModel(DrawEnum drawEnum) {
        mRealModelString=null;
        this.mDrawEnumNow =drawEnum;
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            entry.getValue().clearChose();
        }
        Log.d(TAG, "当前绘制类型00："+ mDrawEnumNow.getName());
        this.invalidate();
    }


    /**
     * As setModel, and the text is also passed to the Text tool, cast to RandomView_Text. If that
     * tool was not built, the text is not stored anywhere.
     */
    public void setModel(DrawEnum drawEnum,String text) {
        mRealModelString=null;
        this.mDrawEnumNow =drawEnum;
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            DrawEnum model=entry.getKey();
            BaseDraw baseDraw=entry.getValue();
            baseDraw.clearChose();
            if (model.equals(DrawEnum.Text)) {
                RandomView_Text textDraw= (RandomView_Text) baseDraw;
                textDraw.setTextValue(text);
            }
        }
        Log.d(TAG, "当前绘制类型00："+ mDrawEnumNow.getName());
        this.invalidate();
    }


    /**
     * As setModel, and the bitmap is also converted to bytes by DrawUtils and handed to the Bitmap
     * tool.
     */
    public void setModel(DrawEnum drawEnum,Bitmap bitmap) {
        mRealModelString=null;
        this.mDrawEnumNow =drawEnum;
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            DrawEnum model=entry.getKey();
            BaseDraw baseDraw=entry.getValue();
            baseDraw.clearChose();
            if (model.equals(DrawEnum.Bitmap)) {
                RandomView_Bitmap bitmapDraw= (RandomView_Bitmap) baseDraw;
                bitmapDraw.setBitmapByte(DrawUtils.bitmapToByteArray(bitmap));
            }
        }
        Log.d(TAG, "当前绘制类型00："+ mDrawEnumNow.getName());
        this.invalidate();
    }

    /**
     * Unlike setModel, this leaves mRealModelString alone, so the touch code controls the saved
     * mode itself.
     */
    private void setModelInside(DrawEnum drawEnum) {
        this.mDrawEnumNow =drawEnum;
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            entry.getValue().clearChose();
        }
        Log.d(TAG, "当前绘制类型01："+ mDrawEnumNow.getName());
        this.invalidate();
    }

    /**
     * Returns the tool for mDrawEnumNow by a linear scan, or null when init could not build it.
     */
    public BaseDraw getDrawView() {
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            DrawEnum model=entry.getKey();
            if (model.equals(mDrawEnumNow)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Pops the newest shape. The snapshot is left as it is, so redo can bring the shape back. On
     * an empty stack it returns false.
     */
    public boolean undo() {
        if (mDataBeanList.size()>0) {
            mDataBeanList.remove(mDataBeanList.size()-1);
            invalidate();
            return true;
        } else {
            return false;
        }
    }


    /**
     * A null snapshot, before any add, parses to null and becomes an empty list. Example: with a
     * snapshot of 3 shapes and a stack of 1, redo takes the first 2, then 3, and then the sizes
     * match, so it returns false.
     */
    public boolean redo() {
        //判断能否前进
        List<DrawDataBean> allDataBeans= JSON.parseArray(mAllJson,DrawDataBean.class);
        if (allDataBeans==null) {
            allDataBeans=new ArrayList<>();
        }
        Log.d(TAG, "所有历史："+mDataBeanList.size()+"/"+allDataBeans.size());
        //前进，判断是否已经和记录的一样
        if (mDataBeanList.size()==allDataBeans.size()) {
            return false;
        }
        //显示向前
        List<DrawDataBean> drawDataBeans=allDataBeans.subList(0,mDataBeanList.size()+1);
        mDataBeanList=drawDataBeans;
        invalidate();
        return true;
    }

    /**
     * Finds the selected shape by ID, clears the selection on the tool of its DrawEnum, and takes
     * the shape off the stack. An ID with no match still resets mChoseID and returns false.
     */
    public boolean remove() {
        if (!TextUtils.isEmpty(mChoseID)) {
            DrawDataBean choseDataBean=null;
            for (DrawDataBean dataBean:mDataBeanList) {
                if (dataBean.getID().equals(mChoseID)) {
                    choseDataBean=dataBean;
                    break;
                }
            }
            if (choseDataBean!=null) {
                for (Map.Entry<DrawEnum, BaseDraw> entry : mBaseDrawMap.entrySet()) {
                    DrawEnum model = entry.getKey();
                    BaseDraw baseDraw = entry.getValue();
                    if (model.equals(choseDataBean.getDrawEnum())) {
                        baseDraw.clearChose();
                        break;
                    }
                }
                mDataBeanList.remove(choseDataBean);
                mChoseID="";
                invalidate();
                return true;
            } else {
                mChoseID="";
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Finds the selected shape by ID, clears the selection on its tool, and shows a success toast
     * when done. With no selection, or no matching shape, it returns false.
     */
    public boolean copy() {
        if (!TextUtils.isEmpty(mChoseID)) {
            DrawDataBean choseDataBean=null;
            for (DrawDataBean dataBean:mDataBeanList) {
                if (dataBean.getID().equals(mChoseID)) {
                    choseDataBean=dataBean;
                    break;
                }
            }
            if (choseDataBean!=null) {
                for (Map.Entry<DrawEnum, BaseDraw> entry : mBaseDrawMap.entrySet()) {
                    DrawEnum model = entry.getKey();
                    BaseDraw baseDraw = entry.getValue();
                    if (model.equals(choseDataBean.getDrawEnum())) {
                        baseDraw.clearChose();
                        break;
                    }
                }
                // A JSON round trip gives a separate copy, and the new ID keeps onAdd from
                // matching it to the source. The copy goes on top of the stack and of the redo
                // record, as a new shape does.
                choseDataBean=JSON.parseObject(JSON.toJSONString(choseDataBean),DrawDataBean.class);
                choseDataBean.setID(DrawUtils.createID());
                mDataBeanList.add(choseDataBean);
                mAllJson=JSON.toJSONString(mDataBeanList);
                ToastUtil.success("复制成功");
                mChoseID="";
                invalidate();
                return true;
            } else {
                mChoseID="";
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The snapshot is emptied too, so redo returns false after a clear.
     */
    public boolean clear() {
        mDataBeanList.clear();
        mAllJson=JSON.toJSONString(mDataBeanList);
        invalidate();
        return true;
    }

    /**
     * The bitmap is drawn at 0,0 without scaling. The view is sized to the bitmap's pixels, or to
     * the screen when the bitmap is null, using LinearLayout params.
     */
    public void setBgBitmap(Bitmap bitmap) {
        mBitmapBg=bitmap;
        if (bitmap!=null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            this.setLayoutParams(lp);
        } else {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            this.setLayoutParams(lp);
        }
        this.invalidate();
    }

    /**
     * Drops the background and sizes the view to the given page size.
     */
    public void setPageSize(int width,int height) {
        mBitmapBg=null;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        this.setLayoutParams(lp);
        this.invalidate();
    }

    /**
     * The color is stored through DrawUtils and set on every tool, so a change of mode keeps it
     * and later views start with it.
     */
    public void setColor(Context context,int color) {
        getDrawView().setColor(color);
        DrawUtils.setDrawColor(context,color);
        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            BaseDraw baseDraw=entry.getValue();
            baseDraw.setColor(color);
        }
    }

    /**
     * Reads the stored value, not a tool's own value.
     */
    public int getColor(Context context) {
        return DrawUtils.getDrawColor(context);
    }

    /**
     * The width is stored and set on every tool, in the same way as setColor.
     */
    public void setStrokeWidth(Context context,int strokeWidth) {
        getDrawView().setStrokeWidth(strokeWidth);
        DrawUtils.setDrawStrokeWidth(context, strokeWidth);

        for (Map.Entry<DrawEnum,BaseDraw> entry:mBaseDrawMap.entrySet()) {
            BaseDraw baseDraw=entry.getValue();
            baseDraw.setStrokeWidth(strokeWidth);
        }
    }

    public int getStrokeWidth(Context context) {
        return DrawUtils.getDrawStrokeWidth(context);
    }

}
