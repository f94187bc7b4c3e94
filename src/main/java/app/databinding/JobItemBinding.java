/*
 * Binds the item_job layout, whose root is a BLLinearLayout, to typed fields. These cover the
 * title, company, area and salary texts, four tag texts, a tag container and a submit text. Only
 * the three-argument inflate exists, so each caller chooses the parent and whether to attach.
 * inflate passes the new root to bind. bind performs eleven lookups in order and either returns
 * the binding or throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class JobItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Looked up by iv_company but typed as BLTextView, so the view with that id must be a text view,
   * not an image view.
   */
  @NonNull
  public final BLTextView companyIcon;

  /**
   * The container is found separately from the four tag texts, each of which is searched from the
   * root. bind does not check that the tags sit inside it.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final BLTextView submitButton;

  @NonNull
  public final BLTextView tagFourText;

  @NonNull
  public final BLTextView tagOneText;

  @NonNull
  public final BLTextView tagThreeText;

  @NonNull
  public final BLTextView tagTwoText;

  @NonNull
  public final TextView titleText;

  private JobItemBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView companyIcon,
      @NonNull LinearLayout tagLayout, @NonNull TextView areaText, @NonNull TextView companyText,
      @NonNull TextView salaryText, @NonNull BLTextView submitButton,
      @NonNull BLTextView tagFourText, @NonNull BLTextView tagOneText,
      @NonNull BLTextView tagThreeText, @NonNull BLTextView tagTwoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.companyIcon = companyIcon;
    this.tagLayout = tagLayout;
    this.areaText = areaText;
    this.companyText = companyText;
    this.salaryText = salaryText;
    this.submitButton = submitButton;
    this.tagFourText = tagFourText;
    this.tagOneText = tagOneText;
    this.tagThreeText = tagThreeText;
    this.tagTwoText = tagTwoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind gets the item root. With attachToParent
    // false, the root takes its layout params from parent but is left for the caller to add.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // findChildViewById walks the direct children of rootView and searches within each one, so
    // rootView itself never matches an id.
    missingId: {
      id = R.id.iv_company;
      BLTextView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Tags are checked in the order four, one, three, two. If both tv_tag_one and tv_tag_two are
      // missing, tv_tag_one is reported because it comes first.
      id = R.id.tv_tag_four;
      BLTextView tagFourText = ViewBindings.findChildViewById(rootView, id);
      if (tagFourText == null) {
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

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the item root to be a BLLinearLayout. Any other root throws
      // ClassCastException once all eleven lookups succeed.
      return new JobItemBinding((BLLinearLayout) rootView, companyIcon, tagLayout, areaText,
          companyText, salaryText, submitButton, tagFourText, tagOneText, tagThreeText, tagTwoText,
          titleText);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
