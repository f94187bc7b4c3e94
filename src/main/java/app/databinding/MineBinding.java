/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, to thirty-one typed child
 * references. inflate creates the tree, then bind looks up every child id in sorted name order,
 * from cs_content to tv_write. Only when all of them are found does it hand them to the private
 * constructor. The first id not found stops the lookups, and bind throws a NullPointerException
 * carrying that id's resource name. No included layouts are wrapped here; every field is a direct
 * view reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class MineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLConstraintLayout csContent;

  @NonNull
  public final BLConstraintLayout csLl;

  /**
   * Typed as ImageFilterView from the constraintlayout utils package, so the view under iv_head
   * must be that class or a subclass.
   */
  @NonNull
  public final ImageFilterView ivHead;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTopbg;

  /**
   * Declared as plain View, so any view class under line_account passes the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View lineAccount;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAll;

  /**
   * One of the BL* background-library types mixed with plain LinearLayout fields. The lookup for
   * ll_jd fails with ClassCastException if the layout uses a plain LinearLayout there.
   */
  @NonNull
  public final BLLinearLayout llJd;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final LinearLayout llMyJd;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvJdScore;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMobile;

  /**
   * Found under id tv_myjd, while llMyJd comes from ll_my_jd, so the two ids differ in
   * underscores.
   */
  @NonNull
  public final BLTextView tvMyJd;

  @NonNull
  public final TextView tvPerfectJd;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final BLTextView tvWrite;

  /**
   * Private, so instances exist only after bind has found all thirty-one children. Arguments are
   * positional and must follow the field order exactly.
   */
  private MineBinding(@NonNull NestedScrollView rootView,
      @NonNull BLConstraintLayout csContent, @NonNull BLConstraintLayout csLl,
      @NonNull ImageFilterView ivHead, @NonNull ImageView ivOne, @NonNull ImageView ivTopbg,
      @NonNull View lineAccount, @NonNull LinearLayout llAccount, @NonNull LinearLayout llAll,
      @NonNull BLLinearLayout llJd, @NonNull LinearLayout llKf, @NonNull LinearLayout llMyJd,
      @NonNull LinearLayout llPost, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSecurity, @NonNull LinearLayout llSend, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llVersion, @NonNull ProgressBar progressBar, @NonNull TextView tvAll,
      @NonNull TextView tvJd, @NonNull TextView tvJdScore, @NonNull TextView tvLogin,
      @NonNull TextView tvMobile, @NonNull BLTextView tvMyJd, @NonNull TextView tvPerfectJd,
      @NonNull TextView tvPost, @NonNull TextView tvSign, @NonNull TextView tvTips,
      @NonNull TextView tvTipsContent, @NonNull TextView tvVersion, @NonNull BLTextView tvWrite) {
    this.rootView = rootView;
    this.csContent = csContent;
    this.csLl = csLl;
    this.ivHead = ivHead;
    this.ivOne = ivOne;
    this.ivTopbg = ivTopbg;
    this.lineAccount = lineAccount;
    this.llAccount = llAccount;
    this.llAll = llAll;
    this.llJd = llJd;
    this.llKf = llKf;
    this.llMyJd = llMyJd;
    this.llPost = llPost;
    this.llPrivacy = llPrivacy;
    this.llSecurity = llSecurity;
    this.llSend = llSend;
    this.llSign = llSign;
    this.llVersion = llVersion;
    this.progressBar = progressBar;
    this.tvAll = tvAll;
    this.tvJd = tvJd;
    this.tvJdScore = tvJdScore;
    this.tvLogin = tvLogin;
    this.tvMobile = tvMobile;
    this.tvMyJd = tvMyJd;
    this.tvPerfectJd = tvPerfectJd;
    this.tvPost = tvPost;
    this.tvSign = tvSign;
    this.tvTips = tvTips;
    this.tvTipsContent = tvTipsContent;
    this.tvVersion = tvVersion;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params from that container. The
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      // The checks run from here in sorted id order, so when several ids are missing, only the
      // alphabetically first one is reported.
      id = R.id.cs_content;
      BLConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.cs_ll;
      BLConstraintLayout csLl = ViewBindings.findChildViewById(rootView, id);
      if (csLl == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_topbg;
      ImageView ivTopbg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbg == null) {
        break missingId;
      }

      id = R.id.line_account;
      // The result is only assigned to a View, so no class mismatch can occur for this id.
      View lineAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_jd;
      BLLinearLayout llJd = ViewBindings.findChildViewById(rootView, id);
      if (llJd == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_my_jd;
      LinearLayout llMyJd = ViewBindings.findChildViewById(rootView, id);
      if (llMyJd == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This id is progressBar in mixed case, unlike the underscore-style ids around it.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView tvJd = ViewBindings.findChildViewById(rootView, id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_jd_score;
      TextView tvJdScore = ViewBindings.findChildViewById(rootView, id);
      if (tvJdScore == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_myjd;
      // Assigning to BLTextView forces the view under tv_myjd to be that class; a plain TextView
      // there throws ClassCastException.
      BLTextView tvMyJd = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJd == null) {
        break missingId;
      }

      id = R.id.tv_perfect_jd;
      TextView tvPerfectJd = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectJd == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_write;
      // Last lookup. Passing it is the only way to reach the constructor call below.
      BLTextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // Casts the root only after every child is found, so a wrong root class shows up as
      // ClassCastException here, not as a missing id.
      return new MineBinding((NestedScrollView) rootView, csContent, csLl, ivHead, ivOne, ivTopbg,
          lineAccount, llAccount, llAll, llJd, llKf, llMyJd, llPost, llPrivacy, llSecurity, llSend,
          llSign, llVersion, progressBar, tvAll, tvJd, tvJdScore, tvLogin, tvMobile, tvMyJd,
          tvPerfectJd, tvPost, tvSign, tvTips, tvTipsContent, tvVersion, tvWrite);
    }
    // Example: with tv_login and tv_version both absent, the checks stop at tv_login, and the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
