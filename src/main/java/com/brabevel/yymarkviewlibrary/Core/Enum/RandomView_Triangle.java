/*
 * Builds a closed three-point path from the given box and draws it with the prepared paint.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;

//等腰三角形：顶点在框上边中点，底边为框的下边
public class RandomView_Triangle extends BaseRectDraw {

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint) {
        Path path = new Path();
        // The path goes from the apex at the top middle to the bottom right, then the bottom left;
        // close() adds the left side back to the apex.
        path.moveTo(rectF.centerX(), rectF.top);
        path.lineTo(rectF.right, rectF.bottom);
        path.lineTo(rectF.left, rectF.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
