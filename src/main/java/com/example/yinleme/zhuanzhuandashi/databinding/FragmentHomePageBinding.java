/*
 * Holds typed references to the home-page layout's views, found once by id so that other code
 * reads fields instead of searching the view tree again. Control enters through inflate, which
 * builds R.layout.fragment_home_page and can add it to a parent, then hands the root to bind; bind
 * can also be called directly on a view that is already inflated. bind looks up the 66 child ids
 * one after another and passes every result, together with the root cast to LinearLayout, to the
 * private constructor. All fields are final and set only in that constructor, so a binding never
 * changes after it is made. If any lookup returns null, no binding is created and a
 * NullPointerException names the missing id.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.youth.banner.Banner;

/**
 * Fragment首页
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * The root view given to bind, kept private and exposed only through getRoot; it is the only
   * field not found by a child-id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, unlike fragmentHomeBanner below, so code using it gets ViewGroup
   * methods such as addView rather than Banner methods; the layout must declare a LinearLayout or
   * a subclass at this id.
   */
  @NonNull
  public final LinearLayout fragmentHomeAdbanner;

  /**
   * The only field whose type comes from outside the platform and AndroidX; the layout must
   * declare a Banner or a subclass at fragment_home_banner, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Banner fragmentHomeBanner;

  /**
   * Held separately from the TextViews that follow, so code can change this container and any of
   * those TextViews without looking either up again.
   */
  @NonNull
  public final LinearLayout fragmentHomeBookLayout;

  /**
   * Each TextView field accepts any subclass placed at its id, for example a Button, because bind
   * only needs the found view to be assignable to TextView.
   */
  @NonNull
  public final TextView fragmentHomeBookgeshi;

  @NonNull
  public final TextView fragmentHomeBooktopdf;

  @NonNull
  public final TextView fragmentHomeBooktotxt;

  @NonNull
  public final TextView fragmentHomeBooktoword;

  @NonNull
  public final TextView fragmentHomeCadbanben;

  @NonNull
  public final TextView fragmentHomeCadtodwf;

  @NonNull
  public final TextView fragmentHomeCadtoimage;

  @NonNull
  public final TextView fragmentHomeCadtopdf;

  @NonNull
  public final LinearLayout fragmentHomeCadzhuanhuanLayout;

  /**
   * No click listener or text is set on this or any other field in this class; bind only stores
   * the references.
   */
  @NonNull
  public final TextView fragmentHomeDaoru;

  @NonNull
  public final TextView fragmentHomeExceltoimage;

  @NonNull
  public final TextView fragmentHomeExceltopdf;

  @NonNull
  public final LinearLayout fragmentHomeFilecompressLayout;

  /**
   * A LinearLayout rather than a TextView, so code that handles taps on it works on the whole
   * container instead of a single text.
   */
  @NonNull
  public final LinearLayout fragmentHomeFilemanageMore;

  /**
   * This class sets no layout manager and no adapter on any RecyclerView field; a RecyclerView
   * shows no items until its caller sets both.
   */
  @NonNull
  public final RecyclerView fragmentHomeFilemanageRv;

  @NonNull
  public final TextView fragmentHomeFileread;

  @NonNull
  public final TextView fragmentHomeHuanying;

  @NonNull
  public final TextView fragmentHomeImagecompress;

  @NonNull
  public final TextView fragmentHomeImagegeshi;

  @NonNull
  public final TextView fragmentHomeImagetopdf;

  @NonNull
  public final LinearLayout fragmentHomeImagezhuanhuanLayout;

  /**
   * A child LinearLayout distinct from rootView, even though both are LinearLayouts, because bind
   * searches only below the root and never matches the root itself.
   */
  @NonNull
  public final LinearLayout fragmentHomeMain;

  @NonNull
  public final TextView fragmentHomeName;

  @NonNull
  public final LinearLayout fragmentHomeOthertopdfLayout;

  @NonNull
  public final LinearLayout fragmentHomeOthertopdfMore;

  /**
   * A separate RecyclerView instance from the other list fields, so an adapter, layout manager or
   * scroll position set on one has no effect on the others.
   */
  @NonNull
  public final RecyclerView fragmentHomeOthertopdfRv;

  @NonNull
  public final TextView fragmentHomePdfchaifen;

  @NonNull
  public final TextView fragmentHomePdfcompress;

  @NonNull
  public final TextView fragmentHomePdfdecode;

  @NonNull
  public final TextView fragmentHomePdfgetimage;

  @NonNull
  public final TextView fragmentHomePdfhebing;

  /**
   * One of three RecyclerView fields whose ids contain pdfmajia; each is its own instance and must
   * be given its own adapter.
   */
  @NonNull
  public final RecyclerView fragmentHomePdfmajiaFilemanageRv;

  /**
   * Held separately from the three pdfmajia RecyclerViews, so this container can be changed
   * without changing the state of any of those lists.
   */
  @NonNull
  public final LinearLayout fragmentHomePdfmajiaLayout;

  @NonNull
  public final RecyclerView fragmentHomePdfmajiaOthertopdfRv;

  @NonNull
  public final RecyclerView fragmentHomePdfmajiaPdftootherRv;

  @NonNull
  public final LinearLayout fragmentHomePdfmanageLayout;

  @NonNull
  public final TextView fragmentHomePdfrotate;

  @NonNull
  public final TextView fragmentHomePdfsign;

  @NonNull
  public final TextView fragmentHomePdftocad;

  @NonNull
  public final TextView fragmentHomePdftoexcel;

  @NonNull
  public final TextView fragmentHomePdftohtml;

  @NonNull
  public final TextView fragmentHomePdftoimage;

  @NonNull
  public final LinearLayout fragmentHomePdftootherLayout;

  @NonNull
  public final LinearLayout fragmentHomePdftootherMore;

  /**
   * Like the other RecyclerView fields, this one is guaranteed non-null after bind, but it is
   * empty until an adapter is attached elsewhere.
   */
  @NonNull
  public final RecyclerView fragmentHomePdftootherRv;

  @NonNull
  public final TextView fragmentHomePdftoppt;

  @NonNull
  public final TextView fragmentHomePdftotxt;

  @NonNull
  public final TextView fragmentHomePdftoword;

  @NonNull
  public final TextView fragmentHomePptcompress;

  @NonNull
  public final TextView fragmentHomePpttoimage;

  @NonNull
  public final TextView fragmentHomePpttopdf;

  /**
   * The only NestedScrollView field; keeping it lets callers read or change the scroll position of
   * this view without another lookup.
   */
  @NonNull
  public final NestedScrollView fragmentHomeScroll;

  /**
   * The only RelativeLayout field; the layout must declare a RelativeLayout or a subclass at
   * fragment_home_top_layout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout fragmentHomeTopLayout;

  @NonNull
  public final LinearLayout fragmentHomeTuijianMore;

  /**
   * Paired in naming with fragmentHomeTuijianMore above, but the two are independent fields found
   * by different ids, so neither is reached through the other.
   */
  @NonNull
  public final RecyclerView fragmentHomeTuijianRv;

  @NonNull
  public final TextView fragmentHomeTxttopdf;

  @NonNull
  public final TextView fragmentHomeVideocompress;

  @NonNull
  public final TextView fragmentHomeWordcompress;

  @NonNull
  public final TextView fragmentHomeWordtoimage;

  @NonNull
  public final TextView fragmentHomeWordtopdf;

  @NonNull
  public final TextView fragmentHomeWpstopdf;

  @NonNull
  public final TextView fragmentHomeXpstopdf;

  /**
   * Typed as plain View, so whatever widget the layout puts at layout_status_height passes the
   * lookup without any risk of a cast failure.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so only bind creates instances, and every field therefore holds a view that bind has
   * already checked for null. The argument order in bind must match this parameter list exactly.
   * Many parameters share a type, so two swapped TextView arguments would still compile and would
   * silently store each view in the other's field.
   */
  private FragmentHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentHomeAdbanner, @NonNull Banner fragmentHomeBanner,
      @NonNull LinearLayout fragmentHomeBookLayout, @NonNull TextView fragmentHomeBookgeshi,
      @NonNull TextView fragmentHomeBooktopdf, @NonNull TextView fragmentHomeBooktotxt,
      @NonNull TextView fragmentHomeBooktoword, @NonNull TextView fragmentHomeCadbanben,
      @NonNull TextView fragmentHomeCadtodwf, @NonNull TextView fragmentHomeCadtoimage,
      @NonNull TextView fragmentHomeCadtopdf, @NonNull LinearLayout fragmentHomeCadzhuanhuanLayout,
      @NonNull TextView fragmentHomeDaoru, @NonNull TextView fragmentHomeExceltoimage,
      @NonNull TextView fragmentHomeExceltopdf,
      @NonNull LinearLayout fragmentHomeFilecompressLayout,
      @NonNull LinearLayout fragmentHomeFilemanageMore,
      @NonNull RecyclerView fragmentHomeFilemanageRv, @NonNull TextView fragmentHomeFileread,
      @NonNull TextView fragmentHomeHuanying, @NonNull TextView fragmentHomeImagecompress,
      @NonNull TextView fragmentHomeImagegeshi, @NonNull TextView fragmentHomeImagetopdf,
      @NonNull LinearLayout fragmentHomeImagezhuanhuanLayout,
      @NonNull LinearLayout fragmentHomeMain, @NonNull TextView fragmentHomeName,
      @NonNull LinearLayout fragmentHomeOthertopdfLayout,
      @NonNull LinearLayout fragmentHomeOthertopdfMore,
      @NonNull RecyclerView fragmentHomeOthertopdfRv, @NonNull TextView fragmentHomePdfchaifen,
      @NonNull TextView fragmentHomePdfcompress, @NonNull TextView fragmentHomePdfdecode,
      @NonNull TextView fragmentHomePdfgetimage, @NonNull TextView fragmentHomePdfhebing,
      @NonNull RecyclerView fragmentHomePdfmajiaFilemanageRv,
      @NonNull LinearLayout fragmentHomePdfmajiaLayout,
      @NonNull RecyclerView fragmentHomePdfmajiaOthertopdfRv,
      @NonNull RecyclerView fragmentHomePdfmajiaPdftootherRv,
      @NonNull LinearLayout fragmentHomePdfmanageLayout, @NonNull TextView fragmentHomePdfrotate,
      @NonNull TextView fragmentHomePdfsign, @NonNull TextView fragmentHomePdftocad,
      @NonNull TextView fragmentHomePdftoexcel, @NonNull TextView fragmentHomePdftohtml,
      @NonNull TextView fragmentHomePdftoimage,
      @NonNull LinearLayout fragmentHomePdftootherLayout, @NonNull LinearLayout fragmentHomePdftootherMore,
      @NonNull RecyclerView fragmentHomePdftootherRv, @NonNull TextView fragmentHomePdftoppt,
      @NonNull TextView fragmentHomePdftotxt, @NonNull TextView fragmentHomePdftoword,
      @NonNull TextView fragmentHomePptcompress, @NonNull TextView fragmentHomePpttoimage,
      @NonNull TextView fragmentHomePpttopdf, @NonNull NestedScrollView fragmentHomeScroll,
      @NonNull RelativeLayout fragmentHomeTopLayout, @NonNull LinearLayout fragmentHomeTuijianMore,
      @NonNull RecyclerView fragmentHomeTuijianRv, @NonNull TextView fragmentHomeTxttopdf,
      @NonNull TextView fragmentHomeVideocompress, @NonNull TextView fragmentHomeWordcompress,
      @NonNull TextView fragmentHomeWordtoimage, @NonNull TextView fragmentHomeWordtopdf,
      @NonNull TextView fragmentHomeWpstopdf, @NonNull TextView fragmentHomeXpstopdf,
      @NonNull View layoutStatusHeight) {
    // Each field is final and assigned only here, so a binding keeps the same views for its whole
    // life; binding a different view tree needs a new instance from bind.
    this.rootView = rootView;
    this.fragmentHomeAdbanner = fragmentHomeAdbanner;
    this.fragmentHomeBanner = fragmentHomeBanner;
    this.fragmentHomeBookLayout = fragmentHomeBookLayout;
    this.fragmentHomeBookgeshi = fragmentHomeBookgeshi;
    this.fragmentHomeBooktopdf = fragmentHomeBooktopdf;
    this.fragmentHomeBooktotxt = fragmentHomeBooktotxt;
    this.fragmentHomeBooktoword = fragmentHomeBooktoword;
    this.fragmentHomeCadbanben = fragmentHomeCadbanben;
    this.fragmentHomeCadtodwf = fragmentHomeCadtodwf;
    this.fragmentHomeCadtoimage = fragmentHomeCadtoimage;
    this.fragmentHomeCadtopdf = fragmentHomeCadtopdf;
    this.fragmentHomeCadzhuanhuanLayout = fragmentHomeCadzhuanhuanLayout;
    this.fragmentHomeDaoru = fragmentHomeDaoru;
    this.fragmentHomeExceltoimage = fragmentHomeExceltoimage;
    this.fragmentHomeExceltopdf = fragmentHomeExceltopdf;
    this.fragmentHomeFilecompressLayout = fragmentHomeFilecompressLayout;
    this.fragmentHomeFilemanageMore = fragmentHomeFilemanageMore;
    this.fragmentHomeFilemanageRv = fragmentHomeFilemanageRv;
    this.fragmentHomeFileread = fragmentHomeFileread;
    this.fragmentHomeHuanying = fragmentHomeHuanying;
    this.fragmentHomeImagecompress = fragmentHomeImagecompress;
    this.fragmentHomeImagegeshi = fragmentHomeImagegeshi;
    this.fragmentHomeImagetopdf = fragmentHomeImagetopdf;
    this.fragmentHomeImagezhuanhuanLayout = fragmentHomeImagezhuanhuanLayout;
    this.fragmentHomeMain = fragmentHomeMain;
    this.fragmentHomeName = fragmentHomeName;
    this.fragmentHomeOthertopdfLayout = fragmentHomeOthertopdfLayout;
    this.fragmentHomeOthertopdfMore = fragmentHomeOthertopdfMore;
    this.fragmentHomeOthertopdfRv = fragmentHomeOthertopdfRv;
    this.fragmentHomePdfchaifen = fragmentHomePdfchaifen;
    this.fragmentHomePdfcompress = fragmentHomePdfcompress;
    this.fragmentHomePdfdecode = fragmentHomePdfdecode;
    this.fragmentHomePdfgetimage = fragmentHomePdfgetimage;
    this.fragmentHomePdfhebing = fragmentHomePdfhebing;
    this.fragmentHomePdfmajiaFilemanageRv = fragmentHomePdfmajiaFilemanageRv;
    this.fragmentHomePdfmajiaLayout = fragmentHomePdfmajiaLayout;
    this.fragmentHomePdfmajiaOthertopdfRv = fragmentHomePdfmajiaOthertopdfRv;
    this.fragmentHomePdfmajiaPdftootherRv = fragmentHomePdfmajiaPdftootherRv;
    this.fragmentHomePdfmanageLayout = fragmentHomePdfmanageLayout;
    this.fragmentHomePdfrotate = fragmentHomePdfrotate;
    this.fragmentHomePdfsign = fragmentHomePdfsign;
    this.fragmentHomePdftocad = fragmentHomePdftocad;
    this.fragmentHomePdftoexcel = fragmentHomePdftoexcel;
    this.fragmentHomePdftohtml = fragmentHomePdftohtml;
    this.fragmentHomePdftoimage = fragmentHomePdftoimage;
    this.fragmentHomePdftootherLayout = fragmentHomePdftootherLayout;
    this.fragmentHomePdftootherMore = fragmentHomePdftootherMore;
    this.fragmentHomePdftootherRv = fragmentHomePdftootherRv;
    this.fragmentHomePdftoppt = fragmentHomePdftoppt;
    this.fragmentHomePdftotxt = fragmentHomePdftotxt;
    this.fragmentHomePdftoword = fragmentHomePdftoword;
    this.fragmentHomePptcompress = fragmentHomePptcompress;
    this.fragmentHomePpttoimage = fragmentHomePpttoimage;
    this.fragmentHomePpttopdf = fragmentHomePpttopdf;
    this.fragmentHomeScroll = fragmentHomeScroll;
    this.fragmentHomeTopLayout = fragmentHomeTopLayout;
    this.fragmentHomeTuijianMore = fragmentHomeTuijianMore;
    this.fragmentHomeTuijianRv = fragmentHomeTuijianRv;
    this.fragmentHomeTxttopdf = fragmentHomeTxttopdf;
    this.fragmentHomeVideocompress = fragmentHomeVideocompress;
    this.fragmentHomeWordcompress = fragmentHomeWordcompress;
    this.fragmentHomeWordtoimage = fragmentHomeWordtoimage;
    this.fragmentHomeWordtopdf = fragmentHomeWordtopdf;
    this.fragmentHomeWpstopdf = fragmentHomeWpstopdf;
    this.fragmentHomeXpstopdf = fragmentHomeXpstopdf;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the view that inflate produced or that was
    // passed to bind, so a caller can attach or return it as the displayed content.
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets LayoutInflater build layout
    // parameters from the parent while still returning the inflated root; with true it would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // The view is added by hand only when asked. A parent is needed in this case, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id in the freshly inflated layout surfaces here as the NullPointerException thrown
    // by bind, not as a null return.
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed, and the code after the block uses it to build the error message.
    int id;
    // The block can end in only two ways: the return at its end, reached when every lookup
    // succeeds, or a break, which skips that return and falls through to the throw. Lookups run in
    // the same order as the constructor parameters. For example, if fragment_home_adbanner is
    // found but fragment_home_banner is not, id holds the banner's value at the break and the
    // message names that resource.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and skips rootView
      // itself, so an id set on the root would never match. If rootView is not a ViewGroup it has
      // no children and the lookup returns null.
      id = com.example.yinleme.pdftoword.R.id.fragment_home_adbanner;
      LinearLayout fragmentHomeAdbanner = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first null means only one missing id is reported per call; if several are
      // missing, the one earliest in this sequence is named.
      if (fragmentHomeAdbanner == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_banner;
      // The generic lookup infers Banner from the variable type, so a view of another class at
      // this id fails at this assignment with ClassCastException rather than at the null check.
      Banner fragmentHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBanner == null) {
        break missingId;
      }

      id = R.id.fragment_home_book_layout;
      // Container lookups are mixed into the same sequence as the TextView lookups; what decides
      // the order is each field's place in the constructor, not the view type.
      LinearLayout fragmentHomeBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBookLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_bookgeshi;
      TextView fragmentHomeBookgeshi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBookgeshi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_booktopdf;
      TextView fragmentHomeBooktopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBooktopdf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_booktotxt;
      TextView fragmentHomeBooktotxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBooktotxt == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_booktoword;
      TextView fragmentHomeBooktoword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBooktoword == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_cadbanben;
      TextView fragmentHomeCadbanben = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCadbanben == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_cadtodwf;
      TextView fragmentHomeCadtodwf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCadtodwf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_cadtoimage;
      TextView fragmentHomeCadtoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCadtoimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_cadtopdf;
      TextView fragmentHomeCadtopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCadtopdf == null) {
        break missingId;
      }

      id = R.id.fragment_home_cadzhuanhuan_layout;
      LinearLayout fragmentHomeCadzhuanhuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCadzhuanhuanLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_daoru;
      TextView fragmentHomeDaoru = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeDaoru == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_exceltoimage;
      TextView fragmentHomeExceltoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeExceltoimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_exceltopdf;
      TextView fragmentHomeExceltopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeExceltopdf == null) {
        break missingId;
      }

      id = R.id.fragment_home_filecompress_layout;
      LinearLayout fragmentHomeFilecompressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFilecompressLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_filemanage_more;
      LinearLayout fragmentHomeFilemanageMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFilemanageMore == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_filemanage_rv;
      // A RecyclerView lookup succeeds only when the layout holds a RecyclerView or a subclass at
      // this id; a non-null result is checked the same way as for every other field.
      RecyclerView fragmentHomeFilemanageRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFilemanageRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_fileread;
      TextView fragmentHomeFileread = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFileread == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_huanying;
      TextView fragmentHomeHuanying = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeHuanying == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_imagecompress;
      TextView fragmentHomeImagecompress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeImagecompress == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_imagegeshi;
      TextView fragmentHomeImagegeshi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeImagegeshi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_imagetopdf;
      TextView fragmentHomeImagetopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeImagetopdf == null) {
        break missingId;
      }

      id = R.id.fragment_home_imagezhuanhuan_layout;
      LinearLayout fragmentHomeImagezhuanhuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeImagezhuanhuanLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_main;
      // Succeeds only for a descendant of the root carrying fragment_home_main; the root
      // LinearLayout itself is not considered even if it carried that id.
      LinearLayout fragmentHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeMain == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_name;
      TextView fragmentHomeName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeName == null) {
        break missingId;
      }

      id = R.id.fragment_home_othertopdf_layout;
      LinearLayout fragmentHomeOthertopdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeOthertopdfLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_othertopdf_more;
      LinearLayout fragmentHomeOthertopdfMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeOthertopdfMore == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_othertopdf_rv;
      RecyclerView fragmentHomeOthertopdfRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeOthertopdfRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfchaifen;
      TextView fragmentHomePdfchaifen = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfchaifen == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfcompress;
      TextView fragmentHomePdfcompress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfcompress == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfdecode;
      TextView fragmentHomePdfdecode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfdecode == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfgetimage;
      TextView fragmentHomePdfgetimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfgetimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfhebing;
      TextView fragmentHomePdfhebing = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfhebing == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfmajia_filemanage_rv;
      // The three pdfmajia lists and the three plain lists are all looked up separately, so each
      // must have its own distinct id in the layout for all six to be found.
      RecyclerView fragmentHomePdfmajiaFilemanageRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfmajiaFilemanageRv == null) {
        break missingId;
      }

      id = R.id.fragment_home_pdfmajia_layout;
      LinearLayout fragmentHomePdfmajiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfmajiaLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfmajia_othertopdf_rv;
      RecyclerView fragmentHomePdfmajiaOthertopdfRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfmajiaOthertopdfRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfmajia_pdftoother_rv;
      RecyclerView fragmentHomePdfmajiaPdftootherRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfmajiaPdftootherRv == null) {
        break missingId;
      }

      id = R.id.fragment_home_pdfmanage_layout;
      LinearLayout fragmentHomePdfmanageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfmanageLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfrotate;
      TextView fragmentHomePdfrotate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfrotate == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdfsign;
      TextView fragmentHomePdfsign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdfsign == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftocad;
      TextView fragmentHomePdftocad = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftocad == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftoexcel;
      TextView fragmentHomePdftoexcel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftoexcel == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftohtml;
      TextView fragmentHomePdftohtml = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftohtml == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftoimage;
      TextView fragmentHomePdftoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftoimage == null) {
        break missingId;
      }

      id = R.id.fragment_home_pdftoother_layout;
      LinearLayout fragmentHomePdftootherLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftootherLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_pdftoother_more;
      LinearLayout fragmentHomePdftootherMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftootherMore == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftoother_rv;
      RecyclerView fragmentHomePdftootherRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftootherRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftoppt;
      TextView fragmentHomePdftoppt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftoppt == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftotxt;
      TextView fragmentHomePdftotxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftotxt == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pdftoword;
      TextView fragmentHomePdftoword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePdftoword == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_pptcompress;
      TextView fragmentHomePptcompress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePptcompress == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_ppttoimage;
      TextView fragmentHomePpttoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePpttoimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_ppttopdf;
      TextView fragmentHomePpttopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePpttopdf == null) {
        break missingId;
      }

      id = R.id.fragment_home_scroll;
      // Lookups are not cached between calls; every call to bind searches the tree again, once for
      // each of the 66 ids.
      NestedScrollView fragmentHomeScroll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeScroll == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_layout;
      RelativeLayout fragmentHomeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_tuijian_more;
      LinearLayout fragmentHomeTuijianMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTuijianMore == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_tuijian_rv;
      RecyclerView fragmentHomeTuijianRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTuijianRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_txttopdf;
      TextView fragmentHomeTxttopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTxttopdf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_videocompress;
      TextView fragmentHomeVideocompress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeVideocompress == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_wordcompress;
      TextView fragmentHomeWordcompress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeWordcompress == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_wordtoimage;
      TextView fragmentHomeWordtoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeWordtoimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_wordtopdf;
      TextView fragmentHomeWordtopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeWordtopdf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_wpstopdf;
      TextView fragmentHomeWpstopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeWpstopdf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_home_xpstopdf;
      TextView fragmentHomeXpstopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeXpstopdf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      // The last lookup. If it succeeds, all 66 local variables are non-null, and the constructor
      // call below is reached exactly once.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded; a root of another
      // type throws ClassCastException here instead of the missing-id NullPointerException.
      return new FragmentHomePageBinding((LinearLayout) rootView, fragmentHomeAdbanner,
          fragmentHomeBanner, fragmentHomeBookLayout, fragmentHomeBookgeshi, fragmentHomeBooktopdf,
          fragmentHomeBooktotxt, fragmentHomeBooktoword, fragmentHomeCadbanben, fragmentHomeCadtodwf,
          fragmentHomeCadtoimage, fragmentHomeCadtopdf, fragmentHomeCadzhuanhuanLayout,
          fragmentHomeDaoru, fragmentHomeExceltoimage, fragmentHomeExceltopdf,
          fragmentHomeFilecompressLayout, fragmentHomeFilemanageMore, fragmentHomeFilemanageRv,
          fragmentHomeFileread, fragmentHomeHuanying, fragmentHomeImagecompress,
          fragmentHomeImagegeshi, fragmentHomeImagetopdf, fragmentHomeImagezhuanhuanLayout,
          fragmentHomeMain, fragmentHomeName, fragmentHomeOthertopdfLayout,
          fragmentHomeOthertopdfMore, fragmentHomeOthertopdfRv, fragmentHomePdfchaifen,
          fragmentHomePdfcompress, fragmentHomePdfdecode, fragmentHomePdfgetimage,
          fragmentHomePdfhebing, fragmentHomePdfmajiaFilemanageRv, fragmentHomePdfmajiaLayout,
          fragmentHomePdfmajiaOthertopdfRv, fragmentHomePdfmajiaPdftootherRv,
          fragmentHomePdfmanageLayout, fragmentHomePdfrotate, fragmentHomePdfsign,
          fragmentHomePdftocad, fragmentHomePdftoexcel, fragmentHomePdftohtml, fragmentHomePdftoimage,
          fragmentHomePdftootherLayout, fragmentHomePdftootherMore, fragmentHomePdftootherRv,
          fragmentHomePdftoppt, fragmentHomePdftotxt, fragmentHomePdftoword, fragmentHomePptcompress,
          fragmentHomePpttoimage, fragmentHomePpttopdf, fragmentHomeScroll, fragmentHomeTopLayout,
          fragmentHomeTuijianMore, fragmentHomeTuijianRv, fragmentHomeTxttopdf,
          fragmentHomeVideocompress, fragmentHomeWordcompress, fragmentHomeWordtoimage,
          fragmentHomeWordtopdf, fragmentHomeWpstopdf, fragmentHomeXpstopdf, layoutStatusHeight);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, so the message shows a readable name rather than an integer. The id came from an R
    // class, so it is expected to resolve; an id that the resources cannot resolve would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; a layout missing a required view fails as soon as it is bound, not later when the field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
