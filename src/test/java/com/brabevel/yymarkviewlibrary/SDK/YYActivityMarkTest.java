/*
 * Drives the marking screen the way a user would, under Robolectric: it is opened from the home
 * grid's popup or straight through the SDK, then fed synthetic touches and button clicks. Results
 * are read back from the drawing view's record list, mDataBeanList, and from its bitmap. The
 * helpers at the end build those inputs: drag sends a down, five moves and an up; fingers builds
 * two-pointer events; choose sets a mode through the mode dialog; and picture writes a green 60x40
 * image for the pickers in AppTestUtil. Several tests finish the screen and open a new one, to
 * check which settings survive a restart.
 */
package com.brabevel.yymarkviewlibrary.SDK;

import static com.pelletro.friends_blindbox.AppTestUtil.pick;
import static com.pelletro.friends_blindbox.AppTestUtil.pickColour;
import static com.pelletro.friends_blindbox.AppTestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yymarkviewlibrary.Core.Bean.DrawDataBean;
import com.brabevel.yymarkviewlibrary.Core.Enum.DrawEnum;
import com.brabevel.yymarkviewlibrary.Core.MyDrawViewPlus;
import com.brabevel.yymarkviewlibrary.R;
import com.pelletro.friends_blindbox.AppTestUtil;
import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * Jobs 5 and 6: the marking screen as the home screen opens it, and the rules of marking.
 */
@RunWith(RobolectricTestRunner.class)
public class YYActivityMarkTest {

    /**
     * The colour the picker's blue entry must produce, checked both in records and in saved
     * pixels.
     */
    private static final int BLUE = 0xFF2196F3;

    @Test
    public void homeOpensAColourPageAndSavesTheMarks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The solid-colour entry opens the colour dialog that is answered next; only after that is
        // the marking screen's intent read back by started.
        homePopup(main, "纯色页面");
        pickColour("蓝色");
        YYActivityMark mark = started(main);
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);
        // The page spans the application's recorded screen width.
        assertEquals(Friends_blindBoxApplication.mWidth, view.getWidth());

        // A horizontal stroke at y 100 in the default colour, which the saved file must show as
        // red.
        drag(view, 40, 100, 200, 100);
        mark.findViewById(R.id.id_save).performClick();
        // Save closes the screen at once, but the file and its toast come later, hence the wait
        // below.
        assertTrue(mark.isFinishing());

        File dir = new File(main.getFilesDir(), "boximgs");
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        // (120,100) lies on the stroke, while (120,300) is plain page in the blue chosen above.
        assertEquals(Color.RED, saved.getPixel(120, 100));
        assertEquals(BLUE, saved.getPixel(120, 300));
    }

    @Test
    public void homeOpensAPickedPictureScaledToTheScreenWidth() throws Exception {
        File picture = picture();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homePopup(main, "选择图片");
        pick(picture);
        YYActivityMark mark = started(main);
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);
        assertEquals(Friends_blindBoxApplication.mWidth, view.getWidth());
        // The 60x40 picture is stretched to the screen width with its ratio kept, so the height is
        // width*40/60, in integer division; a width of 480 would give 320.
        assertEquals(Friends_blindBoxApplication.mWidth * 40 / 60, view.getHeight());
        assertEquals(Color.GREEN, view.getBitmap().getPixel(view.getWidth() / 2, view.getHeight() / 2));
        // The delete must succeed, so the picture has to still exist at this point.
        assertTrue(picture.delete());
    }

    @Test
    public void homeOpensABlankPageOfScreenSizeAndCloseSavesNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homePopup(main, "空白页面");
        YYActivityMark mark = started(main);
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);
        assertEquals(Friends_blindBoxApplication.mWidth, view.getWidth());
        // The blank page also takes the full recorded screen height.
        assertEquals(Friends_blindBoxApplication.mHeight, view.getHeight());
        assertEquals(Color.WHITE, view.getBitmap().getPixel(10, 10));

        drag(view, 40, 100, 200, 100);
        // Close discards the stroke: half a second of looper time later, no boximgs folder has
        // been made.
        mark.findViewById(R.id.id_close).performClick();
        assertTrue(mark.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(new File(main.getFilesDir(), "boximgs").exists());
    }

    @Test
    public void everyModeDrawsFromADragAndTheLastModeIsKept() throws Exception {
        File picture = picture();
        YYActivityMark mark = open();
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);
        DrawEnum[] modes = DrawEnum.values();
        // Modes are walked from last to first, so the mode left set at the end is the first
        // constant, which the reopened screen must still be in.
        for (int i = modes.length - 1; i >= 0; i--) {
            DrawEnum mode = modes[i];
            choose(mark, mode);
            // Clearing first makes the new mark the only record and gives a blank bitmap to
            // compare against.
            mark.findViewById(R.id.id_clear).performClick();
            Bitmap blank = view.getBitmap();
            drag(view, 60, 80, 220, 240);
            assertEquals(mode.name(), 1, view.mDataBeanList.size());
            DrawDataBean bean = view.mDataBeanList.get(0);
            assertEquals(mode, bean.getDrawEnum());
            Bitmap drawn = view.getBitmap();
            // More than 100 changed pixels shows the mark was actually painted, not only recorded.
            assertTrue(mode.name(), changed(blank, drawn) > 100);
            if (mode == DrawEnum.Text) {
                assertEquals("标注", bean.getText());
            }
            if (mode == DrawEnum.Bitmap) {
                // (140,160) is the centre of the box dragged from (60,80) to (220,240), so it must
                // be the picture's green.
                assertEquals(Color.GREEN, drawn.getPixel(140, 160));
            }
            // undo then redo brings the mark back from its saved record, drawn the same
            mark.findViewById(R.id.id_undo).performClick();
            // Undo must restore the blank page pixel for pixel.
            assertTrue(view.getBitmap().sameAs(blank));
            mark.findViewById(R.id.id_redo).performClick();
            assertTrue(mode.name(), view.getBitmap().sameAs(drawn));
            if (mode == DrawEnum.Bitmap) {
                // a drag up and to the left keeps its start point as a corner
                drag(view, 300, 400, 200, 300);
                // Start (300,400), end (200,300): the stored rectangle comes out ordered as left
                // 200, top 300, right 300, bottom 400.
                assertEquals(new RectF(200, 300, 300, 400), view.mDataBeanList.get(1).getRectF());
            }
        }
        assertTrue(picture.delete());

        mark.finish();
        YYActivityMark again = open();
        MyDrawViewPlus view2 = again.findViewById(R.id.id_my_view);
        // The reopened screen's mode icon comes from this resource, in step with the kept first
        // mode.
        assertEquals(R.drawable.sign_jian_text, shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_model))
                .getDrawable()).getCreatedFromResId());
        drag(view2, 60, 80, 220, 240);
        assertEquals(modes[0], view2.mDataBeanList.get(0).getDrawEnum());
    }

    @Test
    public void eachGestureFamilyMovesAndResizes() {
        YYActivityMark mark = open();
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);

        choose(mark, DrawEnum.Rect);
        drag(view, 40, 40, 140, 120);
        drag(view, 90, 80, 110, 100);
        // The rectangle was drawn from (40,40) to (140,120); a drag from inside it at (90,80),
        // moving (20,20), shifts the whole rectangle to (60,60)-(160,140).
        assertEquals(new RectF(60, 60, 160, 140), view.mDataBeanList.get(0).getRectF());
        drag(view, 160, 140, 200, 180);
        // A drag starting on the bottom-right corner (160,140) moves only that corner, to
        // (200,180), and leaves the top-left where it was.
        assertEquals(new RectF(60, 60, 200, 180), view.mDataBeanList.get(0).getRectF());

        choose(mark, DrawEnum.ArrowOne);
        drag(view, 40, 250, 200, 250);
        drag(view, 120, 250, 120, 280);
        // The arrow ran from (40,250) to (200,250); a drag from its middle down by 30 moves both
        // ends to y 280.
        assertArrayEquals(new float[]{40, 280, 200, 280}, view.mDataBeanList.get(1).getPoints(), 0);
        drag(view, 200, 280, 220, 320);
        // Grabbing the end point (200,280) moves only that end, to (220,320).
        assertArrayEquals(new float[]{40, 280, 220, 320}, view.mDataBeanList.get(1).getPoints(), 0);

        // the angle: vertex, the dragged side and a horizontal side of the same length
        choose(mark, DrawEnum.Arc);
        drag(view, 40, 440, 120, 380);
        // The dragged side from (40,440) to (120,380) is 100 long (80 across, 60 up), so the
        // horizontal side ends at 40 + 100 = 140.
        assertArrayEquals(new float[]{40, 440, 120, 380, 140, 440}, view.mDataBeanList.get(2).getPoints(), 0);
        drag(view, 140, 440, 140, 400);
        // Dragging the third point up to (140,400) leaves the vertex and the other side's end in
        // place.
        assertArrayEquals(new float[]{40, 440, 120, 380, 140, 400}, view.mDataBeanList.get(2).getPoints(), 0);
        drag(view, 80, 410, 90, 420);
        // A drag from inside the angle by (10,10) shifts all three points by (10,10).
        assertArrayEquals(new float[]{50, 450, 130, 390, 150, 410}, view.mDataBeanList.get(2).getPoints(), 0);

        choose(mark, DrawEnum.Path);
        drag(view, 240, 40, 300, 200);
        // Cloned, so the comparison below uses the coordinates from before the move even if the
        // record's array is the one the move changes.
        float[] path = view.mDataBeanList.get(3).getPoints().clone();
        // Twelve numbers, that is six x,y pairs.
        assertEquals(12, path.length);
        drag(view, 270, 120, 260, 130);
        float[] moved = view.mDataBeanList.get(3).getPoints();
        for (int i = 0; i < path.length; i++) {
            // The drag from (270,120) to (260,130) moves by (-10,+10), so each even index (an x)
            // drops by 10 and each odd index (a y) rises by 10.
            assertEquals(path[i] + (i % 2 == 0 ? -10 : 10), moved[i], 0);
        }

        // in Path mode a drag on the rectangle moves it; the next drag on empty paper draws a path again
        drag(view, 100, 100, 90, 100);
        // The drag from (100,100) to (90,100) starts inside the rectangle and shifts it 10 to the
        // left of (60,60)-(200,180); the unchanged count shows that no path was added.
        assertEquals(new RectF(50, 60, 190, 180), view.mDataBeanList.get(0).getRectF());
        assertEquals(4, view.mDataBeanList.size());
        drag(view, 240, 300, 300, 330);
        // The new record lands at index 4, after the rectangle, arrow, angle and first path.
        assertEquals(DrawEnum.Path, view.mDataBeanList.get(4).getDrawEnum());
    }

    @Test
    public void undoRedoRemoveCopyAndClear() {
        YYActivityMark mark = open();
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);
        choose(mark, DrawEnum.Rect);
        drag(view, 20, 20, 100, 100);
        // Two rectangles side by side, so a tap can pick either one.
        drag(view, 150, 20, 250, 100);

        mark.findViewById(R.id.id_undo).performClick();
        assertEquals(1, view.mDataBeanList.size());
        mark.findViewById(R.id.id_redo).performClick();
        // The second redo has nothing left to bring back, so the count stays at two.
        mark.findViewById(R.id.id_redo).performClick();
        assertEquals(2, view.mDataBeanList.size());
        assertEquals(new RectF(150, 20, 250, 100), view.mDataBeanList.get(1).getRectF());

        // A tap inside the first rectangle selects it, and remove then deletes only that record.
        tap(view, 60, 60);
        mark.findViewById(R.id.id_remove).performClick();
        assertEquals(1, view.mDataBeanList.size());
        assertEquals(new RectF(150, 20, 250, 100), view.mDataBeanList.get(0).getRectF());

        tap(view, 200, 60);
        // Copy duplicates the selected rectangle with the same bounds but a new ID, and reports it
        // by toast.
        mark.findViewById(R.id.id_copy).performClick();
        List<DrawDataBean> list = view.mDataBeanList;
        assertEquals(2, list.size());
        assertEquals(list.get(0).getRectF(), list.get(1).getRectF());
        assertNotEquals(list.get(0).getID(), list.get(1).getID());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        mark.findViewById(R.id.id_clear).performClick();
        mark.findViewById(R.id.id_redo).performClick();
        // Redo after clear brings none of the cleared records back.
        assertEquals(0, view.mDataBeanList.size());

        // a copy goes into the redo record: redo after it has nothing to bring back, undo then
        // redo brings the copy back
        drag(view, 20, 20, 100, 100);
        tap(view, 60, 60);
        mark.findViewById(R.id.id_copy).performClick();
        mark.findViewById(R.id.id_redo).performClick();
        mark.findViewById(R.id.id_undo).performClick();
        mark.findViewById(R.id.id_redo).performClick();
        // After the copy there are two records; the redo changes nothing, the undo drops the copy,
        // and the last redo restores it, giving two.
        assertEquals(2, view.mDataBeanList.size());
    }

    @Test
    public void colourWidthAndBackgroundPicture() throws Exception {
        File picture = picture();
        YYActivityMark mark = open();
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);

        mark.findViewById(R.id.id_color).performClick();
        pickColour("蓝色");
        ((SeekBar) mark.findViewById(R.id.id_seekbar)).setProgress(12);
        // Drawn after the colour and width change, so the record carries blue and a stroke width
        // of 12.
        drag(view, 40, 40, 200, 40);
        assertEquals(BLUE, view.mDataBeanList.get(0).getColor());
        assertEquals(12, view.mDataBeanList.get(0).getStrokeWith());

        // tap: the picked picture becomes the page; long tap: the page goes back to the screen's size
        mark.findViewById(R.id.id_bg).performClick();
        pick(picture);
        // The picked 60x40 picture becomes the page, so the page is 60 wide and (30,20) is its
        // centre.
        assertEquals(60, view.getWidth());
        assertEquals(Color.GREEN, view.getBitmap().getPixel(30, 20));
        mark.findViewById(R.id.id_bg).performLongClick();
        // Idling lets the work posted by the long click finish before the size is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels, view.getWidth());
        assertEquals(Color.WHITE, view.getBitmap().getPixel(30, 20));
        assertTrue(picture.delete());

        // colour and width are kept for the next start
        mark.finish();
        YYActivityMark again = open();
        // The reopened seekbar shows the width kept from the last run.
        assertEquals(12, ((SeekBar) again.findViewById(R.id.id_seekbar)).getProgress());
        drag(again.findViewById(R.id.id_my_view), 40, 40, 200, 40);
        assertEquals(BLUE, ((MyDrawViewPlus) again.findViewById(R.id.id_my_view)).mDataBeanList.get(0).getColor());
    }

    @Test
    public void twoFingersZoomThePageWithoutDrawing() {
        YYActivityMark mark = open();
        MyDrawViewPlus view = mark.findViewById(R.id.id_my_view);
        View zoom = mark.findViewById(R.id.id_zoom_layout);
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        // The second finger, pointer index 1, joins at (200,150), so the fingers start 100 apart.
        zoom.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        zoom.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_MOVE, 100, 200));
        zoom.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_MOVE, 100, 200));
        // Spreading to 50 and 250 doubles the gap from 100 to 200, which the page's scale of 2
        // must match.
        zoom.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_MOVE, 50, 250));
        zoom.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 250));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 150, 0));
        assertEquals(2f, mark.findViewById(R.id.mark_main).getScaleX(), 0.001f);
        // Zooming leaves no mark behind.
        assertEquals(0, view.mDataBeanList.size());

        // the first touch after zooming only gives the page back to drawing
        tap(view, 60, 60);
        // The tap above draws nothing, while this drag is recorded.
        drag(view, 40, 40, 200, 40);
        assertEquals(1, view.mDataBeanList.size());
    }

    // ---- helpers ----

    private static void homePopup(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(com.pelletro.friends_blindbox.R.id.maincustom);
        // The third cell of the home grid holds the button whose click shows the popup.
        grid.findViewHolderForAdapterPosition(2).itemView
                .findViewById(com.pelletro.friends_blindbox.R.id.chulayout02_lin01).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.equals(popup.getMenu().getItem(i).getTitle().toString())) {
                // The item is clicked through the popup's own listener; a title that matches
                // nothing clicks nothing, and the next started call then fails.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
    }

    private static YYActivityMark started(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The next started intent must target the marking screen; the screen is then built from
        // that same intent, extras included.
        assertEquals(YYActivityMark.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(YYActivityMark.class, intent).setup().get();
    }

    // a blank page the size of the screen, as the SDK opens it
    private static YYActivityMark open() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // Opens the SDK's empty page at the display's size; the null last argument is passed
        // exactly as given.
        YYMarkViewSDK.getInstance().startMarkByEmpty(app, width, height, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(YYActivityMark.class, intent).setup().get();
    }

    // picks the mode in the mode popup; Text is given "标注", Bitmap the picture
    private static void choose(YYActivityMark mark, DrawEnum mode) {
        mark.findViewById(R.id.tv_model).performClick();
        // Dialog items are clicked by the constant's ordinal, so their order must match the
        // enum's.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(mode.ordinal());
        if (mode == DrawEnum.Text) {
            AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) edit.findViewById(com.brabevel.yyviewsdklibrary.R.id.stub_edit_input)).setText("标注");
            // Text mode then asks for its text, which is typed and confirmed.
            edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else if (mode == DrawEnum.Bitmap) {
            // Bitmap mode asks for a picture; green.png must already exist, written by picture().
            pick(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "green.png"));
        }
        // Idling here makes the dialogs' posted work finish before the next touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a 60x40 green picture in the picture folder, storage permission granted
    private static File picture() throws Exception {
        // Reading the picture folder needs storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return AppTestUtil.picture("green", Color.GREEN, 60, 40);
    }

    // a drag in five steps
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            // Each step adds a fifth of the way, 10 ms apart: an x from 40 to 200 passes 72, 104,
            // 136, 168 and 200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        // The up lands on the end point 60 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    // two fingers on one line (y 150) at x0 and x1
    private static MotionEvent fingers(long t, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 150;
        }
        // Two pointers, ids 0 and 1, both fingers; meta and button state 0, precision 1 on both
        // axes, and device, edge flags, source and flags all 0.
        return MotionEvent.obtain(t, t + 20, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at one point 10 ms apart, with no move in between.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int changed(Bitmap a, Bitmap b) {
        int count = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                // Both bitmaps must be the same size, as b is read at every coordinate of a.
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    count++;
                }
            }
        }
        return count;
    }
}
