// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): spacing of
// RecyclerView items.
package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half of spaceX on the left and right of every item and half of spaceY above and below it,
 * so neighbours sit spaceX / spaceY px apart, and paints those gaps in the given colour.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfX;
    private final int halfY;
    private final Paint paint = new Paint();

    /**
     * @param unused the callers always pass 99; the stand-in gives it no meaning.
     */
    public DefaultItemDecoration(int color, int spaceX, int spaceY, int unused) {
        this.halfX = spaceX / 2;
        this.halfY = spaceY / 2;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(halfX, halfY, halfX, halfY);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft() - halfX;
            int top = child.getTop() - halfY;
            int right = child.getRight() + halfX;
            int bottom = child.getBottom() + halfY;
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
