/*
 * Holds typed references to the three text views of R.layout.item_earn_detail under a
 * BLLinearLayout root. Only the three-argument inflate exists, so callers choose the parent and
 * whether to attach. bind then finds tv_content, tv_date and tv_title in that order and throws a
 * NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemEarnDetailBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvDate;

  public final TextView tvTitle;

  private ItemEarnDetailBinding(BLLinearLayout rootView, TextView tvContent, TextView tvDate,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static ItemEarnDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_earn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEarnDetailBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to BLLinearLayout happens only after all three lookups succeed.
      return new ItemEarnDetailBinding((BLLinearLayout) rootView, tvContent, tvDate, tvTitle);
    }
    // For example, a missing tv_date gives a message ending in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
