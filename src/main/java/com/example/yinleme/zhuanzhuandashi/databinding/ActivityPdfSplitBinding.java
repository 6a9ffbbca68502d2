/*
 * Binds the PDF split screen layout to typed view references. Both inflate overloads build the
 * tree from R.layout.activity_pdf_split and pass its root to bind. bind looks up each required
 * child by ID and hands all of them to the private constructor. The resulting object holds the
 * root LinearLayout plus seventeen public final view fields that callers read directly. Whether a
 * caller inflates a new tree or binds one that already exists, the call throws if any required
 * child is absent.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Holds references that are set once in the constructor and never reassigned, so each instance
 * stays tied to the single view tree it was built from.
 */
public final class ActivityPdfSplitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose override narrows the ViewBinding return
   * type from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton activityPdfSplitAll;

  @NonNull
  public final ImageView activityPdfSplitBack;

  @NonNull
  public final RadioGroup activityPdfSplitBottomRadiogro;

  @NonNull
  public final TextView activityPdfSplitHint;

  @NonNull
  public final ImageView activityPdfSplitImage;

  @NonNull
  public final RadioButton activityPdfSplitMei;

  @NonNull
  public final TextView activityPdfSplitName;

  @NonNull
  public final EditText activityPdfSplitNumber;

  @NonNull
  public final TextView activityPdfSplitOk;

  @NonNull
  public final TextView activityPdfSplitRedown;

  @NonNull
  public final RecyclerView activityPdfSplitRv;

  @NonNull
  public final TextView activityPdfSplitSize;

  @NonNull
  public final TextView activityPdfSplitTitle;

  @NonNull
  public final RadioGroup activityPdfSplitTopRadiogro;

  @NonNull
  public final EditText activityPdfSplitYemaedit;

  @NonNull
  public final RadioButton activityPdfSplitZhiding;

  /**
   * Typed as a plain View, so callers get only generic View methods here unless they cast.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this private constructor, and it passes views it has already checked for null.
   * The parameter order must match the call in bind exactly: several parameters share a type, so a
   * swapped pair would still compile but would store the wrong view in a field.
   */
  private ActivityPdfSplitBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton activityPdfSplitAll, @NonNull ImageView activityPdfSplitBack,
      @NonNull RadioGroup activityPdfSplitBottomRadiogro, @NonNull TextView activityPdfSplitHint,
      @NonNull ImageView activityPdfSplitImage, @NonNull RadioButton activityPdfSplitMei,
      @NonNull TextView activityPdfSplitName, @NonNull EditText activityPdfSplitNumber,
      @NonNull TextView activityPdfSplitOk, @NonNull TextView activityPdfSplitRedown,
      @NonNull RecyclerView activityPdfSplitRv, @NonNull TextView activityPdfSplitSize,
      @NonNull TextView activityPdfSplitTitle, @NonNull RadioGroup activityPdfSplitTopRadiogro,
      @NonNull EditText activityPdfSplitYemaedit, @NonNull RadioButton activityPdfSplitZhiding,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdfSplitAll = activityPdfSplitAll;
    this.activityPdfSplitBack = activityPdfSplitBack;
    this.activityPdfSplitBottomRadiogro = activityPdfSplitBottomRadiogro;
    this.activityPdfSplitHint = activityPdfSplitHint;
    this.activityPdfSplitImage = activityPdfSplitImage;
    this.activityPdfSplitMei = activityPdfSplitMei;
    this.activityPdfSplitName = activityPdfSplitName;
    this.activityPdfSplitNumber = activityPdfSplitNumber;
    this.activityPdfSplitOk = activityPdfSplitOk;
    this.activityPdfSplitRedown = activityPdfSplitRedown;
    this.activityPdfSplitRv = activityPdfSplitRv;
    this.activityPdfSplitSize = activityPdfSplitSize;
    this.activityPdfSplitTitle = activityPdfSplitTitle;
    this.activityPdfSplitTopRadiogro = activityPdfSplitTopRadiogro;
    this.activityPdfSplitYemaedit = activityPdfSplitYemaedit;
    this.activityPdfSplitZhiding = activityPdfSplitZhiding;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything; the caller has to place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, yet a non-null parent still
    // supplies layout params. With attachToRoot true, inflate would return the parent instead, and
    // bind would then be given the wrong root.
    View root = inflater.inflate(R.layout.activity_pdf_split, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSplitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before it searches, so breaking out of this block leaves id holding the
    // first missing view. Lookups run in field order and stop at the first null, so only one
    // absence is reported even when several views are missing.
    missingId: {
      id = R.id.activity_pdf_split_all;
      RadioButton activityPdfSplitAll = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitAll == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_back;
      ImageView activityPdfSplitBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_bottom_radiogro;
      RadioGroup activityPdfSplitBottomRadiogro = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitBottomRadiogro == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_hint;
      TextView activityPdfSplitHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_image;
      ImageView activityPdfSplitImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitImage == null) {
        break missingId;
      }

      id = R.id.activity_pdf_split_mei;
      RadioButton activityPdfSplitMei = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitMei == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_name;
      TextView activityPdfSplitName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitName == null) {
        break missingId;
      }

      id = R.id.activity_pdf_split_number;
      EditText activityPdfSplitNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_ok;
      TextView activityPdfSplitOk = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_redown;
      TextView activityPdfSplitRedown = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitRedown == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_rv;
      RecyclerView activityPdfSplitRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_size;
      TextView activityPdfSplitSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_title;
      TextView activityPdfSplitTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_top_radiogro;
      RadioGroup activityPdfSplitTopRadiogro = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitTopRadiogro == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_split_yemaedit;
      EditText activityPdfSplitYemaedit = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitYemaedit == null) {
        break missingId;
      }

      id = R.id.activity_pdf_split_zhiding;
      RadioButton activityPdfSplitZhiding = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSplitZhiding == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPdfSplitBinding((LinearLayout) rootView, activityPdfSplitAll,
          activityPdfSplitBack, activityPdfSplitBottomRadiogro, activityPdfSplitHint,
          activityPdfSplitImage, activityPdfSplitMei, activityPdfSplitName, activityPdfSplitNumber,
          activityPdfSplitOk, activityPdfSplitRedown, activityPdfSplitRv, activityPdfSplitSize,
          activityPdfSplitTitle, activityPdfSplitTopRadiogro, activityPdfSplitYemaedit,
          activityPdfSplitZhiding, layoutStatusHeight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If
    // activity_pdf_split_ok were absent, for example, the message would end in
    // id/activity_pdf_split_ok instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
