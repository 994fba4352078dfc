/*
 * Robolectric tests of the freehand drawing screen that read pixels back from the drawn bitmap.
 * stroke draws a short horizontal stroke above the centre, and at samples a pixel on a circle
 * round the centre. A repeat count can then be checked by finding the stroke colour at evenly
 * spaced angles and the background between them. The tests cover saving, the count and its lower
 * bound, settings kept across a restart, clearing, and closing.
 */
package com.brabevel.yymagicdrawlibrary;

import static com.pelletro.friends_blindbox.AppTestUtil.pickColour;
import static com.pelletro.friends_blindbox.AppTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yymagicdrawlibrary.Core.DrawingView;
import com.brabevel.yymagicdrawlibrary.SDK.MaicDrawActivity;
import com.brabevel.yymagicdrawlibrary.SDK.YYMagicDrawSDK;
import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagicDrawTest {

    /**
     * setup runs the activity through create, start, resume and visible before any touches are
     * sent.
     */
    private static ActivityController<MaicDrawActivity> open() {
        return Robolectric.buildActivity(MaicDrawActivity.class).setup();
    }

    /** A short stroke across the vertical through the centre, r pixels above the centre. */
    private static void stroke(DrawingView view, int r) {
        // y lies above the centre because screen y grows downwards. On a 400 by 600 view with r
        // 60, the stroke runs from (190,240) to (210,240).
        float cx = view.getWidth() / 2f, y = view.getHeight() / 2f - r;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + 10, y, 0));
    }

    /** The pixel r pixels from the centre at the angle (0 = straight up, clockwise). */
    private static int at(Bitmap b, int r, int degrees) {
        double a = Math.toRadians(degrees);
        // On a 400 by 600 bitmap, r 60 at 90 degrees reads (260,300), and at 0 degrees reads
        // (200,240).
        return b.getPixel((int) Math.round(b.getWidth() / 2.0 + r * Math.sin(a)), (int) Math.round(b.getHeight() / 2.0 - r * Math.cos(a)));
    }

    @Test
    public void homeItemOneDrawsAndSavesToGallery() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(com.pelletro.friends_blindbox.R.id.maincustom);
        // Waits until the item at position 1 has a view holder, which may not exist right after
        // setup.
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MaicDrawActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the started Intent without launching it, so the drawing activity is
        // built from that Intent by hand.
        MaicDrawActivity draw = Robolectric.buildActivity(MaicDrawActivity.class, intent).setup().get();
        DrawingView view = draw.findViewById(R.id.drawingView);
        stroke(view, 60);
        draw.findViewById(R.id.bt_save).performClick();
        // Save closes the drawing screen at once; the success toast and the database row are
        // checked after waitFor.
        assertTrue(draw.isFinishing());

        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        List<Boxdata> rows = Friends_blindBoxApplication.getInstance().queryAll(Boxdata.class);
        // The single stroke gives exactly one saved row, stored under files/boximgs.
        assertEquals(1, rows.size());
        File png = new File(rows.get(0).getPath());
        assertEquals(new File(main.getFilesDir(), "boximgs"), png.getParentFile());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(png)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The saved width matches the drawing view. The stroke colour is straight above the
        // centre, with the background 45 degrees round.
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(Color.RED, at(saved, 60, 0));
        assertEquals(Color.WHITE, at(saved, 60, 45));
    }

    @Test
    public void strokeIsRepeatedRoundTheCentreCountTimes() {
        MaicDrawActivity draw = open().get();
        DrawingView view = draw.findViewById(R.id.drawingView);
        ((SeekBar) draw.findViewById(R.id.id_seekbar_num)).setProgress(4);
        stroke(view, 60);
        Bitmap b = view.getBitmap();
        for (int deg = 0; deg < 360; deg += 90) {
            assertEquals("at " + deg, Color.RED, at(b, 60, deg));
            assertEquals("at " + (deg + 45), Color.WHITE, at(b, 60, deg + 45));
        }
    }

    @Test
    public void countNeverBelowOne() {
        MaicDrawActivity draw = open().get();
        DrawingView view = draw.findViewById(R.id.drawingView);
        ((SeekBar) draw.findViewById(R.id.id_seekbar_num)).setProgress(0);
        assertEquals("1", ((TextView) draw.findViewById(R.id.tv_num)).getText().toString());
        stroke(view, 60);
        Bitmap b = view.getBitmap();
        assertEquals(Color.RED, at(b, 60, 0));
        assertEquals(Color.WHITE, at(b, 60, 180));
    }

    @Test
    public void settingsKeptAcrossStarts() {
        ActivityController<MaicDrawActivity> first = open();
        MaicDrawActivity draw = first.get();
        ((SeekBar) draw.findViewById(R.id.id_seekbar_num)).setProgress(3);
        ((SeekBar) draw.findViewById(R.id.id_seekbar_line)).setProgress(20);
        draw.findViewById(R.id.bt_line_color).performClick();
        pickColour("绿色");
        draw.findViewById(R.id.bt_fill_color).performClick();
        pickColour("黑色");
        // The first screen is destroyed, so the second open has to restore the settings rather
        // than share views with the first.
        first.pause().stop().destroy();

        draw = open().get();
        assertEquals(3, ((SeekBar) draw.findViewById(R.id.id_seekbar_num)).getProgress());
        assertEquals("3", ((TextView) draw.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(20, ((SeekBar) draw.findViewById(R.id.id_seekbar_line)).getProgress());
        DrawingView view = draw.findViewById(R.id.drawingView);
        stroke(view, 60);
        Bitmap b = view.getBitmap();
        // Three copies sit at 0, 120 and 240 degrees. At 120 the test expects the picked line
        // colour, and at 60, between two copies, the colour picked for fill.
        assertEquals(0xFF4CAF50, at(b, 60, 120));
        assertEquals(Color.BLACK, at(b, 60, 60));
        // a 20 px line: 8 px off its middle is still line
        assertEquals(0xFF4CAF50, b.getPixel(b.getWidth() / 2, b.getHeight() / 2 - 60 + 8));
    }

    @Test
    public void clearEmptiesThePage() {
        MaicDrawActivity draw = open().get();
        DrawingView view = draw.findViewById(R.id.drawingView);
        stroke(view, 60);
        // Checks that the stroke drew something before clearing, so the white check below is not
        // met trivially.
        assertNotEquals(Color.WHITE, at(view.getBitmap(), 60, 0));
        draw.findViewById(R.id.bt_clear).performClick();
        Bitmap b = view.getBitmap();
        for (int x = 0; x < b.getWidth(); x += 7) {
            for (int y = 0; y < b.getHeight(); y += 7) {
                assertEquals(Color.WHITE, b.getPixel(x, y));
            }
        }
    }

    @Test
    public void closeReportsFalse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Object[] result = new Object[2];
        // The listener stores its arguments so they can be checked after the close click.
        YYMagicDrawSDK.getInstance().startDraw(main, new YYMagicDrawSDK.OnDrawListener() {
            @Override
            public void result(boolean b, Bitmap bitmap) {
                result[0] = b;
                result[1] = bitmap;
            }
        });
        MaicDrawActivity draw = Robolectric.buildActivity(MaicDrawActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        stroke((DrawingView) draw.findViewById(R.id.drawingView), 60);
        draw.findViewById(R.id.bt_close).performClick();
        assertEquals(false, result[0]);
        assertNull(result[1]);
        assertTrue(draw.isFinishing());
        // Closing must not write any file: the boximgs folder is not even created.
        assertFalse(new File(main.getFilesDir(), "boximgs").exists());
    }
}
