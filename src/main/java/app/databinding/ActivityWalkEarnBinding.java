/*
 * Binds R.layout.activity_walk_earn, whose root is a FrameLayout, to typed fields for the
 * step-earning screen. inflate builds the tree and passes it to bind, which looks up seven views
 * in order and throws naming the first one absent. The order is the title bar include, location
 * tip, walk info block, marker progress view, coupon count, claim button and step count. The
 * progress view is the app's MarkerProgressView and two views are background-library types, so the
 * layout must use those classes for their ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miguan.jzzp.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.MarkerProgressView;

/**
 * Holds R.layout.activity_walk_earn: the included title bar, today's steps, the step progress with
 * its coupon markers, the coupon count, the claim button and the permission tip.
 */
public final class ActivityWalkEarnBinding implements ViewBinding {
  /**
   * Unlike the other activity bindings here, the root is a FrameLayout, and getRoot returns it as
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final BLFrameLayout flLocationTips;

  @NonNull
  public final LinearLayout llWalkInfo;

  @NonNull
  public final MarkerProgressView progressView;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final BLTextView getCouponView;

  @NonNull
  public final TextView walkNumView;

  private ActivityWalkEarnBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBarBinding titleLayout, @NonNull BLFrameLayout flLocationTips,
      @NonNull LinearLayout llWalkInfo, @NonNull MarkerProgressView progressView,
      @NonNull TextView couponView, @NonNull BLTextView getCouponView,
      @NonNull TextView walkNumView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.flLocationTips = flLocationTips;
    this.llWalkInfo = llWalkInfo;
    this.progressView = progressView;
    this.couponView = couponView;
    this.getCouponView = getCouponView;
    this.walkNumView = walkNumView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root takes the parent's layout params. It is added to parent
    // only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_walk_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkEarnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw after the block names the view that failed.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.fl_location_tips;
      BLFrameLayout flLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (flLocationTips == null) {
        break missingId;
      }

      id = R.id.ll_walk_info;
      LinearLayout llWalkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWalkInfo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // A view of another class under progress_view fails the generic cast here with a
      // ClassCastException.
      MarkerProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      BLTextView getCouponView = ViewBindings.findChildViewById(rootView, id);
      if (getCouponView == null) {
        break missingId;
      }

      id = R.id.tv_walk_num;
      TextView walkNumView = ViewBindings.findChildViewById(rootView, id);
      if (walkNumView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to FrameLayout.
      return new ActivityWalkEarnBinding((FrameLayout) rootView, binding_titleLayout,
          flLocationTips, llWalkInfo, progressView, couponView, getCouponView, walkNumView);
    }
    // Builds the message from the id's resource name. For example, a missing tv_walk_num gives one
    // ending in :id/tv_walk_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
