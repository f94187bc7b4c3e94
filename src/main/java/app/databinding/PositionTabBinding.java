/*
 * Binds the fragment_positiontab layout: two no-data containers, two RecyclerViews, a
 * SmartRefreshLayout and a publish BLTextView under a BLLinearLayout root. inflate builds the tree
 * unattached, adds it to parent on request, and passes it to bind. bind checks all six ids in a
 * fixed order and constructs the binding only when every lookup returned a view; otherwise it
 * throws naming the first missing one.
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
import com.noober.background.view.BLScrollView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PositionTabBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout nodataLl;

  /**
   * The layout's view with this id must be a BLScrollView, since findChildViewById's result is
   * cast to the declared type on assignment.
   */
  @NonNull
  public final BLScrollView nodataSpecialLl;

  /**
   * questionList and tabList are both RecyclerViews; they are told apart only by id.
   */
  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final BLTextView tvPublish;

  private PositionTabBinding(@NonNull BLLinearLayout rootView, @NonNull LinearLayout nodataLl,
      @NonNull BLScrollView nodataSpecialLl, @NonNull RecyclerView questionList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView tabList,
      @NonNull BLTextView tvPublish) {
    this.rootView = rootView;
    this.nodataLl = nodataLl;
    this.nodataSpecialLl = nodataSpecialLl;
    this.questionList = questionList;
    this.refreshLayout = refreshLayout;
    this.tabList = tabList;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_positiontab, parent, false);
    // Setting attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.nodataLl;
      LinearLayout nodataLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataLl == null) {
        break missingId;
      }

      id = R.id.nodataSpecialLl;
      BLScrollView nodataSpecialLl = ViewBindings.findChildViewById(rootView, id);
      if (nodataSpecialLl == null) {
        break missingId;
      }

      id = R.id.questionList;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      // Found by searching each child's subtree, so refresh_layout need not sit directly under the
      // root.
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

      id = R.id.tv_publish;
      BLTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Every one of the six locals is non-null here; the root cast still throws if the root is
      // not a BLLinearLayout.
      return new PositionTabBinding((BLLinearLayout) rootView, nodataLl, nodataSpecialLl,
          questionList, refreshLayout, tabList, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
