/*
 * Maps the ad_splash_tt layout to its LinearLayout root and one FrameLayout container. Both
 * inflate overloads lead to bind, which returns an instance only when the container id is found
 * among the root's descendants.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `ad_splash_tt` into a {@link AdSplashTtBinding} object.
 */
public final class AdSplashTtBinding implements ViewBinding {
  
  /**
   * Returned by getRoot. It is set from the view passed to bind after a cast, so the layout's top
   * view must be a LinearLayout.
   */
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `splash_container`
   */
  public final FrameLayout splashContainer;
  
  private AdSplashTtBinding(LinearLayout rootView, FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static AdSplashTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static AdSplashTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching stays optional. If attachToParent is true,
    // parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.ad_splash_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdSplashTtBinding.bind(root);
  }
  
  @NonNull
  public static AdSplashTtBinding bind(@NonNull View rootView) {
    // Looks up the required view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }
      
      return new AdSplashTtBinding((LinearLayout) rootView, splashContainer);
    }
    // Only splash_container can be missing, so the NullPointerException message always ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
