/*
 * Binds the views of the PDF compress screen's layout into one object with typed, non-null fields,
 * so screen code can reach each control without repeated id lookups. A caller either inflates the
 * layout through one of the two inflate methods, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up thirteen child views in a fixed order and builds
 * the object only when every one is found. The first missing view ends the search and is reported
 * by its resource name in a NullPointerException. Once built, the object only holds references and
 * does no further work.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Holds the root and its views from one inflation; every field is final and set once by the
 * private constructor, so a newly inflated layout needs a new binding.
 */
public final class ActivityPdfCompressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to LinearLayout, so the
   * layout root must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityPdfCompressBack;

  @NonNull
  public final TextView activityPdfCompressHint;

  @NonNull
  public final ImageView activityPdfCompressImage;

  @NonNull
  public final ImageView activityPdfCompressImage2;

  @NonNull
  public final TextView activityPdfCompressName;

  @NonNull
  public final TextView activityPdfCompressNumber;

  @NonNull
  public final TextView activityPdfCompressOk;

  @NonNull
  public final LinearLayout activityPdfCompressPdfselect;

  @NonNull
  public final TextView activityPdfCompressRedown;

  @NonNull
  public final SeekBar activityPdfCompressSeekbar;

  @NonNull
  public final TextView activityPdfCompressSize;

  @NonNull
  public final TextView activityPdfCompressTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPdfCompressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPdfCompressBack, @NonNull TextView activityPdfCompressHint,
      @NonNull ImageView activityPdfCompressImage, @NonNull ImageView activityPdfCompressImage2,
      @NonNull TextView activityPdfCompressName, @NonNull TextView activityPdfCompressNumber,
      @NonNull TextView activityPdfCompressOk, @NonNull LinearLayout activityPdfCompressPdfselect,
      @NonNull TextView activityPdfCompressRedown, @NonNull SeekBar activityPdfCompressSeekbar,
      @NonNull TextView activityPdfCompressSize, @NonNull TextView activityPdfCompressTitle,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdfCompressBack = activityPdfCompressBack;
    this.activityPdfCompressHint = activityPdfCompressHint;
    this.activityPdfCompressImage = activityPdfCompressImage;
    this.activityPdfCompressImage2 = activityPdfCompressImage2;
    this.activityPdfCompressName = activityPdfCompressName;
    this.activityPdfCompressNumber = activityPdfCompressNumber;
    this.activityPdfCompressOk = activityPdfCompressOk;
    this.activityPdfCompressPdfselect = activityPdfCompressPdfselect;
    this.activityPdfCompressRedown = activityPdfCompressRedown;
    this.activityPdfCompressSeekbar = activityPdfCompressSeekbar;
    this.activityPdfCompressSize = activityPdfCompressSize;
    this.activityPdfCompressTitle = activityPdfCompressTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflater returns the layout root itself, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_pdf_compress, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCompressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found,
    // which skips the return and reaches the throw below.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_back;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException here instead of being reported as missing.
      ImageView activityPdfCompressBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_hint;
      TextView activityPdfCompressHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_image;
      ImageView activityPdfCompressImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_image2;
      ImageView activityPdfCompressImage2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressImage2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_name;
      TextView activityPdfCompressName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_number;
      TextView activityPdfCompressNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_ok;
      TextView activityPdfCompressOk = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_pdfselect;
      LinearLayout activityPdfCompressPdfselect = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressPdfselect == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_redown;
      TextView activityPdfCompressRedown = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressRedown == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_seekbar;
      SeekBar activityPdfCompressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressSeekbar == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_size;
      TextView activityPdfCompressSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_compress_title;
      TextView activityPdfCompressTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfCompressTitle == null) {
        break missingId;
      }

      // Checked last, so when several views are missing, only the first one in this order is named
      // in the exception.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityPdfCompressBinding((LinearLayout) rootView, activityPdfCompressBack,
          activityPdfCompressHint, activityPdfCompressImage, activityPdfCompressImage2,
          activityPdfCompressName, activityPdfCompressNumber, activityPdfCompressOk,
          activityPdfCompressPdfselect, activityPdfCompressRedown, activityPdfCompressSeekbar,
          activityPdfCompressSize, activityPdfCompressTitle, layoutStatusHeight);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
