/*
 * Draws a square centred in the given box; isSquare returns true for this shape.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//正方形：框中心为中心，边长取较短边
public class RandomView_Square extends BaseRectDraw {

    @Override
    protected boolean isSquare() {
        return true;
    }

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint) {
        // h is half the shorter side, measured out from the centre both ways. A 100 by 60 box
        // centred at (50,30) gives the square from (20,0) to (80,60).
        float h = Math.min(rectF.width(), rectF.height()) / 2;
        canvas.drawRect(rectF.centerX() - h, rectF.centerY() - h, rectF.centerX() + h, rectF.centerY() + h, paint);
    }
}
