/*
 * Gives a dialog typed access to the seventeen child views of the dialog_selct_style layout: two
 * RadioGroup views, six RadioButton views, three TextView views, two LinearLayout views, an
 * EditText, an ImageView, a RecyclerView and a NestedScrollView. inflate builds the tree from that
 * layout and passes the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind resolves each id in a fixed order and abandons the work at the first id with no matching
 * view, throwing a NullPointerException that names it. Otherwise it casts the root to LinearLayout
 * and returns one object whose final fields hold all the views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * The private constructor means bind is the only way to get an instance, so each one has all
 * seventeen views present.
 */
public final class DialogSelctStyleBinding implements ViewBinding {
  /**
   * The view bind was given, after its cast to LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RadioGroup and RadioButton fields are found separately by id; bind does not check which group
   * contains which button, so that nesting comes only from the layout.
   */
  @NonNull
  public final RadioGroup adialogSelctStyleFangshi;

  @NonNull
  public final RadioButton dialogSelctStyleDizhixiang;

  @NonNull
  public final LinearLayout dialogSelctStyleFangshiLayout;

  @NonNull
  public final RadioButton dialogSelctStyleGaozhiliang;

  @NonNull
  public final RadioButton dialogSelctStyleHexiang;

  @NonNull
  public final NestedScrollView dialogSelctStyleNes1;

  @NonNull
  public final RecyclerView dialogSelctStyleRv;

  @NonNull
  public final TextView dialogSelctStyleTitle;

  @NonNull
  public final ImageView dialogSelctStyleX;

  @NonNull
  public final TextView dialogSelctStyleYemaTitle;

  /**
   * The EditText is bound directly; bind neither reads nor checks its text, so any parsing or
   * validation of what the user types is left to the caller.
   */
  @NonNull
  public final EditText dialogSelctStyleYemaedit;

  @NonNull
  public final RadioButton dialogSelctStyleYiye;

  @NonNull
  public final RadioGroup dialogSelctStyleZhiliang;

  @NonNull
  public final LinearLayout dialogSelctStyleZhiliangLayout;

  @NonNull
  public final RadioButton dialogSelctStyleZhongzhiliang;

  @NonNull
  public final TextView dialogSelctStyleZhuanhuan;

  @NonNull
  public final RadioButton dialogSelctStyleZongxiang;

  private DialogSelctStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup adialogSelctStyleFangshi,
      @NonNull RadioButton dialogSelctStyleDizhixiang,
      @NonNull LinearLayout dialogSelctStyleFangshiLayout,
      @NonNull RadioButton dialogSelctStyleGaozhiliang,
      @NonNull RadioButton dialogSelctStyleHexiang, @NonNull NestedScrollView dialogSelctStyleNes1,
      @NonNull RecyclerView dialogSelctStyleRv, @NonNull TextView dialogSelctStyleTitle,
      @NonNull ImageView dialogSelctStyleX, @NonNull TextView dialogSelctStyleYemaTitle,
      @NonNull EditText dialogSelctStyleYemaedit, @NonNull RadioButton dialogSelctStyleYiye,
      @NonNull RadioGroup dialogSelctStyleZhiliang,
      @NonNull LinearLayout dialogSelctStyleZhiliangLayout,
      @NonNull RadioButton dialogSelctStyleZhongzhiliang,
      @NonNull TextView dialogSelctStyleZhuanhuan, @NonNull RadioButton dialogSelctStyleZongxiang) {
    this.rootView = rootView;
    this.adialogSelctStyleFangshi = adialogSelctStyleFangshi;
    this.dialogSelctStyleDizhixiang = dialogSelctStyleDizhixiang;
    this.dialogSelctStyleFangshiLayout = dialogSelctStyleFangshiLayout;
    this.dialogSelctStyleGaozhiliang = dialogSelctStyleGaozhiliang;
    this.dialogSelctStyleHexiang = dialogSelctStyleHexiang;
    this.dialogSelctStyleNes1 = dialogSelctStyleNes1;
    this.dialogSelctStyleRv = dialogSelctStyleRv;
    this.dialogSelctStyleTitle = dialogSelctStyleTitle;
    this.dialogSelctStyleX = dialogSelctStyleX;
    this.dialogSelctStyleYemaTitle = dialogSelctStyleYemaTitle;
    this.dialogSelctStyleYemaedit = dialogSelctStyleYemaedit;
    this.dialogSelctStyleYiye = dialogSelctStyleYiye;
    this.dialogSelctStyleZhiliang = dialogSelctStyleZhiliang;
    this.dialogSelctStyleZhiliangLayout = dialogSelctStyleZhiliangLayout;
    this.dialogSelctStyleZhongzhiliang = dialogSelctStyleZhongzhiliang;
    this.dialogSelctStyleZhuanhuan = dialogSelctStyleZhuanhuan;
    this.dialogSelctStyleZongxiang = dialogSelctStyleZongxiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root's XML layout
   * parameters are dropped and the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogSelctStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelctStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own root and not parent;
    // parent still supplies the layout parameters for that root when it is non-null.
    View root = inflater.inflate(R.layout.dialog_selct_style, parent, false);
    // A null parent with attachToParent true fails at addView, so callers pass true only together
    // with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelctStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Every failed lookup leaves this labeled block with break and lands at the throw while id
    // still names the view that was not found. For instance, a layout lacking the zhiliang
    // RadioGroup passes the first twelve lookups, sets id to that group's id, breaks, and the
    // error reports that id.
    missingId: {
      id = R.id.adialog_selct_style_fangshi;
      // findChildViewById is generic and returns the type this variable expects, so a view of a
      // different class under this id fails with ClassCastException at the assignment, not with
      // the missing-view error.
      RadioGroup adialogSelctStyleFangshi = ViewBindings.findChildViewById(rootView, id);
      if (adialogSelctStyleFangshi == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_dizhixiang;
      RadioButton dialogSelctStyleDizhixiang = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleDizhixiang == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_fangshi_layout;
      LinearLayout dialogSelctStyleFangshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleFangshiLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_gaozhiliang;
      RadioButton dialogSelctStyleGaozhiliang = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleGaozhiliang == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_hexiang;
      RadioButton dialogSelctStyleHexiang = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleHexiang == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_nes1;
      NestedScrollView dialogSelctStyleNes1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleNes1 == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_rv;
      RecyclerView dialogSelctStyleRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleRv == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_title;
      TextView dialogSelctStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_x;
      ImageView dialogSelctStyleX = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleX == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_yema_title;
      TextView dialogSelctStyleYemaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleYemaTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_yemaedit;
      EditText dialogSelctStyleYemaedit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleYemaedit == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_yiye;
      RadioButton dialogSelctStyleYiye = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleYiye == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_zhiliang;
      RadioGroup dialogSelctStyleZhiliang = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleZhiliang == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_zhiliang_layout;
      LinearLayout dialogSelctStyleZhiliangLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleZhiliangLayout == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_zhongzhiliang;
      RadioButton dialogSelctStyleZhongzhiliang = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleZhongzhiliang == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_zhuanhuan;
      TextView dialogSelctStyleZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleZhuanhuan == null) {
        break missingId;
      }

      id = R.id.dialog_selct_style_zongxiang;
      RadioButton dialogSelctStyleZongxiang = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctStyleZongxiang == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type, so
      // swapping two RadioButtons or TextViews would still compile but bind the wrong views. The
      // root cast requires a LinearLayout root element.
      return new DialogSelctStyleBinding((LinearLayout) rootView, adialogSelctStyleFangshi,
          dialogSelctStyleDizhixiang, dialogSelctStyleFangshiLayout, dialogSelctStyleGaozhiliang,
          dialogSelctStyleHexiang, dialogSelctStyleNes1, dialogSelctStyleRv, dialogSelctStyleTitle,
          dialogSelctStyleX, dialogSelctStyleYemaTitle, dialogSelctStyleYemaedit,
          dialogSelctStyleYiye, dialogSelctStyleZhiliang, dialogSelctStyleZhiliangLayout,
          dialogSelctStyleZhongzhiliang, dialogSelctStyleZhuanhuan, dialogSelctStyleZongxiang);
    }
    // Reached only through a break; getResourceName converts the integer id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
