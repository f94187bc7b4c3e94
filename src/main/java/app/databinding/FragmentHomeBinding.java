/*
 * Binds the fragment_home layout. inflate builds the tree and passes it to bind. bind resolves ten
 * required child views by id and stores them, together with the root, in one object of final
 * fields. Only the three-argument inflate exists here, so a caller must always state the parent
 * and whether to attach. Any missing child stops bind with a NullPointerException naming that
 * child's id, so a binding that is returned has every field set.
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
import androidx.viewpager.widget.ViewPager;

import com.miguan.jzzp.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.template.jzzp.view.SlidingTabLayout;

/**
 * A view binding class for the layout {@code fragment_home.xml}.<br/>
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it typed as BLFrameLayout, not as a plain
   * View.
   */
  @NonNull
  private final BLFrameLayout root;

  @NonNull
  public final BLFrameLayout flEarn;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final BLLinearLayout llSecurity;

  @NonNull
  public final RecyclerView rvFuncList;

  /**
   * Only a reference is held; nothing in this class links this tab strip to viewPager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind once all ten lookups have succeeded; the arguments are positional, so
   * their order must match the field list.
   */
  private FragmentHomeBinding(@NonNull BLFrameLayout rootView, @NonNull BLFrameLayout flEarn,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llReset,
      @NonNull BLLinearLayout llSearch, @NonNull BLLinearLayout llSecurity,
      @NonNull RecyclerView rvFuncList, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvFilter, @NonNull TextView tvLocation, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.flEarn = flEarn;
    this.llFilter = llFilter;
    this.llReset = llReset;
    this.llSearch = llSearch;
    this.llSecurity = llSecurity;
    this.rvFuncList = rvFuncList;
    this.tabLayout = tabLayout;
    this.tvFilter = tvFilter;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent, when given, only shapes layout params; attaching happens
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so that a break reports the first absent view only. Example: if
    // tv_filter is missing, the first seven lookups succeed, the eighth breaks, and tv_location
    // and viewPager are never searched.
    missingId: {
      id = R.id.fl_earn;
      BLFrameLayout flEarn = ViewBindings.findChildViewById(rootView, id);
      if (flEarn == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_security;
      BLLinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.rv_func_list;
      RecyclerView rvFuncList = ViewBindings.findChildViewById(rootView, id);
      if (rvFuncList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must be a BLFrameLayout, otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new FragmentHomeBinding((BLFrameLayout) rootView, flEarn, llFilter, llReset, llSearch,
          llSecurity, rvFuncList, tabLayout, tvFilter, tvLocation, viewPager);
    }
    // Only reachable through a break; the resource name makes the message show the id's name
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
