/*
 * Draws strokes repeated round the view centre. A stroke in progress lives in mPath and is drawn
 * live; when the finger lifts, it is stamped mDivider times into the off-screen layer bitmap. Each
 * frame, drawPage paints the fill colour, then the layer, then the live path, and getBitmap reuses
 * drawPage so an export matches the screen. The layer exists only after onSizeChanged has received
 * a positive size, so a stroke finished before that is drawn live but not kept.
 */
package com.brabevel.yymagicdrawlibrary.Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Canvas of the symmetric drawing: a one-finger stroke is drawn again round the centre of the
 * view mDivider times, turned by 360/mDivider each time. Finished strokes are kept in mLayer
 * (transparent), which is drawn over the fill colour, so changing the fill keeps the strokes.
 */
public class DrawingView extends View {
    /**
     * Shared by the live stroke and the stamping, so a width or colour change restyles the stroke
     * in progress, while strokes already in mLayer keep the values they were drawn with.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath;
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    /**
     * Starts at 1 whatever DrawUtils holds; nothing in this view reads the stored count back, so
     * it changes only through setDivider.
     */
    private int mDivider = 1;
    private int mFillColor = Color.WHITE;
    private float mLastX, mLastY;

    public DrawingView(Context context) {
        super(context);
        init();
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Round caps make the tiny segment added on ACTION_DOWN show as a dot; width and colour stay
     * at Paint defaults until the setters run.
     */
    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Stores and applies the count of repeats; a count below 1 is taken as 1. */
    public void setDivider(Context context, int num) {
        // For example 0 or -3 becomes 1, and the clamped value is the one stored.
        mDivider = Math.max(1, num);
        DrawUtils.getInstance().setDrawNum(context, mDivider);
        // Only the live path is redrawn with the new count; strokes already in mLayer keep the
        // count they were stamped with.
        invalidate();
    }

    public void setLineWidth(Context context, int width) {
        DrawUtils.getInstance().setDrawWidth(context, width);
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setLineColor(Context context, int color) {
        DrawUtils.getInstance().setDrawColor(context, color);
        mPaint.setColor(color);
        invalidate();
    }

    public void setFillColor(Context context, int color) {
        DrawUtils.getInstance().setFillColor(context, color);
        mFillColor = color;
        invalidate();
    }

    /** Empties the page: strokes and the stroke in progress are dropped, the fill stays. */
    public void clear() {
        if (mLayer != null) {
            // Erasing in place keeps mLayerCanvas pointing at a valid bitmap; before the first
            // size callback there is no layer and only the live path is dropped.
            mLayer.eraseColor(Color.TRANSPARENT);
        }
        mPath = null;
        invalidate();
    }

    /** What the page shows: the fill colour with every stroke on it. */
    public Bitmap getBitmap() {
        // Math.max(1, …) stops createBitmap from failing on a view not yet laid out, which gives a
        // 1x1 image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawPage(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old layer, so strokes survive until a real size arrives.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mLayer;
        // The fresh bitmap is transparent; old strokes are copied at the origin, so shrinking
        // crops them on the right and bottom, and the old bitmap is recycled only after the copy.
        mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mLayerCanvas = new Canvas(mLayer);
        if (old != null) {
            mLayerCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPage(canvas);
    }

    private void drawPage(Canvas canvas) {
        // Fill goes first so it shows through the transparent parts of the layer; changing
        // mFillColor never touches the strokes.
        canvas.drawColor(mFillColor);
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
        if (mPath != null) {
            drawSymmetric(canvas, mPath);
        }
    }

    private void drawSymmetric(Canvas canvas, Path path) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mDivider; i++) {
            canvas.save();
            // Copy i is turned 360*i/mDivider degrees about the centre, e.g. with 6 copies at 0,
            // 60, 120, 180, 240 and 300; save/restore keeps each turn from adding to the next.
            canvas.rotate(360f * i / mDivider, cx, cy);
            canvas.drawPath(path, mPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down discards any unfinished path.
                mPath = new Path();
                mPath.moveTo(x, y);
                // A tap alone leaves a dot.
                mPath.lineTo(x + 0.1f, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath == null) {
                    // A move with no stroke started, e.g. after a cancel, is left unconsumed.
                    return false;
                }
                // The previous touch point is the control point and the midpoint to the new point
                // is the end, which smooths the polyline; e.g. from last (0,0) to (10,4) the curve
                // ends at (5,2).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mPath == null) {
                    return false;
                }
                // The last quadTo stopped halfway, so this reaches the lift point.
                mPath.lineTo(x, y);
                if (mLayerCanvas != null) {
                    // Stamps all copies into the layer with the current paint; without a layer the
                    // stroke is lost when mPath is cleared.
                    drawSymmetric(mLayerCanvas, mPath);
                }
                mPath = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath = null;
                break;
            default:
                // Other actions, such as extra fingers, are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }
}
