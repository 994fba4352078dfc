/*
 * Robolectric tests for GalleryPersonal, the grid of saved pictures opened from the home title
 * menu, and for the ImagePagerActivity it opens. Pictures are put in place first, either one at a
 * time through MainActivity.saveop (save) or in bulk through the application's file save and
 * insert (saveMany). openGallery then follows the real menu intent and waits until the grid's item
 * count matches the Boxdata rows. Selection is tested by long-tapping a cell to show the action
 * bar and check boxes, then driving select-all and the delete, save and share buttons. The helpers
 * share the fields main, controller, gallery and grid, so openGallery must run before any helper
 * that reads the grid.
 */
package com.pelletro.friends_blindbox.Page;

import static com.pelletro.friends_blindbox.AppTestUtil.forgetFileProviderRoots;
import static com.pelletro.friends_blindbox.AppTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.MainActivity;
import com.pelletro.friends_blindbox.R;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.utilslibrary.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GalleryPersonalTest {
    /**
     * Created lazily by save or openGallery and then reused, so one home activity serves all saves
     * and the menu tap in a test.
     */
    private MainActivity main;
    private ActivityController<GalleryPersonal> controller;
    private GalleryPersonal gallery;
    private RecyclerView grid;

    /**
     * A 40 by 30 bitmap filled with one colour, so its centre pixel identifies it after it has
     * been saved and reloaded.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Queried fresh on each call, so counts reflect every insert and delete made so far.
     */
    private static List<Boxdata> rows() {
        return Friends_blindBoxApplication.getInstance().queryAll(Boxdata.class);
    }

    /** Saves through the app's own save (job 12), one at a time. */
    private void save(int... colors) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        for (int color : colors) {
            // Each save waits until the row count has grown by exactly one and the HUD has closed.
            // This keeps saves from overlapping and keeps rows in the order of colors.
            int n = rows().size();
            main.saveop(solid(color));
            waitFor(() -> rows().size() == n + 1 && !SVProgressHUD.isShowing(main));
        }
    }

    /** Many pictures at once, through the application's file save and insert. */
    private static void saveMany(int count) {
        Friends_blindBoxApplication app = Friends_blindBoxApplication.getInstance();
        for (int i = 0; i < count; i++) {
            Boxdata boxdata = new Boxdata();
            boxdata.setTime("2024-01-01 00:00:0" + i);
            // Each file is named "p" plus its index under boximgs; shareTakesAtMostNine uses that
            // name to find p0 among the shared URIs.
            boxdata.setPath(app.saveBitmpToAPPFile(solid(Color.GRAY), "boximgs", "p" + i));
            app.insertData(boxdata);
        }
    }

    /** Home title menu -> gallery, waiting until the grid holds the saved pictures. */
    private void openGallery() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.findViewById(R.id.main_titlebar).findViewById(R.id.stub_titlebar_menu).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryPersonal.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(GalleryPersonal.class, intent).setup();
        gallery = controller.get();
        grid = gallery.findViewById(R.id.gallery_data);
        // The wait also requires a holder at position 0 whenever rows exist, because cell()
        // dereferences the holder without a null check.
        int n = rows().size();
        waitFor(() -> !SVProgressHUD.isShowing(gallery) && grid.getAdapter().getItemCount() == n
                && (n == 0 || grid.findViewHolderForAdapterPosition(0) != null));
    }

    private View cell(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private CheckBox check(int position) {
        return cell(position).findViewById(R.id.stub_cell_check);
    }

    /** Whether the cell's check box shows ticked; false while the grid is not laid out again. */
    private boolean ticked(int position) {
        // A null holder, a missing box or a hidden box all count as not ticked, so waitFor keeps
        // polling through a rebind.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        CheckBox box = holder == null ? null : holder.itemView.findViewById(R.id.stub_cell_check);
        return box != null && box.getVisibility() == View.VISIBLE && box.isChecked();
    }

    @Before
    public void forgetFileRoots() throws Exception {
        forgetFileProviderRoots();
    }

    /** The HUD is static in the stand-in: none may outlive the test's window. */
    @After
    public void closeHud() {
        SVProgressHUD.dismiss();
    }

    /**
     * Long-pressing cell 0 enters selection mode. The wait covers both the action bar and the
     * first check box becoming visible.
     */
    private void longTap() {
        cell(0).performLongClick();
        waitFor(() -> gallery.findViewById(R.id.gallery_lin01).getVisibility() == View.VISIBLE
                && check(0).getVisibility() == View.VISIBLE);
    }

    private void click(int id) {
        gallery.findViewById(id).performClick();
    }

    /**
     * Any drawable that is not a BitmapDrawable, null included, returns 0. A waitFor on a colour
     * therefore keeps polling until the picture itself is shown.
     */
    private static int centreColour(View view) {
        Drawable d = ((ImageView) view).getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void menuOpensGridAndTapShowsThatPictureThenSwipe() throws Exception {
        save(Color.RED, Color.GREEN, Color.BLUE);
        openGallery();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Tapping cell 1 opens the pager at index 1. The wait requires that page to be fully
        // visible and green, and the counter then reads "2/3".
        cell(1).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        RecyclerView pages = pager.findViewById(R.id.pager_list);
        TextView index = pager.findViewById(R.id.pager_index);
        LinearLayoutManager manager = (LinearLayoutManager) pages.getLayoutManager();
        waitFor(() -> manager.findFirstCompletelyVisibleItemPosition() == 1
                && centreColour(manager.findViewByPosition(1)) == Color.GREEN);
        assertEquals("2/3", index.getText().toString());

        // swipe from right to left
        float y = pages.getHeight() / 2f, w = pages.getWidth();
        long t = SystemClock.uptimeMillis();
        // Down at 90% of the width, eight moves of 10% each ending at 10%, then up 90 ms after
        // down. This fast leftward drag should move the pager one page on, to the blue third
        // picture.
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        waitFor(() -> manager.findFirstCompletelyVisibleItemPosition() == 2
                && centreColour(manager.findViewByPosition(2)) == Color.BLUE && "3/3".equals(index.getText().toString()));

        // reloaded on resume
        save(Color.BLACK);
        // Pausing and resuming reloads the grid, which then includes the black picture saved while
        // the gallery was open.
        controller.pause().resume();
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
    }

    @Test
    public void longTapShowsBarWithChecksAndSavesToSystemGallery() throws Exception {
        save(Color.RED, Color.GREEN);
        openGallery();
        // Check boxes stay hidden until a long tap.
        assertEquals(View.GONE, check(0).getVisibility());
        longTap();
        assertFalse(check(0).isChecked());
        // Only cell 1 is ticked before saving. The HUD shows as soon as save is clicked and closes
        // before the success toast.
        check(1).performClick();
        ShadowToast.reset();
        click(R.id.gallery_save);
        assertTrue(SVProgressHUD.isShowing(gallery));
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SVProgressHUD.isShowing(gallery));
        // the picked picture only went to the system gallery
        assertEquals(1, shadowOf(gallery.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())).count());
        // Saving to the system gallery adds no Boxdata rows.
        assertEquals(2, rows().size());
    }

    @Test
    public void selectAllThenNone() throws Exception {
        save(Color.RED, Color.GREEN, Color.BLUE);
        openGallery();
        longTap();
        CheckBox all = gallery.findViewById(R.id.gallery_all);
        // Select-all ticks every cell and changes its own label. Sharing then sends all three
        // pictures.
        all.performClick();
        waitFor(() -> ticked(0) && ticked(1) && ticked(2));
        assertEquals("取消全选", all.getText().toString());
        click(R.id.gallery_share);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // A second tap on select-all clears every tick and restores the label. Share with nothing
        // selected starts no activity and shows a toast.
        all.performClick();
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null && check(0).getVisibility() == View.VISIBLE
                && !ticked(0) && !ticked(1) && !ticked(2));
        assertEquals("全选", all.getText().toString());
        click(R.id.gallery_share);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());

        // back after select-all takes the check boxes away with the bar
        all.performClick();
        waitFor(() -> ticked(0));
        // Back while pictures are ticked hides the check boxes and the bar without finishing the
        // screen.
        gallery.onBackPressed();
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null && check(0).getVisibility() == View.GONE);
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_lin01).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesFilesAndRows() throws Exception {
        save(Color.RED, Color.GREEN, Color.BLUE);
        List<Boxdata> before = rows();
        openGallery();
        longTap();
        gallery.findViewById(R.id.gallery_all).performClick();
        waitFor(() -> ticked(1));
        // After select-all, unticking cell 1 leaves the first and third pictures selected for
        // delete.
        check(1).performClick();

        click(R.id.gallery_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(3, rows().size());

        click(R.id.gallery_delete);
        ShadowToast.reset();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        List<Boxdata> after = rows();
        assertEquals(1, after.size());
        assertEquals(before.get(1).getId(), after.get(0).getId());
        assertFalse(new File(before.get(0).getPath()).exists());
        assertTrue(new File(before.get(1).getPath()).exists());
        assertFalse(new File(before.get(2).getPath()).exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_lin01).getVisibility());
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, check(0).getVisibility());
    }

    @Test
    public void shareTakesAtMostNine() throws Exception {
        // Ten pictures, all selected, exceed the share limit. Unticking cell 0 leaves nine, which
        // are shared, and the p0 file is absent from them.
        saveMany(10);
        openGallery();
        longTap();
        gallery.findViewById(R.id.gallery_all).performClick();
        click(R.id.gallery_share);
        assertEquals("请选择不多于9张的图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        waitFor(() -> ticked(0));
        check(0).performClick();
        click(R.id.gallery_share);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<?> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(9, uris.size());
        assertFalse(uris.toString().contains("p0.png"));
    }

    @Test
    public void nothingSelectedWarnsOnEveryAction() throws Exception {
        save(Color.RED);
        openGallery();
        longTap();
        // The latest dialog is recorded so the later check proves that none of the three actions
        // opened a dialog.
        Dialog latest = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.gallery_delete, R.id.gallery_save, R.id.gallery_share}) {
            ShadowToast.reset();
            click(id);
            assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(latest, ShadowDialog.getLatestDialog());
        assertFalse(SVProgressHUD.isShowing(gallery));
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void backClosesHudThenBarThenScreen() throws Exception {
        save(Color.RED);
        openGallery();
        // Resume reloads and shows the HUD. A back key sent to the HUD's own dialog closes only
        // the HUD and leaves the screen open.
        controller.pause().resume();
        assertTrue(SVProgressHUD.isShowing(gallery));
        Dialog hud = ShadowDialog.getLatestDialog();
        hud.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        hud.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(SVProgressHUD.isShowing(gallery));
        assertFalse(gallery.isFinishing());

        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        longTap();
        check(0).performClick();
        // the screen takes presses under a second apart as one (wall clock)
        Thread.sleep(1100);
        // The first back after ticking hides the bar and the check boxes. The second finishes the
        // screen.
        gallery.onBackPressed();
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_lin01).getVisibility());
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null && check(0).getVisibility() == View.GONE);
        assertFalse(gallery.isFinishing());

        // the screen takes presses under a second apart as one (wall clock)
        Thread.sleep(1100);
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }
}
