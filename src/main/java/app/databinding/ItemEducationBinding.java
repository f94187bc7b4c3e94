/*
 * Wraps R.layout.item_education, whose root is itself a TextView, so bind needs no child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miguan.jzzp.R;

public final class ItemEducationBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private ItemEducationBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemEducationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching needs a non-null parent when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEducationBinding bind(View rootView) {
    // There is no id lookup to fail here, so a null root is rejected explicitly with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and textView end up as the same object; a root of any other type throws
    // ClassCastException on this cast.
    TextView textView = (TextView) rootView;

    return new ItemEducationBinding((TextView) rootView, textView);
  }
}
