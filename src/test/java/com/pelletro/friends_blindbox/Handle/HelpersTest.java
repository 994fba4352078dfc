/*
 * Checks the app's small helpers one behaviour at a time: mail and browser intents, activity
 * jumps, bitmaps made from views and files, time formatting, stored settings, random values and
 * dialogs. Outcomes are read from Robolectric's shadows, such as started intents, the clipboard,
 * shared preferences and dialog state, rather than from the screen.
 */
package com.pelletro.friends_blindbox.Handle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.R;
import com.pelletro.friends_blindbox.Page.Set_Page.Set_main;
import com.pelletro.friends_blindbox.Utils.DataUtil;
import com.pelletro.friends_blindbox.Utils.LayoutDialogUtil;
import com.pelletro.friends_blindbox.Utils.PhoneUtil;
import com.pelletro.friends_blindbox.Utils.RandomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 15: the helpers do what their code says.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mailCopiesTheAddressAndStartsAMailIntent() {
        HandleFunction01.sendMail02(app);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The support address is placed on the clipboard as the first item of the primary clip.
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:support@mail.example", intent.getDataString());
        // The intent addresses the same mailbox by a mailto URI, and its subject wraps the app's
        // name in title brackets.
        assertEquals("《" + app.getString(R.string.app_name) + "》请求保护应用：", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void browserOpensOnlyWhenSomethingHandlesTheUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HandleFunction01.openUrlInBrowser(activity, "https://example.com/a");
        // With nothing able to handle the URL, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Registering a handler for the same view intent lets the second call start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, info);
        HandleFunction01.openUrlInBrowser(activity, "https://example.com/a");
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void jumpCommonAddsNewTaskOnlyOutsideAnActivity() {
        HandleFunction01.Jump_Common(app, Set_main.class);
        // Started from the application, the intent carries the new-task flag; started from an
        // activity, it must not.
        assertTrue((shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HandleFunction01.Jump_Common(activity, Set_main.class);
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void bitmapsFromViewsAndFiles() throws Exception {
        FrameLayout view = new FrameLayout(app);
        view.addView(new View(app), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 40));
        view.setBackgroundColor(0xff112233);
        Bitmap bitmap = HandleFunction01.loadBitmapFromView(view);
        assertEquals(Friends_blindBoxApplication.mWidth, bitmap.getWidth());
        // The child fixes the height at 40, while the width comes out as the recorded screen
        // width.
        assertEquals(40, bitmap.getHeight());
        assertEquals(0xff112233, bitmap.getPixel(3, 3));
        assertEquals(0xff112233, HandleFunction01.convertImageViewToBitmap(view).getPixel(5, 5));
        String path = Friends_blindBoxApplication.getInstance().saveBitmpToAPPFile(bitmap, "temp", "h");
        // The bitmap is written to the app's files and decoded back, with its colour intact after
        // the round trip.
        assertEquals(0xff112233, HandleFunction01.convertBitmapTo(path).getPixel(1, 1));
    }

    @Test
    public void timeFormat() {
        StringBuilder[] time = HandleFunction01.getTimeFormat(3723456);
        // 3,723,456 ms is 1 h 2 min 3 s 456 ms, and the second part holds hundredths: 456 is cut
        // to 45.
        assertEquals("01:02:03", time[0].toString());
        assertEquals("45", time[1].toString());
        time = HandleFunction01.getTimeFormat(360000000L + 59999);
        // 100 h plus 59,999 ms: the hours grow to three digits rather than wrapping, and 999 ms
        // gives 99.
        assertEquals("100:00:59", time[0].toString());
        assertEquals("99", time[1].toString());
    }

    @Test
    public void settingsKeepTheirDefaultsAndKeys() {
        // The first-run flag reads true until it is set.
        assertTrue(DataUtil.getFisrtData(app));
        DataUtil.setFisrtData(app, false);
        assertFalse(DataUtil.getFisrtData(app));
        DataUtil.setDirectData(app, "a", "v");
        // setDirectData stores under its own name joined to the key, in the DataUtil_1
        // preferences.
        assertEquals("v", app.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setDirectDataa", null));
        assertNull(DataUtil.getFloatData(app, "a"));
        // A missing float reads as null, and a missing auto-reply number reads as 200.
        assertEquals(200, DataUtil.getAutoReplyNum(app, "x"));
        assertFalse(DataUtil.getGDT(null));
        // A null context gives false and an empty nickname instead of failing.
        assertEquals("", DataUtil.getNickName(null));
        assertEquals(PhoneUtil.getFeedbackTitle(), DataUtil.getNickName(app));
        // The default nickname equals the feedback title, made of a fixed prefix and the bbh
        // string resource.
        assertEquals("问题反馈" + app.getString(R.string.bbh), PhoneUtil.getFeedbackTitle());
        DataUtil.addNoticTextAutoList(null, "id");
        DataUtil.addNoticTextAutoList("pkg", "id");
        // The call with a null package adds nothing, so the list ends with exactly one entry.
        assertEquals(1, DataUtil.getNoticTextAutoList().size());
    }

    @Test
    public void randomNumbersStayInTheirRange() {
        boolean[] seen = new boolean[7];
        for (int i = 0; i < 500; i++) {
            int n = RandomUtil.getRandomNum(3, 18);
            assertTrue(n >= 3 && n <= 18);
            // Indexing seen with the result would also fail if a value fell outside 0 to 6.
            seen[RandomUtil.getRandomNum(0, 6)] = true;
        }
        // Box picks its block among seven colours with getRandomNum(0, 6): each must come up.
        assertArrayEquals(new boolean[]{true, true, true, true, true, true, true}, seen);
        String s = RandomUtil.getRandomString(40);
        assertEquals(40, s.length());
        // Only ASCII letters and digits appear in the string.
        assertTrue(s.matches("[a-zA-Z0-9]+"));
    }

    @Test
    public void dialogsShowWithoutTitleWhereTheirKindSays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog center = LayoutDialogUtil.createDialog(activity, R.layout.ad_reward_tt);
        assertTrue(center.isShowing());
        assertFalse(shadowOf(center).isCancelable());
        // The centred dialog is shown at once and cannot be cancelled.
        assertEquals(Gravity.CENTER, center.getWindow().getAttributes().gravity);
        Dialog bottom = LayoutDialogUtil.createButtomDialog(activity, R.layout.ad_reward_tt);
        assertTrue(bottom.isShowing());
        assertTrue(shadowOf(bottom).isCancelable());
        assertEquals(Gravity.BOTTOM, bottom.getWindow().getAttributes().gravity);
        // The bottom dialog can be cancelled, sits at bottom gravity, and is the latest dialog
        // shown.
        assertSame(bottom, ShadowDialog.getLatestDialog());
    }
}
