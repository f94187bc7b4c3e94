/*
 * Binds the layout_againsee_reward_video_dialog layout: a LinearLayout ad_container, two
 * TextViews, and a BLTextView tv_sure, under a LinearLayout root. Both inflate forms end in bind,
 * which looks the four ids up in order and either builds the binding or throws naming the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final BLTextView tvSure;

  private RewardVideoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView tvExit, @NonNull TextView tvGoldNum,
      @NonNull BLTextView tvSure) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvExit = tvExit;
    this.tvGoldNum = tvGoldNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater does not apply the root's layout_ attributes as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_againsee_reward_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardVideoDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Example: with ad_container and tv_exit found but tv_gold_num missing, tv_sure is never
      // looked up and the message names tv_gold_num.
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

      // Requires a LinearLayout root, else the cast throws.
      return new RewardVideoDialogBinding((LinearLayout) rootView, adContainer, tvExit, tvGoldNum,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
