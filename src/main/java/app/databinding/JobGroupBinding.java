/*
 * Binds the activity_jobgroup layout. inflate builds the tree, and bind finds four required
 * children under its BLLinearLayout root and passes them to the private constructor. The views
 * under ll_title and nodataLl are wrapped as TitleBarBinding and EmptyStateBinding, while the
 * refresh layout and list are kept as raw views. A missing id ends bind with a
 * NullPointerException naming the first id not found, so every field of a returned binding is set.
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

public final class JobGroupBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final EmptyStateBinding emptyData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabList;

  /**
   * Private: instances come only from bind, after all four lookups succeed.
   */
  private JobGroupBinding(@NonNull BLLinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull EmptyStateBinding emptyData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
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
  public static JobGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false yields correct layout params. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jobgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Each wrapper is built right after its view is found. If nodataLl or a later id is missing,
      // the title wrapper is discarded.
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

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // Casts the root to BLLinearLayout. A layout whose root is another class fails here with
      // ClassCastException even though all children were found.
      return new JobGroupBinding((BLLinearLayout) rootView, binding_llTitle, binding_nodataLl,
          refreshLayout, tabList);
    }
    // Example: if only tabList is absent, id still equals R.id.tabList, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
