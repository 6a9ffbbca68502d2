/*
 * Turns one inflated screen layout into a set of typed view references that callers reach through
 * public fields. Either inflate method inflates the layout resource R.layout.activity_pdf_to_word,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * by id in a fixed order and builds an instance only when all of them are found. If any view is
 * absent, it throws at the first miss and names that id. The constructor is private, so every
 * instance comes through bind and holds the views bind found.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ActivityPdfToWordBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts it to LinearLayout, so a layout whose
   * root is another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCadtoimageGeshiTitle;

  @NonNull
  public final LinearLayout activityCadtoimageSecaiLayout;

  @NonNull
  public final TextView activityCadtoimageSecaiTitle;

  @NonNull
  public final ImageView activityPdfToWordBack;

  @NonNull
  public final CheckBox activityPdfToWordCheckBox;

  @NonNull
  public final TextView activityPdfToWordHint;

  @NonNull
  public final LinearLayout activityPdfToWordHintText;

  @NonNull
  public final ImageView activityPdfToWordImage;

  @NonNull
  public final TextView activityPdfToWordName;

  @NonNull
  public final LinearLayout activityPdfToWordOcr;

  @NonNull
  public final TextView activityPdfToWordOcrJiesi;

  @NonNull
  public final RelativeLayout activityPdfToWordOcrLayout;

  @NonNull
  public final TextView activityPdfToWordRedown;

  @NonNull
  public final TextView activityPdfToWordServiceHint;

  @NonNull
  public final TextView activityPdfToWordSize;

  @NonNull
  public final LinearLayout activityPdfToWordStart;

  @NonNull
  public final TextView activityPdfToWordStart1;

  @NonNull
  public final TextView activityPdfToWordStartText;

  @NonNull
  public final TextView activityPdfToWordTitle;

  @NonNull
  public final LinearLayout activityPdfToWordTop;

  @NonNull
  public final LinearLayout activityPdftowordCadlayout;

  @NonNull
  public final LinearLayout activityPdftowordGeshiLayout;

  @NonNull
  public final RecyclerView activityPdftowordGeshiRv;

  @NonNull
  public final RecyclerView activityPdftowordSecaiRv;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget type carries this id.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this, after checking each argument is non-null, so the fields are stored
   * without further checks.
   */
  private ActivityPdfToWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCadtoimageGeshiTitle,
      @NonNull LinearLayout activityCadtoimageSecaiLayout,
      @NonNull TextView activityCadtoimageSecaiTitle, @NonNull ImageView activityPdfToWordBack,
      @NonNull CheckBox activityPdfToWordCheckBox, @NonNull TextView activityPdfToWordHint,
      @NonNull LinearLayout activityPdfToWordHintText, @NonNull ImageView activityPdfToWordImage,
      @NonNull TextView activityPdfToWordName, @NonNull LinearLayout activityPdfToWordOcr,
      @NonNull TextView activityPdfToWordOcrJiesi,
      @NonNull RelativeLayout activityPdfToWordOcrLayout,
      @NonNull TextView activityPdfToWordRedown,
      @NonNull TextView activityPdfToWordServiceHint, @NonNull TextView activityPdfToWordSize,
      @NonNull LinearLayout activityPdfToWordStart, @NonNull TextView activityPdfToWordStart1,
      @NonNull TextView activityPdfToWordStartText, @NonNull TextView activityPdfToWordTitle,
      @NonNull LinearLayout activityPdfToWordTop, @NonNull LinearLayout activityPdftowordCadlayout,
      @NonNull LinearLayout activityPdftowordGeshiLayout,
      @NonNull RecyclerView activityPdftowordGeshiRv,
      @NonNull RecyclerView activityPdftowordSecaiRv, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityCadtoimageGeshiTitle = activityCadtoimageGeshiTitle;
    this.activityCadtoimageSecaiLayout = activityCadtoimageSecaiLayout;
    this.activityCadtoimageSecaiTitle = activityCadtoimageSecaiTitle;
    this.activityPdfToWordBack = activityPdfToWordBack;
    this.activityPdfToWordCheckBox = activityPdfToWordCheckBox;
    this.activityPdfToWordHint = activityPdfToWordHint;
    this.activityPdfToWordHintText = activityPdfToWordHintText;
    this.activityPdfToWordImage = activityPdfToWordImage;
    this.activityPdfToWordName = activityPdfToWordName;
    this.activityPdfToWordOcr = activityPdfToWordOcr;
    this.activityPdfToWordOcrJiesi = activityPdfToWordOcrJiesi;
    this.activityPdfToWordOcrLayout = activityPdfToWordOcrLayout;
    this.activityPdfToWordRedown = activityPdfToWordRedown;
    this.activityPdfToWordServiceHint = activityPdfToWordServiceHint;
    this.activityPdfToWordSize = activityPdfToWordSize;
    this.activityPdfToWordStart = activityPdfToWordStart;
    this.activityPdfToWordStart1 = activityPdfToWordStart1;
    this.activityPdfToWordStartText = activityPdfToWordStartText;
    this.activityPdfToWordTitle = activityPdfToWordTitle;
    this.activityPdfToWordTop = activityPdfToWordTop;
    this.activityPdftowordCadlayout = activityPdftowordCadlayout;
    this.activityPdftowordGeshiLayout = activityPdftowordGeshiLayout;
    this.activityPdftowordGeshiRv = activityPdftowordGeshiRv;
    this.activityPdftowordSecaiRv = activityPdftowordSecaiRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the same root view object that bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityPdfToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params for that container even
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityPdfToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent rather
    // than the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_pdf_to_word, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when attachToParent is true, so a missing view throws from bind
    // after the root has been added.
    return bind(root);
  }

  /**
   * Can be used on its own with a view inflated elsewhere, as long as that view holds every
   * required id and is a LinearLayout.
   */
  @NonNull
  public static ActivityPdfToWordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the code after the block can
      // report which view was missing.
      id = com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_title;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class fails the assignment with ClassCastException rather than returning null.
      TextView activityCadtoimageGeshiTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageGeshiTitle == null) {
        break missingId;
      }

      // This id and the jiesi id are read from the com.example.yinleme.zhuanzhuandashi R class
      // imported at the top; the other lookups name com.example.yinleme.pdftoword.R directly.
      id = R.id.activity_cadtoimage_secai_layout;
      LinearLayout activityCadtoimageSecaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_title;
      TextView activityCadtoimageSecaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_back;
      ImageView activityPdfToWordBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordBack == null) {
        break missingId;
      }

      // The order of the lookups decides what is reported: if both the check box and the hint are
      // missing, only the check box id is named, because the first null breaks out.
      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_checkBox;
      CheckBox activityPdfToWordCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordCheckBox == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_hint;
      TextView activityPdfToWordHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_hint_text;
      LinearLayout activityPdfToWordHintText = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordHintText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_image;
      ImageView activityPdfToWordImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_name;
      TextView activityPdfToWordName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_ocr;
      LinearLayout activityPdfToWordOcr = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordOcr == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_word_ocr_jiesi;
      TextView activityPdfToWordOcrJiesi = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordOcrJiesi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_ocr_layout;
      RelativeLayout activityPdfToWordOcrLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordOcrLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_redown;
      TextView activityPdfToWordRedown = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordRedown == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_service_hint;
      TextView activityPdfToWordServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordServiceHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_size;
      TextView activityPdfToWordSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_start;
      LinearLayout activityPdfToWordStart = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordStart == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_start1;
      TextView activityPdfToWordStart1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordStart1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_start_text;
      TextView activityPdfToWordStartText = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordStartText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_title;
      TextView activityPdfToWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_word_top;
      LinearLayout activityPdfToWordTop = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordTop == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdftoword_cadlayout;
      LinearLayout activityPdftowordCadlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordCadlayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdftoword_geshi_layout;
      LinearLayout activityPdftowordGeshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordGeshiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdftoword_geshi_rv;
      RecyclerView activityPdftowordGeshiRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordGeshiRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdftoword_secai_rv;
      RecyclerView activityPdftowordSecaiRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordSecaiRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPdfToWordBinding((LinearLayout) rootView, activityCadtoimageGeshiTitle,
          activityCadtoimageSecaiLayout, activityCadtoimageSecaiTitle, activityPdfToWordBack,
          activityPdfToWordCheckBox, activityPdfToWordHint, activityPdfToWordHintText,
          activityPdfToWordImage, activityPdfToWordName, activityPdfToWordOcr,
          activityPdfToWordOcrJiesi, activityPdfToWordOcrLayout, activityPdfToWordRedown,
          activityPdfToWordServiceHint, activityPdfToWordSize, activityPdfToWordStart,
          activityPdfToWordStart1, activityPdfToWordStartText, activityPdfToWordTitle,
          activityPdfToWordTop, activityPdftowordCadlayout, activityPdftowordGeshiLayout,
          activityPdftowordGeshiRv, activityPdftowordSecaiRv, layoutStatusHeight);
    }
    // Runs only after a break; for example, a failed check-box lookup leaves id set to that view's
    // id, and getResourceName turns it into a package:id/activity_pdf_to_word_checkBox style name,
    // or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not a resource error, with the full
    // resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
