/*
 * Gives typed access to the item_msg layout: an avatar, name, description and time texts, and a
 * status label under a BLConstraintLayout root. inflate loads the layout against the given parent
 * without attaching and passes the root to bind. bind resolves five ids in order and throws,
 * naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ItemMsgBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageFilterView ivAvatar;

  public final TextView tvDesc;

  public final TextView tvName;

  public final TextView tvTime;

  public final BLTextView viewUserStatus;

  private ItemMsgBinding(BLConstraintLayout rootView, ImageFilterView ivAvatar, TextView tvDesc,
      TextView tvName, TextView tvTime, BLTextView viewUserStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewUserStatus = viewUserStatus;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMsgBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The view under view_user_status is typed as BLTextView, so a different class there fails
      // the assignment with ClassCastException.
      id = R.id.view_user_status;
      BLTextView viewUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewUserStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the root to be a
      // BLConstraintLayout.
      return new ItemMsgBinding((BLConstraintLayout) rootView, ivAvatar, tvDesc, tvName, tvTime,
          viewUserStatus);
    }
    // Example: a layout lacking tv_desc stops after iv_avatar, so the message names tv_desc and
    // tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
