/*
 * Records a freehand stroke as a flat coordinate array, grown one point per dragNew call. draw and
 * checkChose both rebuild a Path from that array through toPath, and both skip any bean with fewer
 * than two points. The stroke whose index equals mChosePosition gets a second pass with paintDrag.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 自由绘制：手指经过的点依次连成折线，points 为 {x0,y0,x1,y1...}。点中线条可整体移动。
 */
public class RandomView_Path extends BaseDraw {

    @Override
    protected void dragNew(DrawDataBean bean, int x, int y) {
        // The first drag on a bean with no points seeds the array with mStartX, mStartY, so the
        // first appended point joins it.
        float[] points = bean.getPoints() == null ? new float[]{mStartX, mStartY} : bean.getPoints();
        // Arrays.copyOf returns a new array two longer, and the next two lines fill the new slots.
        // For example, {10,20} plus (15,25) becomes {10,20,15,25}.
        points = Arrays.copyOf(points, points.length + 2);
        points[points.length - 2] = x;
        points[points.length - 1] = y;
        bean.setPoints(points);
    }

    private static Path toPath(float[] p) {
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        // The test i + 1 < p.length stops before a trailing odd value, so only complete x,y pairs
        // become segments.
        for (int i = 2; i + 1 < p.length; i += 2) {
            path.lineTo(p[i], p[i + 1]);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        List<DrawDataBean> list = getDrawDataList(model);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            // Fewer than four values means fewer than two points, which would give no segment.
            if (bean.getPoints() == null || bean.getPoints().length < 4) {
                continue;
            }
            setPaint(bean);
            Path path = toPath(bean.getPoints());
            canvas.drawPath(path, paint);
            if (i == mChosePosition) {
                canvas.drawPath(path, paintDrag);
            }
        }
    }

    /**
     * 线条加宽到触摸半径后的轮廓包含该点即点中
     */
    @Override
    public boolean checkChose(int x, int y) {
        List<DrawDataBean> list = getDrawDataList(model);
        Paint widePaint = new Paint();
        widePaint.setStyle(Paint.Style.STROKE);
        widePaint.setStrokeCap(Paint.Cap.ROUND);
        widePaint.setStrokeJoin(Paint.Join.ROUND);
        for (int i = 0; i < list.size(); i++) {
            DrawDataBean bean = list.get(i);
            if (bean.getPoints() == null || bean.getPoints().length < 4) {
                continue;
            }
            // The stroke width is twice the handle radius, so the outline reaches that radius on
            // each side of the line.
            widePaint.setStrokeWidth(handleRadius(bean) * 2);
            Path outline = new Path();
            widePaint.getFillPath(toPath(bean.getPoints()), outline);
            if (DrawUtils.isPointInPath(outline, x, y)) {
                // The first stroke in list order whose outline holds the point is chosen; later
                // strokes are not tested.
                chose(i, bean, 0);
                return true;
            }
        }
        return false;
    }
}
