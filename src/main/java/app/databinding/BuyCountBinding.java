/*
 * Binds the activity_buycount layout to typed fields. inflate creates the tree. bind looks up
 * thirteen required children in a fixed order and returns a binding that exposes them as final
 * fields, with the title bar wrapped in a TitleBarBinding. The root must be a BLRelativeLayout
 * because bind casts it. Any missing child aborts with a NullPointerException that names the first
 * absent id in lookup order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class BuyCountBinding implements ViewBinding {
  /**
   * getRoot returns this. It is typed as the layout class that bind casts the root to.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final BLConstraintLayout contactKfLayout;

  @NonNull
  public final BLView iconBgView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final BLTextView submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, once all thirteen lookups have succeeded.
   */
  private BuyCountBinding(@NonNull BLRelativeLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull BLConstraintLayout contactKfLayout,
      @NonNull BLView iconBgView, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView listView, @NonNull TextView cityText, @NonNull TextView jobTitleText,
      @NonNull TextView payText, @NonNull TextView protocolText, @NonNull TextView remainText,
      @NonNull BLTextView submitButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.contactKfLayout = contactKfLayout;
    this.iconBgView = iconBgView;
    this.titleBar = titleBar;
    this.listView = listView;
    this.cityText = cityText;
    this.jobTitleText = jobTitleText;
    this.payText = payText;
    this.protocolText = protocolText;
    this.remainText = remainText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so callers must place getRoot() in their hierarchy
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, which bind needs.
    // Passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_buycount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCountBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.check_agreement;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_contact_kf;
      BLConstraintLayout contactKfLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactKfLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      BLView iconBgView = ViewBindings.findChildViewById(rootView, id);
      if (iconBgView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title bar binding is built as soon as ll_title is found. A fault inside the title bar
      // therefore surfaces before rv_list and the later ids are checked.
      TitleBarBinding titleBar = TitleBarBinding.bind(llTitle);

      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_jobtitle;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // tv_title is also required inside the title bar. This lookup returns the first match found
      // while walking rootView's direct children in order, so it may resolve to the title bar's
      // own text view.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a BLRelativeLayout. Calling bind on any other root
      // throws ClassCastException after all lookups pass.
      return new BuyCountBinding((BLRelativeLayout) rootView, agreementCheckBox, contactKfLayout,
          iconBgView, titleBar, listView, cityText, jobTitleText, payText, protocolText, remainText,
          submitButton, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_remain is absent, every earlier lookup succeeds and the message ends
    // with tv_remain's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
