/*
 * Robolectric tests for the blind-box screen Box. They cover how the home screen reaches it, how
 * it places a coloured block between two pictures, and how its add, rebuild, share and save
 * actions change the list and the files. Four solid-colour picture files are made before each
 * test, so a single pixel identifies which picture a row shows. Each pick() call follows the tap
 * that asks for pictures. Rows are read by binding a fresh holder from the adapter, which lets
 * colours() sample every row no matter which rows are laid out.
 */
package com.pelletro.friends_blindbox.Page;

import static com.pelletro.friends_blindbox.AppTestUtil.forgetFileProviderRoots;
import static com.pelletro.friends_blindbox.AppTestUtil.pick;
import static com.pelletro.friends_blindbox.AppTestUtil.picture;
import static com.pelletro.friends_blindbox.AppTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.MainActivity;
import com.pelletro.friends_blindbox.R;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 2 and 3: the blind box from the home screen, and editing it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxTest {
    /**
     * The colours the middle block may start with. The first test accepts any one of them rather
     * than a fixed value.
     */
    private static final int[] BLOCK_COLOURS = {0xFFD49DEE, 0xFF47247E, 0xFFAA4229, 0xFFF79568, 0xFF013811, 0xFF92BBB3, 0xFF72D1ED};
    private final Friends_blindBoxApplication app = (Friends_blindBoxApplication) RuntimeEnvironment.getApplication();
    /**
     * Four distinct solid colours, so each row's sampled pixel names the file it came from.
     */
    private File red, green, blue, yellow;

    @Before
    public void pictures() throws Exception {
        red = picture("box_a", Color.RED);
        green = picture("box_b", Color.GREEN);
        blue = picture("box_c", Color.BLUE);
        yellow = picture("box_d", Color.YELLOW);
        forgetFileProviderRoots();
    }

    @After
    public void closeHud() {
        // dismiss() takes no view or activity, so it closes whatever HUD a test left showing
        // before the next test starts.
        SVProgressHUD.dismiss();
    }

    @Test
    public void homeItemZeroAsksForStorageThenTakesExactlyTwoPictures() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.maincustom);
        // Idling lets the grid lay out so position 0 has a holder to click.
        ShadowLooper.idleMainLooper();

        // Without storage permission, the first tap shows a prompt. After its negative button, the
        // latest dialog is still that prompt, so no further dialog opened.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Accepting the prompt and then picking only one picture is refused with a toast, and Box
        // is not started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        pick(red);
        assertEquals("请选择两张图片！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the permission is granted, the tap leads straight to picking. Two pictures start
        // Box with both paths, in pick order, under "imgdatas".
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(red, blue);
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals(Box.class.getName(), box.getComponent().getClassName());
        assertEquals(Arrays.asList(red.getPath(), blue.getPath()), box.getStringArrayListExtra("imgdatas"));
    }

    /**
     * Starts Box the same way the home screen does, with the files' paths as the "imgdatas" string
     * list.
     */
    private Box open(File... files) {
        Intent intent = new Intent(app, Box.class);
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        intent.putExtra("imgdatas", paths);
        return Robolectric.buildActivity(Box.class, intent).setup().get();
    }

    /**
     * Creates and binds a detached holder for the position, so any row can be inspected whether or
     * not the list has laid it out. View type 0 is passed for every row.
     */
    private RecyclerView.ViewHolder row(Box box, int position) {
        RecyclerView list = box.findViewById(R.id.box_datas);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Samples pixel (1,1) of each row's bitmap. For example, red and green open as [RED, block,
     * GREEN]; the middle value is the block's colour.
     */
    private List<Integer> colours(Box box) {
        RecyclerView list = box.findViewById(R.id.box_datas);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ImageView img = row(box, i).itemView.findViewById(R.id.activity_viewpager2_img);
            colours.add(((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(1, 1));
        }
        return colours;
    }

    @Test
    public void boxShowsTheBlockBetweenThePicturesAndEditsThem() {
        Box box = open(red, green);
        List<Integer> colours = colours(box);
        assertEquals(3, colours.size());
        assertEquals(Color.RED, (int) colours.get(0));
        assertTrue(Arrays.stream(BLOCK_COLOURS).anyMatch(c -> c == colours.get(1)));
        assertEquals(Color.GREEN, (int) colours.get(2));

        // Tapping the block row opens a colour list, and item 3 sets the block to 0xFFF44336.
        row(box, 1).itemView.findViewById(R.id.activity_viewpager2_rl1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(0xFFF44336, (int) colours(box).get(1));

        // Tapping a picture row replaces only that picture; the block and the other picture keep
        // their places.
        row(box, 0).itemView.findViewById(R.id.activity_viewpager2_rl1).performClick();
        pick(blue);
        assertEquals(Arrays.asList(Color.BLUE, 0xFFF44336, Color.GREEN), colours(box));

        // Add takes two pictures and puts one at each end: red goes before the first row and
        // yellow after the last, giving five rows.
        box.findViewById(R.id.box_add).performClick();
        pick(red, yellow);
        assertEquals(Arrays.asList(Color.RED, Color.BLUE, 0xFFF44336, Color.GREEN, Color.YELLOW), colours(box));

        // rebuild asks for one picture per slot and keeps the block in the middle
        box.findViewById(R.id.box_rebuild).performClick();
        assertEquals("选择图片（最多4张）", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The expected result is not the pick order, so this assertion fixes how the four picks
        // map onto the slots around the block.
        pick(yellow, green, blue, red);
        // Rebuild applies asynchronously, so the test waits until the first row has turned red
        // before checking the whole list.
        waitFor(() -> colours(box).get(0) == Color.RED);
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, 0xFFF44336, Color.BLUE, Color.YELLOW), colours(box));
    }

    @Test
    public void addAndRebuildRefuseTooFewPictures() {
        // Add with one picture and a rebuild dismissed with its negative button are both refused
        // with toasts. The list stays at its three rows.
        Box box = open(red, green);
        box.findViewById(R.id.box_add).performClick();
        pick(blue);
        assertEquals("没有选够两张图片哦！", ShadowToast.getTextOfLatestToast());
        box.findViewById(R.id.box_rebuild).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("没有选够图片哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, colours(box).size());
    }

    @Test
    public void shareWritesTheBoxToTempAndSaveAddsAGalleryRow() {
        Box box = open(red, green);
        box.findViewById(R.id.box_share).performClick();
        Intent[] chooser = new Intent[1];
        // Share writes its image in the background, so the test polls until the chooser intent
        // appears. At that point temp holds exactly one file.
        waitFor(() -> (chooser[0] = shadowOf(box).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(1, new File(app.getFilesDir(), "temp").listFiles().length);

        // tap() sends a real touch through the window, so the menu is only hit if it is drawn
        // where its layout says.
        tap(box, R.id.stub_titlebar_menu);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        List<Boxdata> rows = app.queryAll(Boxdata.class);
        assertEquals(1, rows.size());
        assertWholeBoxShown(box, rows.get(0).getPath(), Color.RED, Color.GREEN);

        // five rows: the snapshots leave the list in its place under the title bar
        box.findViewById(R.id.box_add).performClick();
        pick(blue, yellow);
        tap(box, R.id.box_share);
        waitFor(() -> shadowOf(box).getNextStartedActivity() != null);
        // Index 1 is taken as the second share's image, so the test relies on file names sorting
        // in the order they were written.
        File[] shared = new File(app.getFilesDir(), "temp").listFiles();
        Arrays.sort(shared);
        assertWholeBoxShown(box, shared[1].getPath(), Color.BLUE, Color.YELLOW);
        // Clearing toasts keeps the first save's toast from satisfying the second waitFor.
        ShadowToast.reset();
        tap(box, R.id.stub_titlebar_menu);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Rows come back in insert order here, so get(1) is the second save's PNG.
        assertWholeBoxShown(box, app.queryAll(Boxdata.class).get(1).getPath(), Color.BLUE, Color.YELLOW);
        tap(box, R.id.stub_titlebar_back);
        assertTrue(box.isFinishing());
    }

    /** A finger's tap on the middle of the view, given to the window where the screen shows it. */
    private static void tap(Box box, int id) {
        View view = box.findViewById(id);
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The centre is worked out in window coordinates, matching how the decor view routes the
        // events.
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        View window = box.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after down, which keeps it a tap. Idling runs the click the
        // view posts on release.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The PNG holds the whole list, top row to bottom row, and the list shows only between the title bar and the buttons. */
    private static void assertWholeBoxShown(Box box, String png, int top, int bottom) {
        RecyclerView list = box.findViewById(R.id.box_datas);
        Bitmap bitmap = BitmapFactory.decodeFile(png);
        // The image height equals the list's height, and pixels near the top and bottom edges
        // sample the first and last rows.
        assertEquals(list.getHeight(), bitmap.getHeight());
        assertEquals(top, bitmap.getPixel(1, 1));
        assertEquals(bottom, bitmap.getPixel(1, bitmap.getHeight() - 2));
        Rect shown = new Rect(), titlebar = new Rect(), buttons = new Rect();
        list.getGlobalVisibleRect(shown);
        box.findViewById(R.id.box_titlebar).getGlobalVisibleRect(titlebar);
        ((View) box.findViewById(R.id.box_add).getParent()).getGlobalVisibleRect(buttons);
        // The list's visible rectangle must sit between the title bar's bottom and the button
        // row's top.
        assertTrue(shown.top >= titlebar.bottom && shown.bottom <= buttons.top);
    }

    @Test
    public void boxWithoutPicturesWarnsAndClosesAfterThreeSeconds() {
        // Without an "imgdatas" extra, Box shows a toast but does not finish right away.
        Box box = Robolectric.buildActivity(Box.class).setup().get();
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isFinishing());
        // with no pictures the buttons and the save menu do nothing
        box.findViewById(R.id.box_rebuild).performClick();
        box.findViewById(R.id.box_add).performClick();
        box.findViewById(R.id.box_share).performClick();
        box.findViewById(R.id.stub_titlebar_menu).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The screen finishes on its own after a delay, so the test polls isFinishing.
        waitFor(box::isFinishing);
    }
}
