/*
 * Binds layout_selfjobapplyresult, a FrameLayout root with views named for saving and sharing, a
 * card and QR container, a location tips frame, two step markers with a line and titles, a
 * RecyclerView tabList and a nested title bar. inflate produces the tree and calls bind. bind
 * resolves twenty child ids in a fixed order and hands them to the private constructor. The first
 * absent id stops the process with a NullPointerException. Every field is final and public, so
 * callers use them directly once bind returns and the binding never changes afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;

/**
 * 自身工作申请结果
 */
public final class SelfJobApplyResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLConstraintLayout btnSave;

  @NonNull
  public final BLConstraintLayout btnShare;

  @NonNull
  public final BLConstraintLayout cardContainer;

  @NonNull
  public final BLFrameLayout flLocationTips;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSaveIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivTopPlaceholder;

  /**
   * A binding, not a View: it is built from the child with id ll_title by TitleBarBinding.bind,
   * and the title bar's views are reached through it.
   */
  @NonNull
  public final TitleBarBinding llTitle;

  @NonNull
  public final BLConstraintLayout qrContainer;

  @NonNull
  public final BLView step1Icon;

  @NonNull
  public final BLView step2Icon;

  /**
   * Typed as a plain View, so a view of any class with id step_line satisfies the lookup.
   */
  @NonNull
  public final View stepLine;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Title;

  private SelfJobApplyResultBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout btnSave, @NonNull BLConstraintLayout btnShare,
      @NonNull BLConstraintLayout cardContainer, @NonNull BLFrameLayout flLocationTips,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivSaveIcon, @NonNull ImageView ivShareIcon,
      @NonNull ImageView ivTopPlaceholder, @NonNull TitleBarBinding llTitle,
      @NonNull BLConstraintLayout qrContainer, @NonNull BLView step1Icon,
      @NonNull BLView step2Icon, @NonNull View stepLine, @NonNull RecyclerView tabList,
      @NonNull TextView tvHeader, @NonNull TextView tvOne, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvStep1Title, @NonNull TextView tvStep2Title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardContainer = cardContainer;
    this.flLocationTips = flLocationTips;
    this.ivQrcode = ivQrcode;
    this.ivSaveIcon = ivSaveIcon;
    this.ivShareIcon = ivShareIcon;
    this.ivTopPlaceholder = ivTopPlaceholder;
    this.llTitle = llTitle;
    this.qrContainer = qrContainer;
    this.step1Icon = step1Icon;
    this.step2Icon = step2Icon;
    this.stepLine = stepLine;
    this.tabList = tabList;
    this.tvHeader = tvHeader;
    this.tvOne = tvOne;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Title = tvStep2Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfJobApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the resource are not applied and the
    // caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfJobApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selfjobapplyresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfJobApplyResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Ids are checked in sorted name order, which matches the field order here; if both iv_qrcode
    // and tv_share are absent, iv_qrcode is checked fifth and is the one reported.
    missingId: {
      id = R.id.btn_save;
      BLConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      BLConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_container;
      BLConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.fl_location_tips;
      BLFrameLayout flLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (flLocationTips == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_save_icon;
      ImageView ivSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_placeholder;
      ImageView ivTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title bar is bound in the middle of the sequence, right after ll_title is found and
      // before qr_container is checked.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.qr_container;
      BLConstraintLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.step_1_icon;
      BLView step1Icon = ViewBindings.findChildViewById(rootView, id);
      if (step1Icon == null) {
        break missingId;
      }

      id = R.id.step_2_icon;
      BLView step2Icon = ViewBindings.findChildViewById(rootView, id);
      if (step2Icon == null) {
        break missingId;
      }

      id = R.id.step_line;
      // Any view class passes here because the target type is View; the BLView markers above need
      // a matching class.
      View stepLine = ViewBindings.findChildViewById(rootView, id);
      if (stepLine == null) {
        break missingId;
      }

      id = R.id.tabList;
      // This id is camelCase, so its field is R.id.tabList, unlike the snake_case ids around it.
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_step_1_title;
      TextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tv_step_2_title;
      TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the title bar binding in
      // place of the raw ll_title view; a root that is not a FrameLayout fails at the cast.
      return new SelfJobApplyResultBinding((FrameLayout) rootView, btnSave, btnShare, cardContainer,
          flLocationTips, ivQrcode, ivSaveIcon, ivShareIcon, ivTopPlaceholder, binding_llTitle,
          qrContainer, step1Icon, step2Icon, stepLine, tabList, tvHeader, tvOne, tvSave, tvShare,
          tvStep1Title, tvStep2Title);
    }
    // id still holds the id set just before the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
