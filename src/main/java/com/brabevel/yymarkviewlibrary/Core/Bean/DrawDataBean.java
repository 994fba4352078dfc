/*
 * Holds one annotation as a plain mutable bean: its kind, a string ID, colour and stroke width.
 * The shape is either a rectangle or a flat x,y point array, with optional text and image bytes
 * beside it. The getters hand out the stored objects themselves, and the drawers in this package
 * change rectF and points in place through them.
 */
package com.brabevel.yymarkviewlibrary.Core.Bean;

import android.graphics.RectF;

import com.brabevel.yymarkviewlibrary.Core.Enum.DrawEnum;

/**
 * 一个标注。MyDrawViewPlus 用 fastjson 序列化整个列表做重做记录，复制时也经 JSON 拷贝，
 * 所以保留无参构造和每个字段的 get/set。
 * 矩形类标注用 rectF，两点、角度、自由绘制用 points（x0,y0,x1,y1...），文字用 text。
 */
public class DrawDataBean {

    /**
     * Filled by newBean from DrawUtils.createID; a finished annotation replaces the earlier one
     * with the same ID.
     */
    private String ID;
    private DrawEnum drawEnum;
    private RectF rectF;
    /**
     * Coordinate pairs: two-point kinds use 4 values and angles use 6, as read by their drawers.
     */
    private float[] points;
    private String text;
    private int color;
    /**
     * Pixels; the drawers also derive handle radius and text size from it.
     */
    private int strokeWith;
    private byte[] bitmapByte;

    public DrawDataBean() {
    }

    public DrawDataBean(DrawEnum drawEnum) {
        this.drawEnum = drawEnum;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public DrawEnum getDrawEnum() {
        return drawEnum;
    }

    public void setDrawEnum(DrawEnum drawEnum) {
        this.drawEnum = drawEnum;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public float[] getPoints() {
        return points;
    }

    public void setPoints(float[] points) {
        this.points = points;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getStrokeWith() {
        return strokeWith;
    }

    public void setStrokeWith(int strokeWith) {
        this.strokeWith = strokeWith;
    }

    public byte[] getBitmapByte() {
        return bitmapByte;
    }

    public void setBitmapByte(byte[] bitmapByte) {
        this.bitmapByte = bitmapByte;
    }
}
