/*
 * Inflates activity_main, whose root is a FrameLayout, and exposes its two bottom navigation
 * views, location tips area and main pager as typed fields. inflate builds the view tree and hands
 * its root to bind. bind checks the four required ids one after another and builds the object only
 * when all are present; otherwise it throws with the resource name of the id it stopped at.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miguan.jzzp.R;
import com.noober.background.view.BLFrameLayout;
import com.template.jzzp.view.NavBottomView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.bottom_navigation_tob and typed as the app's NavBottomView.
   */
  @NonNull
  public final NavBottomView bottomNavTob;

  /**
   * Bound from R.id.bottom_navigation_toc. Both bottom navigation views are required, so the
   * layout has to contain both ids even if only one is shown.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Bound from R.id.fl_location_tips; mainPager comes from vp_main.
   */
  @NonNull
  public final BLFrameLayout locationTipsLayout;

  @NonNull
  public final ViewPager2 mainPager;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull NavBottomView bottomNavTob,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull BLFrameLayout locationTipsLayout, @NonNull ViewPager2 mainPager) {
    this.rootView = rootView;
    this.bottomNavTob = bottomNavTob;
    this.bottomNavigation = bottomNavigation;
    this.locationTipsLayout = locationTipsLayout;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, means attachToParent true needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is bottom_navigation_tob, bottom_navigation_toc, fl_location_tips, vp_main. The id
      // variable always holds the last id tried, so a miss on vp_main reports vp_main after three
      // successful lookups.
      id = R.id.bottom_navigation_tob;
      NavBottomView bottomNavigationTob = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationTob == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_toc;
      BottomNavigationView bottomNavigationToc = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationToc == null) {
        break missingId;
      }

      id = R.id.fl_location_tips;
      BLFrameLayout flLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (flLocationTips == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; a different root type fails here.
      return new MainActivityBinding((FrameLayout) rootView, bottomNavigationTob,
          bottomNavigationToc, flLocationTips, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
