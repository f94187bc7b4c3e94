/*
 * Wraps the joblist_bottom_tips layout, exposing only its LinearLayout root with no child views to
 * look up. inflate builds the tree, optionally adds it to parent, and passes it to bind, which
 * checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miguan.jzzp.R;

import androidx.viewbinding.ViewBinding;

public final class JobListBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JobListBottomTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobListBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobListBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.joblist_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobListBottomTipsBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked before the cast; a root
    // that is not a LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JobListBottomTipsBinding((LinearLayout) rootView);
  }
}
