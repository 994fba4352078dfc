/*
 * Shared logic for annotations held in a rectangle. draw sets the paint per bean, calls drawShape,
 * and outlines the chosen bean's box with four corner handles. checkChose tests the corners before
 * the interior and takes the first bean in list order. A new box spans from the down point to the
 * current point, squared when isSquare says so. An edit restores the down-time box from the
 * mLeft00..mBottom00 snapshot and applies the total offset to the whole box or to one corner;
 * getRealRect runs after each change.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

import java.util.List;

/**
 * 由矩形框定的标注（矩形、椭圆、圆、正方形、圆角矩形、三角形、文字）：
 * 从按下点拖出矩形，点中框内整体移动，点中四角拖动该角改变大小；子类只决定在框里画什么。
 */
public abstract class BaseRectDraw extends BaseDraw {

    /**
     * The box as it was at the down event; startMove copies it here because moveChose overwrites
     * the bean's rectangle in place.
     */
    private float mLeft00, mTop00, mRight00, mBottom00;

    //在框 rectF 中画出标注，画笔已按标注设好颜色和线宽
    protected abstract void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint);

    //新建时是否拖成正方形框（圆、正方形）
    protected boolean isSquare() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            RectF rectF = bean.getRectF();
            if (rectF == null) {
                continue;
            }
            setPaint(bean);
            drawShape(canvas, bean, rectF, paint);
            if (i == mChosePosition) {
                canvas.drawRect(rectF, paintDrag);
                drawHandle(canvas, bean, rectF.left, rectF.top);
                drawHandle(canvas, bean, rectF.right, rectF.top);
                drawHandle(canvas, bean, rectF.right, rectF.bottom);
                drawHandle(canvas, bean, rectF.left, rectF.bottom);
            }
        }
    }

    /**
     * 先按列表顺序找角点（左上1、右上2、右下3、左下4），再找框内（0）
     */
    @Override
    public boolean checkChose(int x, int y) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            RectF r = bean.getRectF();
            if (r == null) {
                continue;
            }
            float radius = handleRadius(bean);
            float[] corners = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
            // Corner order is top-left, top-right, bottom-right, bottom-left; a corner within the
            // radius wins even when the touch is just outside the box.
            for (int c = 0; c < 4; c++) {
                if (nearPoint(x, y, corners[c * 2], corners[c * 2 + 1], radius)) {
                    chose(i, bean, c + 1);
                    return true;
                }
            }
            // Edges count as inside.
            if (x >= r.left && x <= r.right && y >= r.top && y <= r.bottom) {
                chose(i, bean, 0);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dragNew(DrawDataBean bean, int x, int y) {
        RectF rectF = bean.getRectF();
        if (rectF == null) {
            rectF = new RectF();
            bean.setRectF(rectF);
        }
        float endX = x;
        float endY = y;
        if (isSquare()) {
            //取两边中较短的一边，保证正方形仍在视图内
            float side = Math.min(Math.abs(x - mStartX), Math.abs(y - mStartY));
            endX = mStartX + (x < mStartX ? -side : side);
            endY = mStartY + (y < mStartY ? -side : side);
        }
        // Dragging up or left makes the start the right or bottom edge, so the box handed to
        // getRealRect can have left > right or top > bottom.
        rectF.set(mStartX, mStartY, endX, endY);
        DrawUtils.getRealRect(rectF);
    }

    @Override
    protected void startMove(DrawDataBean bean) {
        RectF r = bean.getRectF();
        mLeft00 = r.left;
        mTop00 = r.top;
        mRight00 = r.right;
        mBottom00 = r.bottom;
    }

    @Override
    protected void moveChose(DrawDataBean bean, int dx, int dy) {
        RectF r = bean.getRectF();
        //每次都从按下时的框算起，拖过对边后也能拖回来
        r.set(mLeft00, mTop00, mRight00, mBottom00);
        switch (mMoveType) {
            case 0:
                //整体移动时不越过视图边界
                float[] moved = new float[4];
                // Left/top and right/bottom are treated as two points, so the box keeps its size
                // and stays within the view.
                offsetPoints(new float[]{mLeft00, mTop00, mRight00, mBottom00}, moved, dx, dy);
                r.set(moved[0], moved[1], moved[2], moved[3]);
                break;
            case 1:
                // Each corner drag clamps its coordinates on their own and leaves the opposite
                // corner fixed; e.g. box (10,10,50,50) dragged at top-left by (+60,0) gives left
                // 70 > right 50 before getRealRect.
                r.left = clampX(mLeft00 + dx);
                r.top = clampY(mTop00 + dy);
                break;
            case 2:
                r.right = clampX(mRight00 + dx);
                r.top = clampY(mTop00 + dy);
                break;
            case 3:
                r.right = clampX(mRight00 + dx);
                r.bottom = clampY(mBottom00 + dy);
                break;
            case 4:
                r.left = clampX(mLeft00 + dx);
                r.bottom = clampY(mBottom00 + dy);
                break;
        }
        DrawUtils.getRealRect(r);
    }
}
