/*
 * Binds the eight named children of the dialog_yinsi_zhengce layout, whose root is a
 * RelativeLayout, to typed final fields. inflate produces the view tree and passes its root to
 * bind. bind checks each id in order and throws a NullPointerException naming the first one with
 * no view, or else returns the filled object.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class DialogYinsiZhengceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View dialogLayoutStatusHeight;

  @NonNull
  public final TextView dialogYinsiNook;

  @NonNull
  public final TextView dialogYinsiOk;

  @NonNull
  public final TextView dialogYinsiSelecttext;

  @NonNull
  public final ImageView dialogYinsiZhengceBg;

  @NonNull
  public final ImageView dialogYinsiZhengceImage1;

  @NonNull
  public final ImageView dialogYinsiZhengceImage2;

  @NonNull
  public final ImageView dialogYinsiZhengceLogo;

  /**
   * Only reachable from bind, which has already checked every argument for null.
   */
  private DialogYinsiZhengceBinding(@NonNull RelativeLayout rootView,
      @NonNull View dialogLayoutStatusHeight, @NonNull TextView dialogYinsiNook,
      @NonNull TextView dialogYinsiOk, @NonNull TextView dialogYinsiSelecttext,
      @NonNull ImageView dialogYinsiZhengceBg, @NonNull ImageView dialogYinsiZhengceImage1,
      @NonNull ImageView dialogYinsiZhengceImage2, @NonNull ImageView dialogYinsiZhengceLogo) {
    this.rootView = rootView;
    this.dialogLayoutStatusHeight = dialogLayoutStatusHeight;
    this.dialogYinsiNook = dialogYinsiNook;
    this.dialogYinsiOk = dialogYinsiOk;
    this.dialogYinsiSelecttext = dialogYinsiSelecttext;
    this.dialogYinsiZhengceBg = dialogYinsiZhengceBg;
    this.dialogYinsiZhengceImage1 = dialogYinsiZhengceImage1;
    this.dialogYinsiZhengceImage2 = dialogYinsiZhengceImage2;
    this.dialogYinsiZhengceLogo = dialogYinsiZhengceLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so nothing is attached and the caller adds getRoot() to its dialog.
   */
  @NonNull
  public static DialogYinsiZhengceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYinsiZhengceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is this layout's RelativeLayout; attaching here
    // instead would make inflate return parent, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.dialog_yinsi_zhengce, parent, false);
    // attachToParent set to true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYinsiZhengceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // A missing view breaks out of this block to the throw below. For example, if the ok text is
    // absent, the first two lookups succeed, id becomes its id, and the message names it.
    missingId: {
      id = R.id.dialog_layout_status_height;
      View dialogLayoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_nook;
      TextView dialogYinsiNook = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiNook == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_ok;
      TextView dialogYinsiOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiOk == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_selecttext;
      TextView dialogYinsiSelecttext = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiSelecttext == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_zhengce_bg;
      ImageView dialogYinsiZhengceBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiZhengceBg == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_zhengce_image1;
      ImageView dialogYinsiZhengceImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiZhengceImage1 == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_zhengce_image2;
      ImageView dialogYinsiZhengceImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiZhengceImage2 == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_zhengce_logo;
      ImageView dialogYinsiZhengceLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiZhengceLogo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element; another type fails here with
      // ClassCastException.
      return new DialogYinsiZhengceBinding((RelativeLayout) rootView, dialogLayoutStatusHeight,
          dialogYinsiNook, dialogYinsiOk, dialogYinsiSelecttext, dialogYinsiZhengceBg,
          dialogYinsiZhengceImage1, dialogYinsiZhengceImage2, dialogYinsiZhengceLogo);
    }
    // Turns the id left by the failed lookup into its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
