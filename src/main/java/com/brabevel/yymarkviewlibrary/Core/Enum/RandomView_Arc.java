/*
 * Angle annotation held as three points in one six-value array: vertex, end of the first side, end
 * of the second side. Creation and moves come from BaseDraw, so move type 0 shifts all three
 * points within the view and types 1 to 3 drag one point. draw strokes both sides, an arc at the
 * vertex and the rounded degree value. checkChose tests the three points before the two sides.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

import java.util.List;

/**
 * 角度：points 为 {顶点, 第一边端点, 第二边端点}。按下点为顶点，拖到的点为第一边，
 * 第二边先取同长的水平边（量的是与水平线的夹角），之后可拖动任一点调整；夹角度数写在角里。
 */
public class RandomView_Arc extends BaseDraw {


    @Override
    protected void dragNew(DrawDataBean bean, int x, int y) {
        // sideX is the start x plus or minus that length, then clamped, so near an edge the second
        // side can end up shorter than the first.
        float length = (float) DrawUtils.distance(mStartX, mStartY, x, y);
        float sideX = x < mStartX ? mStartX - length : mStartX + length;
        bean.setPoints(new float[]{mStartX, mStartY, x, y, clampX(sideX), mStartY});
    }

    /**
     * 两边夹角（度，0..180）和第一边的方向角（度，画布顺时针为正）、从第一边转到第二边的角度
     */
    static float[] angles(float[] p) {
        // atan2 in canvas coordinates, where y points down, so positive angles turn clockwise,
        // matching drawArc.
        double a1 = Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        double a2 = Math.toDegrees(Math.atan2(p[5] - p[1], p[4] - p[0]));
        double sweep = a2 - a1;
        // The sweep is brought into (-180,180], e.g. a1 170 and a2 -170 give -340, which becomes
        // 20, so the arc takes the short way.
        while (sweep > 180) {
            sweep -= 360;
        }
        while (sweep <= -180) {
            sweep += 360;
        }
        return new float[]{(float) Math.abs(sweep), (float) a1, (float) sweep};
    }

    @Override
    public void draw(Canvas canvas) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            float[] p = bean.getPoints();
            if (p == null || p.length < 6) {
                continue;
            }
            setPaint(bean);
            canvas.drawLine(p[0], p[1], p[2], p[3], paint);
            canvas.drawLine(p[0], p[1], p[4], p[5], paint);

            float[] angles = angles(p);
            // A third of the shorter side keeps the arc inside both sides.
            float radius = (float) Math.min(Math.hypot(p[2] - p[0], p[3] - p[1]), Math.hypot(p[4] - p[0], p[5] - p[1])) / 3;
            // Starts on the first side and sweeps by the signed angle, so it ends on the second
            // side in either turning direction.
            canvas.drawArc(new RectF(p[0] - radius, p[1] - radius, p[0] + radius, p[1] + radius),
                    angles[1], angles[2], false, paint);

            //度数写在角平分线上、弧的外侧
            String text = Math.round(angles[0]) + "°";
            // The shared paint switches to FILL for the label; the next bean's setPaint sets
            // STROKE again.
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(touchRadio + bean.getStrokeWith() * 2);
            // The arc's middle direction, e.g. first side at 0° with sweep 90° puts the label at
            // 45°, one text size beyond the arc.
            double middle = Math.toRadians(angles[1] + angles[2] / 2);
            float distance = radius + paint.getTextSize();
            float cx = (float) (p[0] + Math.cos(middle) * distance);
            float cy = (float) (p[1] + Math.sin(middle) * distance);
            // The label is centred on that point.
            canvas.drawText(text, cx - DrawUtils.getTextWidth(paint, text) / 2f,
                    cy + DrawUtils.getTextHeight(paint, text) / 2f, paint);

            if (i == mChosePosition) {
                for (int k = 0; k < 3; k++) {
                    drawHandle(canvas, bean, p[k * 2], p[k * 2 + 1]);
                }
            }
        }
    }

    /**
     * 先找三个点（顶点1、第一边端点2、第二边端点3），再找两条边（0，整体移动）
     */
    @Override
    public boolean checkChose(int x, int y) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            float[] p = bean.getPoints();
            if (p == null || p.length < 6) {
                continue;
            }
            float radius = handleRadius(bean);
            // Points are tested before the sides, so a grab near the vertex drags the vertex
            // instead of moving the whole angle.
            for (int k = 0; k < 3; k++) {
                if (nearPoint(x, y, p[k * 2], p[k * 2 + 1], radius)) {
                    chose(i, bean, k + 1);
                    return true;
                }
            }
            if (BaseLineDraw.onSegment(x, y, p[0], p[1], p[2], p[3], radius)
                    || BaseLineDraw.onSegment(x, y, p[0], p[1], p[4], p[5], radius)) {
                chose(i, bean, 0);
                return true;
            }
        }
        return false;
    }
}
