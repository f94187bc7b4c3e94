/*
 * Gives typed access to the layout_cityselect screen: a search field, a nested title bar, three
 * recycler views, a side letter bar and two letter labels. The one-argument inflate forwards to
 * the three-argument form with no parent, which inflates the tree and delegates to bind. bind
 * looks up each required view in a fixed order. It either returns a fully populated, unchanging
 * holder or throws for the first missing id. The title bar gets its own binding object, built from
 * the view found under ll_title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.template.jzzp.view.SideLetterBar;

public final class CitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText cityEditText;

  /**
   * titleLayout is a separate binding over the ll_title subtree, so its children are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final TextView letterHintText;

  private CitySelectBinding(@NonNull LinearLayout rootView, @NonNull BLEditText cityEditText,
      @NonNull TitleBarBinding titleLayout, @NonNull RecyclerView filterRecycler,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView listRecycler,
      @NonNull SideLetterBar sideLetterBar, @NonNull TextView letterText,
      @NonNull TextView letterHintText) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.titleLayout = titleLayout;
    this.filterRecycler = filterRecycler;
    this.recyclerView = recyclerView;
    this.listRecycler = listRecycler;
    this.sideLetterBar = sideLetterBar;
    this.letterText = letterText;
    this.letterHintText = letterHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root gets no layout params from a container and is not
    // attached. The caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cityselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_city;
      BLEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The view is fetched as a plain View; its concrete type is left for TitleBarBinding.bind to
      // handle.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // If the nested bind throws, its exception escapes from here, and recy_filter and the later
      // ids are never looked up.
      TitleBarBinding titleLayout = TitleBarBinding.bind(llTitle);

      id = R.id.recy_filter;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      // recy_filter, recyclerView and rv_list are three distinct ids. Each must exist, so removing
      // any of them from the layout makes bind throw.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.sideLetterBar;
      SideLetterBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.tvLetterHint;
      TextView letterHintText = ViewBindings.findChildViewById(rootView, id);
      if (letterHintText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new CitySelectBinding((LinearLayout) rootView, cityEditText, titleLayout,
          filterRecycler, recyclerView, listRecycler, sideLetterBar, letterText, letterHintText);
    }
    // id still holds the lookup that failed. For example, a layout without sideLetterBar produces
    // the message for that id, while tvLetter and tvLetterHint go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
