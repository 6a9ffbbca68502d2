/*
 * Binds the item_buy_pack_list layout to typed fields for its seven child views. The layout's
 * RelativeLayout root is itself exposed as itemBuyPackListLayout. inflate produces the tree and
 * hands it to bind, or bind takes a tree the caller already has. bind looks up the children in a
 * fixed order and throws a NullPointerException naming the first missing ID. The root needs no
 * lookup and is only cast.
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

public final class ItemBuyPackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBuyPackListJiaobiao;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout itemBuyPackListLayout;

  @NonNull
  public final TextView itemBuyPackListTime;

  @NonNull
  public final TextView itemBuyPackListTitle;

  @NonNull
  public final TextView itemBuyPackListYouhui;

  @NonNull
  public final TextView itemBuyPackListYuanjia;

  @NonNull
  public final TextView itemBuyPackListZengsong;

  @NonNull
  public final LinearLayout itemBuyPackListZengsongLayout;

  /**
   * Takes the root twice, once as rootView and once as itemBuyPackListLayout, and stores both
   * unchanged.
   */
  private ItemBuyPackListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemBuyPackListJiaobiao,
      @NonNull RelativeLayout itemBuyPackListLayout, @NonNull TextView itemBuyPackListTime,
      @NonNull TextView itemBuyPackListTitle, @NonNull TextView itemBuyPackListYouhui,
      @NonNull TextView itemBuyPackListYuanjia, @NonNull TextView itemBuyPackListZengsong,
      @NonNull LinearLayout itemBuyPackListZengsongLayout) {
    this.rootView = rootView;
    this.itemBuyPackListJiaobiao = itemBuyPackListJiaobiao;
    this.itemBuyPackListLayout = itemBuyPackListLayout;
    this.itemBuyPackListTime = itemBuyPackListTime;
    this.itemBuyPackListTitle = itemBuyPackListTitle;
    this.itemBuyPackListYouhui = itemBuyPackListYouhui;
    this.itemBuyPackListYuanjia = itemBuyPackListYuanjia;
    this.itemBuyPackListZengsong = itemBuyPackListZengsong;
    this.itemBuyPackListZengsongLayout = itemBuyPackListZengsongLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from its XML attributes at
   * this point.
   */
  @NonNull
  public static ItemBuyPackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ItemBuyPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the RelativeLayout root and not the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.item_buy_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPackListBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById looks among the children of rootView, so the root's own ID is never
    // searched for here. The root is cast directly instead.
    missingId: {
      // All IDs in this binding come from the imported R class, the same class that supplies the
      // layout in inflate.
      id = R.id.item_buy_pack_list_jiaobiao;
      ImageView itemBuyPackListJiaobiao = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListJiaobiao == null) {
        break missingId;
      }

      // The root view itself is the item_buy_pack_list_layout container
      RelativeLayout itemBuyPackListLayout = (RelativeLayout) rootView;

      // By this point the root has already been cast. A root that is not a RelativeLayout throws
      // ClassCastException before this lookup runs, even though the jiaobiao check passed.
      id = R.id.item_buy_pack_list_time;
      TextView itemBuyPackListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListTime == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_title;
      TextView itemBuyPackListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListTitle == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_youhui;
      TextView itemBuyPackListYouhui = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListYouhui == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_yuanjia;
      TextView itemBuyPackListYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListYuanjia == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_zengsong;
      TextView itemBuyPackListZengsong = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListZengsong == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_zengsong_layout;
      LinearLayout itemBuyPackListZengsongLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListZengsongLayout == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded. itemBuyPackListLayout is passed
      // twice, filling both rootView and the public field with the same view.
      return new ItemBuyPackListBinding(itemBuyPackListLayout, itemBuyPackListJiaobiao,
          itemBuyPackListLayout, itemBuyPackListTime, itemBuyPackListTitle, itemBuyPackListYouhui,
          itemBuyPackListYuanjia, itemBuyPackListZengsong, itemBuyPackListZengsongLayout);
    }
    // id still holds the first ID whose lookup returned null. getResourceName gives its full name
    // and throws Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
