/*
 * Gives typed access to the fragment_earn layout: five included rows of one shared type, plus
 * coin, coupon and tip texts and a convert label. inflate loads the layout detached and passes the
 * root to bind. bind first resolves the five rows, wrapping each in GoldItemBinding, then the six
 * plain views. The instance is built only after all eleven lookups succeed; the first missing id
 * stops the search and is reported in the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

public final class FragmentEarnBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The five GoldItemBinding fields share a type, so each is told apart only by the row view bind
   * handed it: ll_sign, ll_sign_continue, ll_video, ll_view_job and ll_walk.
   */
  public final GoldItemBinding llSign;

  public final GoldItemBinding llSignContinue;

  public final GoldItemBinding llVideo;

  public final GoldItemBinding llViewJob;

  public final GoldItemBinding llWalk;

  public final TextView tvCoin;

  public final BLTextView tvConvertMoney;

  public final TextView tvCoupon;

  public final TextView tvCouponNum;

  public final TextView tvMyCoin;

  public final TextView tvTips;

  private FragmentEarnBinding(LinearLayout rootView, GoldItemBinding llSign,
      GoldItemBinding llSignContinue, GoldItemBinding llVideo, GoldItemBinding llViewJob,
      GoldItemBinding llWalk, TextView tvCoin, BLTextView tvConvertMoney, TextView tvCoupon,
      TextView tvCouponNum, TextView tvMyCoin, TextView tvTips) {
    this.rootView = rootView;
    this.llSign = llSign;
    this.llSignContinue = llSignContinue;
    this.llVideo = llVideo;
    this.llViewJob = llViewJob;
    this.llWalk = llWalk;
    this.tvCoin = tvCoin;
    this.tvConvertMoney = tvConvertMoney;
    this.tvCoupon = tvCoupon;
    this.tvCouponNum = tvCouponNum;
    this.tvMyCoin = tvMyCoin;
    this.tvTips = tvTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEarnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEarnBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.ll_sign;
      View llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }
      // A failure thrown by GoldItemBinding.bind is not caught here, so it escapes this bind
      // before the remaining rows are looked up.
      GoldItemBinding binding_llSign = GoldItemBinding.bind(llSign);

      id = R.id.ll_sign_continue;
      View llSignContinue = ViewBindings.findChildViewById(rootView, id);
      if (llSignContinue == null) {
        break missingId;
      }
      GoldItemBinding binding_llSignContinue = GoldItemBinding.bind(llSignContinue);

      id = R.id.ll_video;
      View llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }
      GoldItemBinding binding_llVideo = GoldItemBinding.bind(llVideo);

      id = R.id.ll_view_job;
      View llViewJob = ViewBindings.findChildViewById(rootView, id);
      if (llViewJob == null) {
        break missingId;
      }
      GoldItemBinding binding_llViewJob = GoldItemBinding.bind(llViewJob);

      id = R.id.ll_walk;
      View llWalk = ViewBindings.findChildViewById(rootView, id);
      if (llWalk == null) {
        break missingId;
      }
      GoldItemBinding binding_llWalk = GoldItemBinding.bind(llWalk);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_convert_money;
      // Typed as BLTextView, so the view under tv_convert_money must be of that class or the
      // assignment fails with ClassCastException.
      BLTextView tvConvertMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Because many share TextView or GoldItemBinding,
      // a swap would compile and silently bind the wrong view to a field.
      return new FragmentEarnBinding((LinearLayout) rootView, binding_llSign, binding_llSignContinue,
          binding_llVideo, binding_llViewJob, binding_llWalk, tvCoin, tvConvertMoney, tvCoupon,
          tvCouponNum, tvMyCoin, tvTips);
    }
    // Example: with ll_video missing, ll_sign and ll_sign_continue are bound, then the search
    // stops, so the message names ll_video and no TextView is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
