/*
 * Binds activity_splash, a FrameLayout root with an ad container frame, a BLConstraintLayout, an
 * ImageView, four TextViews and one plain View. The one-argument inflate is for use without a
 * parent, and the three-argument one may attach to one. Both pass the root to bind, which resolves
 * eight ids in sorted id order and either returns the binding or throws naming the first absent
 * one. Most fields carry names unlike their ids, so bind is where code names map to layout ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * 欢迎页
 */
public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from id view_agreement_bg; typed as a plain View, so a view of any class with that id
   * satisfies the lookup.
   */
  @NonNull
  public final View agreementBackground;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView agreementContentText;

  @NonNull
  public final TextView cancelText;

  /**
   * Bound from id iv_register_bg.
   */
  @NonNull
  public final ImageView registerBackground;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from id dialog_permission; it is checked second in bind even though it is declared last.
   */
  @NonNull
  public final BLConstraintLayout permissionDialog;

  private SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull View agreementBackground,
      @NonNull FrameLayout adContainer, @NonNull TextView agreeText,
      @NonNull TextView agreementContentText, @NonNull TextView cancelText,
      @NonNull ImageView registerBackground, @NonNull TextView titleText,
      @NonNull BLConstraintLayout permissionDialog) {
    this.rootView = rootView;
    this.agreementBackground = agreementBackground;
    this.adContainer = adContainer;
    this.agreeText = agreeText;
    this.agreementContentText = agreementContentText;
    this.cancelText = cancelText;
    this.registerBackground = registerBackground;
    this.titleText = titleText;
    this.permissionDialog = permissionDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params from the resource are not applied, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Checks follow sorted id order, not field order; with titleText and agreeText both absent,
    // tv_agree is checked before tv_title and is the one reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.dialog_permission;
      BLConstraintLayout permissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialog == null) {
        break missingId;
      }

      id = R.id.iv_register_bg;
      ImageView registerBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerBackground == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      TextView agreementContentText = ViewBindings.findChildViewById(rootView, id);
      if (agreementContentText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_agreement_bg;
      // view_agreement_bg sorts last, so this child is checked after all the text views even
      // though its field is declared first.
      View agreementBackground = ViewBindings.findChildViewById(rootView, id);
      if (agreementBackground == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order; a root that
      // is not a FrameLayout fails at the cast.
      return new SplashActivityBinding((FrameLayout) rootView, agreementBackground, adContainer,
          agreeText, agreementContentText, cancelText, registerBackground, titleText,
          permissionDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
