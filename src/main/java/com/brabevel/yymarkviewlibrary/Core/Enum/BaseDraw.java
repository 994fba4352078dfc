/*
 * Base of each annotation tool. It turns one gesture into either an edit of an existing annotation
 * or a new one, leaving storage to the parent view's mDataBeanList and reporting changes through
 * OnDataChangeListener. On down, checkChose decides whether a bean was hit. If so, startMove
 * snapshots it and every move applies the total offset from the down point through moveChose;
 * otherwise the first move creates a bean with newBean, shapes it with dragNew and reports it. On
 * up or cancel finishTouch reports the final bean; coordinates are clamped to 0..mWidth and
 * 0..mHeight, so setSize must run before touches.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;
import com.brabevel.yymarkviewlibrary.Core.MyDrawViewPlus;

import java.util.ArrayList;
import java.util.List;

/**
 * 一种标注的绘制器：MyDrawViewPlus 为每个 DrawEnum 反射创建一个（需要公开的无参构造），
 * 标注数据都存放在父视图的 mDataBeanList 里，绘制器只负责画、选中、移动和新建。
 */
public abstract class BaseDraw {

    public interface OnDataChangeListener {
        //新建或修改完成的标注，按ID替换或追加
        void onAdd(DrawDataBean drawDataBean);

        //点中的标注ID
        void onChoseID(String ID);
    }

    protected MyDrawViewPlus mParentView;
    protected DrawEnum model;
    protected OnDataChangeListener mOnDataChangeListener;

    protected int color;
    protected int strokeWidth;
    protected int mWidth, mHeight;
    //选中、拖动角点的触摸半径
    protected float touchRadio = 15;

    protected Paint paint;
    protected Paint paintDrag;

    //本次手势是否在移动已有标注，及其在本类标注中的位置
    protected boolean mIsMove;
    protected int mChosePosition = -1;
    //0 整体移动，其他值由子类定义（拖动哪个角或哪个点）
    protected int mMoveType;
    protected int mOffX0, mOffY0;
    //按下后还没有移动过（新标注尚未加入）
    protected boolean isNew;
    //抬起时需要再通知一次新标注
    protected boolean isNoticChang;
    protected DrawDataBean mDrawDataBeanNew;
    protected DrawDataBean mDrawDataBeanChose;
    //本次手势确实移动过点中的标注
    protected boolean mMoved;
    //按下时点中标注的点集
    protected float[] mPoints00;

    /**
     * paint is restyled per bean by setPaint; paintDrag draws selection outlines and handles as a
     * fixed 2 px blue stroke, whatever the annotation colour.
     */
    public BaseDraw() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        paintDrag = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDrag.setStyle(Paint.Style.STROKE);
        paintDrag.setStrokeWidth(2);
        paintDrag.setColor(0xFF2196F3);
    }

    public void setContext(Context context) {
        // 15 dp in pixels, e.g. 45 px at density 3; until this runs the raw 15 px is used.
        touchRadio = 15 * context.getResources().getDisplayMetrics().density;
    }

    public void setModel(DrawEnum model) {
        this.model = model;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setParentView(MyDrawViewPlus parentView) {
        mParentView = parentView;
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public abstract void draw(Canvas canvas);

    /**
     * 按下点中已有标注则本次拖动移动它（或拖动它的角点），否则从按下点拖出一个新标注；
     * 新标注在第一次移动时才加入，只点一下不会加。
     */
    public void onTouchEvent(MotionEvent event) {
        // Coordinates are truncated to whole pixels, so hit tests and new shapes all work in ints.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resetting first keeps the last gesture's selection from leaking in; handles
                // disappear unless checkChose hits again.
                mIsMove = false;
                mMoved = false;
                mChosePosition = -1;
                checkChose(x, y);
                if (mIsMove) {
                    mOffX0 = x;
                    mOffY0 = y;
                    // The down point is the origin for all later offsets, so moveChose receives
                    // totals rather than steps.
                    startMove(mDrawDataBeanChose);
                } else {
                    // Clamped, so a new shape always starts inside the view.
                    mStartX = clampX(x);
                    mStartY = clampY(y);
                    isNew = true;
                    // isNoticChang marks that this gesture may create a bean, and isNew that it
                    // has not created one yet.
                    isNoticChang = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsMove) {
                    mMoved = true;
                    moveChose(mDrawDataBeanChose, x - mOffX0, y - mOffY0);
                } else if (isNoticChang) {
                    // On the first move the bean is created and shaped before it is reported, so
                    // the listener never gets a bean without geometry; later moves reshape the
                    // same object.
                    boolean first = isNew;
                    if (first) {
                        isNew = false;
                        mDrawDataBeanNew = newBean();
                    }
                    dragNew(mDrawDataBeanNew, clampX(x), clampY(y));
                    if (first) {
                        notifyAdd(mDrawDataBeanNew);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is treated like a lift, so a partly dragged bean is still reported.
                finishTouch();
                break;
        }
    }

    //新标注的起点，按下空白处时记下
    protected int mStartX, mStartY;

    //拖到 (x,y) 时新标注的形状，第一次调用时 bean 还没有图形数据（用上面 onTouchEvent 的绘制器覆盖它）
    protected void dragNew(DrawDataBean bean, int x, int y) {
    }

    //开始移动点中的标注：默认记下它的点集
    protected void startMove(DrawDataBean bean) {
        // Cloned because moveChose overwrites the bean's array while still computing from the
        // down-time points.
        mPoints00 = bean.getPoints() == null ? null : bean.getPoints().clone();
    }

    /**
     * 移动点中的标注，(dx,dy) 为相对按下点的总位移：
     * 默认按点集处理，mMoveType 0 平移全部点，n 拖动第 n 个点
     */
    protected void moveChose(DrawDataBean bean, int dx, int dy) {
        float[] points = bean.getPoints();
        if (mPoints00 == null || points == null) {
            return;
        }
        if (mMoveType == 0) {
            offsetPoints(mPoints00, points, dx, dy);
        } else {
            // Point n sits at indices 2(n-1) and 2(n-1)+1, e.g. mMoveType 3 moves points[4] and
            // points[5], each clamped on its own.
            int i = (mMoveType - 1) * 2;
            points[i] = clampX(mPoints00[i] + dx);
            points[i + 1] = clampY(mPoints00[i + 1] + dy);
        }
    }

    /**
     * 检测点是否落在本类的某个标注上，点中时记下 mChosePosition、mMoveType 并通知 onChoseID
     */
    public abstract boolean checkChose(int x, int y);

    public void clearChose() {
        // Only hides the handles; mDrawDataBeanChose still refers to the last chosen bean.
        mChosePosition = -1;
    }

    public String createID() {
        return DrawUtils.createID();
    }

    /**
     * 父视图当前显示的标注中属于该模式的那些，按叠放顺序
     */
    public List<DrawDataBean> getDrawDataList(DrawEnum drawEnum) {
        // A new list each call, filtered by enum equality, so mChosePosition indexes beans of this
        // kind only, not mDataBeanList.
        List<DrawDataBean> list = new ArrayList<>();
        if (mParentView == null || mParentView.mDataBeanList == null) {
            return list;
        }
        for (DrawDataBean bean : mParentView.mDataBeanList) {
            if (drawEnum.equals(bean.getDrawEnum())) {
                list.add(bean);
            }
        }
        return list;
    }

    //---- 以下为各绘制器共用的小工具 ----

    /**
     * 以当前模式、颜色、线宽建一个新标注
     */
    protected DrawDataBean newBean() {
        DrawDataBean bean = new DrawDataBean(model);
        bean.setID(createID());
        bean.setColor(color);
        bean.setStrokeWith(strokeWidth);
        return bean;
    }

    protected void notifyAdd(DrawDataBean bean) {
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onAdd(bean);
        }
    }

    /**
     * 记下点中的标注
     */
    protected void chose(int position, DrawDataBean bean, int moveType) {
        mChosePosition = position;
        mDrawDataBeanChose = bean;
        mMoveType = moveType;
        mIsMove = true;
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onChoseID(bean.getID());
        }
    }

    //角点的触摸半径，粗线时随线宽变大
    protected float handleRadius(DrawDataBean bean) {
        // E.g. stroke 30 at density 3 gives max(45, 60) = 60 px.
        return Math.max(touchRadio, bean.getStrokeWith() * 2);
    }

    protected boolean nearPoint(int x, int y, float px, float py, float radius) {
        return DrawUtils.distance(x, y, (int) px, (int) py) <= radius;
    }

    protected int clampX(float x) {
        // Range 0..mWidth inclusive; before setSize both sizes are 0, so every point clamps to 0.
        return (int) Math.max(0, Math.min(x, mWidth));
    }

    protected int clampY(float y) {
        return (int) Math.max(0, Math.min(y, mHeight));
    }

    /**
     * 把按下时的点集 start 平移 (dx,dy) 写入 target，平移量受限于视图边界
     */
    protected void offsetPoints(float[] start, float[] target, int dx, int dy) {
        // The box starts inverted (min at the view size, max at 0) so the first point narrows it.
        float minX = mWidth, maxX = 0, minY = mHeight, maxY = 0;
        for (int i = 0; i + 1 < start.length; i += 2) {
            minX = Math.min(minX, start[i]);
            maxX = Math.max(maxX, start[i]);
            minY = Math.min(minY, start[i + 1]);
            maxY = Math.max(maxY, start[i + 1]);
        }
        // E.g. mWidth 100 with points spanning x 20..70 limits dx to -20..30, so a drag of +50
        // moves by 30 and the shape stops at the edge without changing size.
        dx = (int) Math.max(-minX, Math.min(dx, mWidth - maxX));
        dy = (int) Math.max(-minY, Math.min(dy, mHeight - maxY));
        for (int i = 0; i + 1 < start.length; i += 2) {
            target[i] = start[i] + dx;
            target[i + 1] = start[i + 1] + dy;
        }
    }

    /**
     * 抬起：拖出了新标注则再通知一次最终结果，只点了一下则什么也不加
     */
    protected void finishTouch() {
        // isNew false with isNoticChang true means a move created a bean, while a tap on empty
        // space leaves isNew true and adds nothing. An edit is reported only if a move arrived, so
        // tapping an annotation just selects it.
        if (!isNew && isNoticChang && mDrawDataBeanNew != null) {
            notifyAdd(mDrawDataBeanNew);
        } else if (mIsMove && mMoved) {
            //移动或改变大小后按ID替换，撤销记录随之更新
            notifyAdd(mDrawDataBeanChose);
        }
        // mChosePosition is kept, so handles stay visible after the gesture.
        mIsMove = false;
        mMoved = false;
        isNew = false;
        isNoticChang = false;
    }

    protected void drawHandle(Canvas canvas, DrawDataBean bean, float x, float y) {
        canvas.drawCircle(x, y, handleRadius(bean), paintDrag);
    }

    //按标注的颜色线宽设置描边画笔
    protected void setPaint(DrawDataBean bean) {
        // Style is reset to STROKE because text drawing switches the shared paint to FILL.
        paint.setColor(bean.getColor());
        paint.setStrokeWidth(bean.getStrokeWith());
        paint.setStyle(Paint.Style.STROKE);
    }
}
