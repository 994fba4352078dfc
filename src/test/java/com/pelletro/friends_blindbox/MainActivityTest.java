/*
 * Robolectric tests that drive MainActivity's home screen and the screens it opens. They check
 * toasts, started intents, the application's stored integers and booleans, and Boxdata rows. Each
 * test builds its own activity with start() or an ActivityController, taps views with
 * performClick, and reads the outcome through Robolectric shadows. homeCell and row idle the main
 * looper before asking a RecyclerView for a holder, because holders exist only after a layout pass
 * has run. Stored values such as the "vip001" and "vip003" counters and the "issaveb" flag are set
 * before the action they affect. Background work is awaited with waitFor rather than asserted at
 * once.
 */
package com.pelletro.friends_blindbox;

import static com.pelletro.friends_blindbox.AppTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yymagicdrawlibrary.SDK.MaicDrawActivity;
import com.pelletro.friends_blindbox.AD.ADSDK;
import com.pelletro.friends_blindbox.Enity.Boxdata;
import com.pelletro.friends_blindbox.Enity.Custom_Enums;
import com.pelletro.friends_blindbox.Page.GalleryPersonal;
import com.pelletro.friends_blindbox.Page.Set_Page.Set_main;
import com.pelletro.mylibrary.CustomView.MySwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Jobs 1, 9 to 14: the start, the drawer and its rows, settings, saving, ads and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The running Robolectric application, cast to the app's own class so tests can read and write
     * its stored values and database rows directly.
     */
    private final Friends_blindBoxApplication app = (Friends_blindBoxApplication) RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start, resume and a visible layout. Each call
     * returns a new live instance.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling the main looper lets pending layout run first. Without it,
     * findViewHolderForAdapterPosition can return null and the itemView dereference throws.
     */
    private View homeCell(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.maincustom);
        ShadowLooper.idleMainLooper();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startShowsTheThreeToolsAndEmptiesTemp() throws Exception {
        // A stale file placed in filesDir/temp before launch lets the last step prove that
        // starting the home screen removes the folder itself, not just its contents.
        File temp = new File(app.getFilesDir(), "temp");
        temp.mkdirs();
        new File(temp, "old.png").createNewFile();
        MainActivity main = start();
        assertEquals(app.getString(R.string.app_name), ((TextView) main.findViewById(R.id.stub_titlebar_title)).getText().toString());
        RecyclerView grid = main.findViewById(R.id.maincustom);
        // The home grid has two columns and exactly three cells, one per tool.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        String[] titles = {"图片盲盒", "对称画", "标注图片"};
        for (int i = 0; i < 3; i++) {
            View cell = homeCell(main, i);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.chulayout02_t1)).getText().toString());
            android.widget.ImageView img = cell.findViewById(R.id.chulayout02_img);
            // Cell images load asynchronously, so the test polls until each ImageView has a
            // drawable instead of checking right after binding.
            waitFor(() -> img.getDrawable() != null);
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.reward).getVisibility());
        // The temp cleanup is also asynchronous; waitFor polls until the folder no longer exists.
        waitFor(() -> !temp.exists());
    }

    @Test
    public void homeTapsCountAndRunTheAdPastARandomThreshold() {
        MainActivity main = start();
        // Starting from a zero count, one tap on the second tool raises "vip001" to 1 and starts
        // the drawing activity directly. No toast appears, which shows the ad path was not taken.
        homeCell(main, 1).performClick();
        assertEquals(1, app.getIntegerData("vip001"));
        assertEquals(MaicDrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());

        // 19 is past every threshold 3..18: the ad runs first, then the tool, then the count is reset.
        app.setIntegerData("vip001", 18);
        homeCell(main, 1).performClick();
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        assertEquals(MaicDrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After the ad path the counter is back to 0, unlike the plain tap above, which left it at
        // 1.
        assertEquals(0, app.getIntegerData("vip001"));
    }

    @Test
    public void rewardButtonThanksResetsItsCounterAndHidesForGdtOrHw() {
        // Both counters are seeded so the test can show that the reward button resets only
        // "vip003" and leaves "vip001" at 7.
        app.setIntegerData("vip003", 5);
        app.setIntegerData("vip001", 7);
        // A controller is kept, instead of using start(), so the same activity can be paused and
        // resumed after the static ADSDK fields change. Its reward visibility is worked out again
        // on each resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View reward = controller.get().findViewById(R.id.reward);
        reward.performClick();
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getIntegerData("vip003"));
        assertEquals(7, app.getIntegerData("vip001"));
        try {
            ADSDK.mIsGDT = true;
            controller.pause().resume();
            assertEquals(View.GONE, reward.getVisibility());
            ADSDK.mIsGDT = false;
            ADSDK.nowCheckVersion = "HW2";
            controller.pause().resume();
            assertEquals(View.GONE, reward.getVisibility());
            ADSDK.nowCheckVersion = "";
            controller.pause().resume();
            assertEquals(View.VISIBLE, reward.getVisibility());
        } finally {
            // ADSDK.mIsGDT and nowCheckVersion are static and outlive this test. Restoring them in
            // finally, even when an assertion fails, keeps later tests from starting with a hidden
            // reward button.
            ADSDK.mIsGDT = false;
            ADSDK.nowCheckVersion = "";
        }
    }

    @Test
    public void drawerRowsAndIconsDoWhatTheySay() throws Exception {
        MainActivity main = start();
        // On the home screen the title bar's back icon opens the side drawer rather than leaving.
        main.findViewById(R.id.stub_titlebar_back).performClick();
        DrawerLayout drawer = main.findViewById(R.id.text_drawer_layout);
        // The drawer slides in as frames are drawn; Robolectric draws none, so each step runs the frame's scroll.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        // The drawer rows follow the order of Custom_Enums.Set_Enity.values(), so row i's title is
        // compared with entries[i].getT1().
        RecyclerView rows = main.findViewById(R.id.set_items);
        Custom_Enums.Set_Enity[] entries = Custom_Enums.Set_Enity.values();
        assertEquals(7, rows.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(entries[i].getT1(), ((TextView) row(rows, i).findViewById(R.id.stub_row_title)).getText().toString());
        }

        // Row 0 shows a contact dialog. Its positive button both copies the address to the
        // clipboard and starts a mailto intent for the same address.
        row(rows, 0).performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("联系我们", shadowOf(sure).getTitle().toString());
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler finish before the clipboard and the started
        // intent are read.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("mailto:support@mail.example", shadowOf(main).getNextStartedActivity().getDataString());

        // Row 1 starts a market intent for this app's own package.
        row(rows, 1).performClick();
        assertEquals("market://details?id=com.pelletro.friends_blindbox", shadowOf(main).getNextStartedActivity().getDataString());

        // Rows 2 and 3 open WebViewActivity on bundled asset pages. Opening the asset proves the
        // page exists in the test assets, and building WebViewActivity from the captured intent
        // checks that it starts with that "url" extra.
        String[] pages = {"private.html", "server.html"};
        for (int i = 0; i < 2; i++) {
            row(rows, 2 + i).performClick();
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("file:///android_asset/friends_blindbox/" + pages[i], web.getStringExtra("url"));
            app.getAssets().open("friends_blindbox/" + pages[i]).close();
            Robolectric.buildActivity(WebViewActivity.class, web).setup();
        }

        // Rows 4 and 5 each show a dialog whose title names a list; only the title is checked.
        String[] lists = {"个人信息收集清单", "第三方信息共享清单"};
        for (int i = 0; i < 2; i++) {
            row(rows, 4 + i).performClick();
            assertEquals(lists[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }

        // On the last row, the icon and the row itself act differently. The icon opens Set_main,
        // while a long press leaves the adapter at seven rows.
        row(rows, 6).findViewById(R.id.stub_row_icon).performClick();
        assertEquals(Set_main.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(rows, 6).performLongClick();
        assertEquals(7, rows.getAdapter().getItemCount());

        // set_b1 in the drawer finishes the home activity.
        main.findViewById(R.id.set_b1).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * The looper is idled both before and after scrollToPosition, because the scroll only takes
     * effect on the next layout pass. Only then is the row's holder bound and non-null.
     */
    private View row(RecyclerView rows, int position) {
        ShadowLooper.idleMainLooper();
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void settingsSwitchIsStoredAndShownAgain() {
        // With no stored flag the switch starts unchecked. One click both toggles it and writes
        // "issaveb", and a second Set_main built afterwards reads that flag back into its checked
        // state.
        Set_main set = Robolectric.buildActivity(Set_main.class).setup().get();
        MySwitchView saveb = set.findViewById(R.id.saveb);
        assertFalse(saveb.isChecked());
        saveb.performClick();
        assertTrue(app.getBooleanData("issaveb"));
        set.findViewById(R.id.stub_titlebar_back).performClick();
        assertTrue(set.isFinishing());
        MySwitchView again = Robolectric.buildActivity(Set_main.class).setup().get().findViewById(R.id.saveb);
        assertTrue(again.isChecked());
    }

    @Test
    public void saveGoesToTheAppGalleryOrTheSystemGallery() {
        MainActivity main = start();
        // A null bitmap is refused with a toast before any file or row is written.
        main.saveop(null);
        assertEquals("图片是空的！", ShadowToast.getTextOfLatestToast());

        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // With "issaveb" unset, a save writes a PNG named only by digits under filesDir/boximgs
        // and adds one Boxdata row pointing to it. No MediaStore insert is made.
        main.saveop(bitmap);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        List<Boxdata> rows = app.queryAll(Boxdata.class);
        assertEquals(1, rows.size());
        File saved = new File(rows.get(0).getPath());
        assertTrue(saved.exists());
        assertEquals(new File(app.getFilesDir(), "boximgs"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.png"));
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());

        // Clearing toasts lets the next waitFor tell the second save's toast apart from the first.
        ShadowToast.reset();
        // With the flag set, the save goes to the system gallery instead. The content resolver
        // records an insert into external images, and the Boxdata table still holds one row.
        app.setBooleanData("issaveb", true);
        main.saveop(bitmap);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, app.queryAll(Boxdata.class).size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void boxdataRowsAreInsertedQueriedAndDeletedById() {
        // Three rows are inserted so that deleting the first and last by id can show the middle
        // one surviving with all its fields. The distinct-id check relies on insertData filling in
        // each object's id.
        Boxdata[] rows = new Boxdata[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = new Boxdata();
            rows[i].setPath("/p" + i);
            rows[i].setTime("t" + i);
            app.insertData(rows[i]);
        }
        assertNotEquals(rows[0].getId(), rows[1].getId());
        app.deleteById(new HashSet<>(Arrays.asList(rows[0].getId(), rows[2].getId())));
        List<Boxdata> left = app.queryAll(Boxdata.class);
        assertEquals(1, left.size());
        assertEquals(rows[1].getId(), left.get(0).getId());
        assertEquals("/p1", left.get(0).getPath());
        assertEquals("t1", left.get(0).getTime());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesAndTitleMenuOpensTheGallery() {
        MainActivity main = start();
        // The title menu on the home screen opens GalleryPersonal.
        main.findViewById(R.id.stub_titlebar_menu).performClick();
        assertEquals(GalleryPersonal.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first back press only shows a toast and keeps the activity. The second, right after
        // it, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
