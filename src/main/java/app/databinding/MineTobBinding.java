/*
 * Inflates fragment_mine_tob, a ScrollView-rooted page, and exposes seventeen children as typed
 * fields: a head image, nine clickable rows or sections, a buy button and six text views. Only a
 * three-argument inflate is offered, so a parent and an attach flag are always passed. inflate
 * hands the root to bind. bind checks all seventeen ids in a fixed order and builds the object
 * through the private constructor only when every one is found. Otherwise it throws with the name
 * of the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class MineTobBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.iv_head and typed as ConstraintLayout's ImageFilterView. The view with that id
   * must be that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageFilterView headImage;

  /**
   * Bound from R.id.ll_bd. findJobLayout and kfLayout come from ll_findjob and ll_kf.
   */
  @NonNull
  public final LinearLayout bdLayout;

  @NonNull
  public final LinearLayout findJobLayout;

  @NonNull
  public final LinearLayout kfLayout;

  /**
   * Bound from R.id.ll_onlineposition. It is the only row typed as BLLinearLayout; the other
   * layout rows are plain LinearLayouts.
   */
  @NonNull
  public final BLLinearLayout onlinePositionLayout;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Bound from R.id.ll_post_other, while postJobLayout below comes from ll_postjob. The two ids
   * differ only by the underscore and suffix, so take care when renaming either.
   */
  @NonNull
  public final LinearLayout postOtherLayout;

  @NonNull
  public final LinearLayout postJobLayout;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * Bound from R.id.tv_buy as a BLTextView.
   */
  @NonNull
  public final BLTextView buyText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView mobileText;

  /**
   * Bound from R.id.tv_publish_job_num. The remaining text fields follow the tv_ prefix:
   * tv_company, tv_mobile, tv_username, tv_vip_date, tv_vip_name.
   */
  @NonNull
  public final TextView publishJobNumText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView vipDateText;

  @NonNull
  public final TextView vipNameText;

  private MineTobBinding(@NonNull ScrollView rootView, @NonNull ImageFilterView headImage,
      @NonNull LinearLayout bdLayout, @NonNull LinearLayout findJobLayout,
      @NonNull LinearLayout kfLayout, @NonNull BLLinearLayout onlinePositionLayout,
      @NonNull LinearLayout orderLayout, @NonNull LinearLayout postOtherLayout,
      @NonNull LinearLayout postJobLayout, @NonNull LinearLayout refundLayout,
      @NonNull LinearLayout settingLayout, @NonNull BLTextView buyText,
      @NonNull TextView companyText, @NonNull TextView mobileText,
      @NonNull TextView publishJobNumText, @NonNull TextView usernameText,
      @NonNull TextView vipDateText, @NonNull TextView vipNameText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.bdLayout = bdLayout;
    this.findJobLayout = findJobLayout;
    this.kfLayout = kfLayout;
    this.onlinePositionLayout = onlinePositionLayout;
    this.orderLayout = orderLayout;
    this.postOtherLayout = postOtherLayout;
    this.postJobLayout = postJobLayout;
    this.refundLayout = refundLayout;
    this.settingLayout = settingLayout;
    this.buyText = buyText;
    this.companyText = companyText;
    this.mobileText = mobileText;
    this.publishJobNumText = publishJobNumText;
    this.usernameText = usernameText;
    this.vipDateText = vipDateText;
    this.vipNameText = vipNameText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ScrollView root itself. attachToParent true with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_mine_tob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seventeen lookups in field order, each assigning id first. If ll_refund is the first
      // absent id, the eight lookups before it succeed, the eight after it never run, and the
      // message names ll_refund.
      id = R.id.iv_head;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_bd;
      LinearLayout llBd = ViewBindings.findChildViewById(rootView, id);
      if (llBd == null) {
        break missingId;
      }

      id = R.id.ll_findjob;
      LinearLayout llFindjob = ViewBindings.findChildViewById(rootView, id);
      if (llFindjob == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_onlineposition;
      BLLinearLayout llOnlineposition = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineposition == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_post_other;
      LinearLayout llPostOther = ViewBindings.findChildViewById(rootView, id);
      if (llPostOther == null) {
        break missingId;
      }

      id = R.id.ll_postjob;
      LinearLayout llPostjob = ViewBindings.findChildViewById(rootView, id);
      if (llPostjob == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // The last eight lookups cover the buy button and text views, ending with tv_vip_name.
      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_publish_job_num;
      TextView tvPublishJobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishJobNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The cast requires the root element of fragment_mine_tob to be a ScrollView. The arguments
      // must stay in the constructor's parameter order, since several neighbouring parameters
      // share the LinearLayout or TextView type and a swap would still compile.
      return new MineTobBinding((ScrollView) rootView, ivHead, llBd, llFindjob, llKf,
          llOnlineposition, llOrder, llPostOther, llPostjob, llRefund, llSetting, tvBuy, tvCompany,
          tvMobile, tvPublishJobNum, tvUsername, tvVipDate, tvVipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
