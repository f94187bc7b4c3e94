/*
 * Gives typed access to the activity_earn_detail layout: an included title bar, a no-data
 * container, a refresh layout and a RecyclerView list. inflate loads the layout without attaching
 * and passes the root to bind. bind looks up the four children in declaration order and wraps the
 * title bar in its own binding. It either returns a fully populated instance or throws, naming the
 * first id it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEarnDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TitleBarBinding llTitle;

  public final LinearLayout nodataLl;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  private ActivityEarnDetailBinding(LinearLayout rootView, TitleBarBinding llTitle,
      LinearLayout nodataLl, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.nodataLl = nodataLl;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEarnDetailBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityEarnDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEarnDetailBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Only the included title bar's root is found here; resolving its inner views is left to
      // TitleBarBinding.bind, which receives that root.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.nodataLl;
      LinearLayout nodataLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataLl == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new ActivityEarnDetailBinding((LinearLayout) rootView, binding_llTitle, nodataLl,
          refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
