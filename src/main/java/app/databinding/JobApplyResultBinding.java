/*
 * Gives typed access to the activity_tobjobapply_result layout: a result image, three result
 * texts, a submit view, a result container and a nested title bar binding. The one-argument
 * inflate inflates with no parent, and the three-argument one can attach to a parent. Both end in
 * bind, which checks seven child ids in a fixed order and throws on the first one that is absent.
 * The title bar child is handed to TitleBarBinding.bind, so its own binding is built as part of
 * this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class JobApplyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final BLLinearLayout llResult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Not a View but the binding built from the child with id ll_title; the title bar's views are
   * reached through this object.
   */
  @NonNull
  public final TitleBarBinding llTitle;

  private JobApplyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull BLLinearLayout llResult, @NonNull TextView tvDesc, @NonNull TextView tvReason,
      @NonNull TextView tvResult, @NonNull BLTextView tvSubmit, @NonNull TitleBarBinding llTitle) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.tvDesc = tvDesc;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
    this.tvSubmit = tvSubmit;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the resource are not applied and nothing
    // is attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tobjobapply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplyResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Lookups run in sorted id order, iv_result, ll_result, ll_title, tv_desc, tv_reason,
    // tv_result, tv_submit, not in field order; if tv_desc and tv_submit are both absent, only
    // tv_desc is reported.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      BLLinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title bar is bound as soon as it is found, before tv_desc and the later ids are
      // checked.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // binding_llTitle goes last here to match the constructor's parameter order, though it was
      // looked up third.
      return new JobApplyResultBinding((LinearLayout) rootView, ivResult, llResult, tvDesc,
          tvReason, tvResult, tvSubmit, binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
