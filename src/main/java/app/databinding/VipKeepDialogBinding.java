/*
 * Binds the vip_keep_dialog layout. inflate builds the tree, and bind requires three child views
 * by id and stores them with the root in one object of final fields. The one-argument inflate
 * delegates with no parent and no attaching. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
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
import com.noober.background.view.BLTextView;

/**
 * A view binding class for the layout {@code vip_keep_dialog.xml}.<br/>
 */
public final class VipKeepDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvSave;

  private VipKeepDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDesc,
      @NonNull TextView tvCancel, @NonNull BLTextView tvSave) {
    // Reached only from bind, so every stored reference has already been checked as non-null.
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipKeepDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipKeepDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vip_keep_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipKeepDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if tv_cancel is missing, iv_desc is found, the second check breaks with id set to
    // tv_cancel, and tv_save is never searched.
    missingId: {
      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout, or this cast throws ClassCastException.
      return new VipKeepDialogBinding((FrameLayout) rootView, ivDesc, tvCancel, tvSave);
    }
    // Only reached through a break; the resource name makes the exception show which id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
