/*
 * Holds typed references to two RecyclerViews and a TextView from R.layout.layout_select under a
 * LinearLayout root. bind checks child_rl, parent_rl and tv_nodata in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class LayoutSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.child_rl, parentList under R.id.parent_rl and tvEmpty under
   * R.id.tv_nodata, so error messages use those id names rather than the field names.
   */
  public final RecyclerView childList;

  public final RecyclerView parentList;

  public final TextView tvEmpty;

  private LayoutSelectBinding(LinearLayout rootView, RecyclerView childList,
      RecyclerView parentList, TextView tvEmpty) {
    this.rootView = rootView;
    this.childList = childList;
    this.parentList = parentList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSelectBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id tracks the lookup in progress; if child_rl is found but parent_rl is not, id is
    // R.id.parent_rl at the break.
    missingId: {
      id = R.id.child_rl;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.parent_rl;
      RecyclerView parentList = ViewBindings.findChildViewById(rootView, id);
      if (parentList == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutSelectBinding((LinearLayout) rootView, childList, parentList, tvEmpty);
    }
    // That case yields a message ending in ":id/parent_rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
