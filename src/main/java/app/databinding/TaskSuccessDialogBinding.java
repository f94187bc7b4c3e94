/*
 * Gives typed access to the task_success_dialog layout: an ad container, a logo, gold-number and
 * title texts, and a BLTextView under tv_sure, all under a BLLinearLayout root. Either inflate
 * overload loads the layout detached and passes the root to bind. bind resolves five ids in order
 * and builds the instance only once every one was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class TaskSuccessDialogBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  public final LinearLayout adContainer;

  public final ImageView ivLogo;

  public final TextView tvGoldNum;

  public final BLTextView tvSure;

  public final TextView tvTitle;

  private TaskSuccessDialogBinding(BLLinearLayout rootView, LinearLayout adContainer,
      ImageView ivLogo, TextView tvGoldNum, BLTextView tvSure, TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivLogo = ivLogo;
    this.tvGoldNum = tvGoldNum;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static TaskSuccessDialogBinding inflate(LayoutInflater inflater) {
    // A null parent with no attaching returns a free-standing root, leaving the caller to place
    // getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  public static TaskSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskSuccessDialogBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.ad_container;
      // Here ad_container is a LinearLayout, unlike the FrameLayout with the same id in
      // ActivityHotSplashBinding; each binding casts to its own layout's type.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a BLLinearLayout for the cast.
      return new TaskSuccessDialogBinding((BLLinearLayout) rootView, adContainer, ivLogo, tvGoldNum,
          tvSure, tvTitle);
    }
    // Example: if tv_gold_num is absent, ad_container and iv_logo are found first, then the
    // message names tv_gold_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
