/*
 * Checks the plane geometry the marking view draws and hit-tests with, each case against a
 * hand-worked answer: distances, midpoints, angles, vector turns, rectangles built around a
 * segment, and point-in-polygon and point-in-path hits.
 */
package com.brabevel.yymarkviewlibrary.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Job 15: the marking geometry the drawers rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawUtilsTest {

    @Test
    public void distancesCentresAndAngles() {
        // A 3-4-5 right triangle gives a distance of exactly 5.
        assertEquals(5.0, DrawUtils.distance(0, 0, 3, 4), 1e-9);
        float[] centre = DrawUtils.getCenterPoint(0, 0, 10, 6);
        assertEquals(5f, centre[0], 0f);
        assertEquals(3f, centre[1], 0f);
        assertEquals(45.0, DrawUtils.calculateRotationAngle(0, 0, 10, 10), 1e-9);
        // Swapping the two points leaves the angle at 45 degrees, so the result does not depend on
        // which end comes first.
        assertEquals(45.0, DrawUtils.calculateRotationAngle(10, 10, 0, 0), 1e-9);
        // The unit vector (1, 0) turned a quarter turn and given length 3 ends at (0, 3).
        double[] v = DrawUtils.rotateVec(1, 0, Math.PI / 2, 3);
        assertEquals(0.0, v[0], 1e-9);
        assertEquals(3.0, v[1], 1e-9);
    }

    @Test
    public void rectanglesRoundSegments() {
        // The segment from (0,0) to (10,0) becomes a square of side 10, its corners 5 above and
        // below each end, in this order.
        Point[] square = DrawUtils.centerPointToRect(0, 0, 10, 0);
        assertEquals(Arrays.asList(new Point(0, -5), new Point(10, -5), new Point(10, 5), new Point(0, 5)), Arrays.asList(square));
        // The band is 20 wide along the diagonal: (10,12) lies about 1.4 from the line and is
        // inside, (80,20) about 42 away is outside, and (150,150) is past the far end.
        List<Point> band = Arrays.asList(DrawUtils.twoPointToRect(0, 0, 100, 100, 20));
        assertTrue(DrawUtils.isPointInRect(50, 50, band));
        assertTrue(DrawUtils.isPointInRect(10, 12, band));
        assertFalse(DrawUtils.isPointInRect(80, 20, band));
        assertFalse(DrawUtils.isPointInRect(150, 150, band));
        RectF rect = DrawUtils.getRealRect(new RectF(30, 40, 10, 20));
        assertEquals(new RectF(10, 20, 30, 40), rect);
    }

    @Test
    public void pointsInPaths() {
        Path path = new Path();
        path.addCircle(50, 50, 20, Path.Direction.CW);
        assertTrue(DrawUtils.isPointInPath(path, 50, 50));
        assertFalse(DrawUtils.isPointInPath(path, 5, 5));
        // A null path is a miss, not an error.
        assertFalse(DrawUtils.isPointInPath(null, 50, 50));
    }
}
