/*
 * Holds typed references to the views of the wm_list_item layout: four Guidelines, a LinearLayout,
 * two image views and two text views under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass the root to bind, which can also bind a root inflated elsewhere. bind
 * requires every listed ID, the Guidelines included, and throws naming the first one it can't
 * find.
 */
package mma.ppma.kerm5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import mma.ppma.kerm5.R;

public final class WmListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guidelines are bound like any other view, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView wmItemIcon;

  @NonNull
  public final AppCompatImageView wmItemStar;

  @NonNull
  public final AppCompatTextView wmItemText;

  @NonNull
  public final AppCompatTextView wmItemTitle;

  /**
   * Private; bind only calls this after all nine lookups have succeeded.
   */
  private WmListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView wmItemIcon,
      @NonNull AppCompatImageView wmItemStar, @NonNull AppCompatTextView wmItemText,
      @NonNull AppCompatTextView wmItemTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.linearLayout = linearLayout;
    this.wmItemIcon = wmItemIcon;
    this.wmItemStar = wmItemStar;
    this.wmItemText = wmItemText;
    this.wmItemTitle = wmItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added to the parent only by the addView below; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.wm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw, with id left at the ID that wasn't found; if
    // guideline1 through guideline3 are present but guideline4 is not, the message names
    // guideline4 and the remaining views are never checked.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      // This is the ID linearLayout, which differs from linearLayout2 and linearLayout3 in the
      // end-screen layout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.wm_item_icon;
      AppCompatImageView wmItemIcon = rootView.findViewById(id);
      if (wmItemIcon == null) {
        break missingId;
      }

      id = R.id.wm_item_star;
      AppCompatImageView wmItemStar = rootView.findViewById(id);
      if (wmItemStar == null) {
        break missingId;
      }

      id = R.id.wm_item_text;
      AppCompatTextView wmItemText = rootView.findViewById(id);
      if (wmItemText == null) {
        break missingId;
      }

      id = R.id.wm_item_title;
      AppCompatTextView wmItemTitle = rootView.findViewById(id);
      if (wmItemTitle == null) {
        break missingId;
      }

      // All nine views were found; the root cast throws ClassCastException if the top view is not
      // a ConstraintLayout.
      return new WmListItemBinding((ConstraintLayout) rootView, guideline1, guideline2, guideline3,
          guideline4, linearLayout, wmItemIcon, wmItemStar, wmItemText, wmItemTitle);
    }
    // getResourceName resolves the missing ID to its full name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
