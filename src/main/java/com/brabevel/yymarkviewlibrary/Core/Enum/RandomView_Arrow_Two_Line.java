/*
 * Draws the line, then arrowheads and drawEndBar marks at both ends. Each helper runs twice, the
 * second time with the endpoints swapped so it works on the other end.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//双箭头1：两端再加垂直的界线，像尺寸线
public class RandomView_Arrow_Two_Line extends BaseLineDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, int index,
                             float x0, float y0, float x1, float y1, Paint paint) {
        canvas.drawLine(x0, y0, x1, y1, paint);
        drawArrowHead(canvas, x0, y0, x1, y1, paint);
        drawArrowHead(canvas, x1, y1, x0, y0, paint);
        drawEndBar(canvas, x0, y0, x1, y1, paint);
        drawEndBar(canvas, x1, y1, x0, y0, paint);
    }
}
