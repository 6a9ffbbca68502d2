/*
 * Holds typed references to the views of the dialog_selct_pdftocad_style layout, so a dialog can
 * reach each child without its own findViewById calls. A caller either uses inflate, which builds
 * the view tree and hands its root to bind, or calls bind on a view already inflated from that
 * layout. bind looks up ten children by id in a fixed order. It stops at the first one that is
 * absent and throws a NullPointerException naming it. Otherwise it casts the root to LinearLayout
 * and returns an object whose final fields keep those views for its lifetime.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Instances come only from bind, because the constructor is private, so every one has passed the
 * full set of id checks.
 */
public final class DialogSelctPdftocadStyleBinding implements ViewBinding {
  /**
   * The root given to bind, after its cast, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCadtoimageGeshiLayout;

  @NonNull
  public final RecyclerView activityCadtoimageGeshiRv;

  @NonNull
  public final TextView activityCadtoimageGeshiTitle;

  @NonNull
  public final LinearLayout activityCadtoimageSecaiLayout;

  @NonNull
  public final RecyclerView activityCadtoimageSecaiRv;

  @NonNull
  public final TextView activityCadtoimageSecaiTitle;

  @NonNull
  public final TextView dialogSelctPdftocadStyleTitle;

  @NonNull
  public final ImageView dialogSelctPdftocadStyleX;

  @NonNull
  public final TextView dialogSelctPdftocadStyleZhuanhuan;

  @NonNull
  public final NestedScrollView dialogSelctStyleNes1;

  /**
   * Only stores references; the non-null guarantee of each field rests on bind having checked
   * every argument before calling here.
   */
  private DialogSelctPdftocadStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCadtoimageGeshiLayout,
      @NonNull RecyclerView activityCadtoimageGeshiRv,
      @NonNull TextView activityCadtoimageGeshiTitle,
      @NonNull LinearLayout activityCadtoimageSecaiLayout,
      @NonNull RecyclerView activityCadtoimageSecaiRv,
      @NonNull TextView activityCadtoimageSecaiTitle,
      @NonNull TextView dialogSelctPdftocadStyleTitle, @NonNull ImageView dialogSelctPdftocadStyleX,
      @NonNull TextView dialogSelctPdftocadStyleZhuanhuan,
      @NonNull NestedScrollView dialogSelctStyleNes1) {
    this.rootView = rootView;
    this.activityCadtoimageGeshiLayout = activityCadtoimageGeshiLayout;
    this.activityCadtoimageGeshiRv = activityCadtoimageGeshiRv;
    this.activityCadtoimageGeshiTitle = activityCadtoimageGeshiTitle;
    this.activityCadtoimageSecaiLayout = activityCadtoimageSecaiLayout;
    this.activityCadtoimageSecaiRv = activityCadtoimageSecaiRv;
    this.activityCadtoimageSecaiTitle = activityCadtoimageSecaiTitle;
    this.dialogSelctPdftocadStyleTitle = dialogSelctPdftocadStyleTitle;
    this.dialogSelctPdftocadStyleX = dialogSelctPdftocadStyleX;
    this.dialogSelctPdftocadStyleZhuanhuan = dialogSelctPdftocadStyleZhuanhuan;
    this.dialogSelctStyleNes1 = dialogSelctStyleNes1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * a container and nothing is attached; the caller must place getRoot() into a dialog or window
   * itself.
   */
  @NonNull
  public static DialogSelctPdftocadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelctPdftocadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching and uses parent only to build the root's layout
    // parameters. Attaching afterwards through addView keeps root equal to the layout's own root,
    // which bind needs, since inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_selct_pdftocad_style, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelctPdftocadStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Any lookup returning null breaks out of this labeled block, skipping the return below, so
    // control reaches the throw with id still set to the failed lookup. For example, if the second
    // RecyclerView is absent, the first three lookups pass, id is set to its id, and the error
    // names that view.
    missingId: {
      id = R.id.activity_cadtoimage_geshi_layout;
      // findChildViewById searches the views beneath rootView, so an id placed on the root itself
      // would not be found here.
      LinearLayout activityCadtoimageGeshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageGeshiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_rv;
      RecyclerView activityCadtoimageGeshiRv = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageGeshiRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_title;
      TextView activityCadtoimageGeshiTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageGeshiTitle == null) {
        break missingId;
      }

      id = R.id.activity_cadtoimage_secai_layout;
      LinearLayout activityCadtoimageSecaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_rv;
      RecyclerView activityCadtoimageSecaiRv = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_title;
      TextView activityCadtoimageSecaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_pdftocad_style_title;
      TextView dialogSelctPdftocadStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctPdftocadStyleTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_pdftocad_style_x;
      ImageView dialogSelctPdftocadStyleX = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctPdftocadStyleX == null) {
        break missingId;
      }

      id = R.id.dialog_selct_pdftocad_style_zhuanhuan;
      TextView dialogSelctPdftocadStyleZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctPdftocadStyleZhuanhuan == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_nes1;
      NestedScrollView dialogSelctStyleNes1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleNes1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a root of another type
      // fails here with ClassCastException instead of the missing-view error.
      return new DialogSelctPdftocadStyleBinding((LinearLayout) rootView,
          activityCadtoimageGeshiLayout, activityCadtoimageGeshiRv, activityCadtoimageGeshiTitle,
          activityCadtoimageSecaiLayout, activityCadtoimageSecaiRv, activityCadtoimageSecaiTitle,
          dialogSelctPdftocadStyleTitle, dialogSelctPdftocadStyleX, dialogSelctPdftocadStyleZhuanhuan,
          dialogSelctStyleNes1);
    }
    // Reached only after a break, never after the return above; getResourceName turns the numeric
    // id into its package:type/name form so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
