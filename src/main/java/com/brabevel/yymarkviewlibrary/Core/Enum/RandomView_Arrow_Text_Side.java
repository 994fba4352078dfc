/*
 * Draws a full line with an arrowhead at each end, then writes the text from lengthText beside the
 * line rather than over it.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//标尺（侧边文字）：双箭头，长度（像素）写在线的一侧
public class RandomView_Arrow_Text_Side extends BaseLineDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, int index,
                             float x0, float y0, float x1, float y1, Paint paint) {
        canvas.drawLine(x0, y0, x1, y1, paint);
        drawArrowHead(canvas, x0, y0, x1, y1, paint);
        drawArrowHead(canvas, x1, y1, x0, y0, paint);
        paint.setTextSize(textSize(bean));
        // The offset is half the text size plus the stroke width plus 4, so thicker strokes or
        // larger text push the label further from the line.
        drawTextOnLine(canvas, lengthText(x0, y0, x1, y1), x0, y0, x1, y1,
                paint.getTextSize() / 2 + bean.getStrokeWith() + 4, paint);
    }
}
