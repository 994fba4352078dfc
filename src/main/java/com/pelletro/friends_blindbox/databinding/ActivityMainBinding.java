/*
 * Maps the main screen layout to typed fields under a LinearLayout root: a DrawerLayout, a
 * LinearLayout named drawer_view, a title bar, a RecyclerView and an ImageView. Every instance
 * comes from bind, called directly or through the inflate overloads. An instance exists only if
 * all five ids resolve to views below the root, and the final fields never change afterwards.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `activity_main` into a {@link ActivityMainBinding} object.
 */
public final class ActivityMainBinding implements ViewBinding {
  
  /**
   * Kept apart from the public fields and exposed only through getRoot. The cast in bind requires
   * the layout's top view to be a LinearLayout.
   */
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `drawer_view`
   */
  public final LinearLayout drawerView;
  
  /**
   * Reference to id: `main_titlebar`
   */
  public final TitleBarView mainTitlebar;
  
  /**
   * Reference to id: `maincustom`
   */
  public final RecyclerView maincustom;
  
  /**
   * Reference to id: `reward`
   */
  public final ImageView reward;
  
  /**
   * Reference to id: `text_drawer_layout`
   */
  public final DrawerLayout textDrawerLayout;
  
  private ActivityMainBinding(LinearLayout rootView, LinearLayout drawerView,
      TitleBarView mainTitlebar, RecyclerView maincustom, ImageView reward,
      DrawerLayout textDrawerLayout) {
    this.rootView = rootView;
    this.drawerView = drawerView;
    this.mainTitlebar = mainTitlebar;
    this.maincustom = maincustom;
    this.reward = reward;
    this.textDrawerLayout = textDrawerLayout;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. If
    // attachToParent is true, parent must be non-null, because the next line calls addView on it.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityMainBinding.bind(root);
  }
  
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.drawer_view;
      LinearLayout drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }
      
      id = R.id.main_titlebar;
      TitleBarView mainTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mainTitlebar == null) {
        break missingId;
      }
      
      id = R.id.maincustom;
      RecyclerView maincustom = ViewBindings.findChildViewById(rootView, id);
      if (maincustom == null) {
        break missingId;
      }
      
      id = R.id.reward;
      ImageView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }
      
      id = R.id.text_drawer_layout;
      DrawerLayout textDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerLayout == null) {
        break missingId;
      }
      
      // Each lookup result was assigned to its declared type, so a view whose id matches but whose
      // class differs fails with ClassCastException, not with a missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, drawerView, mainTitlebar, maincustom,
          reward, textDrawerLayout);
    }
    // Builds the message from the full resource name of id. For example, a missing reward view
    // gives "Missing required view with ID: " followed by the name that getResourceName returns
    // for reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
