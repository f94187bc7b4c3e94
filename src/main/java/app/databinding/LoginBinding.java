/*
 * Inflates activity_login and exposes the agreement checkbox, login button area, title bar and
 * three text views as typed fields. Callers create it through one of the two inflate overloads or
 * through bind on an existing view. Every path ends in bind, which looks up six children in a
 * fixed order and wraps the title bar in a nested binding. The first missing id stops the lookups
 * and becomes the subject of the thrown exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.check_agreement. loginLayout comes from ll_login and appNameText from
   * tv_appname.
   */
  @NonNull
  public final CheckBox agreementCheck;

  /**
   * Typed as BLLinearLayout, so the view with id ll_login must be that class. A plain LinearLayout
   * there would fail with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final BLLinearLayout loginLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView userAgreementText;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreementCheck,
      @NonNull BLLinearLayout loginLayout, @NonNull TitleBarBinding titleBar,
      @NonNull TextView appNameText, @NonNull TextView privacyPolicyText,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.loginLayout = loginLayout;
    this.titleBar = titleBar;
    this.appNameText = appNameText;
    this.privacyPolicyText = privacyPolicyText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers such as an activity that sets the
    // root as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false here and attaching is done by addView below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups in this order: check_agreement, ll_login, ll_title, tv_appname,
      // tv_privacy_policy, tv_user_agreement. If ll_login is the first absent one, only
      // check_agreement has been found and the exception names ll_login.
      id = R.id.check_agreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.ll_login;
      BLLinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Created before tv_appname is searched, so the title bar binding already exists when a
      // later id turns out to be missing.
      TitleBarBinding titleBarBinding = TitleBarBinding.bind(llTitle);

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The returned object shares the found views with the
      // hierarchy; nothing is copied.
      return new LoginBinding((LinearLayout) rootView, checkAgreement, llLogin, titleBarBinding,
          tvAppname, tvPrivacyPolicy, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
