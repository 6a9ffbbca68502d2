/*
 * Binds the dialog_selct_cad_style layout to a LinearLayout root with nineteen required children:
 * five RecyclerViews, five LinearLayouts, seven TextViews, one EditText and one ImageView. The
 * inflate overloads create the tree and call bind. bind finds each child by id in a fixed order
 * and throws on the first null, naming that id, so a wrapper exists only when all nineteen were
 * found. The RecyclerViews are handed over bare, since nothing here sets an adapter or layout
 * manager; callers must do that before any items show.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class DialogSelctCadStyleBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSelctCadStyleTitle;

  @NonNull
  public final ImageView dialogSelctCadStyleX;

  /**
   * The only editable child. bind neither sets nor reads its text, so any input handling is up to
   * the caller.
   */
  @NonNull
  public final EditText dialogSelctStyleCadBgEdit;

  /**
   * Bg, Daxiao, Secai and Zhiliang each have a LinearLayout field, a TextView title field and a
   * RecyclerView field. Bg also has the EditText. Geshi has only a RecyclerView, with no layout or
   * title field, so code that handles these groups alike must treat it apart.
   */
  @NonNull
  public final LinearLayout dialogSelctStyleCadBgLayout;

  @NonNull
  public final RecyclerView dialogSelctStyleCadBgRv;

  @NonNull
  public final TextView dialogSelctStyleCadBgTitle;

  @NonNull
  public final LinearLayout dialogSelctStyleCadDaxiaoLayout;

  @NonNull
  public final RecyclerView dialogSelctStyleCadDaxiaoRv;

  @NonNull
  public final TextView dialogSelctStyleCadDaxiaoTitle;

  @NonNull
  public final RecyclerView dialogSelctStyleCadGeshiRv;

  @NonNull
  public final LinearLayout dialogSelctStyleCadLayout;

  @NonNull
  public final LinearLayout dialogSelctStyleCadSecaiLayout;

  @NonNull
  public final RecyclerView dialogSelctStyleCadSecaiRv;

  @NonNull
  public final TextView dialogSelctStyleCadSecaiTitle;

  @NonNull
  public final TextView dialogSelctStyleCadTitle;

  @NonNull
  public final LinearLayout dialogSelctStyleCadZhiliangLayout;

  @NonNull
  public final RecyclerView dialogSelctStyleCadZhiliangRv;

  @NonNull
  public final TextView dialogSelctStyleCadZhiliangTitle;

  @NonNull
  public final TextView dialogSelctStyleCadZhuanhuan;

  /**
   * bind is the only caller, so every argument is already checked non-null. Many parameters share
   * a type, so a swapped argument in the call would still compile and bind the wrong view to a
   * field.
   */
  private DialogSelctCadStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSelctCadStyleTitle, @NonNull ImageView dialogSelctCadStyleX,
      @NonNull EditText dialogSelctStyleCadBgEdit, @NonNull LinearLayout dialogSelctStyleCadBgLayout,
      @NonNull RecyclerView dialogSelctStyleCadBgRv, @NonNull TextView dialogSelctStyleCadBgTitle,
      @NonNull LinearLayout dialogSelctStyleCadDaxiaoLayout,
      @NonNull RecyclerView dialogSelctStyleCadDaxiaoRv,
      @NonNull TextView dialogSelctStyleCadDaxiaoTitle, @NonNull RecyclerView dialogSelctStyleCadGeshiRv,
      @NonNull LinearLayout dialogSelctStyleCadLayout,
      @NonNull LinearLayout dialogSelctStyleCadSecaiLayout,
      @NonNull RecyclerView dialogSelctStyleCadSecaiRv,
      @NonNull TextView dialogSelctStyleCadSecaiTitle, @NonNull TextView dialogSelctStyleCadTitle,
      @NonNull LinearLayout dialogSelctStyleCadZhiliangLayout,
      @NonNull RecyclerView dialogSelctStyleCadZhiliangRv,
      @NonNull TextView dialogSelctStyleCadZhiliangTitle,
      @NonNull TextView dialogSelctStyleCadZhuanhuan) {
    this.rootView = rootView;
    this.dialogSelctCadStyleTitle = dialogSelctCadStyleTitle;
    this.dialogSelctCadStyleX = dialogSelctCadStyleX;
    this.dialogSelctStyleCadBgEdit = dialogSelctStyleCadBgEdit;
    this.dialogSelctStyleCadBgLayout = dialogSelctStyleCadBgLayout;
    this.dialogSelctStyleCadBgRv = dialogSelctStyleCadBgRv;
    this.dialogSelctStyleCadBgTitle = dialogSelctStyleCadBgTitle;
    this.dialogSelctStyleCadDaxiaoLayout = dialogSelctStyleCadDaxiaoLayout;
    this.dialogSelctStyleCadDaxiaoRv = dialogSelctStyleCadDaxiaoRv;
    this.dialogSelctStyleCadDaxiaoTitle = dialogSelctStyleCadDaxiaoTitle;
    this.dialogSelctStyleCadGeshiRv = dialogSelctStyleCadGeshiRv;
    this.dialogSelctStyleCadLayout = dialogSelctStyleCadLayout;
    this.dialogSelctStyleCadSecaiLayout = dialogSelctStyleCadSecaiLayout;
    this.dialogSelctStyleCadSecaiRv = dialogSelctStyleCadSecaiRv;
    this.dialogSelctStyleCadSecaiTitle = dialogSelctStyleCadSecaiTitle;
    this.dialogSelctStyleCadTitle = dialogSelctStyleCadTitle;
    this.dialogSelctStyleCadZhiliangLayout = dialogSelctStyleCadZhiliangLayout;
    this.dialogSelctStyleCadZhiliangRv = dialogSelctStyleCadZhiliangRv;
    this.dialogSelctStyleCadZhiliangTitle = dialogSelctStyleCadZhiliangTitle;
    this.dialogSelctStyleCadZhuanhuan = dialogSelctStyleCadZhuanhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelctCadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelctCadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selct_cad_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelctCadStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared. When several views are absent,
      // the error names the one that comes first in that order.
      id = R.id.dialog_selct_cad_style_title;
      TextView dialogSelctCadStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctCadStyleTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_cad_style_x;
      ImageView dialogSelctCadStyleX = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctCadStyleX == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_bg_edit;
      // findChildViewById returns whatever type the variable declares. If the view under this id
      // is not an EditText, the assignment throws ClassCastException instead of reaching the null
      // check.
      EditText dialogSelctStyleCadBgEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadBgEdit == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_bg_layout;
      LinearLayout dialogSelctStyleCadBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadBgLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_bg_rv;
      // The layout element under this id must be the androidx RecyclerView class, or the
      // assignment fails with ClassCastException as with the other typed lookups.
      RecyclerView dialogSelctStyleCadBgRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadBgRv == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_bg_title;
      TextView dialogSelctStyleCadBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadBgTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_daxiao_layout;
      LinearLayout dialogSelctStyleCadDaxiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadDaxiaoLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_daxiao_rv;
      RecyclerView dialogSelctStyleCadDaxiaoRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadDaxiaoRv == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_daxiao_title;
      TextView dialogSelctStyleCadDaxiaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadDaxiaoTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_geshi_rv;
      RecyclerView dialogSelctStyleCadGeshiRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadGeshiRv == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_layout;
      LinearLayout dialogSelctStyleCadLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_secai_layout;
      LinearLayout dialogSelctStyleCadSecaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadSecaiLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_secai_rv;
      RecyclerView dialogSelctStyleCadSecaiRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadSecaiRv == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_secai_title;
      TextView dialogSelctStyleCadSecaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadSecaiTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_title;
      TextView dialogSelctStyleCadTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_zhiliang_layout;
      LinearLayout dialogSelctStyleCadZhiliangLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadZhiliangLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_zhiliang_rv;
      RecyclerView dialogSelctStyleCadZhiliangRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadZhiliangRv == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_cad_zhiliang_title;
      TextView dialogSelctStyleCadZhiliangTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadZhiliangTitle == null) {
        break missingId;
      }

      // Last lookup of the run; reaching the return below means all nineteen views were found.
      id = R.id.dialog_selct_style_cad_zhuanhuan;
      TextView dialogSelctStyleCadZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleCadZhuanhuan == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, which is also the field and
      // lookup order.
      return new DialogSelctCadStyleBinding((LinearLayout) rootView, dialogSelctCadStyleTitle,
          dialogSelctCadStyleX, dialogSelctStyleCadBgEdit, dialogSelctStyleCadBgLayout,
          dialogSelctStyleCadBgRv, dialogSelctStyleCadBgTitle, dialogSelctStyleCadDaxiaoLayout,
          dialogSelctStyleCadDaxiaoRv, dialogSelctStyleCadDaxiaoTitle, dialogSelctStyleCadGeshiRv,
          dialogSelctStyleCadLayout, dialogSelctStyleCadSecaiLayout, dialogSelctStyleCadSecaiRv,
          dialogSelctStyleCadSecaiTitle, dialogSelctStyleCadTitle, dialogSelctStyleCadZhiliangLayout,
          dialogSelctStyleCadZhiliangRv, dialogSelctStyleCadZhiliangTitle,
          dialogSelctStyleCadZhuanhuan);
    }
    // id still holds the value set just before the failing lookup. For example, if only the geshi
    // RecyclerView is absent, nine lookups succeed, the tenth breaks, and the message ends with
    // id/dialog_selct_style_cad_geshi_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
