/*
 * Binds the activity_jobdetail layout to typed references for twenty children under a
 * RelativeLayout root. One of them is the included block under ll_title, wrapped as a
 * TitleBarBinding. Callers can get an instance only through inflate or bind, because the
 * constructor is private. inflate creates the tree, and bind finds each child by id in a fixed
 * order before handing all of them to the constructor. If any id is absent, bind throws a
 * NullPointerException naming the first id not found, so it never returns a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.ProgressCountdownView;

public final class JobDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final BLLinearLayout llFuli;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final BLLinearLayout llTips;

  /**
   * Holds a TitleBarBinding built from the view with id ll_title, not the raw view.
   */
  @NonNull
  public final TitleBarBinding llTitle;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * Typed as ProgressCountdownView. If the view under R.id.progress is of another class, the typed
   * assignment in bind throws a ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ProgressCountdownView progress;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Found under id tv_jobtitle, and tvWelfare under tv_welf, so the layout ids do not match these
   * field names exactly.
   */
  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final BLTextView tvRefresh;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWelfare;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. Arguments
   * are positional and must keep the same order as the fields they fill.
   */
  private JobDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull ImageView ivLogo, @NonNull BLLinearLayout llFuli, @NonNull LinearLayout llList,
      @NonNull LinearLayout llShare, @NonNull BLLinearLayout llTips,
      @NonNull TitleBarBinding llTitle, @NonNull NestedScrollView nestScroll,
      @NonNull ProgressCountdownView progress, @NonNull RecyclerView tabList,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDescribe, @NonNull TextView tvJobTitle,
      @NonNull TextView tvLocation, @NonNull BLTextView tvRefresh, @NonNull TextView tvRequire,
      @NonNull TextView tvSalary, @NonNull BLTextView tvSubmit, @NonNull TextView tvType,
      @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivLogo = ivLogo;
    this.llFuli = llFuli;
    this.llList = llList;
    this.llShare = llShare;
    this.llTips = llTips;
    this.llTitle = llTitle;
    this.nestScroll = nestScroll;
    this.progress = progress;
    this.tabList = tabList;
    this.tvCompanyName = tvCompanyName;
    this.tvDescribe = tvDescribe;
    this.tvJobTitle = tvJobTitle;
    this.tvLocation = tvLocation;
    this.tvRefresh = tvRefresh;
    this.tvRequire = tvRequire;
    this.tvSalary = tvSalary;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that container. Attaching is done
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jobdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findChildViewById is generic, so the cast to each local's type happens on assignment. A
      // view of the wrong class here raises ClassCastException rather than the missing-id message.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_fuli;
      BLLinearLayout llFuli = ViewBindings.findChildViewById(rootView, id);
      if (llFuli == null) {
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
      // The title wrapper is built as soon as ll_title is found, before the later ids are checked,
      // and is dropped if one of them is missing.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.nestscroll;
      // The field is nestScroll but the id is nestscroll, all lower case.
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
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
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      // tvRefresh and tvSubmit are BLTextView, so the views under tv_refresh and tv_submit must be
      // that class, not a plain TextView.
      BLTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_welf;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all twenty children are found, so a root of
      // the wrong class surfaces as ClassCastException at this point.
      return new JobDetailBinding((RelativeLayout) rootView, adContainer, ivLogo, llFuli, llList,
          llShare, llTips, binding_llTitle, nestScroll, progress, tabList, tvCompanyName, tvDescribe,
          tvJobTitle, tvLocation, tvRefresh, tvRequire, tvSalary, tvSubmit, tvType, tvWelfare);
    }
    // Example: if tv_salary and tv_type are both missing, the checks stop at tv_salary, and only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
