/*
 * Draws a plain straight segment between the two points that BaseLineDraw passes in, using the
 * paint it set up; the bean and index are not read.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//直线
public class RandomView_Line extends BaseLineDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, int index,
                             float x0, float y0, float x1, float y1, Paint paint) {
        canvas.drawLine(x0, y0, x1, y1, paint);
    }
}
