/*
 * Binds the activity_myorder layout: an included title bar wrapped in its own TitleBarBinding, a
 * no-data LinearLayout, a SmartRefreshLayout and a RecyclerView, all under a BLLinearLayout root.
 * inflate builds the tree unattached, adds it to parent only on request, and delegates to bind.
 * bind looks the children up in a fixed order, and the first one absent ends the block so its
 * resource name can be thrown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TitleBarBinding llTitle;

  @NonNull
  public final LinearLayout nodataLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabList;

  private MyOrderBinding(@NonNull BLLinearLayout rootView, @NonNull TitleBarBinding llTitle,
      @NonNull LinearLayout nodataLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.nodataLl = nodataLl;
    this.refreshLayout = refreshLayout;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Looked up as a plain View because it is only handed on to TitleBarBinding.bind.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title child is wrapped in its own binding, so its inner views must also exist or
      // TitleBarBinding.bind fails here.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      // Reached only after the title binding succeeds, so a broken title layout is reported before
      // nodataLl, refresh_layout or tabList are checked.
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

      // The cast fails with ClassCastException unless the root is a BLLinearLayout.
      return new MyOrderBinding((BLLinearLayout) rootView, binding_llTitle, nodataLl, refreshLayout,
          tabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
