/*
 * Binds the item_select_parent layout, a LinearLayout root with two text views, to typed fields.
 * inflate creates the tree and passes the root to bind, which finds tv_content and then tv_count
 * before calling the private constructor. If either is absent, bind throws a NullPointerException
 * naming the first one not found.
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

public final class SelectParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final BLTextView count;

  private SelectParentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull BLTextView count) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because the view is then added by hand.
    View root = inflater.inflate(R.layout.item_select_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectParentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BLTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayout for the cast
      // to pass.
      return new SelectParentBinding((LinearLayout) rootView, content, count);
    }
    // Example: with both ids missing, the checks stop at tv_content, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
