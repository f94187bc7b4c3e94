/*
 * Binds the withdraw_tips_dialog layout. inflate builds the tree and passes it to bind. bind finds
 * three required child views by id and stores them with the root in one object of final fields.
 * The one-argument inflate uses no parent and never attaches. A missing child stops bind with a
 * NullPointerException that names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

/**
 * A view binding class for the layout {@code withdraw_tips_dialog.xml}.<br/>
 */
public final class WithdrawTipsDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Held as a plain ScrollView reference; nothing in this class sets its content or position.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvSure;

  private WithdrawTipsDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView tvSignNum, @NonNull TextView tvSure) {
    // Called only from bind after all three lookups have succeeded.
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvSignNum = tvSignNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so there are no layout params from a container and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.withdraw_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if tv_sign_num is missing, scrollView is found, the second check breaks with id set
    // to tv_sign_num, and tv_sure is never searched.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root passed in must be a BLLinearLayout, or this cast throws ClassCastException.
      return new WithdrawTipsDialogBinding((BLLinearLayout) rootView, scrollView, tvSignNum,
          tvSure);
    }
    // Reached only by a break; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
