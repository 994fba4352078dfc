/*
 * Inflates each generated view binding of the app's layouts and asserts that the views it names
 * were found, so a layout that loses or renames a view fails here. One shared inflater, themed
 * with the app's theme, serves every layout. One layout's root is itself a named view, and one
 * binding is inflated into a parent with attachToParent set.
 */
package com.pelletro.friends_blindbox.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.pelletro.friends_blindbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 16: each binding inflates its layout and finds every view it names (bind throws on a missing one, and a
 * view of another type fails the cast).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // The theme wrapper lets any theme attribute a layout refers to resolve against the app's
        // theme rather than the application's default.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Friends_blindBox));
        // Without a parent, the inflated root is not attached to anything.
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertNotNull(main.drawerView);
        assertNotNull(main.mainTitlebar);
        assertNotNull(main.maincustom);
        assertNotNull(main.reward);
        assertNotNull(main.textDrawerLayout);
        ActivityBoxBinding box = ActivityBoxBinding.inflate(inflater);
        assertNotNull(box.boxAdd);
        assertNotNull(box.boxDatas);
        assertNotNull(box.boxTitlebar);
        // This binding is only inflated and checked, then dropped.
        assertNotNull(ActivityWebviewBinding.inflate(inflater).webView);
        assertNotNull(AdRewardTtBinding.inflate(inflater).getRoot());
        assertNotNull(AdSplashTtBinding.inflate(inflater).splashContainer);
        Chulayout02Binding row = Chulayout02Binding.inflate(inflater);
        // The layout's root view carries this id, so the named field and getRoot() must be the
        // same object.
        assertSame(row.getRoot(), row.chulayout02Lin01);
        assertNotNull(row.chulayout02Img);
        DialogXyAgreementBinding dialog = DialogXyAgreementBinding.inflate(inflater);
        assertNotNull(dialog.msg);
        assertNotNull(dialog.startDialog01Check01);
        GalleryPersonalBinding gallery = GalleryPersonalBinding.inflate(inflater);
        assertNotNull(gallery.galleryLin01);
        assertNotNull(gallery.galleryAll);
        // The parent is an empty container whose only job is to receive the inflated root.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the binding inflates its root against the parent and then adds
        // it to that parent.
        SetBinding set = SetBinding.inflate(inflater, parent, true);
        // Because the parent started empty, the view that was added must be its child at index 0.
        assertSame(parent.getChildAt(0), set.getRoot());
        assertNotNull(set.setImage);
        assertNotNull(set.setItems);
    }
}
