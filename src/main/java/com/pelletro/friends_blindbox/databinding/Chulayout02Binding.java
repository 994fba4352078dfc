/*
 * Maps the chulayout02 layout to an ImageView, a TextView and the LinearLayout root. The root is
 * exposed twice: through getRoot and as chulayout02Lin01. inflate leads to bind, which looks up
 * the two children by id and throws NullPointerException if either is absent.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `chulayout02` into a {@link Chulayout02Binding} object.
 */
public final class Chulayout02Binding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `chulayout02_img`
   */
  public final ImageView chulayout02Img;
  
  /**
   * Reference to id: `chulayout02_lin01`
   */
  public final LinearLayout chulayout02Lin01;
  
  /**
   * Reference to id: `chulayout02_t1`
   */
  public final TextView chulayout02T1;
  
  /**
   * bind passes the same object as both rootView and chulayout02Lin01.
   */
  private Chulayout02Binding(LinearLayout rootView, ImageView chulayout02Img,
      LinearLayout chulayout02Lin01, TextView chulayout02T1) {
    this.rootView = rootView;
    this.chulayout02Img = chulayout02Img;
    this.chulayout02Lin01 = chulayout02Lin01;
    this.chulayout02T1 = chulayout02T1;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static Chulayout02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static Chulayout02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes the following addView throw
    // NullPointerException. Otherwise parent only supplies layout params.
    final View root = inflater.inflate(R.layout.chulayout02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return Chulayout02Binding.bind(root);
  }
  
  @NonNull
  public static Chulayout02Binding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.chulayout02_img;
      ImageView chulayout02Img = ViewBindings.findChildViewById(rootView, id);
      if (chulayout02Img == null) {
        break missingId;
      }
      
      // Taken from the root by a cast instead of an id lookup, so this step has no missing-view
      // break. The field and getRoot return the same view.
      LinearLayout chulayout02Lin01 = (LinearLayout) rootView;
      
      id = R.id.chulayout02_t1;
      TextView chulayout02T1 = ViewBindings.findChildViewById(rootView, id);
      if (chulayout02T1 == null) {
        break missingId;
      }
      
      return new Chulayout02Binding((LinearLayout) rootView, chulayout02Img, chulayout02Lin01,
          chulayout02T1);
    }
    // Only chulayout02_img or chulayout02_t1 can end up here. If the image is missing, the text
    // view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
