/*
 * Holds typed references to the views of the activity_addlicense layout, so callers need not
 * repeat id lookups. inflate builds the view tree from that layout and passes its root to bind.
 * bind finds each required child by id, wraps the ll_title child in a TitleBarBinding, and builds
 * the instance. bind can also be called on its own for a tree that already exists. If any child is
 * missing, construction stops with a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class AddLicenseBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. bind casts it to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText companyEdit;

  @NonNull
  public final BLEditText idNoEdit;

  @NonNull
  public final BLEditText nameEdit;

  @NonNull
  public final FrameLayout addPhotoLayout;

  @NonNull
  public final ImageView idNoImage;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * This holds a nested binding for the title bar child, not a plain view. The title bar's own
   * views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final BLTextView submitButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private AddLicenseBinding(@NonNull LinearLayout rootView, @NonNull BLEditText companyEdit,
      @NonNull BLEditText idNoEdit, @NonNull BLEditText nameEdit,
      @NonNull FrameLayout addPhotoLayout, @NonNull ImageView idNoImage,
      @NonNull LinearLayout tipsLayout, @NonNull TitleBarBinding titleBar,
      @NonNull BLTextView submitButton) {
    this.rootView = rootView;
    this.companyEdit = companyEdit;
    this.idNoEdit = idNoEdit;
    this.nameEdit = nameEdit;
    this.addPhotoLayout = addPhotoLayout;
    this.idNoImage = idNoImage;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attaching is done
    // below so that bind still receives the layout root; attaching during inflation would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_addlicense, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLicenseBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // A failed lookup leaves id holding that view's id. For example, if et_company is found and
    // et_idno is not, id is R.id.et_idno when the block is left.
    missingId: {
      id = R.id.et_company;
      BLEditText companyEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyEdit == null) {
        break missingId;
      }

      id = R.id.et_idno;
      BLEditText idNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (idNoEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      BLEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.fl_addphoto;
      FrameLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = R.id.iv_idno;
      ImageView idNoImage = ViewBindings.findChildViewById(rootView, id);
      if (idNoImage == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // If the title bar lacks one of its own children, TitleBarBinding.bind throws and names that
      // child, not ll_title.
      TitleBarBinding titleBar = TitleBarBinding.bind(llTitle);

      id = R.id.tv_submit;
      BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new AddLicenseBinding((LinearLayout) rootView, companyEdit, idNoEdit, nameEdit,
          addPhotoLayout, idNoImage, tipsLayout, titleBar, submitButton);
    }
    // getResourceName returns the package:type/entry form, so the message names the id entry as it
    // appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
