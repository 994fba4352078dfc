/*
 * Maps the agreement dialog layout to typed fields under a LinearLayout root: title, content,
 * textView10, cancel and sure text views, a MyTexttview01 named msg, and a checkbox. The inflate
 * overloads build the view tree and pass it to bind. bind checks the seven ids in a fixed order
 * and returns an instance only when all are found. Callers read the final public fields, and the
 * binding keeps no other state.
 */
package com.pelletro.friends_blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.friends_blindbox.R;
import com.pelletro.mylibrary.CustomView.MyTexttview01;

/**
 * Views for binding to Objects.
 * <p>
 * Binds XML resource layout named `dialog_xy_agreement` into a {@link DialogXyAgreementBinding}
 * object.
 */
public final class DialogXyAgreementBinding implements ViewBinding {
  
  /**
   * Exposed only by getRoot. It comes from casting the view given to bind, so a layout with a
   * different top-level type fails with ClassCastException.
   */
  private final LinearLayout rootView;
  
  /**
   * Reference to id: `id_content`
   */
  public final TextView idContent;
  
  /**
   * Reference to id: `msg`
   */
  public final MyTexttview01 msg;
  
  /**
   * Reference to id: `start_dialog01_check01`
   */
  public final CheckBox startDialog01Check01;
  
  /**
   * Reference to id: `textView10`
   */
  public final TextView textView10;
  
  /**
   * Reference to id: `tv_cancel`
   */
  public final TextView tvCancel;
  
  /**
   * Reference to id: `tv_sure`
   */
  public final TextView tvSure;
  
  /**
   * Reference to id: `tv_title`
   */
  public final TextView tvTitle;
  
  /**
   * Takes eight arguments, all non-null when called from bind, because each lookup result is
   * checked before the call.
   */
  private DialogXyAgreementBinding(LinearLayout rootView, TextView idContent, MyTexttview01 msg,
      CheckBox startDialog01Check01, TextView textView10, TextView tvCancel, TextView tvSure,
      TextView tvTitle) {
    this.rootView = rootView;
    this.idContent = idContent;
    this.msg = msg;
    this.startDialog01Check01 = startDialog01Check01;
    this.textView10 = textView10;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DialogXyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DialogXyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. When attaching is
    // requested, it uses addView and needs a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_xy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogXyAgreementBinding.bind(root);
  }
  
  @NonNull
  public static DialogXyAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // The order of the checks decides which id is reported when several are missing. With both
    // tv_cancel and tv_title absent, tv_cancel is reached first and is the one named.
    missingId: {
      id = R.id.id_content;
      TextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }
      
      id = R.id.msg;
      MyTexttview01 msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }
      
      id = R.id.start_dialog01_check01;
      CheckBox startDialog01Check01 = ViewBindings.findChildViewById(rootView, id);
      if (startDialog01Check01 == null) {
        break missingId;
      }
      
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }
      
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }
      
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      
      return new DialogXyAgreementBinding((LinearLayout) rootView, idContent, msg,
          startDialog01Check01, textView10, tvCancel, tvSure, tvTitle);
    }
    // getResourceName turns the int id back into its full resource name for the message. The
    // exception is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
