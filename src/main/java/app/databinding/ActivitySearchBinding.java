/*
 * Turns the search screen layout R.layout.activity_search into one object holding typed references
 * to its views. inflate builds the view tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each required child by id and wraps the two nested layouts in their own
 * binding types. Only then does it call the private constructor. Because the constructor is
 * private and bind null-checks each lookup, each view field set from a direct lookup is non-null
 * on any instance; a missing view ends in a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout
   * only after all lookups succeed, so a root of another type throws ClassCastException there
   * instead of the missing-view error.
   */
  private final LinearLayout rootView;

  public final BLEditText etSearch;

  /**
   * Holds the TitleBarBinding built from the view found under R.id.ll_title, not that view itself.
   */
  public final TitleBarBinding llTitle;

  public final EmptyStateBinding nodataLl;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  /**
   * Found under R.id.tv_biaozhu; tvDispatch and tvService are likewise found under R.id.tv_daifa
   * and R.id.tv_kf, so a missing-view message shows those id names rather than these field names.
   */
  public final BLTextView tvAnnotate;

  public final BLTextView tvDispatch;

  public final BLTextView tvHome;

  public final BLTextView tvService;

  public final BLTextView tvModify;

  public final BLTextView tvSearch;

  public final BLTextView tvTeach;

  private ActivitySearchBinding(LinearLayout rootView, BLEditText etSearch, TitleBarBinding llTitle,
      EmptyStateBinding nodataLl, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      BLTextView tvAnnotate, BLTextView tvDispatch, BLTextView tvHome, BLTextView tvService,
      BLTextView tvModify, BLTextView tvSearch, BLTextView tvTeach) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llTitle = llTitle;
    this.nodataLl = nodataLl;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAnnotate = tvAnnotate;
    this.tvDispatch = tvDispatch;
    this.tvHome = tvHome;
    this.tvService = tvService;
    this.tvModify = tvModify;
    this.tvSearch = tvSearch;
    this.tvTeach = tvTeach;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the layout params on the root element are not
    // turned into params for any container.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies layout params
    // and the add is done explicitly below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after any break it still holds the id that failed;
    // e.g. if et_search is found but ll_title is not, id equals R.id.ll_title when control leaves
    // the block.
    missingId: {
      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.nodataLl;
      View nodataLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataLl == null) {
        break missingId;
      }
      EmptyStateBinding binding_nodataLl = EmptyStateBinding.bind(nodataLl);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_biaozhu;
      BLTextView tvAnnotate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotate == null) {
        break missingId;
      }

      id = R.id.tv_daifa;
      BLTextView tvDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatch == null) {
        break missingId;
      }

      id = R.id.tv_home;
      BLTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      BLTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      BLTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_search;
      BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_teach;
      BLTextView tvTeach = ViewBindings.findChildViewById(rootView, id);
      if (tvTeach == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, binding_llTitle,
          binding_nodataLl, refreshLayout, rvList, tvAnnotate, tvDispatch, tvHome, tvService,
          tvModify, tvSearch, tvTeach);
    }
    // Only reached by a break. getResourceName returns the full name in package:type/entry form,
    // so the ll_title case above gives a message ending in ":id/ll_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
