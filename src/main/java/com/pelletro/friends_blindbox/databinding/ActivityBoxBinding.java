/*
 * Maps the box screen layout to typed fields under a LinearLayout root: a title bar, a
 * RecyclerView, and buttons for adding, rebuilding and sharing. Both inflate overloads end in
 * bind, which returns an instance only after it finds all five child views by id and throws
 * otherwise. The fields are final and are set once.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `activity_box` into a {@link ActivityBoxBinding} object.
 */
public final class ActivityBoxBinding implements ViewBinding {
  
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other type fails with ClassCastException before an instance exists.
   */
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `box_add`
   */
  public final Button boxAdd;
  
  /**
   * Reference to id: `box_datas`
   */
  public final RecyclerView boxDatas;
  
  /**
   * Reference to id: `box_rebuild`
   */
  public final Button boxRebuild;
  
  /**
   * Reference to id: `box_share`
   */
  public final Button boxShare;
  
  /**
   * Reference to id: `box_titlebar`
   */
  public final TitleBarView boxTitlebar;
  
  private ActivityBoxBinding(LinearLayout rootView, Button boxAdd, RecyclerView boxDatas,
      Button boxRebuild, Button boxShare, TitleBarView boxTitlebar) {
    this.rootView = rootView;
    this.boxAdd = boxAdd;
    this.boxDatas = boxDatas;
    this.boxRebuild = boxRebuild;
    this.boxShare = boxShare;
    this.boxTitlebar = boxTitlebar;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it, while attaching is done below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.activity_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityBoxBinding.bind(root);
  }
  
  @NonNull
  public static ActivityBoxBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.box_add;
      Button boxAdd = ViewBindings.findChildViewById(rootView, id);
      if (boxAdd == null) {
        break missingId;
      }
      
      id = R.id.box_datas;
      RecyclerView boxDatas = ViewBindings.findChildViewById(rootView, id);
      if (boxDatas == null) {
        break missingId;
      }
      
      id = R.id.box_rebuild;
      Button boxRebuild = ViewBindings.findChildViewById(rootView, id);
      if (boxRebuild == null) {
        break missingId;
      }
      
      id = R.id.box_share;
      Button boxShare = ViewBindings.findChildViewById(rootView, id);
      if (boxShare == null) {
        break missingId;
      }
      
      id = R.id.box_titlebar;
      TitleBarView boxTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (boxTitlebar == null) {
        break missingId;
      }
      
      return new ActivityBoxBinding((LinearLayout) rootView, boxAdd, boxDatas, boxRebuild, boxShare,
          boxTitlebar);
    }
    // Reached only through a break, with id holding the first id not found. If box_add is present
    // but box_datas is not, the message names box_datas and the last three ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
