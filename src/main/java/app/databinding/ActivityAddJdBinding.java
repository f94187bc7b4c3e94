/*
 * Binds R.layout.activity_addjd to typed fields for the résumé form. inflate builds the tree and
 * passes it to bind, which looks up eleven views in a fixed order and throws on the first one that
 * is absent. The order is the title bar include, then name, the two sex options, birthday, mobile,
 * education list, school, graduation, WeChat and save. A binding is made only from a complete set
 * of views, so every field is non-null once constructed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miguan.jzzp.R;

/**
 * Holds R.layout.activity_addjd, the résumé form: the included title bar, the name, sex, birthday,
 * mobile, education, school, graduation and WeChat fields, and the save button.
 */
public final class ActivityAddJdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final RecyclerView educationList;

  @NonNull
  public final EditText schoolEdit;

  @NonNull
  public final TextView graduateText;

  @NonNull
  public final EditText wxEdit;

  @NonNull
  public final TextView saveText;

  /**
   * Private: instances come only from bind, which supplies all eleven views already checked.
   */
  private ActivityAddJdBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding titleLayout, @NonNull EditText nameEdit,
      @NonNull TextView maleText, @NonNull TextView femaleText, @NonNull TextView birthdayText,
      @NonNull EditText mobileEdit, @NonNull RecyclerView educationList,
      @NonNull EditText schoolEdit, @NonNull TextView graduateText, @NonNull EditText wxEdit,
      @NonNull TextView saveText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.nameEdit = nameEdit;
    this.maleText = maleText;
    this.femaleText = femaleText;
    this.birthdayText = birthdayText;
    this.mobileEdit = mobileEdit;
    this.educationList = educationList;
    this.schoolEdit = schoolEdit;
    this.graduateText = graduateText;
    this.wxEdit = wxEdit;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddJdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. It is
    // added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addjd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddJdBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title bar gets its own binding from the found root. It is built before the
      // remaining lookups, so it is made even when a later view is missing and the call then
      // throws.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      // The education options are a RecyclerView that this binding only finds; no adapter is set
      // here.
      id = R.id.rv_education;
      RecyclerView educationList = ViewBindings.findChildViewById(rootView, id);
      if (educationList == null) {
        break missingId;
      }

      id = R.id.et_school;
      EditText schoolEdit = ViewBindings.findChildViewById(rootView, id);
      if (schoolEdit == null) {
        break missingId;
      }

      id = R.id.tv_graduate;
      TextView graduateText = ViewBindings.findChildViewById(rootView, id);
      if (graduateText == null) {
        break missingId;
      }

      id = R.id.et_wx;
      EditText wxEdit = ViewBindings.findChildViewById(rootView, id);
      if (wxEdit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with a ClassCastException
      // rather than the missing-view error.
      return new ActivityAddJdBinding((LinearLayout) rootView, binding_titleLayout, nameEdit,
          maleText, femaleText, birthdayText, mobileEdit, educationList, schoolEdit, graduateText,
          wxEdit, saveText);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, a missing tv_save gives a name ending in :id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
