/*
 * Binds R.layout.activity_vip to typed fields for the membership screen. inflate builds the tree
 * and hands it to bind. bind finds the title bar include, the customer-service row, the plan list,
 * the job-count text and the pay button, in that order. It throws a NullPointerException naming
 * the first of them that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

/**
 * Holds R.layout.activity_vip: the included title bar, the membership plan list, the number of
 * online jobs the chosen plan allows, the customer-service row and the pay button.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final LinearLayout contactKfLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView postJobNumView;

  /**
   * The pay button is typed as the background library's BLTextView, so the layout must use that
   * class for this id or the assignment in bind fails.
   */
  @NonNull
  public final BLTextView submitButton;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleLayout,
      @NonNull LinearLayout contactKfLayout, @NonNull RecyclerView listView,
      @NonNull TextView postJobNumView, @NonNull BLTextView submitButton) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.contactKfLayout = contactKfLayout;
    this.listView = listView;
    this.postJobNumView = postJobNumView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root takes its layout params; the root is added by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break jumps past the constructor to the throw, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.ll_contact_kf;
      LinearLayout contactKfLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactKfLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The plan list is only located here; its adapter and layout manager are left to the caller.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_post_job_num;
      TextView postJobNumView = ViewBindings.findChildViewById(rootView, id);
      if (postJobNumView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise.
      return new ActivityVipBinding((LinearLayout) rootView, binding_titleLayout, contactKfLayout,
          listView, postJobNumView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
