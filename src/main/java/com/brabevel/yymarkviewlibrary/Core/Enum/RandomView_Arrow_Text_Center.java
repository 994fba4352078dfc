/*
 * Draws a two-headed line that is broken at its midpoint. The text from lengthText sits in the
 * break, placed by drawTextOnLine with zero offset.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

//标尺（居中文字）：双箭头，线在中间断开，长度（像素）写在断口里
public class RandomView_Arrow_Text_Center extends BaseLineDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, int index,
                             float x0, float y0, float x1, float y1, Paint paint) {
        String text = lengthText(x0, y0, x1, y1);
        paint.setTextSize(textSize(bean));
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        // This is the clear distance kept on each side of the midpoint: half the text width plus
        // half the text size. For example, text 40 px wide at size 20 gives 20 + 10 = 30.
        float gap = DrawUtils.getTextWidth(paint, text) / 2f + paint.getTextSize() / 2;
        // A zero length would divide by zero below. A line no longer than two gaps gets only its
        // arrowheads and text, with no segments.
        if (length > 0 && length / 2 > gap) {
            float ux = (x1 - x0) / length * gap;
            float uy = (y1 - y0) / length * gap;
            float[] c = DrawUtils.getCenterPoint(x0, y0, x1, y1);
            canvas.drawLine(x0, y0, c[0] - ux, c[1] - uy, paint);
            canvas.drawLine(c[0] + ux, c[1] + uy, x1, y1, paint);
        }
        drawArrowHead(canvas, x0, y0, x1, y1, paint);
        drawArrowHead(canvas, x1, y1, x0, y0, paint);
        drawTextOnLine(canvas, text, x0, y0, x1, y1, 0, paint);
    }
}
