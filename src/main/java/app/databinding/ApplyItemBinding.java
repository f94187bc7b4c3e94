/*
 * Binds the item_apply layout to typed fields: inflate builds the tree without attaching, adds the
 * root to parent only when asked, and hands it to bind. bind requires five child views and a
 * BLLinearLayout root, and reports the first missing id by resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final BLTextView tvCopyMobile;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ApplyItemBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvApplyDate,
      @NonNull BLTextView tvCopyMobile, @NonNull TextView tvJob, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvApplyDate = tvApplyDate;
    this.tvCopyMobile = tvCopyMobile;
    this.tvJob = tvJob;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params without
    // adding the view; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss: with tv_apply_date found and tv_copy_mobile absent, the
      // message names tv_copy_mobile and the last three ids are never searched.
      id = R.id.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_copy_mobile;
      BLTextView tvCopyMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyMobile == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root itself to be a BLLinearLayout, else ClassCastException.
      return new ApplyItemBinding((BLLinearLayout) rootView, tvApplyDate, tvCopyMobile, tvJob,
          tvMobile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
