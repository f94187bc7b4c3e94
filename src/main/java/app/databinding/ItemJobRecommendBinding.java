/*
 * Binds R.layout.item_job_recommend, one recommended job in a list, to typed fields. inflate
 * builds the row against its parent and hands it to bind. bind looks up the check box and seven
 * text views in order: company, scene, type, place, salary, settle type and title. It throws a
 * NullPointerException naming the first view that is absent. A binding exists only when all eight
 * views were found, so every field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miguan.jzzp.R;

/**
 * Holds R.layout.item_job_recommend: a recommended job with a check box to pick it, its title,
 * salary, type, scene, settle type, place and company.
 */
public final class ItemJobRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView jobScene;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView settleType;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and all eight views arrive already checked non-null.
   */
  private ItemJobRecommendBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView companyName, @NonNull TextView jobScene, @NonNull TextView jobType,
      @NonNull TextView location, @NonNull TextView salary, @NonNull TextView settleType,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.companyName = companyName;
    this.jobScene = jobScene;
    this.jobType = jobType;
    this.location = location;
    this.salary = salary;
    this.settleType = settleType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params; the row is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Any null result breaks out of the block to the throw below,
    // with id still naming that view.
    missingId: {
      id = R.id.check_box;
      // The check box is found like the text views; the binding leaves its checked state
      // untouched.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_job_scene;
      TextView jobScene = ViewBindings.findChildViewById(rootView, id);
      if (jobScene == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.tv_settle_type;
      TextView settleType = ViewBindings.findChildViewById(rootView, id);
      if (settleType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException instead of the
      // missing-view error.
      return new ItemJobRecommendBinding((LinearLayout) rootView, checkBox, companyName, jobScene,
          jobType, location, salary, settleType, title);
    }
    // For example, a layout lacking tv_salary yields a message ending in :id/tv_salary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
