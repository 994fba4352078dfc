/*
 * Maps the set layout to a button, a RoundedImageView, a RecyclerView and a TextView named
 * set_login under a LinearLayout root. inflate passes the new view tree to bind, which checks the
 * four ids in order. bind returns an instance only when each id is found, and otherwise throws
 * NullPointerException with the first missing id's name.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `set` into a {@link SetBinding} object.
 */
public final class SetBinding implements ViewBinding {
  
  /**
   * Returned by getRoot. It is cast from the view given to bind, so the layout's top view has to
   * be a LinearLayout.
   */
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `set_b1`
   */
  public final Button setB1;
  
  /**
   * Reference to id: `set_image`
   */
  public final RoundedImageView setImage;
  
  /**
   * Reference to id: `set_items`
   */
  public final RecyclerView setItems;
  
  /**
   * Reference to id: `set_login`
   */
  public final TextView setLogin;
  
  private SetBinding(LinearLayout rootView, Button setB1, RoundedImageView setImage,
      RecyclerView setItems, TextView setLogin) {
    this.rootView = rootView;
    this.setB1 = setB1;
    this.setImage = setImage;
    this.setItems = setItems;
    this.setLogin = setLogin;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the addView below does the
    // attaching, and it needs parent to be non-null.
    final View root = inflater.inflate(R.layout.set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SetBinding.bind(root);
  }
  
  @NonNull
  public static SetBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.set_b1;
      Button setB1 = ViewBindings.findChildViewById(rootView, id);
      if (setB1 == null) {
        break missingId;
      }
      
      id = R.id.set_image;
      RoundedImageView setImage = ViewBindings.findChildViewById(rootView, id);
      if (setImage == null) {
        break missingId;
      }
      
      id = R.id.set_items;
      RecyclerView setItems = ViewBindings.findChildViewById(rootView, id);
      if (setItems == null) {
        break missingId;
      }
      
      id = R.id.set_login;
      TextView setLogin = ViewBindings.findChildViewById(rootView, id);
      if (setLogin == null) {
        break missingId;
      }
      
      // All four views have passed their null checks by this point, so every public field of the
      // result is non-null.
      return new SetBinding((LinearLayout) rootView, setB1, setImage, setItems, setLogin);
    }
    // With set_b1 present but set_image absent, the checks stop at the second lookup, set_items
    // and set_login are skipped, and the message names set_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
