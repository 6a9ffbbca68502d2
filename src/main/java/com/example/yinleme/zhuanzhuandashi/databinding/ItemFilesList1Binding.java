/*
 * Holds typed references to eleven child views of the item_files_list1 row layout and to its
 * SwipeMenuLayout root, so callers do not repeat findViewById lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id and stops at the
 * first one that is absent. It then either builds the immutable holder or throws with that id's
 * resource name. The root must be a SwipeMenuLayout, because bind casts it.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemFilesList1Binding implements ViewBinding {
  /**
   * Same object as itemFilesList1Swipemenu: bind passes the one root view into both slots, and
   * getRoot returns it.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CheckBox itemFilesList1Check;

  @NonNull
  public final Button itemFilesList1Delete;

  @NonNull
  public final ImageView itemFilesList1Fenxiang;

  @NonNull
  public final Button itemFilesList1Gaiming;

  @NonNull
  public final ImageView itemFilesList1Image;

  @NonNull
  public final LinearLayout itemFilesList1Layout;

  @NonNull
  public final TextView itemFilesList1Name;

  @NonNull
  public final TextView itemFilesList1Number;

  @NonNull
  public final View itemFilesList1ReadView;

  @NonNull
  public final TextView itemFilesList1Size;

  /**
   * Not found by a child lookup: bind sets this to the root view itself, so it and getRoot()
   * return the same SwipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout itemFilesList1Swipemenu;

  @NonNull
  public final TextView itemFilesList1Time;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemFilesList1Binding(@NonNull SwipeMenuLayout rootView, @NonNull CheckBox itemFilesList1Check,
      @NonNull Button itemFilesList1Delete, @NonNull ImageView itemFilesList1Fenxiang,
      @NonNull Button itemFilesList1Gaiming, @NonNull ImageView itemFilesList1Image,
      @NonNull LinearLayout itemFilesList1Layout, @NonNull TextView itemFilesList1Name,
      @NonNull TextView itemFilesList1Number, @NonNull View itemFilesList1ReadView,
      @NonNull TextView itemFilesList1Size, @NonNull SwipeMenuLayout itemFilesList1Swipemenu,
      @NonNull TextView itemFilesList1Time) {
    this.rootView = rootView;
    this.itemFilesList1Check = itemFilesList1Check;
    this.itemFilesList1Delete = itemFilesList1Delete;
    this.itemFilesList1Fenxiang = itemFilesList1Fenxiang;
    this.itemFilesList1Gaiming = itemFilesList1Gaiming;
    this.itemFilesList1Image = itemFilesList1Image;
    this.itemFilesList1Layout = itemFilesList1Layout;
    this.itemFilesList1Name = itemFilesList1Name;
    this.itemFilesList1Number = itemFilesList1Number;
    this.itemFilesList1ReadView = itemFilesList1ReadView;
    this.itemFilesList1Size = itemFilesList1Size;
    this.itemFilesList1Swipemenu = itemFilesList1Swipemenu;
    this.itemFilesList1Time = itemFilesList1Time;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ItemFilesList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent still supplies layout params while this
    // method decides on the add itself. A true attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_files_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be an item_files_list1 tree whose root is a SwipeMenuLayout; the cast
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static ItemFilesList1Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup comes back null it still holds the
    // missing id after the break.
    int id;
    // Labelled block: any break jumps to the error path after it, and only a full set of found
    // views reaches the return inside. Lookups run in the order written, so the first absent view
    // in that order is reported. For example, if the checkbox is found but the delete button is
    // not, id ends as R.id.item_files_list1_delete.
    missingId: {
      id = R.id.item_files_list1_check;
      CheckBox itemFilesList1Check = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Check == null) {
        break missingId;
      }

      id = R.id.item_files_list1_delete;
      Button itemFilesList1Delete = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Delete == null) {
        break missingId;
      }

      id = R.id.item_files_list1_fenxiang;
      ImageView itemFilesList1Fenxiang = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Fenxiang == null) {
        break missingId;
      }

      id = R.id.item_files_list1_gaiming;
      Button itemFilesList1Gaiming = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Gaiming == null) {
        break missingId;
      }

      id = R.id.item_files_list1_image;
      ImageView itemFilesList1Image = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Image == null) {
        break missingId;
      }

      id = R.id.item_files_list1_layout;
      LinearLayout itemFilesList1Layout = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Layout == null) {
        break missingId;
      }

      id = R.id.item_files_list1_name;
      TextView itemFilesList1Name = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Name == null) {
        break missingId;
      }

      id = R.id.item_files_list1_number;
      TextView itemFilesList1Number = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Number == null) {
        break missingId;
      }

      id = R.id.item_files_list1_read_view;
      View itemFilesList1ReadView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1ReadView == null) {
        break missingId;
      }

      id = R.id.item_files_list1_size;
      TextView itemFilesList1Size = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Size == null) {
        break missingId;
      }

      // The root fills this slot instead of a child lookup. The cast runs before the time view is
      // checked, so a root of the wrong type throws ClassCastException even if the time view is
      // also missing.
      SwipeMenuLayout itemFilesList1Swipemenu = (SwipeMenuLayout) rootView;

      id = R.id.item_files_list1_time;
      TextView itemFilesList1Time = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Time == null) {
        break missingId;
      }

      return new ItemFilesList1Binding((SwipeMenuLayout) rootView, itemFilesList1Check,
          itemFilesList1Delete, itemFilesList1Fenxiang, itemFilesList1Gaiming, itemFilesList1Image,
          itemFilesList1Layout, itemFilesList1Name, itemFilesList1Number, itemFilesList1ReadView,
          itemFilesList1Size, itemFilesList1Swipemenu, itemFilesList1Time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
