/*
 * Maps the web view screen layout to a title bar and a WebView under a LinearLayout root. The
 * inflate overloads create the view tree and hand it to bind. bind returns an instance only when
 * both ids are found, and otherwise throws NullPointerException naming the missing one.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `activity_webview` into a {@link ActivityWebviewBinding} object.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `id_title_bar`
   */
  public final TitleBarView idTitleBar;
  
  /**
   * Reference to id: `webView`
   */
  public final WebView webView;
  
  /**
   * Private, so bind is the only way to build an instance, and every field is checked non-null
   * before it is set.
   */
  private ActivityWebviewBinding(LinearLayout rootView, TitleBarView idTitleBar, WebView webView) {
    this.rootView = rootView;
    this.idTitleBar = idTitleBar;
    this.webView = webView;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens on the next line and requires
    // parent to be non-null.
    final View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityWebviewBinding.bind(root);
  }
  
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.id_title_bar;
      TitleBarView idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }
      
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      
      return new ActivityWebviewBinding((LinearLayout) rootView, idTitleBar, webView);
    }
    // If the title bar is missing, the WebView is never looked up and the message names
    // id_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
