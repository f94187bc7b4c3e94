/*
 * Gives typed access to the activity_hot_splash layout, whose FrameLayout root holds an ad
 * container and a background image. inflate loads the layout detached, attaches it only on
 * request, and hands the root to bind. bind needs both children present before it builds the
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class ActivityHotSplashBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout adContainer;

  public final ImageView ivRegisterBg;

  private ActivityHotSplashBinding(FrameLayout rootView, FrameLayout adContainer,
      ImageView ivRegisterBg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivRegisterBg = ivRegisterBg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityHotSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHotSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from adding the root; the attachToParent check below does
    // that once, and when true it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHotSplashBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_register_bg;
      ImageView ivRegisterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterBg == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. If ad_container is missing, iv_register_bg is
      // never searched and the error names ad_container.
      return new ActivityHotSplashBinding((FrameLayout) rootView, adContainer, ivRegisterBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
