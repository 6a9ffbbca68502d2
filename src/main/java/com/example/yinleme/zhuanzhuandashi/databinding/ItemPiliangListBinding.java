/*
 * Gives typed access to the twelve child views of the item_piliang_list row layout under its
 * RelativeLayout root. These are four ImageViews, name, size and two status texts, a progress bar,
 * and three LinearLayout sections. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a tree they already have. bind resolves each
 * child by id in a fixed order. It returns a holder whose fields are all non-null, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Fields are final and set once in the private constructor, so each binding keeps pointing at the
 * views of the one tree it was bound to; a different tree needs a new call to bind.
 */
public final class ItemPiliangListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPiliangListCaozuo;

  @NonNull
  public final ImageView itemPiliangListFenxiang;

  @NonNull
  public final ImageView itemPiliangListImage;

  @NonNull
  public final LinearLayout itemPiliangListInitlayout;

  @NonNull
  public final TextView itemPiliangListName;

  @NonNull
  public final LinearLayout itemPiliangListOkLayout;

  @NonNull
  public final ProgressBar itemPiliangListProgressbar;

  @NonNull
  public final TextView itemPiliangListSize;

  @NonNull
  public final LinearLayout itemPiliangListStartlayout;

  @NonNull
  public final TextView itemPiliangListStatus1;

  @NonNull
  public final TextView itemPiliangListStatus2;

  @NonNull
  public final ImageView itemPiliangListYulan;

  /**
   * Takes views already proven non-null by bind. The parameter order must match the argument order
   * in bind's return, because several parameters share a type and a swap would still compile.
   */
  private ItemPiliangListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPiliangListCaozuo, @NonNull ImageView itemPiliangListFenxiang,
      @NonNull ImageView itemPiliangListImage, @NonNull LinearLayout itemPiliangListInitlayout,
      @NonNull TextView itemPiliangListName, @NonNull LinearLayout itemPiliangListOkLayout,
      @NonNull ProgressBar itemPiliangListProgressbar, @NonNull TextView itemPiliangListSize,
      @NonNull LinearLayout itemPiliangListStartlayout, @NonNull TextView itemPiliangListStatus1,
      @NonNull TextView itemPiliangListStatus2, @NonNull ImageView itemPiliangListYulan) {
    this.rootView = rootView;
    this.itemPiliangListCaozuo = itemPiliangListCaozuo;
    this.itemPiliangListFenxiang = itemPiliangListFenxiang;
    this.itemPiliangListImage = itemPiliangListImage;
    this.itemPiliangListInitlayout = itemPiliangListInitlayout;
    this.itemPiliangListName = itemPiliangListName;
    this.itemPiliangListOkLayout = itemPiliangListOkLayout;
    this.itemPiliangListProgressbar = itemPiliangListProgressbar;
    this.itemPiliangListSize = itemPiliangListSize;
    this.itemPiliangListStartlayout = itemPiliangListStartlayout;
    this.itemPiliangListStatus1 = itemPiliangListStatus1;
    this.itemPiliangListStatus2 = itemPiliangListStatus2;
    this.itemPiliangListYulan = itemPiliangListYulan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so nothing is attached and the
   * root's layout params are not resolved against a container.
   */
  @NonNull
  public static ItemPiliangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiliangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root itself. With true,
    // LayoutInflater would return the parent instead, and the lookups and cast would run against
    // the wrong view.
    View root = inflater.inflate(R.layout.item_piliang_list, parent, false);
    // Adding here requires a non-null parent; a true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view; if it is not this layout's RelativeLayout root, a lookup fails first or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static ItemPiliangListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the view that was missing.
    // The checks run from caozuo to yulan; with every view present but status2, the break leaves
    // id as R.id.item_piliang_list_status2.
    missingId: {
      id = R.id.item_piliang_list_caozuo;
      ImageView itemPiliangListCaozuo = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListCaozuo == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_fenxiang;
      ImageView itemPiliangListFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListFenxiang == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_image;
      ImageView itemPiliangListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListImage == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_initlayout;
      LinearLayout itemPiliangListInitlayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListInitlayout == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_name;
      TextView itemPiliangListName = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListName == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_ok_layout;
      LinearLayout itemPiliangListOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListOkLayout == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_progressbar;
      ProgressBar itemPiliangListProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListProgressbar == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_size;
      TextView itemPiliangListSize = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListSize == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_startlayout;
      LinearLayout itemPiliangListStartlayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListStartlayout == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_status1;
      TextView itemPiliangListStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListStatus1 == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_status2;
      TextView itemPiliangListStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListStatus2 == null) {
        break missingId;
      }

      id = R.id.item_piliang_list_yulan;
      ImageView itemPiliangListYulan = ViewBindings.findChildViewById(rootView, id);
      if (itemPiliangListYulan == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast happens here, after the
      // children are found.
      return new ItemPiliangListBinding((RelativeLayout) rootView, itemPiliangListCaozuo,
          itemPiliangListFenxiang, itemPiliangListImage, itemPiliangListInitlayout,
          itemPiliangListName, itemPiliangListOkLayout, itemPiliangListProgressbar,
          itemPiliangListSize, itemPiliangListStartlayout, itemPiliangListStatus1,
          itemPiliangListStatus2, itemPiliangListYulan);
    }
    // Converts the missing id into its full resource name for the exception message; an id unknown
    // to these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
