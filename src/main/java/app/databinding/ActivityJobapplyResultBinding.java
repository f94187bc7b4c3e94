/*
 * Binds the activity_jobapply_result layout. inflate builds the view tree and passes it to bind.
 * bind looks up seven required child views by id, plus the child with id ll_title, which it wraps
 * in a TitleBarBinding, and stores them all in one object of final fields. A caller either
 * inflates through this class or hands an already inflated root to bind. Both paths end in bind,
 * which either returns a binding with every view field set or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

/**
 * A view binding class for the layout {@code activity_jobapply_result.xml}.<br/>
 */
public final class ActivityJobapplyResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final BLLinearLayout llResult;

  /**
   * Holds a nested binding, not a view: bind builds it from the child whose id is ll_title, so the
   * field name does not match that id.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null; it just stores
   * references and checks nothing itself.
   */
  private ActivityJobapplyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView ivResult,
      @NonNull BLLinearLayout llResult, @NonNull TitleBarBinding titleLayout,
      @NonNull RecyclerView tabList, @NonNull TextView tvOne, @NonNull TextView tvReason,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.titleLayout = titleLayout;
    this.tabList = tabList;
    this.tvOne = tvOne;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobapplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobapplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params; attaching
    // is done separately below. Passing true for attachToParent requires a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_jobapply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJobapplyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming exactly the
    // absent view, and later views are not searched. Example: if ll_result is missing,
    // ad_container and iv_result are found, the third check breaks, and the message names
    // ll_result.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      BLLinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      // The included title layout is found by the id ll_title, then wrapped in its own binding;
      // TitleBarBinding.bind can itself throw if that include lacks its children.
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      TitleBarBinding titleLayout = TitleBarBinding.bind(llTitle);

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root passed in must itself be a RelativeLayout; any other root type fails here with
      // ClassCastException even when all children are present.
      return new ActivityJobapplyResultBinding((RelativeLayout) rootView, adContainer, ivResult,
          llResult, titleLayout, tabList, tvOne, tvReason, tvResult);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
