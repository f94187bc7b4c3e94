/*
 * Wraps the item_filter_city layout, whose root is itself the only bound view. bind casts the
 * given view to BLTextView and uses that one object both as the root and as text, so no child
 * lookup by id is needed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

public final class FilterCityItemBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView text;

  private FilterCityItemBinding(@NonNull BLTextView rootView, @NonNull BLTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCityItemBinding bind(@NonNull View rootView) {
    // This check runs before the casts, so a null root fails with a message naming the argument
    // instead of failing inside a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same object; a root of any other class fails here with
    // ClassCastException.
    BLTextView text = (BLTextView) rootView;

    return new FilterCityItemBinding((BLTextView) rootView, text);
  }
}
