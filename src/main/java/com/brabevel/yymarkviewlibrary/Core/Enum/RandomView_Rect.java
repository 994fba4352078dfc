/*
 * Draws the rectangle that BaseRectDraw hands over exactly as given, with no squaring or rounding,
 * using the prepared paint.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//矩形
public class RandomView_Rect extends BaseRectDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint) {
        canvas.drawRect(rectF, paint);
    }
}
