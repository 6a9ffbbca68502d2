/*
 * Gives typed access to the twenty-one child views of the fragment_my layout plus its LinearLayout
 * root. inflate creates the tree, optionally adds it to a parent, and hands it to bind; bind can
 * also be called on a tree inflated elsewhere. bind looks up each view in the order the fields are
 * declared and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID. Fields are final and
 * assigned once, so a binding never points at a partly bound tree.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The same object that bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentAppName;

  @NonNull
  public final LinearLayout fragmentLayoutBottom;

  @NonNull
  public final LinearLayout fragmentMyAd;

  @NonNull
  public final LinearLayout fragmentMyChehui;

  @NonNull
  public final TextView fragmentMyCishu;

  @NonNull
  public final LinearLayout fragmentMyDingdan;

  @NonNull
  public final LinearLayout fragmentMyFenxiang;

  @NonNull
  public final LinearLayout fragmentMyGuanyu;

  @NonNull
  public final ImageView fragmentMyHead1;

  @NonNull
  public final LinearLayout fragmentMyHeadLayout1;

  /**
   * The only RelativeLayout among the bound containers. Its lookup is assigned to a RelativeLayout
   * variable, so a view of another class with this ID throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout fragmentMyHeadLayoutOld;

  @NonNull
  public final LinearLayout fragmentMyKefu;

  @NonNull
  public final TextView fragmentMyName1;

  @NonNull
  public final LinearLayout fragmentMyQuanyiHint;

  @NonNull
  public final TextView fragmentMyTime1;

  @NonNull
  public final TextView fragmentMyVersion;

  @NonNull
  public final TextView fragmentMyVip1;

  @NonNull
  public final TextView fragmentMyVipTag;

  @NonNull
  public final LinearLayout fragmentMyXieyi;

  @NonNull
  public final LinearLayout fragmentMyYinsi;

  /**
   * Typed as plain View, so its lookup accepts any view class.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Parameter order must match the call at the end of bind. Eleven parameters are LinearLayouts
   * and seven are TextViews, so swapping two arguments of the same type still compiles but binds
   * the wrong views to the fields.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull TextView fragmentAppName,
      @NonNull LinearLayout fragmentLayoutBottom, @NonNull LinearLayout fragmentMyAd,
      @NonNull LinearLayout fragmentMyChehui, @NonNull TextView fragmentMyCishu,
      @NonNull LinearLayout fragmentMyDingdan, @NonNull LinearLayout fragmentMyFenxiang,
      @NonNull LinearLayout fragmentMyGuanyu, @NonNull ImageView fragmentMyHead1,
      @NonNull LinearLayout fragmentMyHeadLayout1,
      @NonNull RelativeLayout fragmentMyHeadLayoutOld, @NonNull LinearLayout fragmentMyKefu,
      @NonNull TextView fragmentMyName1, @NonNull LinearLayout fragmentMyQuanyiHint,
      @NonNull TextView fragmentMyTime1, @NonNull TextView fragmentMyVersion,
      @NonNull TextView fragmentMyVip1, @NonNull TextView fragmentMyVipTag,
      @NonNull LinearLayout fragmentMyXieyi, @NonNull LinearLayout fragmentMyYinsi,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.fragmentAppName = fragmentAppName;
    this.fragmentLayoutBottom = fragmentLayoutBottom;
    this.fragmentMyAd = fragmentMyAd;
    this.fragmentMyChehui = fragmentMyChehui;
    this.fragmentMyCishu = fragmentMyCishu;
    this.fragmentMyDingdan = fragmentMyDingdan;
    this.fragmentMyFenxiang = fragmentMyFenxiang;
    this.fragmentMyGuanyu = fragmentMyGuanyu;
    this.fragmentMyHead1 = fragmentMyHead1;
    this.fragmentMyHeadLayout1 = fragmentMyHeadLayout1;
    this.fragmentMyHeadLayoutOld = fragmentMyHeadLayoutOld;
    this.fragmentMyKefu = fragmentMyKefu;
    this.fragmentMyName1 = fragmentMyName1;
    this.fragmentMyQuanyiHint = fragmentMyQuanyiHint;
    this.fragmentMyTime1 = fragmentMyTime1;
    this.fragmentMyVersion = fragmentMyVersion;
    this.fragmentMyVip1 = fragmentMyVip1;
    this.fragmentMyVipTag = fragmentMyVipTag;
    this.fragmentMyXieyi = fragmentMyXieyi;
    this.fragmentMyYinsi = fragmentMyYinsi;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout attributes therefore yield no layout parameters
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the parent is dereferenced to add
   * the view.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's own root. Adding it to the
    // parent afterwards gives the same attachment while bind still receives the root.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated by any means. The root must be a LinearLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the ID of that view. For example,
    // if fragment_my_cishu is missing, the first four lookups pass, id is left at the cishu ID,
    // and the later lookups are skipped.
    missingId: {
      // Most IDs here are read from the com.example.yinleme.pdftoword R class, while the layout in
      // inflate comes from the imported R class.
      id = com.example.yinleme.pdftoword.R.id.fragment_app_name;
      TextView fragmentAppName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_layout_bottom;
      LinearLayout fragmentLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayoutBottom == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_ad;
      LinearLayout fragmentMyAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_chehui;
      LinearLayout fragmentMyChehui = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyChehui == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_cishu;
      TextView fragmentMyCishu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCishu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_dingdan;
      LinearLayout fragmentMyDingdan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDingdan == null) {
        break missingId;
      }

      // Unlike most of the lookups around it, this ID comes from the imported R class. The same
      // holds for fragment_my_head_layout_old.
      id = R.id.fragment_my_fenxiang;
      LinearLayout fragmentMyFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyFenxiang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_guanyu;
      LinearLayout fragmentMyGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyGuanyu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_head1;
      ImageView fragmentMyHead1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHead1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_head_layout1;
      LinearLayout fragmentMyHeadLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayout1 == null) {
        break missingId;
      }

      id = R.id.fragment_my_head_layout_old;
      // The generic result is cast to RelativeLayout by this assignment.
      RelativeLayout fragmentMyHeadLayoutOld = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayoutOld == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_kefu;
      LinearLayout fragmentMyKefu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyKefu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_name1;
      TextView fragmentMyName1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyName1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_quanyi_hint;
      LinearLayout fragmentMyQuanyiHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyQuanyiHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_time1;
      TextView fragmentMyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTime1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_version;
      TextView fragmentMyVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVersion == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_vip1;
      TextView fragmentMyVip1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVip1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_vip_tag;
      TextView fragmentMyVipTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVipTag == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_xieyi;
      LinearLayout fragmentMyXieyi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyXieyi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_my_yinsi;
      LinearLayout fragmentMyYinsi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyYinsi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentMyBinding((LinearLayout) rootView, fragmentAppName, fragmentLayoutBottom,
          fragmentMyAd, fragmentMyChehui, fragmentMyCishu, fragmentMyDingdan, fragmentMyFenxiang,
          fragmentMyGuanyu, fragmentMyHead1, fragmentMyHeadLayout1, fragmentMyHeadLayoutOld,
          fragmentMyKefu, fragmentMyName1, fragmentMyQuanyiHint, fragmentMyTime1, fragmentMyVersion,
          fragmentMyVip1, fragmentMyVipTag, fragmentMyXieyi, fragmentMyYinsi, layoutStatusHeight);
    }
    // Resolves the numeric ID left in id to its package:type/name form. It throws
    // Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps bind's non-null
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
