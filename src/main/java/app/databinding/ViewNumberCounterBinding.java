/*
 * Gives typed access to the view_number_counter layout: minus and plus labels around an EditText
 * under a LinearLayout root. Either inflate overload loads the layout detached and hands the root
 * to bind. bind finds btnMinus, btnPlus and etNumber in that order and builds the instance only
 * when all three exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

public final class ViewNumberCounterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BLTextView btnMinus;

  public final BLTextView btnPlus;

  public final EditText etNumber;

  private ViewNumberCounterBinding(LinearLayout rootView, BLTextView btnMinus, BLTextView btnPlus,
      EditText etNumber) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etNumber = etNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNumberCounterBinding inflate(LayoutInflater inflater) {
    // Returns a root with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static ViewNumberCounterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching in one place, controlled by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_number_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNumberCounterBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.btnMinus;
      BLTextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      BLTextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.etNumber;
      // Typed as EditText, so the view with id etNumber must be an EditText or the assignment
      // throws ClassCastException.
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      return new ViewNumberCounterBinding((LinearLayout) rootView, btnMinus, btnPlus, etNumber);
    }
    // Example: if btnMinus is found but btnPlus is missing, the search ends there and the message
    // names btnPlus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
