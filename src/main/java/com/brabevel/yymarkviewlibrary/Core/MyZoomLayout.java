/*
 * Wraps one child page and, while scanning is enabled, turns two-finger gestures into scale and
 * translation on that child. onInterceptTouchEvent claims events with two or more pointers.
 * onTouchEvent records the starting distance, midpoint, scale and translation on the first
 * two-finger event, then applies changes relative to those values. Lifting any finger ends the
 * gesture, so the next one takes fresh starting values.
 */
package com.brabevel.yymarkviewlibrary.Core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 画板外层：setEnableScan(true) 时（MyDrawViewPlus 检测到两指时打开）拦截两指手势，
 * 两指张合缩放画板，两指同移平移画板；关闭时触摸全部交给画板绘图。
 */
public class MyZoomLayout extends FrameLayout {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 4f;

    private boolean mEnableScan;
    //本次两指手势开始时的两指距离、中点，以及页面的缩放和位移
    private float mStartDistance, mStartMidX, mStartMidY;
    private float mStartScale, mStartTransX, mStartTransY;
    private boolean mScanning;

    public MyZoomLayout(Context context) {
        super(context);
    }

    public MyZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScan(boolean enableScan) {
        mEnableScan = enableScan;
        // Turning scanning off also ends any gesture in progress, so a later enable starts from
        // fresh values.
        if (!enableScan) {
            mScanning = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnableScan && ev.getPointerCount() >= 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View page = getChildAt(0);
        if (!mEnableScan || page == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            //少于两指时结束本次缩放，再放下手指时重新取起点
            mScanning = false;
            return true;
        }
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        if (!mScanning) {
            mScanning = true;
            mStartDistance = distance;
            mStartMidX = midX;
            mStartMidY = midY;
            mStartScale = page.getScaleX();
            mStartTransX = page.getTranslationX();
            mStartTransY = page.getTranslationY();
            // The first event only records the starting values and moves nothing.
            return true;
        }
        // A zero starting distance (two fingers at one spot) would divide by zero, so the scale is
        // kept and only translation follows.
        if (mStartDistance > 0) {
            // The scale follows the ratio of finger distances, clamped to 0.5–4. Starting at scale
            // 1 with 100 px growing to 300 px gives 3.
            float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mStartScale * distance / mStartDistance));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        page.setTranslationX(mStartTransX + midX - mStartMidX);
        page.setTranslationY(mStartTransY + midY - mStartMidY);
        return true;
    }
}
