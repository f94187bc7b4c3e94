/*
 * Binds the activity_myrefund layout: an included title bar held as a TitleBarBinding and a
 * BLTextView tv_submit, under a RelativeLayout root. Both inflate forms end in bind, which looks
 * up ll_title first and tv_submit second and throws, naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarBinding llTitle;

  @NonNull
  public final BLTextView tvSubmit;

  private MyRefundBinding(@NonNull RelativeLayout rootView, @NonNull TitleBarBinding llTitle,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myrefund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRefundBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Title lookups nest inside TitleBarBinding.bind, which may throw for its own missing
      // children.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      // Only searched once the title binding is built; if ll_title is absent the error names
      // ll_title even when tv_submit is also missing.
      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Needs a RelativeLayout root or the cast throws ClassCastException.
      return new MyRefundBinding((RelativeLayout) rootView, binding_llTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
