/*
 * Wraps the fragment_hometab layout as typed, non-null view references. inflate builds the view
 * tree and passes its root to bind, which looks up three required children and hands them to the
 * private constructor. The block found under nodataLl is wrapped in an EmptyStateBinding. If any
 * id is absent, bind throws a NullPointerException naming that id, so a returned binding has every
 * field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabList;

  private HomeTabBinding(@NonNull BLLinearLayout rootView, @NonNull EmptyStateBinding emptyData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.refreshLayout = refreshLayout;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hometab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.nodataLl;
      View nodataLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataLl == null) {
        break missingId;
      }
      // The wrapper is built before the remaining lookups, so a later missing id discards it.
      EmptyStateBinding binding_nodataLl = EmptyStateBinding.bind(nodataLl);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      return new HomeTabBinding((BLLinearLayout) rootView, binding_nodataLl, refreshLayout, tabList);
    }
    // id still holds the last id tried, for example R.id.tabList when only the list is absent.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
