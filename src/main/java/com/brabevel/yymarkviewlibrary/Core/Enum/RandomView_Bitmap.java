/*
 * Lets the user place and edit image marks on a view: a drag on empty space creates a rectangle
 * holding the current bitmap bytes, while a touch on an existing mark grabs a corner or the whole
 * rect. onTouchEvent routes ACTION_DOWN through checkChose, which records the hit index and drag
 * mode in inherited state that later ACTION_MOVE and ACTION_UP events read. draw walks the same
 * per-model list, decoding each bean's bytes, scaling them to the rect width and centering them
 * vertically. setModel and setSize must run before touches, since the list lookup uses model and
 * the clamping uses mWidth and mHeight.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.DrawUtils;

import java.util.List;

public class RandomView_Bitmap extends BaseDraw {


    /**
     * Image bytes copied into each bean that add creates; beans made before a later call keep the
     * bytes they were given.
     */
    private byte[] bitmapByte;
    private static final String TAG = "RandomView_Rect";

    public void setBitmapByte(byte[] bitmapByte) {
        this.bitmapByte = bitmapByte;
    }


    @Override
    public void setModel(DrawEnum model) {
        this.model = model;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Selection state is cleared first because checkChose only sets mIsMove on a hit
                // and never clears it.
                mIsMove = false;
                mChosePosition = -1;
                mRectFChose = null;
                checkChose(x, y);
                if (mIsMove) {
                    Log.d(TAG, "点中" + mIsMove);
                    // The touch point and the rect edges at touch-down are snapshotted so each
                    // move applies the total finger offset to the original edges instead of
                    // accumulating per-event deltas.
                    mOffX0 = x;
                    mOffY0 = y;
                    mLeft00 = mRectFChose.left;
                    mRight00 = mRectFChose.right;
                    mTop00 = mRectFChose.top;
                    mBottom00 = mRectFChose.bottom;
                } else {
                    Log.d(TAG, "不点中" + mIsMove + ":" + event.getPointerCount());
                    // On a miss a zero-size rect starts at the finger; isNew means no bean exists
                    // yet, so a tap that never moves adds nothing.
                    mRectFNew = new RectF();
                    mRectFNew.left = (int) event.getX();
                    mRectFNew.right = (int) event.getX();
                    mRectFNew.top = (int) event.getY();
                    mRectFNew.bottom = (int) event.getY();
                    mStartX = x;
                    mStartY = y;
                    isNew = true;
                    isNoticChang = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsMove) {
                    // Offsets are clamped against the whole original rect even when only a corner
                    // moves. Example: mLeft00 = 10 and a drag of -30 would give left -20, so
                    // distanceX becomes -10 and left lands on 0.
                    int distanceX = (int) event.getX() - mOffX0;
                    int distanceY = (int) event.getY() - mOffY0;
                    if (mLeft00 + distanceX <= 0) {
                        distanceX = (int) mLeft00 * -1;
                    }
                    if (mRight00 + distanceX >= mWidth) {
                        distanceX = (int) (mWidth - mRight00);
                    }

                    if (mTop00 + distanceY <= 0) {
                        distanceY = (int) mTop00 * -1;
                    }
                    if (mBottom00 + distanceY >= mHeight) {
                        distanceY = (int) (mHeight - mBottom00);
                    }

                    // 0 moves the whole rect, 1-4 drag a single corner
                    switch (mMoveType) {
                        case 0:
                            mRectFChose.left = mLeft00 + distanceX;
                            mRectFChose.top = mTop00 + distanceY;
                            mRectFChose.right = mRight00 + distanceX;
                            mRectFChose.bottom = mBottom00 + distanceY;
                            break;
                        case 1:
                            mRectFChose.left = mLeft00 + distanceX;
                            mRectFChose.top = mTop00 + distanceY;
                            break;
                        case 2:
                            mRectFChose.right = mRight00 + distanceX;
                            mRectFChose.top = mTop00 + distanceY;
                            break;
                        case 3:
                            mRectFChose.right = mRight00 + distanceX;
                            mRectFChose.bottom = mBottom00 + distanceY;
                            break;
                        case 4:
                            mRectFChose.left = mLeft00 + distanceX;
                            mRectFChose.bottom = mBottom00 + distanceY;
                            break;
                    }
                } else {
                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    // The finger is clamped to [0, mWidth] by [0, mHeight], so a new rect never
                    // extends past the view.
                    if (moveX <= 0) {
                        moveX = 0;
                    }
                    if (moveX >= mWidth) {
                        moveX = mWidth;
                    }
                    if (moveY <= 0) {
                        moveY = 0;
                    }
                    if (moveY >= mHeight) {
                        moveY = mHeight;
                    }
                    // The rect spans the start point and the finger; it is normalized so
                    // left <= right and top <= bottom even when the drag goes up or to the left.
                    mRectFNew.left = mStartX;
                    mRectFNew.top = mStartY;
                    mRectFNew.right = moveX;
                    mRectFNew.bottom = moveY;
                    mRectFNew = DrawUtils.getRealRect(mRectFNew);
                    // The bean is created on the first move only, and later moves just update
                    // mRectFNew.
                    if (isNew) {
                        isNew = false;
                        mDrawDataBeanNew = add(mRectFNew);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsMove = false;
                // isNew is already false and isNoticChang still true only after a drag created a
                // bean; its final rect is then stored and reported through onAdd. A tap that never
                // moved still has isNew true and is dropped in the else branch.
                if (!isNew) {
                    isNew = false;
                    if (isNoticChang) {
                        isNoticChang = false;
                        mDrawDataBeanNew.setRectF(mRectFNew);
                        if (mOnDataChangeListener != null) {
                            mOnDataChangeListener.onAdd(mDrawDataBeanNew);
                        }
                    }
                } else {
                    mRectFNew = null;
                    isNew = false;
                    isNoticChang = false;
                }
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Beans are drawn in list order, so later beans paint over earlier ones.
        for (int i = 0; i < getDataList().size(); i++) {
            final DrawDataBean bean = getDataList().get(i);
            RectF rectF = bean.getRectF();
            // The selected bean gets four corner circles and an outline in paintDrag, sized by the
            // same radius checkChose uses, so the handles match the touch targets.
            if (i == mChosePosition) {
                paint.setColor(Color.RED);
                float width = Math.max(touchRadio, bean.getStrokeWith() * 2);
                canvas.drawCircle(rectF.left, rectF.top, width, paintDrag);
                canvas.drawCircle(rectF.left, rectF.bottom, width, paintDrag);
                canvas.drawCircle(rectF.right, rectF.top, width, paintDrag);
                canvas.drawCircle(rectF.right, rectF.bottom, width, paintDrag);
                canvas.drawRect(rectF, paintDrag);
            } else {
                paint.setColor(bean.getColor());
            }
            paint.setStrokeWidth(bean.getStrokeWith());
            final float imgWidth = rectF.width();
            // Bytes are decoded and rescaled on every frame for every bean; when zoomImg returns
            // null that bean is skipped.
            Bitmap bitmap = zoomImg(DrawUtils.byteArrayToBitmap(bean.getBitmapByte()),
                    (int) imgWidth);
            if (bitmap != null) {
                final float imgHeight = bitmap.getHeight();
                final float zoomHeight = rectF.height();
                // Both branches place the image at top + (rectHeight - imgHeight) / 2. Example: a
                // 60-pixel image in a 100-pixel rect starts 20 below top; a 140-pixel one starts
                // 20 above top and overflows equally at both ends.
                if (imgHeight < zoomHeight) {
                    float offHeight = (zoomHeight - imgHeight) / 2;
                    canvas.drawBitmap(bitmap, rectF.left, rectF.top + offHeight, null);
                } else {
                    float offHeight = (imgHeight - zoomHeight) / 2;
                    canvas.drawBitmap(bitmap, rectF.left, rectF.top - offHeight, null);
                }

            }

        }
    }

    /**
     * Scales uniformly so the width becomes x and the aspect ratio is kept. Example: a 200x100
     * bitmap with x = 50 gives scale 0.25 and a 50x25 result. Any exception, such as from a null
     * bm, is caught and yields null.
     */
    public static Bitmap zoomImg(Bitmap bm, int x) {
        Bitmap newbm = null;
        try {
            int bmWidth = bm.getWidth();
            int bmHeight = bm.getHeight();
            Matrix matrix = new Matrix();
            float scale = x / (float) bmWidth;
            matrix.postScale(scale, scale);
            newbm = Bitmap.createBitmap(bm, 0, 0, bmWidth,
                    bmHeight, matrix, true);
        } catch (Exception e) {
            newbm = null;
        }
        return newbm;
    }

    @Override
    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }


    /**
     * Reorders the edges in place so left <= right and top <= bottom. Example: left 50 and right
     * 10 become left 10 and right 50.
     */
    private void getRealRect(RectF mRectFNew) {
        float left = mRectFNew.left > mRectFNew.right ? mRectFNew.right : mRectFNew.left;
        float right = mRectFNew.left > mRectFNew.right ? mRectFNew.left : mRectFNew.right;
        float top = mRectFNew.top > mRectFNew.bottom ? mRectFNew.bottom : mRectFNew.top;
        float bottom = mRectFNew.top > mRectFNew.bottom ? mRectFNew.top : mRectFNew.bottom;
        mRectFNew.left = left;
        mRectFNew.right = right;
        mRectFNew.top = top;
        mRectFNew.bottom = bottom;
    }

    /**
     * RectF.contains rejects inverted rects and excludes the right and bottom edges, so the
     * fallback normalizes the edges and tests inclusively on all four sides.
     */
    private boolean insideRect(RectF rectF, int x, int y) {
        if (rectF.contains(x, y)) {
            return true;
        } else {
            float left = rectF.left < rectF.right ? rectF.left : rectF.right;
            float right = rectF.left < rectF.right ? rectF.right : rectF.left;
            float top = rectF.top < rectF.bottom ? rectF.top : rectF.bottom;
            float bottom = rectF.top < rectF.bottom ? rectF.bottom : rectF.top;

            if (x <= right && x >= left && y >= top && y <= bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearChose() {
        mChosePosition = -1;
    }

    @Override
    public boolean checkChose(int x, int y) {
        for (int i = 0; i < getDataList().size(); i++) {
            DrawDataBean bean = getDataList().get(i);
            RectF rectF = getDataList().get(i).getRectF();
            // The grab radius is the larger of touchRadio and twice the stroke width. Example:
            // touchRadio 20 with stroke 15 gives 30.
            float width = Math.max(touchRadio, bean.getStrokeWith() * 2);
            double mDistanceLT = DrawUtils.distance(x, y, (int) rectF.left, (int) rectF.top);
            double mDistanceLB = DrawUtils.distance(x, y, (int) rectF.left, (int) rectF.bottom);
            double mDistanceRT = DrawUtils.distance(x, y, (int) rectF.right, (int) rectF.top);
            double mDistanceRB = DrawUtils.distance(x, y, (int) rectF.right, (int) rectF.bottom);
            mMoveType = 0;
            if (mDistanceLT <= width) {
                mMoveType = 1;
                mDrawDataBeanChose = bean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;
                break;
            } else if (mDistanceRT <= width) {
                mMoveType = 2;
                mDrawDataBeanChose = bean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;
                break;
            } else if (mDistanceRB <= width) {
                mMoveType = 3;
                mDrawDataBeanChose = bean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;
                break;

            } else if (mDistanceLB <= width) {
                mMoveType = 4;
                mDrawDataBeanChose = bean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;
                break;
            } else {
                mMoveType = 0;
                if (insideRect(rectF, x, y)) {
                    mDrawDataBeanChose = bean;
                    mIsMove = true;
                    mChosePosition = i;
                    mRectFChose = rectF;
                    break;
                }
            }
        }
        // onChoseID fires only on a hit, with the ID of the chosen bean.
        if (mIsMove && mOnDataChangeListener != null) {
            mOnDataChangeListener.onChoseID(mDrawDataBeanChose.getID());
        }
        return mIsMove;
    }

    /**
     * New beans take the current model, color, stroke width and bitmap bytes, get a fresh ID from
     * createID, and are announced through onAdd immediately.
     */
    private DrawDataBean add(RectF mRect) {
        DrawDataBean dataBean = new DrawDataBean(model);
        dataBean.setRectF(mRect);
        dataBean.setID(createID());
        dataBean.setColor(color);
        dataBean.setStrokeWith(strokeWidth);
        dataBean.setBitmapByte(bitmapByte);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onAdd(dataBean);
        }

        return dataBean;

    }

    /**
     * Every lookup, hit test and draw goes through this, so it depends on model having been set.
     */
    private List<DrawDataBean> getDataList() {
        return getDrawDataList(model);
    }

    /**
     * mRectFNew is the rect being created; mRectFChose is the RectF taken from the selected bean
     * in checkChose.
     */
    private RectF mRectFNew;
    private RectF mRectFChose;
    /**
     * Edges of the selected rect at touch-down, the base that each move offset is added to.
     */
    private float mLeft00;
    private float mRight00;
    private float mTop00;
    private float mBottom00;
}
