/*
 * Binds the views of the activity_file_list layout into one object holding typed, final
 * references. Callers can inflate the layout through either inflate overload, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up 35 child views by
 * resource id in a fixed order and builds the binding only once every one has been found. The
 * first absent view stops the lookups with an exception naming its id. After construction the
 * fields never change, and getRoot returns the same view that was passed to bind.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Holds no state beyond the root and its child references. bind only looks views up and never
 * creates them, so two bindings made from the same root point at the same view objects.
 */
public final class ActivityFileListBinding implements ViewBinding {
  /**
   * The layout's top view and the only private field, exposed through getRoot. It is typed as
   * LinearLayout because bind casts the root before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFileListAd;

  @NonNull
  public final RadioButton activityFileListAll;

  @NonNull
  public final LinearLayout activityFileListAllMerge;

  @NonNull
  public final TextView activityFileListAllMergeText;

  @NonNull
  public final TextView activityFileListAllNumber;

  @NonNull
  public final CheckBox activityFileListAllSelect;

  @NonNull
  public final TextView activityFileListAllText;

  @NonNull
  public final TextView activityFileListAllfile;

  @NonNull
  public final ImageView activityFileListBack;

  @NonNull
  public final LinearLayout activityFileListCkLayout;

  @NonNull
  public final TextView activityFileListDaoru;

  @NonNull
  public final TextView activityFileListDaoruText;

  @NonNull
  public final EditText activityFileListEdit;

  @NonNull
  public final LinearLayout activityFileListHintText;

  @NonNull
  public final LinearLayout activityFileListMergeLayout;

  /**
   * Declared with the plain View type, so bind accepts any widget under this id without a type
   * mismatch; the same holds for activityFileListRvLine and layoutStatusHeight.
   */
  @NonNull
  public final View activityFileListMergeLayoutLine;

  @NonNull
  public final LinearLayout activityFileListNofile;

  @NonNull
  public final LinearLayout activityFileListNofileHint;

  @NonNull
  public final LinearLayout activityFileListNopermission;

  @NonNull
  public final TextView activityFileListPackName;

  @NonNull
  public final RadioButton activityFileListQq;

  /**
   * The RadioGroup and the three RadioButton fields are looked up independently of one another;
   * bind does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup activityFileListRadiogroup;

  /**
   * Only the reference is bound here. This class sets no adapter or layout manager, and a
   * RecyclerView without a layout manager lays out no items, so the holder of the binding must
   * supply both.
   */
  @NonNull
  public final RecyclerView activityFileListRv;

  @NonNull
  public final LinearLayout activityFileListRvLayout;

  @NonNull
  public final View activityFileListRvLine;

  @NonNull
  public final ImageView activityFileListSeek;

  @NonNull
  public final LinearLayout activityFileListSeekLayout;

  @NonNull
  public final TextView activityFileListSetting;

  @NonNull
  public final TextView activityFileListTitle;

  @NonNull
  public final LinearLayout activityFileListUnzipHint;

  @NonNull
  public final RadioButton activityFileListWeixin;

  @NonNull
  public final RelativeLayout activityFileListYizhuan;

  @NonNull
  public final ImageView activityFileListYizhuanimage;

  @NonNull
  public final TextView activityFileListYizhuannumber;

  /**
   * Plain View like the two line views; ActivityFilesOperateBinding looks up a view under the same
   * id in its own layout.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so bind is the only way to build an instance. It stores its 36 arguments without
   * checking them, relying on bind having already rejected nulls.
   */
  private ActivityFileListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFileListAd, @NonNull RadioButton activityFileListAll,
      @NonNull LinearLayout activityFileListAllMerge,
      @NonNull TextView activityFileListAllMergeText, @NonNull TextView activityFileListAllNumber,
      @NonNull CheckBox activityFileListAllSelect, @NonNull TextView activityFileListAllText,
      @NonNull TextView activityFileListAllfile, @NonNull ImageView activityFileListBack,
      @NonNull LinearLayout activityFileListCkLayout, @NonNull TextView activityFileListDaoru,
      @NonNull TextView activityFileListDaoruText, @NonNull EditText activityFileListEdit,
      @NonNull LinearLayout activityFileListHintText,
      @NonNull LinearLayout activityFileListMergeLayout,
      @NonNull View activityFileListMergeLayoutLine, @NonNull LinearLayout activityFileListNofile,
      @NonNull LinearLayout activityFileListNofileHint,
      @NonNull LinearLayout activityFileListNopermission,
      @NonNull TextView activityFileListPackName, @NonNull RadioButton activityFileListQq,
      @NonNull RadioGroup activityFileListRadiogroup, @NonNull RecyclerView activityFileListRv,
      @NonNull LinearLayout activityFileListRvLayout, @NonNull View activityFileListRvLine,
      @NonNull ImageView activityFileListSeek, @NonNull LinearLayout activityFileListSeekLayout,
      @NonNull TextView activityFileListSetting, @NonNull TextView activityFileListTitle,
      @NonNull LinearLayout activityFileListUnzipHint, @NonNull RadioButton activityFileListWeixin,
      @NonNull RelativeLayout activityFileListYizhuan,
      @NonNull ImageView activityFileListYizhuanimage,
      @NonNull TextView activityFileListYizhuannumber, @NonNull View layoutStatusHeight) {
    // Plain assignments in declaration order. Adding a field needs a matching parameter, an
    // assignment here and a lookup in bind.
    this.rootView = rootView;
    this.activityFileListAd = activityFileListAd;
    this.activityFileListAll = activityFileListAll;
    this.activityFileListAllMerge = activityFileListAllMerge;
    this.activityFileListAllMergeText = activityFileListAllMergeText;
    this.activityFileListAllNumber = activityFileListAllNumber;
    this.activityFileListAllSelect = activityFileListAllSelect;
    this.activityFileListAllText = activityFileListAllText;
    this.activityFileListAllfile = activityFileListAllfile;
    this.activityFileListBack = activityFileListBack;
    this.activityFileListCkLayout = activityFileListCkLayout;
    this.activityFileListDaoru = activityFileListDaoru;
    this.activityFileListDaoruText = activityFileListDaoruText;
    this.activityFileListEdit = activityFileListEdit;
    this.activityFileListHintText = activityFileListHintText;
    this.activityFileListMergeLayout = activityFileListMergeLayout;
    this.activityFileListMergeLayoutLine = activityFileListMergeLayoutLine;
    this.activityFileListNofile = activityFileListNofile;
    this.activityFileListNofileHint = activityFileListNofileHint;
    this.activityFileListNopermission = activityFileListNopermission;
    this.activityFileListPackName = activityFileListPackName;
    this.activityFileListQq = activityFileListQq;
    this.activityFileListRadiogroup = activityFileListRadiogroup;
    this.activityFileListRv = activityFileListRv;
    this.activityFileListRvLayout = activityFileListRvLayout;
    this.activityFileListRvLine = activityFileListRvLine;
    this.activityFileListSeek = activityFileListSeek;
    this.activityFileListSeekLayout = activityFileListSeekLayout;
    this.activityFileListSetting = activityFileListSetting;
    this.activityFileListTitle = activityFileListTitle;
    this.activityFileListUnzipHint = activityFileListUnzipHint;
    this.activityFileListWeixin = activityFileListWeixin;
    this.activityFileListYizhuan = activityFileListYizhuan;
    this.activityFileListYizhuanimage = activityFileListYizhuanimage;
    this.activityFileListYizhuannumber = activityFileListYizhuannumber;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Implements ViewBinding by returning the exact view given to bind, so callers can attach or
   * install the whole layout through one reference.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout_ attributes therefore have no
   * parent to be resolved against.
   */
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the LayoutParams for the inflated root; attachToParent
   * only decides whether the root is then added to that parent.
   */
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. With true it would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    // A non-null parent is required when attachToParent is true; a null parent throws
    // NullPointerException here. addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind still throws, even though any addView above has
    // already attached the root.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Its children are searched by id, and when an id occurs more
   * than once the search returns whichever view it reaches first.
   */
  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, ready to be turned into a name below.
    int id;
    // Each lookup is followed by a null check that breaks out of this block. The block ends in a
    // return, so reaching the code after it always means a view was missing.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_file_list_ad;
      // findChildViewById is generic and casts its result to the declared type. A view that exists
      // under this id but is not a LinearLayout therefore throws ClassCastException here instead
      // of taking the missing-id path.
      LinearLayout activityFileListAd = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_all;
      RadioButton activityFileListAll = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAll == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_all_merge;
      LinearLayout activityFileListAllMerge = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllMerge == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_all_merge_text;
      TextView activityFileListAllMergeText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllMergeText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_all_number;
      TextView activityFileListAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_all_select;
      CheckBox activityFileListAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllSelect == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_all_text;
      TextView activityFileListAllText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_allfile;
      TextView activityFileListAllfile = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllfile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_back;
      ImageView activityFileListBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_ck_layout;
      LinearLayout activityFileListCkLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListCkLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_daoru;
      TextView activityFileListDaoru = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListDaoru == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_daoru_text;
      TextView activityFileListDaoruText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListDaoruText == null) {
        break missingId;
      }

      // Worked case: if the layout has no view with this id, the twelve lookups above succeed and
      // this 13th returns null. id keeps this value, the thrown message names this id, and the 22
      // lookups after it are never tried.
      id = com.example.yinleme.pdftoword.R.id.activity_file_list_edit;
      EditText activityFileListEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_hint_text;
      LinearLayout activityFileListHintText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListHintText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_merge_layout;
      LinearLayout activityFileListMergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListMergeLayout == null) {
        break missingId;
      }

      id = R.id.activity_file_list_merge_layout_line;
      View activityFileListMergeLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListMergeLayoutLine == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_nofile;
      LinearLayout activityFileListNofile = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListNofile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_nofile_hint;
      LinearLayout activityFileListNofileHint = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListNofileHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_nopermission;
      LinearLayout activityFileListNopermission = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListNopermission == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_packName;
      TextView activityFileListPackName = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListPackName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_qq;
      RadioButton activityFileListQq = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListQq == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_radiogroup;
      RadioGroup activityFileListRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRadiogroup == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_rv;
      RecyclerView activityFileListRv = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_rv_layout;
      LinearLayout activityFileListRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRvLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_rv_line;
      View activityFileListRvLine = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRvLine == null) {
        break missingId;
      }

      id = R.id.activity_file_list_seek;
      ImageView activityFileListSeek = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListSeek == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_seek_layout;
      LinearLayout activityFileListSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListSeekLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_setting;
      TextView activityFileListSetting = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListSetting == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_title;
      TextView activityFileListTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_unzip_hint;
      LinearLayout activityFileListUnzipHint = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListUnzipHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_weixin;
      RadioButton activityFileListWeixin = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListWeixin == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_yizhuan;
      RelativeLayout activityFileListYizhuan = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListYizhuan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_yizhuanimage;
      ImageView activityFileListYizhuanimage = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListYizhuanimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_file_list_yizhuannumber;
      TextView activityFileListYizhuannumber = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListYizhuannumber == null) {
        break missingId;
      }

      // Last of the 35 lookups; once it passes, every child argument to the constructor is known
      // to be non-null.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The root itself is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even after all 35 children were found.
      return new ActivityFileListBinding((LinearLayout) rootView, activityFileListAd,
          activityFileListAll, activityFileListAllMerge, activityFileListAllMergeText,
          activityFileListAllNumber, activityFileListAllSelect, activityFileListAllText,
          activityFileListAllfile, activityFileListBack, activityFileListCkLayout,
          activityFileListDaoru, activityFileListDaoruText, activityFileListEdit,
          activityFileListHintText, activityFileListMergeLayout, activityFileListMergeLayoutLine,
          activityFileListNofile, activityFileListNofileHint, activityFileListNopermission,
          activityFileListPackName, activityFileListQq, activityFileListRadiogroup,
          activityFileListRv, activityFileListRvLayout, activityFileListRvLine, activityFileListSeek,
          activityFileListSeekLayout, activityFileListSetting, activityFileListTitle,
          activityFileListUnzipHint, activityFileListWeixin, activityFileListYizhuan,
          activityFileListYizhuanimage, activityFileListYizhuannumber, layoutStatusHeight);
    }
    // Runs only after a break. getResourceName yields the full package:type/entry name of the
    // failing id, and would itself throw Resources.NotFoundException if the id were unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent; the message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
