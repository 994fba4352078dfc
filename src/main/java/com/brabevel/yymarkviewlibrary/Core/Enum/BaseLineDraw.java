/*
 * Shared logic for annotations defined by two points. draw sets the paint per bean, passes the
 * endpoints to drawShape and adds handles on the chosen bean. checkChose tests the start point,
 * then the end point, then the band along the segment, and stops at the first bean hit in list
 * order. dragNew stores {start, current} on every move, and moves use BaseDraw's point handling,
 * where types 1 and 2 map to indices 0-1 and 2-3.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 两点之间的标注（直线、箭头、标尺、文字标记）：points 为 {起点x,起点y,终点x,终点y}。
 * 从按下点拖到抬起点；点中起点(1)或终点(2)拖动该点，点中线身(0)整体移动。
 */
public abstract class BaseLineDraw extends BaseDraw {


    //画出第 index 个标注，画笔已按标注设好颜色和线宽
    protected abstract void drawShape(Canvas canvas, DrawDataBean bean, int index,
                                      float x0, float y0, float x1, float y1, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            float[] p = bean.getPoints();
            // Beans without two full points are skipped, not drawn.
            if (p == null || p.length < 4) {
                continue;
            }
            setPaint(bean);
            drawShape(canvas, bean, i, p[0], p[1], p[2], p[3], paint);
            // Same index space as checkChose's i, so the handles land on the bean that was hit.
            if (i == mChosePosition) {
                drawHandle(canvas, bean, p[0], p[1]);
                drawHandle(canvas, bean, p[2], p[3]);
            }
        }
    }

    @Override
    public boolean checkChose(int x, int y) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            float[] p = bean.getPoints();
            if (p == null || p.length < 4) {
                continue;
            }
            float radius = handleRadius(bean);
            // Endpoints are tested before the segment, so grabbing an end drags that point rather
            // than the whole line.
            if (nearPoint(x, y, p[0], p[1], radius)) {
                chose(i, bean, 1);
                return true;
            }
            if (nearPoint(x, y, p[2], p[3], radius)) {
                chose(i, bean, 2);
                return true;
            }
            if (onSegment(x, y, p[0], p[1], p[2], p[3], radius)) {
                chose(i, bean, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * 点是否落在线段两侧 radius 宽的带内：线段转成旋转后的矩形再判断
     */
    static boolean onSegment(int x, int y, float x0, float y0, float x1, float y1, float radius) {
        // A zero-length segment has no direction, so only an endpoint hit can select it.
        if (x0 == x1 && y0 == y1) {
            return false;
        }
        Point[] corners = DrawUtils.twoPointToRect((int) x0, (int) y0, (int) x1, (int) y1, (int) (radius * 2));
        return DrawUtils.isPointInRect(x, y, Arrays.asList(corners));
    }

    @Override
    protected void dragNew(DrawDataBean bean, int x, int y) {
        // Rebuilt on every move from the clamped start and the clamped current point.
        bean.setPoints(new float[]{mStartX, mStartY, x, y});
    }

    //---- 子类共用的画法 ----

    protected float textSize(DrawDataBean bean) {
        // E.g. touch radius 45 and stroke 4 give 53.
        return touchRadio + bean.getStrokeWith() * 2;
    }

    //在 (x1,y1) 画指向它的箭头
    protected void drawArrowHead(Canvas canvas, float x0, float y0, float x1, float y1, Paint paint) {
        if (x0 == x1 && y0 == y1) {
            return;
        }
        // Both barbs start at the tip; the direction back toward (x0,y0) goes to rotateVec with
        // +π/6 and -π/6 and length len, so the head grows with the stroke width.
        double len = touchRadio + paint.getStrokeWidth() * 2;
        double[] left = DrawUtils.rotateVec(x0 - x1, y0 - y1, Math.PI / 6, len);
        double[] right = DrawUtils.rotateVec(x0 - x1, y0 - y1, -Math.PI / 6, len);
        canvas.drawLine(x1, y1, (float) (x1 + left[0]), (float) (y1 + left[1]), paint);
        canvas.drawLine(x1, y1, (float) (x1 + right[0]), (float) (y1 + right[1]), paint);
    }

    //在 (x1,y1) 画与线段垂直的短线
    protected void drawEndBar(Canvas canvas, float x0, float y0, float x1, float y1, Paint paint) {
        if (x0 == x1 && y0 == y1) {
            return;
        }
        // The direction vector is passed with a quarter turn and length touchRadio, and the bar
        // spans that vector on both sides of the end point.
        double[] v = DrawUtils.rotateVec(x1 - x0, y1 - y0, Math.PI / 2, touchRadio);
        canvas.drawLine((float) (x1 - v[0]), (float) (y1 - v[1]), (float) (x1 + v[0]), (float) (y1 + v[1]), paint);
    }

    /**
     * 沿线段方向在中点写文字，offset 为文字中心偏离线段的距离（0 即压在线上）
     */
    protected void drawTextOnLine(Canvas canvas, String text, float x0, float y0, float x1, float y1,
                                  float offset, Paint paint) {
        float[] center = DrawUtils.getCenterPoint(x0, y0, x1, y1);
        //atan 的角度在 -90..90 之间，文字始终不会倒过来
        double angle = x0 == x1 ? 90 : DrawUtils.calculateRotationAngle(x0, y0, x1, y1);
        Paint.Style style = paint.getStyle();
        // FILL for solid glyphs; the caller's style is restored afterwards.
        paint.setStyle(Paint.Style.FILL);
        int width = DrawUtils.getTextWidth(paint, text);
        int height = DrawUtils.getTextHeight(paint, text);
        canvas.save();
        canvas.rotate((float) angle, center[0], center[1]);
        // The text is centred on the midpoint along the line; offset shifts it across the line,
        // and +height/2 lowers the baseline so the text's middle sits at that point.
        canvas.drawText(text, center[0] - width / 2f, center[1] - offset + height / 2f, paint);
        canvas.restore();
        paint.setStyle(style);
    }

    protected String lengthText(float x0, float y0, float x1, float y1) {
        // The int cast drops any fraction of a pixel.
        return String.valueOf((int) DrawUtils.distance((int) x0, (int) y0, (int) x1, (int) y1));
    }
}
