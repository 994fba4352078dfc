/*
 * Draws a numbered marker from the line's start to its end. The number is index + 1, so the bean
 * at index 0 reads 1.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

/**
 * 文字标记：起点处一个小圆点，引线拉到终点的圆牌，牌上写序号（本类标注的第几个，从1起）
 */
public class RandomView_Text_Sign extends BaseLineDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, int index,
                             float x0, float y0, float x1, float y1, Paint paint) {
        String text = String.valueOf(index + 1);
        paint.setTextSize(textSize(bean));
        // The disc radius is 0.8 of the larger of text width and text size, so wider numbers get a
        // bigger disc. Width 30 at size 20 gives 24.
        float radius = Math.max(DrawUtils.getTextWidth(paint, text), paint.getTextSize()) * 0.8f;
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x0, y0, bean.getStrokeWith() + 2, paint);
        canvas.drawCircle(x1, y1, radius, paint);
        // The colour is set after both circles are drawn, so only the number is white.
        paint.setColor(Color.WHITE);
        int height = DrawUtils.getTextHeight(paint, text);
        canvas.drawText(text, x1 - DrawUtils.getTextWidth(paint, text) / 2f, y1 + height / 2f, paint);
    }
}
