/*
 * Wraps the ad_reward_tt layout, whose binding exposes only its LinearLayout root and no child
 * views. inflate hands the inflated tree to bind, which only checks and casts the root.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelletro.friends_blindbox.R;

import java.util.Objects;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `ad_reward_tt` into a {@link AdRewardTtBinding} object.
 */
public final class AdRewardTtBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  
  private AdRewardTtBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static AdRewardTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static AdRewardTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.ad_reward_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdRewardTtBinding.bind(root);
  }
  
  @NonNull
  public static AdRewardTtBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure here, and it fails with the
    // message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a LinearLayout throws ClassCastException.
    return new AdRewardTtBinding((LinearLayout) rootView);
  }
}
