/*
 * Binds the fragment_home_tob layout. inflate builds the tree and hands it to bind. bind requires
 * four child views, looked up by id, and stores them with the root in one object of final fields.
 * A missing child makes bind throw a NullPointerException that names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.jzzp.view.CustomSpinner;

/**
 * A view binding class for the layout {@code fragment_home_tob.xml}.<br/>
 */
public final class FragmentHomeTobBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout root;

  /**
   * Bound from the id nodataLl, so a search of the layout for a nodata_layout id will not find
   * this view.
   */
  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSpinner sortSpinner;

  @NonNull
  public final RecyclerView tabList;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentHomeTobBinding(@NonNull BLFrameLayout rootView,
      @NonNull LinearLayout nodataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomSpinner sortSpinner, @NonNull RecyclerView tabList) {
    this.root = rootView;
    this.nodataLayout = nodataLayout;
    this.refreshLayout = refreshLayout;
    this.sortSpinner = sortSpinner;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeTobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params, and
    // a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_tob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if sort_spinner is missing, nodataLl and refresh_layout are found, the third check
    // breaks with id still set to sort_spinner, and tabList is never searched.
    missingId: {
      id = R.id.nodataLl;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      CustomSpinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // The root passed in must be a BLFrameLayout, or this cast throws ClassCastException.
      return new FragmentHomeTobBinding((BLFrameLayout) rootView, nodataLayout, refreshLayout,
          sortSpinner, tabList);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
