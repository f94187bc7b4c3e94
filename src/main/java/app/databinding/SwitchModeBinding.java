/*
 * Binds activity_switchmode, a LinearLayout root with one TextView, two BLTextViews and an
 * included title bar. inflate creates the tree and calls bind. bind first finds ll_title and binds
 * it with TitleBarBinding, then finds tv_accounttype, tv_back and tv_switch, throwing on the first
 * one missing. The resulting fields are final, so one binding serves for the life of its view
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

public final class SwitchModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccounttype;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final BLTextView tvSwitch;

  /**
   * A binding built from the child with id ll_title, not a View; the title bar's views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding llTitle;

  private SwitchModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccounttype,
      @NonNull BLTextView tvBack, @NonNull BLTextView tvSwitch, @NonNull TitleBarBinding llTitle) {
    this.rootView = rootView;
    this.tvAccounttype = tvAccounttype;
    this.tvBack = tvBack;
    this.tvSwitch = tvSwitch;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the resource are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_switchmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // ll_title is checked first, so if it is absent the exception names it even when the three
    // text views are also missing.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title bar is bound before the remaining text views are looked up.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.tv_accounttype;
      TextView tvAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounttype == null) {
        break missingId;
      }

      id = R.id.tv_back;
      BLTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      BLTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new SwitchModeBinding((LinearLayout) rootView, tvAccounttype, tvBack, tvSwitch,
          binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
