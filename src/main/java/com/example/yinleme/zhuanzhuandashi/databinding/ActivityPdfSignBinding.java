/*
 * Connects the activity_pdf_sign layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind finds each required child by id and gives the
 * results to the private constructor, which stores them in final fields next to the root.
 * Instances can only be created through bind, so every field is non-null once an object exists. If
 * any child is absent, bind throws instead of returning a partly filled binding.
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
 * All references are final and set once in the constructor. Callers read views straight from the
 * public fields, with no further lookups after bind.
 */
public final class ActivityPdfSignBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed LinearLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RadioButton fields that follow are looked up separately in bind, so the group and its
   * buttons are independent references into the same view tree.
   */
  @NonNull
  public final RadioGroup activityPdfSignAlpha;

  @NonNull
  public final RadioButton activityPdfSignAlpha100;

  @NonNull
  public final RadioButton activityPdfSignAlpha25;

  @NonNull
  public final RadioButton activityPdfSignAlpha50;

  @NonNull
  public final RadioButton activityPdfSignAlpha75;

  @NonNull
  public final ImageView activityPdfSignBack;

  @NonNull
  public final EditText activityPdfSignEditText;

  @NonNull
  public final TextView activityPdfSignHint;

  @NonNull
  public final ImageView activityPdfSignImage;

  @NonNull
  public final ImageView activityPdfSignImageFile;

  @NonNull
  public final TextView activityPdfSignImageX;

  @NonNull
  public final LinearLayout activityPdfSignJiaoduLayou;

  /**
   * This class sets no adapter or layout manager on the list; it only hands over the reference
   * found by bind.
   */
  @NonNull
  public final RecyclerView activityPdfSignJiaoduRv;

  @NonNull
  public final TextView activityPdfSignName;

  @NonNull
  public final LinearLayout activityPdfSignOk;

  @NonNull
  public final TextView activityPdfSignRedown;

  /**
   * Paired with the ShowMore and ShowSingle buttons below, each held as its own field.
   */
  @NonNull
  public final RadioGroup activityPdfSignShow;

  @NonNull
  public final RadioButton activityPdfSignShowMore;

  @NonNull
  public final RadioButton activityPdfSignShowSingle;

  @NonNull
  public final TextView activityPdfSignSize;

  @NonNull
  public final TextView activityPdfSignTitle;

  /**
   * Paired with the TypeImage and TypeText buttons below, each held as its own field.
   */
  @NonNull
  public final RadioGroup activityPdfSignType;

  @NonNull
  public final RadioButton activityPdfSignTypeImage;

  @NonNull
  public final RadioButton activityPdfSignTypeText;

  @NonNull
  public final TextView activityPdfSignTypeTextColor;

  @NonNull
  public final TextView activityPdfSignTypeTextSize;

  @NonNull
  public final TextView activityPdfSignTypeTextType;

  @NonNull
  public final LinearLayout activityPdfSignUpimageLayou;

  @NonNull
  public final LinearLayout activityPdfSignWenziLayou;

  @NonNull
  public final LinearLayout activityPdfSignXianshiLayou;

  @NonNull
  public final LinearLayout activityPdfSignZitiLayou;

  /**
   * Declared as plain View, so only View methods are available without a cast. The matching lookup
   * in bind therefore accepts a widget of any class with that id.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Arguments are
   * positional and many share a type, so swapping two TextView arguments would still compile but
   * would wire the wrong views to fields. The argument order in bind's final call must match this
   * parameter list exactly.
   */
  private ActivityPdfSignBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup activityPdfSignAlpha, @NonNull RadioButton activityPdfSignAlpha100,
      @NonNull RadioButton activityPdfSignAlpha25, @NonNull RadioButton activityPdfSignAlpha50,
      @NonNull RadioButton activityPdfSignAlpha75, @NonNull ImageView activityPdfSignBack,
      @NonNull EditText activityPdfSignEditText, @NonNull TextView activityPdfSignHint,
      @NonNull ImageView activityPdfSignImage, @NonNull ImageView activityPdfSignImageFile,
      @NonNull TextView activityPdfSignImageX, @NonNull LinearLayout activityPdfSignJiaoduLayou,
      @NonNull RecyclerView activityPdfSignJiaoduRv, @NonNull TextView activityPdfSignName,
      @NonNull LinearLayout activityPdfSignOk, @NonNull TextView activityPdfSignRedown,
      @NonNull RadioGroup activityPdfSignShow, @NonNull RadioButton activityPdfSignShowMore,
      @NonNull RadioButton activityPdfSignShowSingle, @NonNull TextView activityPdfSignSize,
      @NonNull TextView activityPdfSignTitle, @NonNull RadioGroup activityPdfSignType,
      @NonNull RadioButton activityPdfSignTypeImage, @NonNull RadioButton activityPdfSignTypeText,
      @NonNull TextView activityPdfSignTypeTextColor,
      @NonNull TextView activityPdfSignTypeTextSize,
      @NonNull TextView activityPdfSignTypeTextType,
      @NonNull LinearLayout activityPdfSignUpimageLayou,
      @NonNull LinearLayout activityPdfSignWenziLayou,
      @NonNull LinearLayout activityPdfSignXianshiLayou,
      @NonNull LinearLayout activityPdfSignZitiLayou, @NonNull View layoutStatusHeight) {
    // Plain assignments with no checks; non-null values are guaranteed by the early exits in bind.
    this.rootView = rootView;
    this.activityPdfSignAlpha = activityPdfSignAlpha;
    this.activityPdfSignAlpha100 = activityPdfSignAlpha100;
    this.activityPdfSignAlpha25 = activityPdfSignAlpha25;
    this.activityPdfSignAlpha50 = activityPdfSignAlpha50;
    this.activityPdfSignAlpha75 = activityPdfSignAlpha75;
    this.activityPdfSignBack = activityPdfSignBack;
    this.activityPdfSignEditText = activityPdfSignEditText;
    this.activityPdfSignHint = activityPdfSignHint;
    this.activityPdfSignImage = activityPdfSignImage;
    this.activityPdfSignImageFile = activityPdfSignImageFile;
    this.activityPdfSignImageX = activityPdfSignImageX;
    this.activityPdfSignJiaoduLayou = activityPdfSignJiaoduLayou;
    this.activityPdfSignJiaoduRv = activityPdfSignJiaoduRv;
    this.activityPdfSignName = activityPdfSignName;
    this.activityPdfSignOk = activityPdfSignOk;
    this.activityPdfSignRedown = activityPdfSignRedown;
    this.activityPdfSignShow = activityPdfSignShow;
    this.activityPdfSignShowMore = activityPdfSignShowMore;
    this.activityPdfSignShowSingle = activityPdfSignShowSingle;
    this.activityPdfSignSize = activityPdfSignSize;
    this.activityPdfSignTitle = activityPdfSignTitle;
    this.activityPdfSignType = activityPdfSignType;
    this.activityPdfSignTypeImage = activityPdfSignTypeImage;
    this.activityPdfSignTypeText = activityPdfSignTypeText;
    this.activityPdfSignTypeTextColor = activityPdfSignTypeTextColor;
    this.activityPdfSignTypeTextSize = activityPdfSignTypeTextSize;
    this.activityPdfSignTypeTextType = activityPdfSignTypeTextType;
    this.activityPdfSignUpimageLayou = activityPdfSignUpimageLayou;
    this.activityPdfSignWenziLayou = activityPdfSignWenziLayou;
    this.activityPdfSignXianshiLayou = activityPdfSignXianshiLayou;
    this.activityPdfSignZitiLayou = activityPdfSignZitiLayou;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root class
   * without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because no parent is given, the inflater builds no
   * LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityPdfSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView runs, so
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPdfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater create LayoutParams suited to the parent's
    // class without attaching the root yet. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_pdf_sign, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams made during inflation.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. A missing child therefore throws
    // here even after the root has been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view that has already been inflated, as long as its tree holds every required id.
   * rootView must be a LinearLayout; otherwise the cast before construction throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityPdfSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: break missingId jumps past the return to the code that reports the error.
    // Control can only leave the block that way, since the block ends in a return.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_alpha;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The generic result is cast to the local's type at this assignment, so a view with the
      // right id but a different class throws ClassCastException rather than yielding null.
      RadioGroup activityPdfSignAlpha = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the scan, so views later in the order are never looked up. If
      // activity_pdf_sign_alpha25 is absent, the alpha group and alpha100 lookups succeed, id is
      // left holding alpha25's id, and the break fires.
      if (activityPdfSignAlpha == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_alpha100;
      RadioButton activityPdfSignAlpha100 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignAlpha100 == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_alpha25;
      RadioButton activityPdfSignAlpha25 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignAlpha25 == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_alpha50;
      RadioButton activityPdfSignAlpha50 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignAlpha50 == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_alpha75;
      RadioButton activityPdfSignAlpha75 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignAlpha75 == null) {
        break missingId;
      }

      // From here the ids alternate between two R classes; id takes whichever value is assigned at
      // each step.
      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_back;
      ImageView activityPdfSignBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_edit_text;
      EditText activityPdfSignEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignEditText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_hint;
      TextView activityPdfSignHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignHint == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_image;
      ImageView activityPdfSignImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_image_file;
      ImageView activityPdfSignImageFile = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignImageFile == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_image_x;
      TextView activityPdfSignImageX = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignImageX == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_jiaodu_layou;
      LinearLayout activityPdfSignJiaoduLayou = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignJiaoduLayou == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_jiaodu_rv;
      RecyclerView activityPdfSignJiaoduRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignJiaoduRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_name;
      TextView activityPdfSignName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_ok;
      LinearLayout activityPdfSignOk = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_redown;
      TextView activityPdfSignRedown = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignRedown == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_show;
      RadioGroup activityPdfSignShow = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignShow == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_show_more;
      RadioButton activityPdfSignShowMore = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignShowMore == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_show_single;
      RadioButton activityPdfSignShowSingle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignShowSingle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_size;
      TextView activityPdfSignSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignSize == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_title;
      TextView activityPdfSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_type;
      RadioGroup activityPdfSignType = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignType == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_type_image;
      RadioButton activityPdfSignTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignTypeImage == null) {
        break missingId;
      }

      id = R.id.activity_pdf_sign_type_text;
      RadioButton activityPdfSignTypeText = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignTypeText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_type_text_color;
      TextView activityPdfSignTypeTextColor = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignTypeTextColor == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_type_text_size;
      TextView activityPdfSignTypeTextSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignTypeTextSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_type_text_type;
      TextView activityPdfSignTypeTextType = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignTypeTextType == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_upimage_layou;
      LinearLayout activityPdfSignUpimageLayou = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignUpimageLayou == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_wenzi_layou;
      LinearLayout activityPdfSignWenziLayou = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignWenziLayou == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_xianshi_layou;
      LinearLayout activityPdfSignXianshiLayou = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignXianshiLayou == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_sign_ziti_layou;
      LinearLayout activityPdfSignZitiLayou = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfSignZitiLayou == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all required views were found.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The root is cast only here, at the end. The arguments follow the constructor's parameter
      // order one for one.
      return new ActivityPdfSignBinding((LinearLayout) rootView, activityPdfSignAlpha,
          activityPdfSignAlpha100, activityPdfSignAlpha25, activityPdfSignAlpha50,
          activityPdfSignAlpha75, activityPdfSignBack, activityPdfSignEditText,
          activityPdfSignHint, activityPdfSignImage, activityPdfSignImageFile,
          activityPdfSignImageX, activityPdfSignJiaoduLayou, activityPdfSignJiaoduRv,
          activityPdfSignName, activityPdfSignOk, activityPdfSignRedown, activityPdfSignShow,
          activityPdfSignShowMore, activityPdfSignShowSingle, activityPdfSignSize,
          activityPdfSignTitle, activityPdfSignType, activityPdfSignTypeImage,
          activityPdfSignTypeText, activityPdfSignTypeTextColor, activityPdfSignTypeTextSize,
          activityPdfSignTypeTextType, activityPdfSignUpimageLayou, activityPdfSignWenziLayou,
          activityPdfSignXianshiLayou, activityPdfSignZitiLayou, layoutStatusHeight);
    }
    // id still holds the value set by the step that failed. Resources.getResourceName turns it
    // into the full "package:type/entry" form and throws Resources.NotFoundException if the id is
    // unknown to those resources. For example, if the hint view is absent, the seven lookups
    // before it succeed and the message names the hint's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate methods declare it. It reaches
    // whatever code called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
