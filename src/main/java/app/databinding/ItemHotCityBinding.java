/*
 * Binds R.layout.item_hot_city, whose root is itself the only view, so no id lookup is needed.
 * bind casts the root to TextView and uses it as both rootView and textView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.miguan.jzzp.R;

/**
 * Holds R.layout.item_hot_city, whose root is the single TextView, so rootView and textView are the
 * same view.
 */
public final class ItemHotCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemHotCityBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params and is added to parent only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no lookup to fail, a null root would otherwise pass through
    // the cast into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemHotCityBinding((TextView) rootView, textView);
  }
}
