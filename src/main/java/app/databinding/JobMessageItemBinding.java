/*
 * Binds the item_job_message layout to typed fields. These cover job, company, salary and
 * description texts, three tag texts with their container, and a QR area with an image plus save
 * and share containers. Only the three-argument inflate exists. It builds the tree, attaches it to
 * parent when asked, and passes the root to bind. bind performs thirteen required id lookups in a
 * fixed order and returns a binding holding the resolved views as final fields. A missing view
 * ends with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class JobMessageItemBinding implements ViewBinding {
  /**
   * Same class as qrLayout and the save and share containers. getRoot returns this outer one.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Found by bl_qr. qrImage, saveQrLayout and shareQrLayout are each looked up from the root as
   * well, so their nesting inside this layout is not checked.
   */
  @NonNull
  public final BLLinearLayout qrLayout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final BLLinearLayout saveQrLayout;

  @NonNull
  public final BLLinearLayout shareQrLayout;

  /**
   * Three tag texts are bound against it here, using the same ids tv_tag_one to tv_tag_three as
   * the job item binding, which adds a fourth.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView descTitleText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final BLTextView tagOneText;

  @NonNull
  public final BLTextView tagThreeText;

  @NonNull
  public final BLTextView tagTwoText;

  /**
   * Parameter order mirrors the field order, so a call must list qrLayout before qrImage and the
   * tags in the order one, three, two.
   */
  private JobMessageItemBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout qrLayout,
      @NonNull ImageView qrImage, @NonNull BLLinearLayout saveQrLayout,
      @NonNull BLLinearLayout shareQrLayout, @NonNull LinearLayout tagLayout,
      @NonNull TextView companyText, @NonNull TextView descText, @NonNull TextView descTitleText,
      @NonNull TextView jobText, @NonNull TextView salaryText, @NonNull BLTextView tagOneText,
      @NonNull BLTextView tagThreeText, @NonNull BLTextView tagTwoText) {
    this.rootView = rootView;
    this.qrLayout = qrLayout;
    this.qrImage = qrImage;
    this.saveQrLayout = saveQrLayout;
    this.shareQrLayout = shareQrLayout;
    this.tagLayout = tagLayout;
    this.companyText = companyText;
    this.descText = descText;
    this.descTitleText = descTitleText;
    this.jobText = jobText;
    this.salaryText = salaryText;
    this.tagOneText = tagOneText;
    this.tagThreeText = tagThreeText;
    this.tagTwoText = tagTwoText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout params during inflation. Any attaching happens
    // next.
    View root = inflater.inflate(R.layout.item_job_message, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMessageItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // Lookups run in alphabetical order of id name. When several views are absent, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.bl_qr;
      BLLinearLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.ll_save_qr;
      BLLinearLayout saveQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveQrLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_qr;
      BLLinearLayout shareQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareQrLayout == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // tv_desc and tv_desc_title are distinct ids, and each needs its own view.
      id = R.id.tv_desc_title;
      TextView descTitleText = ViewBindings.findChildViewById(rootView, id);
      if (descTitleText == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tv_tag_one;
      BLTextView tagOneText = ViewBindings.findChildViewById(rootView, id);
      if (tagOneText == null) {
        break missingId;
      }

      id = R.id.tv_tag_three;
      BLTextView tagThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tagThreeText == null) {
        break missingId;
      }

      id = R.id.tv_tag_two;
      BLTextView tagTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tagTwoText == null) {
        break missingId;
      }

      // When all lookups succeed, the root is cast to BLLinearLayout, which throws
      // ClassCastException for any other root type.
      return new JobMessageItemBinding((BLLinearLayout) rootView, qrLayout, qrImage, saveQrLayout,
          shareQrLayout, tagLayout, companyText, descText, descTitleText, jobText, salaryText,
          tagOneText, tagThreeText, tagTwoText);
    }
    // Example: a layout without ll_share_qr passes bl_qr, iv_qrcode and ll_save_qr, then reports
    // ll_share_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
