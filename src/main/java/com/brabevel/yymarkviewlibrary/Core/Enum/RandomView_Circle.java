/*
 * Draws a circle in the rectangle handed over by BaseRectDraw; isSquare returns true for this
 * shape.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//圆：框中心为圆心，较短边为直径
public class RandomView_Circle extends BaseRectDraw {

    @Override
    protected boolean isSquare() {
        return true;
    }

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint) {
        // The radius is half the shorter side, so the circle stays inside the box: a 100 by 60 box
        // gives radius 30.
        float r = Math.min(rectF.width(), rectF.height()) / 2;
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), r, paint);
    }
}
