/*
 * Binds the bottom navigation layout, whose five LinearLayout children ll_nav_1 to ll_nav_5 must
 * all exist under a LinearLayout root. The one-argument inflate delegates with no parent and no
 * attaching; the three-argument form inflates, optionally adds the root to parent, then calls
 * bind, which either returns the filled binding or throws naming the first absent id.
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
import androidx.viewbinding.ViewBindings;

public final class BottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNav1;

  @NonNull
  public final LinearLayout llNav2;

  @NonNull
  public final LinearLayout llNav3;

  @NonNull
  public final LinearLayout llNav4;

  @NonNull
  public final LinearLayout llNav5;

  private BottomNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNav1,
      @NonNull LinearLayout llNav2, @NonNull LinearLayout llNav3, @NonNull LinearLayout llNav4,
      @NonNull LinearLayout llNav5) {
    this.rootView = rootView;
    this.llNav1 = llNav1;
    this.llNav2 = llNav2;
    this.llNav3 = llNav3;
    this.llNav4 = llNav4;
    this.llNav5 = llNav5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_nav_tob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      // Checked in order 1 to 5; e.g. if ll_nav_3 is absent, ll_nav_1 and ll_nav_2 were found,
      // ll_nav_4 and ll_nav_5 are never looked up, and the message names ll_nav_3.
      id = R.id.ll_nav_1;
      LinearLayout llNav1 = ViewBindings.findChildViewById(rootView, id);
      if (llNav1 == null) {
        break missingId;
      }

      id = R.id.ll_nav_2;
      LinearLayout llNav2 = ViewBindings.findChildViewById(rootView, id);
      if (llNav2 == null) {
        break missingId;
      }

      id = R.id.ll_nav_3;
      LinearLayout llNav3 = ViewBindings.findChildViewById(rootView, id);
      if (llNav3 == null) {
        break missingId;
      }

      id = R.id.ll_nav_4;
      LinearLayout llNav4 = ViewBindings.findChildViewById(rootView, id);
      if (llNav4 == null) {
        break missingId;
      }

      id = R.id.ll_nav_5;
      LinearLayout llNav5 = ViewBindings.findChildViewById(rootView, id);
      if (llNav5 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, else this cast throws.
      return new BottomNavBinding((LinearLayout) rootView, llNav1, llNav2, llNav3, llNav4, llNav5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
