/*
 * Gives typed access to the fragment_alljob layout: three filter frames with their labels, a
 * location and a title text, an included empty-state block, a refresh layout and a RecyclerView.
 * Only the three-argument inflate exists, so callers always pass a parent and the attach flag. The
 * root is inflated detached, optionally added, then passed to bind. bind resolves ten ids in a
 * fixed order, hands the nodataLl include to EmptyStateBinding, and constructs the instance only
 * when every lookup succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAllJobBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  public final FrameLayout flArea;

  public final FrameLayout flSort;

  public final FrameLayout flType;

  /**
   * Bound through EmptyStateBinding, so the view with id nodataLl is both that binding's root and
   * its content.
   */
  public final EmptyStateBinding nodataLl;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView tabList;

  public final TextView tvArea;

  public final TextView tvLocation;

  public final TextView tvSort;

  public final TextView tvTitle;

  public final TextView tvType;

  private FragmentAllJobBinding(BLLinearLayout rootView, FrameLayout flArea, FrameLayout flSort,
      FrameLayout flType, EmptyStateBinding nodataLl, SmartRefreshLayout refreshLayout,
      RecyclerView tabList, TextView tvArea, TextView tvLocation, TextView tvSort, TextView tvTitle,
      TextView tvType) {
    this.rootView = rootView;
    this.flArea = flArea;
    this.flSort = flSort;
    this.flType = flType;
    this.nodataLl = nodataLl;
    this.refreshLayout = refreshLayout;
    this.tabList = tabList;
    this.tvArea = tvArea;
    this.tvLocation = tvLocation;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAllJobBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a parent, the root's layout params are built for that parent. false means the inflater
    // never adds the root itself; the flag below handles that.
    View root = inflater.inflate(R.layout.fragment_alljob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllJobBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.fl_area;
      FrameLayout flArea = ViewBindings.findChildViewById(rootView, id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.fl_sort;
      FrameLayout flSort = ViewBindings.findChildViewById(rootView, id);
      if (flSort == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.nodataLl;
      // Looked up as a plain View because EmptyStateBinding.bind takes the view and does its own
      // cast.
      View nodataLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataLl == null) {
        break missingId;
      }
      // A nodataLl view that is not a LinearLayout throws ClassCastException inside
      // EmptyStateBinding.bind, after the three frames were already found.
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout. Several arguments share a type, so swapping two of them
      // would still compile; the order must follow the constructor's parameters.
      return new FragmentAllJobBinding((BLLinearLayout) rootView, flArea, flSort, flType,
          binding_nodataLl, refreshLayout, tabList, tvArea, tvLocation, tvSort, tvTitle, tvType);
    }
    // Example: if only tv_sort and tv_title are absent, the lookups stop at tv_sort, so the
    // message names tv_sort and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
