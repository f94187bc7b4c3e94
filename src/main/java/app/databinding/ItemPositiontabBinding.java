/*
 * Binds the item_positiontab layout. inflate builds the tree and passes it to bind. bind checks
 * fourteen required child views by id, in a fixed order, and stores them with the root in one
 * object of final fields. The first absent child ends the search and is named in a
 * NullPointerException. A binding that is returned therefore holds every view, including the two
 * Space widgets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * A view binding class for the layout {@code item_positiontab.xml}.<br/>
 */
public final class ItemPositiontabBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot typed as BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout llTips;

  @NonNull
  public final ConstraintLayout rlAction;

  /**
   * space and space1 are required like every other child, so removing either from the XML makes
   * bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final BLTextView tvEdit;

  @NonNull
  public final BLTextView tvJobStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvRecharge;

  @NonNull
  public final BLTextView tvRemain;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSettleType;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final BLTextView tvTips;

  /**
   * Fifteen positional arguments, several of them of the same BLTextView or TextView type, so
   * swapping two of them still compiles and silently binds the wrong view to a field.
   */
  private ItemPositiontabBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout llTips,
      @NonNull ConstraintLayout rlAction, @NonNull Space space, @NonNull Space space1,
      @NonNull BLTextView tvEdit, @NonNull BLTextView tvJobStatus, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull BLTextView tvRecharge, @NonNull BLTextView tvRemain,
      @NonNull TextView tvSalary, @NonNull TextView tvSettleType, @NonNull BLTextView tvSure,
      @NonNull BLTextView tvTips) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.rlAction = rlAction;
    this.space = space;
    this.space1 = space1;
    this.tvEdit = tvEdit;
    this.tvJobStatus = tvJobStatus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvRemain = tvRemain;
    this.tvSalary = tvSalary;
    this.tvSettleType = tvSettleType;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositiontabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, if given, only supplies layout params, and
    // attaching is done below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_positiontab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPositiontabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view.
    // Example: if tv_recharge is missing, the eight lookups from ll_tips through tv_name succeed,
    // the ninth breaks, and tv_remain through tv_tips are not searched.
    missingId: {
      id = R.id.ll_tips;
      BLLinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_action;
      ConstraintLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      BLTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_job_status;
      BLTextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      BLTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      BLTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_settle_type;
      TextView tvSettleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleType == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root passed in must be a BLLinearLayout, or this cast throws ClassCastException; the
      // argument order here must match the constructor's parameter order.
      return new ItemPositiontabBinding((BLLinearLayout) rootView, llTips, rlAction, space, space1,
          tvEdit, tvJobStatus, tvLocation, tvName, tvRecharge, tvRemain, tvSalary, tvSettleType,
          tvSure, tvTips);
    }
    // Only reached by a break; getResourceName gives the id's readable name for the message rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
