/*
 * Draws a rounded rectangle that fills the given box.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//圆角矩形，圆角半径为较短边的五分之一
public class RandomView_RoundRect extends BaseRectDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint) {
        // Both corner radii are a fifth of the shorter side: a 200 by 100 box gets 20 px corners.
        float radius = Math.min(rectF.width(), rectF.height()) / 5;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
