/*
 * Writes the bean's text into the dragged box, centred, at the largest size that fits. newBean
 * copies the current setTextValue string into each new bean, so later changes leave earlier text
 * marks as they are.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

/**
 * 文字：拖出的框里写入当前文字（setTextValue），字号取能放进框的最大值
 */
public class RandomView_Text extends BaseRectDraw {

    private String mTextValue = "";

    public void setTextValue(String textValue) {
        mTextValue = textValue;
    }

    @Override
    protected DrawDataBean newBean() {
        DrawDataBean bean = super.newBean();
        bean.setText(mTextValue);
        return bean;
    }

    @Override
    protected void drawShape(Canvas canvas, DrawDataBean bean, RectF rectF, Paint paint) {
        String text = bean.getText();
        if (TextUtils.isEmpty(text) || rectF.height() < 1) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // Starts at the box height, and if the text is too wide, scales the size by the width
        // ratio. For example, height 50, a box 100 wide and text 200 wide give size 25.
        paint.setTextSize(rectF.height());
        int width = DrawUtils.getTextWidth(paint, text);
        if (width > rectF.width()) {
            paint.setTextSize(rectF.height() * rectF.width() / width);
        }
        // The text is measured again at the final size, so the centring uses its real width.
        width = DrawUtils.getTextWidth(paint, text);
        int height = DrawUtils.getTextHeight(paint, text);
        canvas.drawText(text, rectF.centerX() - width / 2f, rectF.centerY() + height / 2f, paint);
    }
}
