/*
 * Binds the item_postjob_salary layout, whose one required child is the tv_content text view.
 * inflate builds the tree and passes it to bind, which checks for that child before wrapping the
 * root.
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

/**
 * A view binding class for the layout {@code item_postjob_salary.xml}.<br/>
 */
public final class ItemPostjobSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemPostjobSalaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostjobSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent only supplies layout params, and
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_postjob_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostjobSalaryBinding bind(@NonNull View rootView) {
    // With a single lookup, no labelled block is needed: a missing view throws right here with
    // tv_content's resource name.
    int id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root passed in must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new ItemPostjobSalaryBinding((LinearLayout) rootView, tvContent);
  }
}
