/*
 * Binds the views of the activity_open_vip layout to typed final fields, so callers can reach them
 * without looking them up again. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child id in a fixed order and builds the object only after every
 * lookup has succeeded. The first id that is not found stops the search and is reported by
 * resource name in a NullPointerException. The object holds no other state: each field is set once
 * in the private constructor and never reassigned.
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
 * Implements ViewBinding, so getRoot can be used wherever a generic binding is expected. Instances
 * only come from bind, because the constructor is private.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException before this field could
   * be set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and filled only after bind has found its view. On a
   * constructed binding none of them is null, even though each one is found by a runtime lookup.
   */
  @NonNull
  public final RadioButton activityOpenVipAlipay;

  @NonNull
  public final ImageView activityOpenVipBack;

  @NonNull
  public final TextView activityOpenVipBuyAllmoney;

  @NonNull
  public final TextView activityOpenVipBuyAlltime;

  @NonNull
  public final TextView activityOpenVipCishuAdd;

  /**
   * Several fields are LinearLayout containers, and bind requires each one to be an actual
   * LinearLayout or a subclass of it. Their children that are exposed here are bound through their
   * own ids, not reached through these container fields.
   */
  @NonNull
  public final LinearLayout activityOpenVipCishuLayout;

  @NonNull
  public final TextView activityOpenVipCishuMinus;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass of it. A view
   * of another class makes the typed assignment in bind throw ClassCastException, instead of
   * failing the null check.
   */
  @NonNull
  public final EditText activityOpenVipCishuNumber;

  @NonNull
  public final TextView activityOpenVipCjNumber1;

  @NonNull
  public final TextView activityOpenVipCjYear1;

  @NonNull
  public final ImageView activityOpenVipHead;

  @NonNull
  public final LinearLayout activityOpenVipHutongLayout;

  @NonNull
  public final TextView activityOpenVipId;

  @NonNull
  public final TextView activityOpenVipOk;

  @NonNull
  public final LinearLayout activityOpenVipPiliang;

  /**
   * One of two RecyclerView fields. The binding only holds the view, so any adapter or layout
   * manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView activityOpenVipPingjiaRv;

  @NonNull
  public final RadioButton activityOpenVipRadiocishu;

  /**
   * Two RadioGroup fields, this one and activityOpenVipTypegroup, are exposed next to the
   * RadioButton fields. The binding sets no listeners and no checked state on any of them.
   */
  @NonNull
  public final RadioGroup activityOpenVipRadiogroup;

  @NonNull
  public final RadioButton activityOpenVipRadiotc;

  @NonNull
  public final RecyclerView activityOpenVipRv;

  @NonNull
  public final LinearLayout activityOpenVipRvLayout;

  @NonNull
  public final TextView activityOpenVipRvZengsong;

  @NonNull
  public final TextView activityOpenVipRvZengsong2;

  @NonNull
  public final TextView activityOpenVipSupSize;

  @NonNull
  public final TextView activityOpenVipSupSize1;

  @NonNull
  public final TextView activityOpenVipTiaokuan;

  @NonNull
  public final TextView activityOpenVipTime;

  @NonNull
  public final RadioGroup activityOpenVipTypegroup;

  @NonNull
  public final ImageView activityOpenVipVipicon;

  @NonNull
  public final TextView activityOpenVipWeekDay1;

  @NonNull
  public final TextView activityOpenVipWeekNumber;

  @NonNull
  public final TextView activityOpenVipWeekNumber1;

  @NonNull
  public final TextView activityOpenVipWeekSize;

  @NonNull
  public final TextView activityOpenVipWeekSize1;

  @NonNull
  public final TextView activityOpenVipWeektitle;

  @NonNull
  public final TextView activityOpenVipWeektitle1;

  /**
   * activityOpenVipWeixin and activityOpenVipAlipay are both RadioButtons. Which one is checked is
   * read by callers through the buttons or a group, not by the binding.
   */
  @NonNull
  public final RadioButton activityOpenVipWeixin;

  @NonNull
  public final TextView activityOpenVipYearNumber1;

  @NonNull
  public final TextView activityOpenVipYearSize;

  @NonNull
  public final TextView activityOpenVipYearSize1;

  @NonNull
  public final TextView activityOpenVipYearYear1;

  /**
   * The four Zhezhao fields and layoutStatusHeight are typed as plain View, so bind accepts any
   * view class under those ids.
   */
  @NonNull
  public final View activityOpenVipZhezhao1;

  @NonNull
  public final View activityOpenVipZhezhao2;

  @NonNull
  public final View activityOpenVipZhezhao3;

  @NonNull
  public final View activityOpenVipZhezhao4;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout vipLayoutVipTop;

  @NonNull
  public final LinearLayout vipLayoutVipTop1;

  /**
   * Stores the views that bind found. It is private so that no binding can exist with an unchecked
   * or null view. The parameter order must match the argument order in bind exactly: many
   * neighbouring parameters share a type, so swapping two TextViews would still compile.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton activityOpenVipAlipay, @NonNull ImageView activityOpenVipBack,
      @NonNull TextView activityOpenVipBuyAllmoney, @NonNull TextView activityOpenVipBuyAlltime,
      @NonNull TextView activityOpenVipCishuAdd, @NonNull LinearLayout activityOpenVipCishuLayout,
      @NonNull TextView activityOpenVipCishuMinus, @NonNull EditText activityOpenVipCishuNumber,
      @NonNull TextView activityOpenVipCjNumber1, @NonNull TextView activityOpenVipCjYear1,
      @NonNull ImageView activityOpenVipHead,
      @NonNull LinearLayout activityOpenVipHutongLayout, @NonNull TextView activityOpenVipId,
      @NonNull TextView activityOpenVipOk, @NonNull LinearLayout activityOpenVipPiliang,
      @NonNull RecyclerView activityOpenVipPingjiaRv,
      @NonNull RadioButton activityOpenVipRadiocishu,
      @NonNull RadioGroup activityOpenVipRadiogroup, @NonNull RadioButton activityOpenVipRadiotc,
      @NonNull RecyclerView activityOpenVipRv, @NonNull LinearLayout activityOpenVipRvLayout,
      @NonNull TextView activityOpenVipRvZengsong, @NonNull TextView activityOpenVipRvZengsong2,
      @NonNull TextView activityOpenVipSupSize, @NonNull TextView activityOpenVipSupSize1,
      @NonNull TextView activityOpenVipTiaokuan, @NonNull TextView activityOpenVipTime,
      @NonNull RadioGroup activityOpenVipTypegroup, @NonNull ImageView activityOpenVipVipicon,
      @NonNull TextView activityOpenVipWeekDay1, @NonNull TextView activityOpenVipWeekNumber,
      @NonNull TextView activityOpenVipWeekNumber1, @NonNull TextView activityOpenVipWeekSize,
      @NonNull TextView activityOpenVipWeekSize1, @NonNull TextView activityOpenVipWeektitle,
      @NonNull TextView activityOpenVipWeektitle1, @NonNull RadioButton activityOpenVipWeixin,
      @NonNull TextView activityOpenVipYearNumber1, @NonNull TextView activityOpenVipYearSize,
      @NonNull TextView activityOpenVipYearSize1, @NonNull TextView activityOpenVipYearYear1,
      @NonNull View activityOpenVipZhezhao1, @NonNull View activityOpenVipZhezhao2,
      @NonNull View activityOpenVipZhezhao3, @NonNull View activityOpenVipZhezhao4,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout vipLayoutVipTop,
      @NonNull LinearLayout vipLayoutVipTop1) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind, which
    // calls this constructor only after all of its lookups have passed.
    this.rootView = rootView;
    this.activityOpenVipAlipay = activityOpenVipAlipay;
    this.activityOpenVipBack = activityOpenVipBack;
    this.activityOpenVipBuyAllmoney = activityOpenVipBuyAllmoney;
    this.activityOpenVipBuyAlltime = activityOpenVipBuyAlltime;
    this.activityOpenVipCishuAdd = activityOpenVipCishuAdd;
    this.activityOpenVipCishuLayout = activityOpenVipCishuLayout;
    this.activityOpenVipCishuMinus = activityOpenVipCishuMinus;
    this.activityOpenVipCishuNumber = activityOpenVipCishuNumber;
    this.activityOpenVipCjNumber1 = activityOpenVipCjNumber1;
    this.activityOpenVipCjYear1 = activityOpenVipCjYear1;
    this.activityOpenVipHead = activityOpenVipHead;
    this.activityOpenVipHutongLayout = activityOpenVipHutongLayout;
    this.activityOpenVipId = activityOpenVipId;
    this.activityOpenVipOk = activityOpenVipOk;
    this.activityOpenVipPiliang = activityOpenVipPiliang;
    this.activityOpenVipPingjiaRv = activityOpenVipPingjiaRv;
    this.activityOpenVipRadiocishu = activityOpenVipRadiocishu;
    this.activityOpenVipRadiogroup = activityOpenVipRadiogroup;
    this.activityOpenVipRadiotc = activityOpenVipRadiotc;
    this.activityOpenVipRv = activityOpenVipRv;
    this.activityOpenVipRvLayout = activityOpenVipRvLayout;
    this.activityOpenVipRvZengsong = activityOpenVipRvZengsong;
    this.activityOpenVipRvZengsong2 = activityOpenVipRvZengsong2;
    this.activityOpenVipSupSize = activityOpenVipSupSize;
    this.activityOpenVipSupSize1 = activityOpenVipSupSize1;
    this.activityOpenVipTiaokuan = activityOpenVipTiaokuan;
    this.activityOpenVipTime = activityOpenVipTime;
    this.activityOpenVipTypegroup = activityOpenVipTypegroup;
    this.activityOpenVipVipicon = activityOpenVipVipicon;
    this.activityOpenVipWeekDay1 = activityOpenVipWeekDay1;
    this.activityOpenVipWeekNumber = activityOpenVipWeekNumber;
    this.activityOpenVipWeekNumber1 = activityOpenVipWeekNumber1;
    this.activityOpenVipWeekSize = activityOpenVipWeekSize;
    this.activityOpenVipWeekSize1 = activityOpenVipWeekSize1;
    this.activityOpenVipWeektitle = activityOpenVipWeektitle;
    this.activityOpenVipWeektitle1 = activityOpenVipWeektitle1;
    this.activityOpenVipWeixin = activityOpenVipWeixin;
    this.activityOpenVipYearNumber1 = activityOpenVipYearNumber1;
    this.activityOpenVipYearSize = activityOpenVipYearSize;
    this.activityOpenVipYearSize1 = activityOpenVipYearSize1;
    this.activityOpenVipYearYear1 = activityOpenVipYearYear1;
    this.activityOpenVipZhezhao1 = activityOpenVipZhezhao1;
    this.activityOpenVipZhezhao2 = activityOpenVipZhezhao2;
    this.activityOpenVipZhezhao3 = activityOpenVipZhezhao3;
    this.activityOpenVipZhezhao4 = activityOpenVipZhezhao4;
    this.layoutStatusHeight = layoutStatusHeight;
    this.vipLayoutVipTop = vipLayoutVipTop;
    this.vipLayoutVipTop1 = vipLayoutVipTop1;
  }

  /**
   * Returns the same root instance on every call. Every bound field is a descendant of this view,
   * because each was found by searching below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is created without a container and is not attached,
   * so the caller must attach it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the inflater no container to build LayoutParams from. The
    // layout_ attributes on the layout's root element are therefore dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_open_vip and binds it. When attachToParent is true, parent must not be null,
   * because this method calls parent.addView itself.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater still uses
    // parent to build matching LayoutParams, and this call returns the layout root itself rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with the LayoutParams generated during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is absent, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from a root view that already holds this layout, including one inflated
   * elsewhere. It throws NullPointerException naming the first required id not found under
   * rootView. It throws ClassCastException if a found view has the wrong class or rootView is not
   * a LinearLayout.
   */
  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found.
    int id;
    // Labeled block used as a single exit for failures. Each null check breaks out of it, skipping
    // the constructor and falling through to the error code below the block.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_alipay;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. The static type of the result
      // comes from the variable it is assigned to.
      RadioButton activityOpenVipAlipay = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence is reported. For example, with both the back
      // and ok views absent, the message names activity_open_vip_back.
      if (activityOpenVipAlipay == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_back;
      ImageView activityOpenVipBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_buy_allmoney;
      TextView activityOpenVipBuyAllmoney = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBuyAllmoney == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_buy_alltime;
      TextView activityOpenVipBuyAlltime = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBuyAlltime == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_cishu_add;
      TextView activityOpenVipCishuAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuAdd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_cishu_layout;
      LinearLayout activityOpenVipCishuLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_cishu_minus;
      TextView activityOpenVipCishuMinus = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuMinus == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_cishu_number;
      EditText activityOpenVipCishuNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_cj_number1;
      TextView activityOpenVipCjNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCjNumber1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_cj_year1;
      TextView activityOpenVipCjYear1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCjYear1 == null) {
        break missingId;
      }

      // This id and a few others, such as activity_open_vip_id and vip_layout_vip_top, are read
      // from the imported R class; most of the others come from com.example.yinleme.pdftoword.R.
      // In every case only the int value is passed to the lookup.
      id = R.id.activity_open_vip_head;
      ImageView activityOpenVipHead = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipHead == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_hutong_layout;
      LinearLayout activityOpenVipHutongLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipHutongLayout == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_id;
      TextView activityOpenVipId = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipId == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_ok;
      TextView activityOpenVipOk = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipOk == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_piliang;
      LinearLayout activityOpenVipPiliang = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipPiliang == null) {
        break missingId;
      }

      // A RecyclerView must exist under this id even if it has no adapter yet. Only its presence
      // in the hierarchy and its class are checked.
      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_pingjia_rv;
      RecyclerView activityOpenVipPingjiaRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipPingjiaRv == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_radiocishu;
      RadioButton activityOpenVipRadiocishu = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRadiocishu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_radiogroup;
      RadioGroup activityOpenVipRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRadiogroup == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_radiotc;
      RadioButton activityOpenVipRadiotc = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRadiotc == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_rv;
      RecyclerView activityOpenVipRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_rv_layout;
      LinearLayout activityOpenVipRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_rv_zengsong;
      TextView activityOpenVipRvZengsong = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvZengsong == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_rv_zengsong2;
      TextView activityOpenVipRvZengsong2 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvZengsong2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_sup_size;
      TextView activityOpenVipSupSize = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipSupSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_sup_size1;
      TextView activityOpenVipSupSize1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipSupSize1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_tiaokuan;
      TextView activityOpenVipTiaokuan = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTiaokuan == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_time;
      TextView activityOpenVipTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTime == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_typegroup;
      RadioGroup activityOpenVipTypegroup = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTypegroup == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_vipicon;
      ImageView activityOpenVipVipicon = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipVipicon == null) {
        break missingId;
      }

      // The week and year lookups follow the same pattern. A TextView field can also receive a
      // subclass of TextView, since the only requirement is that the cast to TextView succeeds.
      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_week_day1;
      TextView activityOpenVipWeekDay1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekDay1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_week_number;
      TextView activityOpenVipWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_week_number1;
      TextView activityOpenVipWeekNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekNumber1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_week_size;
      TextView activityOpenVipWeekSize = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_week_size1;
      TextView activityOpenVipWeekSize1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekSize1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_weektitle;
      TextView activityOpenVipWeektitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeektitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_weektitle1;
      TextView activityOpenVipWeektitle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeektitle1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_weixin;
      RadioButton activityOpenVipWeixin = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeixin == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_year_number1;
      TextView activityOpenVipYearNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearNumber1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_year_size;
      TextView activityOpenVipYearSize = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_year_size1;
      TextView activityOpenVipYearSize1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearSize1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_year_year1;
      TextView activityOpenVipYearYear1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearYear1 == null) {
        break missingId;
      }

      // Looked up as plain View, so any widget class under this id passes; only its absence fails.
      id = R.id.activity_open_vip_zhezhao1;
      View activityOpenVipZhezhao1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_zhezhao2;
      View activityOpenVipZhezhao2 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_zhezhao3;
      View activityOpenVipZhezhao3 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao3 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_open_vip_zhezhao4;
      View activityOpenVipZhezhao4 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao4 == null) {
        break missingId;
      }

      // layoutStatusHeight is required like every other field, so its absence fails the whole
      // bind, not just this one field.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.vip_layout_vip_top;
      LinearLayout vipLayoutVipTop = ViewBindings.findChildViewById(rootView, id);
      if (vipLayoutVipTop == null) {
        break missingId;
      }

      // Last required view. Once this check passes, every lookup above has found its view and the
      // constructor can run.
      id = R.id.vip_layout_vip_top1;
      LinearLayout vipLayoutVipTop1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLayoutVipTop1 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups have succeeded. A root of
      // another type therefore passes every lookup and then fails with ClassCastException, not
      // with the missing-view message.
      return new ActivityOpenVipBinding((LinearLayout) rootView, activityOpenVipAlipay,
          activityOpenVipBack, activityOpenVipBuyAllmoney, activityOpenVipBuyAlltime,
          activityOpenVipCishuAdd, activityOpenVipCishuLayout, activityOpenVipCishuMinus,
          activityOpenVipCishuNumber, activityOpenVipCjNumber1, activityOpenVipCjYear1,
          activityOpenVipHead, activityOpenVipHutongLayout, activityOpenVipId, activityOpenVipOk,
          activityOpenVipPiliang, activityOpenVipPingjiaRv, activityOpenVipRadiocishu,
          activityOpenVipRadiogroup, activityOpenVipRadiotc, activityOpenVipRv,
          activityOpenVipRvLayout, activityOpenVipRvZengsong, activityOpenVipRvZengsong2,
          activityOpenVipSupSize, activityOpenVipSupSize1, activityOpenVipTiaokuan,
          activityOpenVipTime, activityOpenVipTypegroup, activityOpenVipVipicon,
          activityOpenVipWeekDay1, activityOpenVipWeekNumber, activityOpenVipWeekNumber1,
          activityOpenVipWeekSize, activityOpenVipWeekSize1, activityOpenVipWeektitle,
          activityOpenVipWeektitle1, activityOpenVipWeixin, activityOpenVipYearNumber1,
          activityOpenVipYearSize, activityOpenVipYearSize1, activityOpenVipYearYear1,
          activityOpenVipZhezhao1, activityOpenVipZhezhao2, activityOpenVipZhezhao3,
          activityOpenVipZhezhao4, layoutStatusHeight, vipLayoutVipTop, vipLayoutVipTop1);
    }
    // Reached only through a break, while id still holds the lookup that failed. getResourceName
    // turns that id into a full name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned or partly built on this path. The caller receives only the exception,
    // whose text ends with the resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
