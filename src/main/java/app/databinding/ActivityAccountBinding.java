/*
 * Binds R.layout.activity_account to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the title bar include and the log-out and close-account rows by id and
 * throws as soon as one is absent. The title bar field is itself a binding, built from the
 * included layout's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miguan.jzzp.R;

/**
 * Holds R.layout.activity_account: the included title bar and the two rows, log out and close the
 * account.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final LinearLayout logoffLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding titleLayout, @NonNull LinearLayout logoffLayout,
      @NonNull LinearLayout logoutLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.logoffLayout = logoffLayout;
    this.logoutLayout = logoutLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // root is added to parent by hand only when asked, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found. Lookups stop at the first missing view.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.ll_logoff;
      LinearLayout logoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoffLayout == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ActivityAccountBinding((LinearLayout) rootView, binding_titleLayout, logoffLayout,
          logoutLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
