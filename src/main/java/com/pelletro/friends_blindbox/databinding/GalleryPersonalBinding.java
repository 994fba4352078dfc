/*
 * Maps the personal gallery layout to typed fields under a LinearLayout root: a title bar, a
 * RecyclerView, a select-all checkbox, delete, save and share buttons, and an inner LinearLayout.
 * Every instance is created in bind, called directly or through either inflate overload, and only
 * after all seven ids are found below the root. A missing id ends in NullPointerException instead.
 * The fields are final and assigned once.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds XML resource layout named `gallery_personal` into a {@link GalleryPersonalBinding} object.
 */
public final class GalleryPersonalBinding implements ViewBinding {
  
  /**
   * The top-level view of the layout, returned by getRoot. It is distinct from galleryLin01, which
   * is looked up as a descendant.
   */
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `gallery_all`
   */
  public final CheckBox galleryAll;
  
  /**
   * Reference to id: `gallery_data`
   */
  public final RecyclerView galleryData;
  
  /**
   * Reference to id: `gallery_delete`
   */
  public final Button galleryDelete;
  
  /**
   * Reference to id: `gallery_lin01`
   */
  public final LinearLayout galleryLin01;
  
  /**
   * Reference to id: `gallery_save`
   */
  public final Button gallerySave;
  
  /**
   * Reference to id: `gallery_share`
   */
  public final Button galleryShare;
  
  /**
   * Reference to id: `gallery_titlebar`
   */
  public final TitleBarView galleryTitlebar;
  
  private GalleryPersonalBinding(LinearLayout rootView, CheckBox galleryAll,
      RecyclerView galleryData, Button galleryDelete, LinearLayout galleryLin01, Button gallerySave,
      Button galleryShare, TitleBarView galleryTitlebar) {
    this.rootView = rootView;
    this.galleryAll = galleryAll;
    this.galleryData = galleryData;
    this.galleryDelete = galleryDelete;
    this.galleryLin01 = galleryLin01;
    this.gallerySave = gallerySave;
    this.galleryShare = galleryShare;
    this.galleryTitlebar = galleryTitlebar;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GalleryPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static GalleryPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the root is attached exactly
    // once, by the addView below. That call needs parent to be non-null.
    final View root = inflater.inflate(R.layout.gallery_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GalleryPersonalBinding.bind(root);
  }
  
  @NonNull
  public static GalleryPersonalBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.gallery_all;
      CheckBox galleryAll = ViewBindings.findChildViewById(rootView, id);
      if (galleryAll == null) {
        break missingId;
      }
      
      id = R.id.gallery_data;
      RecyclerView galleryData = ViewBindings.findChildViewById(rootView, id);
      if (galleryData == null) {
        break missingId;
      }
      
      id = R.id.gallery_delete;
      Button galleryDelete = ViewBindings.findChildViewById(rootView, id);
      if (galleryDelete == null) {
        break missingId;
      }
      
      // Checked fourth. If this view is missing, gallery_save, gallery_share and gallery_titlebar
      // are never looked up, and the message names gallery_lin01.
      id = R.id.gallery_lin01;
      LinearLayout galleryLin01 = ViewBindings.findChildViewById(rootView, id);
      if (galleryLin01 == null) {
        break missingId;
      }
      
      id = R.id.gallery_save;
      Button gallerySave = ViewBindings.findChildViewById(rootView, id);
      if (gallerySave == null) {
        break missingId;
      }
      
      id = R.id.gallery_share;
      Button galleryShare = ViewBindings.findChildViewById(rootView, id);
      if (galleryShare == null) {
        break missingId;
      }
      
      id = R.id.gallery_titlebar;
      TitleBarView galleryTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitlebar == null) {
        break missingId;
      }
      
      // Every argument is non-null here. The root cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new GalleryPersonalBinding((LinearLayout) rootView, galleryAll, galleryData,
          galleryDelete, galleryLin01, gallerySave, galleryShare, galleryTitlebar);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
