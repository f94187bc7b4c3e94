/*
 * Binds the activity_postjdstep2 form under a FrameLayout root. The form holds four BL-styled
 * entry fields, a QR code area with its image, a nested title bar binding, a list, several text
 * views and a submit container. Both inflate forms end in bind, which checks fifteen ids in a
 * fixed order. bind returns an instance only when every lookup succeeds. Otherwise the first
 * absent id ends the search and is reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;

public final class PostJdStep2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLEditText descriptionEditText;

  @NonNull
  public final BLEditText jobEditText;

  @NonNull
  public final BLEditText peopleEditText;

  @NonNull
  public final BLEditText salaryEditText;

  /**
   * qrCodeLayout and qrCodeImage are bound independently from the root. bind does not check that
   * the image sits inside the layout.
   */
  @NonNull
  public final FrameLayout qrCodeLayout;

  /**
   * The field is typed as ConstraintLayout's ImageFilterView, so the iv_qrcode element must be
   * that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ImageFilterView qrCodeImage;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView jobTypeText;

  @NonNull
  public final TextView salaryUnitText;

  @NonNull
  public final BLLinearLayout submitLayout;

  @NonNull
  public final TextView uploadLicenseText;

  @NonNull
  public final TextView uploadQrCodeText;

  private PostJdStep2Binding(@NonNull FrameLayout rootView,
      @NonNull BLEditText descriptionEditText, @NonNull BLEditText jobEditText,
      @NonNull BLEditText peopleEditText, @NonNull BLEditText salaryEditText,
      @NonNull FrameLayout qrCodeLayout, @NonNull ImageFilterView qrCodeImage,
      @NonNull TitleBarBinding titleLayout, @NonNull RecyclerView listRecycler,
      @NonNull TextView cityText, @NonNull TextView contactText, @NonNull TextView jobTypeText,
      @NonNull TextView salaryUnitText, @NonNull BLLinearLayout submitLayout,
      @NonNull TextView uploadLicenseText, @NonNull TextView uploadQrCodeText) {
    this.rootView = rootView;
    this.descriptionEditText = descriptionEditText;
    this.jobEditText = jobEditText;
    this.peopleEditText = peopleEditText;
    this.salaryEditText = salaryEditText;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeImage = qrCodeImage;
    this.titleLayout = titleLayout;
    this.listRecycler = listRecycler;
    this.cityText = cityText;
    this.contactText = contactText;
    this.jobTypeText = jobTypeText;
    this.salaryUnitText = salaryUnitText;
    this.submitLayout = submitLayout;
    this.uploadLicenseText = uploadLicenseText;
    this.uploadQrCodeText = uploadQrCodeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostJdStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostJdStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and attaching happens only through the explicit addView.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_postjdstep2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostJdStep2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_description;
      BLEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.et_job;
      BLEditText jobEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobEditText == null) {
        break missingId;
      }

      // The id et_pepole feeds the peopleEditText field. The field name and the id differ, so
      // searching the code for one will not find the other.
      id = R.id.et_pepole;
      BLEditText peopleEditText = ViewBindings.findChildViewById(rootView, id);
      if (peopleEditText == null) {
        break missingId;
      }

      id = R.id.et_salary;
      BLEditText salaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (salaryEditText == null) {
        break missingId;
      }

      id = R.id.fl_addqrcode;
      FrameLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageFilterView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The ll_title root is handed to TitleBarBinding.bind. An exception from that call leaves
      // rv_list and the ids after it unchecked.
      TitleBarBinding titleLayout = TitleBarBinding.bind(llTitle);

      id = R.id.rv_list;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.tv_jobtype;
      TextView jobTypeText = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeText == null) {
        break missingId;
      }

      id = R.id.tv_salary_unit;
      TextView salaryUnitText = ViewBindings.findChildViewById(rootView, id);
      if (salaryUnitText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // The generic result is cast to BLLinearLayout here, so a tv_submit of another view class
      // throws ClassCastException, not the missing-id exception.
      BLLinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tv_upload_license;
      TextView uploadLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (uploadLicenseText == null) {
        break missingId;
      }

      id = R.id.tv_upload_qrcode;
      TextView uploadQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (uploadQrCodeText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share the type TextView or BLEditText, so a swap would still compile and bind
      // the wrong views.
      return new PostJdStep2Binding((FrameLayout) rootView, descriptionEditText, jobEditText,
          peopleEditText, salaryEditText, qrCodeLayout, qrCodeImage, titleLayout, listRecycler,
          cityText, contactText, jobTypeText, salaryUnitText, submitLayout, uploadLicenseText,
          uploadQrCodeText);
    }
    // id holds the failed lookup. For example, if only tv_upload_qrcode is missing, all fourteen
    // earlier views are found and the message names tv_upload_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
