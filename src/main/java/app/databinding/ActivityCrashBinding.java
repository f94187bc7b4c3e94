/*
 * Gives typed access to the views of the activity_crash layout: two buttons, an error text and an
 * included title bar. Both inflate overloads load the layout and pass the root to bind. bind looks
 * up each child in a fixed order and only then calls the private constructor, so a returned
 * instance always holds non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class ActivityCrashBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnClose;

  public final Button btnRestart;

  public final TitleBarBinding llTitle;

  public final TextView tvError;

  private ActivityCrashBinding(LinearLayout rootView, Button btnClose, Button btnRestart,
      TitleBarBinding llTitle, TextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestart = btnRestart;
    this.llTitle = llTitle;
    this.tvError = tvError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCrashBinding inflate(LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCrashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here. Attaching waits for the
    // flag below, so the root is added at most once, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCrashBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Any exception from the title bar's own lookups is not caught here and propagates out of
      // this bind.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityCrashBinding((LinearLayout) rootView, btnClose, btnRestart,
          binding_llTitle, tvError);
    }
    // Example: if btnClose exists but btnRestart does not, id still holds R.id.btnRestart, so that
    // resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
