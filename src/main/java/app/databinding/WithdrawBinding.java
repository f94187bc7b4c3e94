/*
 * Binds activity_withdraw, rooted in a FrameLayout, to typed fields. These cover a title bar
 * binding, a list, two tip texts, money and coupon texts, and a submit button. inflate creates the
 * tree, attaches it only when asked, and hands the root to bind. bind resolves the title bar first
 * and wraps it in TitleBarBinding, then resolves the remaining six views. It throws a
 * NullPointerException on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

public final class WithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding whose root is the ll_title FrameLayout. Its back, share and title views are
   * read through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tipsOneText;

  @NonNull
  public final TextView tipsTwoText;

  @NonNull
  public final TextView canGetMoneyText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final BLTextView submitButton;

  private WithdrawBinding(@NonNull FrameLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView listView, @NonNull TextView tipsOneText, @NonNull TextView tipsTwoText,
      @NonNull TextView canGetMoneyText, @NonNull TextView couponText,
      @NonNull BLTextView submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.listView = listView;
    this.tipsOneText = tipsOneText;
    this.tipsTwoText = tipsTwoText;
    this.canGetMoneyText = canGetMoneyText;
    this.couponText = couponText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // ll_title is checked first here, unlike the other screen bindings where it falls mid-order. A
    // broken title bar is therefore reported before any other lookup.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // TitleBarBinding.bind may throw on its own, naming one of the title bar's children instead
      // of an id of this layout.
      TitleBarBinding titleBar = TitleBarBinding.bind(llTitle);

      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // tips1 and tips2 are separate required ids, and both must be present.
      id = R.id.tips1;
      TextView tipsOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipsOneText == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tipsTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTwoText == null) {
        break missingId;
      }

      id = R.id.tv_can_get_money;
      TextView canGetMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (canGetMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups pass. The root must be a FrameLayout for this cast.
      return new WithdrawBinding((FrameLayout) rootView, titleBar, listView, tipsOneText,
          tipsTwoText, canGetMoneyText, couponText, submitButton);
    }
    // Example: if tv_coupon is the only missing view, id holds R.id.tv_coupon here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
