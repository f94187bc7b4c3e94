/*
 * Inflates activity_jobstatus and exposes its title bar, empty-state layout, refresh container and
 * list as typed fields. Both inflate overloads end in bind, so a freshly inflated layout and an
 * existing view hierarchy are checked the same way. bind looks up each required child under the
 * root and wraps the included title bar in its own binding. If any id is absent, it throws before
 * an object is built.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JobStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, created by TitleBarBinding.bind from the ll_title
   * child.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Bound from R.id.nodataLl, the empty-state container. tabList and refreshLayout come from
   * tabList and refresh_layout.
   */
  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabList;

  private JobStatusBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull LinearLayout nodataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.nodataLayout = nodataLayout;
    this.refreshLayout = refreshLayout;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so the returned view is
    // the layout root itself, which bind needs. When parent is given, it still supplies layout
    // params. attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_jobstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as ll_title is found, before nodataLl, refresh_layout
      // and tabList are checked.
      TitleBarBinding titleBarBinding = TitleBarBinding.bind(llTitle);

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

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new JobStatusBinding((LinearLayout) rootView, titleBarBinding, nodataLl, refreshLayout,
          tabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
