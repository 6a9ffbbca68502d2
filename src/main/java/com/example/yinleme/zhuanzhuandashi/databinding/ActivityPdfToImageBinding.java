/*
 * Binds the PDF to image screen layout to typed view references. The inflate overloads build the
 * tree from R.layout.activity_pdf_to_image and pass its root to bind. bind finds twenty-seven
 * required children by ID in a fixed order and gives them to the private constructor. The object
 * exposes them as public final fields next to the root LinearLayout, which getRoot returns. No
 * other state is kept, and a binding is only produced when every listed view exists. A missing
 * view ends construction with an exception that names its resource ID.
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
 * Holds one reference per bound view, each assigned only in the constructor. Callers read the
 * fields directly and the binding never changes which views they point to.
 */
public final class ActivityPdfToImageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout to match the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityPdfToImageBack;

  @NonNull
  public final RadioButton activityPdfToImageDizhixiang;

  /**
   * The three RadioGroup fields (Fangshi, Geshi, Zhiliang) each have a LinearLayout field with the
   * same stem and a Layout suffix. Both are bound separately, so code can reach the group and its
   * same-named layout without a further lookup.
   */
  @NonNull
  public final RadioGroup activityPdfToImageFangshi;

  @NonNull
  public final LinearLayout activityPdfToImageFangshiLayout;

  @NonNull
  public final RadioButton activityPdfToImageGaozhiliang;

  @NonNull
  public final RadioGroup activityPdfToImageGeshi;

  /**
   * The Bmp, Jpg and Png radio buttons are stored as separate fields rather than reached through a
   * group. A caller can therefore check or set one option directly by reference.
   */
  @NonNull
  public final RadioButton activityPdfToImageGeshiBmp;

  @NonNull
  public final RadioButton activityPdfToImageGeshiJpg;

  @NonNull
  public final LinearLayout activityPdfToImageGeshiLayout;

  @NonNull
  public final RadioButton activityPdfToImageGeshiPng;

  @NonNull
  public final RadioButton activityPdfToImageHexiang;

  @NonNull
  public final TextView activityPdfToImageHint;

  @NonNull
  public final ImageView activityPdfToImageImage;

  @NonNull
  public final TextView activityPdfToImageName;

  @NonNull
  public final TextView activityPdfToImageOk;

  @NonNull
  public final TextView activityPdfToImageRedown;

  @NonNull
  public final RecyclerView activityPdfToImageRv;

  @NonNull
  public final TextView activityPdfToImageSize;

  @NonNull
  public final TextView activityPdfToImageTitle;

  @NonNull
  public final TextView activityPdfToImageYemaTitle;

  @NonNull
  public final EditText activityPdfToImageYemaedit;

  @NonNull
  public final RadioButton activityPdfToImageYiye;

  @NonNull
  public final RadioGroup activityPdfToImageZhiliang;

  @NonNull
  public final LinearLayout activityPdfToImageZhiliangLayout;

  @NonNull
  public final RadioButton activityPdfToImageZhongzhiliang;

  @NonNull
  public final RadioButton activityPdfToImageZongxiang;

  /**
   * Declared as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this constructor, after every argument has passed a null check. The parameter
   * list and the argument list in bind must stay in the same order: many entries share a type,
   * such as RadioButton or TextView, so a mismatch would compile and silently bind the wrong view.
   */
  private ActivityPdfToImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPdfToImageBack,
      @NonNull RadioButton activityPdfToImageDizhixiang,
      @NonNull RadioGroup activityPdfToImageFangshi,
      @NonNull LinearLayout activityPdfToImageFangshiLayout,
      @NonNull RadioButton activityPdfToImageGaozhiliang,
      @NonNull RadioGroup activityPdfToImageGeshi, @NonNull RadioButton activityPdfToImageGeshiBmp,
      @NonNull RadioButton activityPdfToImageGeshiJpg,
      @NonNull LinearLayout activityPdfToImageGeshiLayout,
      @NonNull RadioButton activityPdfToImageGeshiPng,
      @NonNull RadioButton activityPdfToImageHexiang, @NonNull TextView activityPdfToImageHint,
      @NonNull ImageView activityPdfToImageImage, @NonNull TextView activityPdfToImageName,
      @NonNull TextView activityPdfToImageOk, @NonNull TextView activityPdfToImageRedown,
      @NonNull RecyclerView activityPdfToImageRv, @NonNull TextView activityPdfToImageSize,
      @NonNull TextView activityPdfToImageTitle, @NonNull TextView activityPdfToImageYemaTitle,
      @NonNull EditText activityPdfToImageYemaedit, @NonNull RadioButton activityPdfToImageYiye,
      @NonNull RadioGroup activityPdfToImageZhiliang,
      @NonNull LinearLayout activityPdfToImageZhiliangLayout,
      @NonNull RadioButton activityPdfToImageZhongzhiliang,
      @NonNull RadioButton activityPdfToImageZongxiang, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdfToImageBack = activityPdfToImageBack;
    this.activityPdfToImageDizhixiang = activityPdfToImageDizhixiang;
    this.activityPdfToImageFangshi = activityPdfToImageFangshi;
    this.activityPdfToImageFangshiLayout = activityPdfToImageFangshiLayout;
    this.activityPdfToImageGaozhiliang = activityPdfToImageGaozhiliang;
    this.activityPdfToImageGeshi = activityPdfToImageGeshi;
    this.activityPdfToImageGeshiBmp = activityPdfToImageGeshiBmp;
    this.activityPdfToImageGeshiJpg = activityPdfToImageGeshiJpg;
    this.activityPdfToImageGeshiLayout = activityPdfToImageGeshiLayout;
    this.activityPdfToImageGeshiPng = activityPdfToImageGeshiPng;
    this.activityPdfToImageHexiang = activityPdfToImageHexiang;
    this.activityPdfToImageHint = activityPdfToImageHint;
    this.activityPdfToImageImage = activityPdfToImageImage;
    this.activityPdfToImageName = activityPdfToImageName;
    this.activityPdfToImageOk = activityPdfToImageOk;
    this.activityPdfToImageRedown = activityPdfToImageRedown;
    this.activityPdfToImageRv = activityPdfToImageRv;
    this.activityPdfToImageSize = activityPdfToImageSize;
    this.activityPdfToImageTitle = activityPdfToImageTitle;
    this.activityPdfToImageYemaTitle = activityPdfToImageYemaTitle;
    this.activityPdfToImageYemaedit = activityPdfToImageYemaedit;
    this.activityPdfToImageYiye = activityPdfToImageYiye;
    this.activityPdfToImageZhiliang = activityPdfToImageZhiliang;
    this.activityPdfToImageZhiliangLayout = activityPdfToImageZhiliangLayout;
    this.activityPdfToImageZhongzhiliang = activityPdfToImageZhongzhiliang;
    this.activityPdfToImageZongxiang = activityPdfToImageZongxiang;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, with no lookup of its own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root has no container layout
   * params; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityPdfToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachment is requested, because inflate with attachToRoot
    // true returns the parent rather than the new root, and bind needs the new root. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_pdf_to_image, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfToImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup exit with a single break while id still holds the
    // ID that was just searched. The code after the block uses that value to name the missing
    // view, and the only way past the block's end is the successful return inside it.
    missingId: {
      // Each lookup repeats the same three steps: set id, search below rootView, break on null.
      // Worked example: if activity_pdf_to_image_geshi_jpg is absent, the first seven lookups
      // succeed, the eighth sets id to geshi_jpg and finds null. The remaining nineteen lookups
      // never run, and the exception names geshi_jpg.
      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_back;
      ImageView activityPdfToImageBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageBack == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_dizhixiang;
      RadioButton activityPdfToImageDizhixiang = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageDizhixiang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_fangshi;
      RadioGroup activityPdfToImageFangshi = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageFangshi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_fangshi_layout;
      LinearLayout activityPdfToImageFangshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageFangshiLayout == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_gaozhiliang;
      RadioButton activityPdfToImageGaozhiliang = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageGaozhiliang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_geshi;
      RadioGroup activityPdfToImageGeshi = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageGeshi == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_geshi_bmp;
      RadioButton activityPdfToImageGeshiBmp = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageGeshiBmp == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_geshi_jpg;
      RadioButton activityPdfToImageGeshiJpg = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageGeshiJpg == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_geshi_layout;
      LinearLayout activityPdfToImageGeshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageGeshiLayout == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_geshi_png;
      RadioButton activityPdfToImageGeshiPng = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageGeshiPng == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_hexiang;
      RadioButton activityPdfToImageHexiang = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageHexiang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_hint;
      TextView activityPdfToImageHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_image;
      ImageView activityPdfToImageImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_name;
      TextView activityPdfToImageName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_ok;
      TextView activityPdfToImageOk = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_redown;
      TextView activityPdfToImageRedown = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageRedown == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_rv;
      RecyclerView activityPdfToImageRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_size;
      TextView activityPdfToImageSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_title;
      TextView activityPdfToImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_yema_title;
      TextView activityPdfToImageYemaTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageYemaTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_yemaedit;
      EditText activityPdfToImageYemaedit = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageYemaedit == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_yiye;
      RadioButton activityPdfToImageYiye = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageYiye == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_zhiliang;
      RadioGroup activityPdfToImageZhiliang = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageZhiliang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_to_image_zhiliang_layout;
      LinearLayout activityPdfToImageZhiliangLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageZhiliangLayout == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_zhongzhiliang;
      RadioButton activityPdfToImageZhongzhiliang = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageZhongzhiliang == null) {
        break missingId;
      }

      id = R.id.activity_pdf_to_image_zongxiang;
      RadioButton activityPdfToImageZongxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToImageZongxiang == null) {
        break missingId;
      }

      // Looked up last, so an absent status height view is reported only when every other required
      // view was found.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups return non-null. The cast throws
      // ClassCastException if the inflated or supplied root is not a LinearLayout, even though
      // each child was found.
      return new ActivityPdfToImageBinding((LinearLayout) rootView, activityPdfToImageBack,
          activityPdfToImageDizhixiang, activityPdfToImageFangshi, activityPdfToImageFangshiLayout,
          activityPdfToImageGaozhiliang, activityPdfToImageGeshi, activityPdfToImageGeshiBmp,
          activityPdfToImageGeshiJpg, activityPdfToImageGeshiLayout, activityPdfToImageGeshiPng,
          activityPdfToImageHexiang, activityPdfToImageHint, activityPdfToImageImage,
          activityPdfToImageName, activityPdfToImageOk, activityPdfToImageRedown,
          activityPdfToImageRv, activityPdfToImageSize, activityPdfToImageTitle,
          activityPdfToImageYemaTitle, activityPdfToImageYemaedit, activityPdfToImageYiye,
          activityPdfToImageZhiliang, activityPdfToImageZhiliangLayout, activityPdfToImageZhongzhiliang,
          activityPdfToImageZongxiang, layoutStatusHeight);
    }
    // Converts the saved numeric id into its full package:type/entry name, so the message points
    // at a named layout entry. getResourceName throws Resources.NotFoundException instead if the
    // id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type for any absent view
    // regardless of which one it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
