/*
 * Inflates fragment_msg_tob and keeps its BLFrameLayout root plus one required child, the
 * empty-state layout. inflate passes the inflated root to bind. bind either finds nodataLl and
 * builds the object or throws with that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLFrameLayout;

public final class MsgTobBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final LinearLayout nodataLayout;

  /**
   * Stores the views found by bind. It is private, so every instance comes from bind after the
   * lookup has succeeded.
   */
  private MsgTobBinding(@NonNull BLFrameLayout rootView, @NonNull LinearLayout nodataLayout) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_msg_tob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single required id, the exception can only ever name nodataLl.
      id = R.id.nodataLl;
      LinearLayout nodataLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataLl == null) {
        break missingId;
      }

      // The root must be a BLFrameLayout or this cast throws a ClassCastException.
      return new MsgTobBinding((BLFrameLayout) rootView, nodataLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
