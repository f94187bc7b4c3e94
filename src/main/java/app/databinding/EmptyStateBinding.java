/*
 * Wraps an existing LinearLayout, found by a parent binding, in a binding whose only field,
 * content, is that same root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  private EmptyStateBinding(LinearLayout rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    // Without this check, casting null would succeed silently and the binding would hold null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    LinearLayout content = (LinearLayout) rootView;

    return new EmptyStateBinding((LinearLayout) rootView, content);
  }
}
