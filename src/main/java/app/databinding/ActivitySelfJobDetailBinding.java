/*
 * Turns R.layout.activity_selfjobdetail into an object with typed references to its views, rooted
 * at a RelativeLayout. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, adds the root to the parent when asked, and hands it to bind. bind
 * checks the ids in a fixed sequence and wraps the view found under R.id.ll_title in a
 * TitleBarBinding. It constructs the instance only after the last lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.ProgressCountdownView;

public final class ActivitySelfJobDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by casting the bound view to RelativeLayout, which throws
   * ClassCastException for a root of any other type once all lookups have passed.
   */
  private final RelativeLayout rootView;

  public final LinearLayout adContainer;

  public final ImageView ivLogo;

  public final BLLinearLayout llCompany;

  public final LinearLayout llList;

  public final LinearLayout llShare;

  public final BLLinearLayout llTips;

  /**
   * Wrapper produced by TitleBarBinding.bind from the view under R.id.ll_title; the raw view is
   * not kept.
   */
  public final TitleBarBinding llTitle;

  /**
   * Looked up under R.id.nestscroll, so an error for this field reports that id name.
   */
  public final NestedScrollView nestedScroll;

  public final ProgressCountdownView progress;

  public final RecyclerView tabList;

  public final TextView tvCompanyName;

  public final TextView tvDescribe;

  public final TextView tvJobtitle;

  public final TextView tvLocation;

  public final BLTextView tvRefresh;

  public final TextView tvSalary;

  public final BLTextView tvSubmit;

  public final TextView tvTime;

  public final TextView tvType;

  private ActivitySelfJobDetailBinding(RelativeLayout rootView, LinearLayout adContainer,
      ImageView ivLogo, BLLinearLayout llCompany, LinearLayout llList, LinearLayout llShare,
      BLLinearLayout llTips, TitleBarBinding llTitle, NestedScrollView nestedScroll,
      ProgressCountdownView progress, RecyclerView tabList, TextView tvCompanyName,
      TextView tvDescribe, TextView tvJobtitle, TextView tvLocation, BLTextView tvRefresh,
      TextView tvSalary, BLTextView tvSubmit, TextView tvTime, TextView tvType) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivLogo = ivLogo;
    this.llCompany = llCompany;
    this.llList = llList;
    this.llShare = llShare;
    this.llTips = llTips;
    this.llTitle = llTitle;
    this.nestedScroll = nestedScroll;
    this.progress = progress;
    this.tabList = tabList;
    this.tvCompanyName = tvCompanyName;
    this.tvDescribe = tvDescribe;
    this.tvJobtitle = tvJobtitle;
    this.tvLocation = tvLocation;
    this.tvRefresh = tvRefresh;
    this.tvSalary = tvSalary;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySelfJobDetailBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static ActivitySelfJobDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params without adding the
    // view. The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selfjobdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelfJobDetailBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always names the lookup in progress, which is what the error after the block reads.
    // Lookups run in this order, so only the first missing one is reported: with both tv_salary
    // and tv_type absent, the message names tv_salary.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns its result through a type parameter, so if the view under this
      // id is not a LinearLayout, this assignment throws ClassCastException rather than reaching
      // the null check; the same holds for each typed lookup below.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_company;
      BLLinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      BLLinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The wrapper is built as soon as the view is found, before the remaining ids are checked.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.nestscroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressCountdownView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_jobtitle;
      TextView tvJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      BLTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivitySelfJobDetailBinding((RelativeLayout) rootView, adContainer, ivLogo,
          llCompany, llList, llShare, llTips, binding_llTitle, nestedScroll, progress, tabList,
          tvCompanyName, tvDescribe, tvJobtitle, tvLocation, tvRefresh, tvSalary, tvSubmit, tvTime,
          tvType);
    }
    // getResourceName turns the failed id into its package:type/entry name, e.g. one ending in
    // ":id/tv_salary" for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
