/*
 * Inflates fragment_msg, rooted at a BLFrameLayout, and exposes its top background image,
 * empty-state layout and text, refresh container and list as typed fields. inflate creates the
 * view tree and passes its root to bind. bind finds five required children in a fixed order and
 * constructs the object only when all are present; otherwise it throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MsgFragmentBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  /**
   * Bound from R.id.iv_topbg; nodataText comes from tv_nodata.
   */
  @NonNull
  public final ImageView topBgImage;

  /**
   * Bound from R.id.nodataLl, the same id name that the job status and msg tob layouts use for
   * their empty-state container.
   */
  @NonNull
  public final LinearLayout nodataLayout;

  /**
   * Bound from R.id.refresh_layout and typed as SmartRefreshLayout; tabList comes from the tabList
   * id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView nodataText;

  private MsgFragmentBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView topBgImage,
      @NonNull LinearLayout nodataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabList, @NonNull TextView nodataText) {
    this.rootView = rootView;
    this.topBgImage = topBgImage;
    this.nodataLayout = nodataLayout;
    this.refreshLayout = refreshLayout;
    this.tabList = tabList;
    this.nodataText = nodataText;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root returned here is what bind checks. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is iv_topbg, nodataLl, refresh_layout, tabList, tv_nodata. A missing refresh_layout
      // stops the lookups after two successes, and tabList and tv_nodata are not checked.
      id = R.id.iv_topbg;
      ImageView ivTopbg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbg == null) {
        break missingId;
      }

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

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLFrameLayout, not just any FrameLayout.
      return new MsgFragmentBinding((BLFrameLayout) rootView, ivTopbg, nodataLl, refreshLayout,
          tabList, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
