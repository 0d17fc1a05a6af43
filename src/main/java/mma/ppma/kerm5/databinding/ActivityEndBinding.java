/*
 * Holds typed references to the nine views of the activity_end layout: three LinearLayouts, three
 * image views and three text views under a ConstraintLayout root. The inflate overloads inflate
 * that layout and pass the root to bind, and bind can also be called directly on an existing root.
 * bind checks each required ID in a fixed order and either returns a fully filled binding or
 * throws on the first view it can't find, naming that view's ID.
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
import androidx.viewbinding.ViewBinding;

import mma.ppma.kerm5.R;

public final class ActivityEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final AppCompatTextView wmEnDwnText;

  @NonNull
  public final LinearLayout wmEndDwnContainer;

  @NonNull
  public final AppCompatImageView wmEndFinish;

  @NonNull
  public final AppCompatImageView wmEndImg;

  @NonNull
  public final AppCompatImageView wmEndStar;

  @NonNull
  public final AppCompatTextView wmEndText;

  @NonNull
  public final AppCompatTextView wmEndTitle;

  /**
   * Only bind calls this, after confirming each of the nine views exists, so none of the fields
   * can be null.
   */
  private ActivityEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull AppCompatTextView wmEnDwnText, @NonNull LinearLayout wmEndDwnContainer,
      @NonNull AppCompatImageView wmEndFinish, @NonNull AppCompatImageView wmEndImg,
      @NonNull AppCompatImageView wmEndStar, @NonNull AppCompatTextView wmEndText,
      @NonNull AppCompatTextView wmEndTitle) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.wmEnDwnText = wmEnDwnText;
    this.wmEndDwnContainer = wmEndDwnContainer;
    this.wmEndFinish = wmEndFinish;
    this.wmEndImg = wmEndImg;
    this.wmEndStar = wmEndStar;
    this.wmEndText = wmEndText;
    this.wmEndTitle = wmEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added to the parent only by the explicit
    // addView below, and only when attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out to the throw below, leaving id set to the missing
    // view's ID; for example, if linearLayout2 and linearLayout3 exist but wm_en_dwn_text does
    // not, the exception names wm_en_dwn_text and the later views are never looked up.
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.wm_en_dwn_text;
      AppCompatTextView wmEnDwnText = rootView.findViewById(id);
      if (wmEnDwnText == null) {
        break missingId;
      }

      id = R.id.wm_end_dwn_container;
      LinearLayout wmEndDwnContainer = rootView.findViewById(id);
      if (wmEndDwnContainer == null) {
        break missingId;
      }

      id = R.id.wm_end_finish;
      AppCompatImageView wmEndFinish = rootView.findViewById(id);
      if (wmEndFinish == null) {
        break missingId;
      }

      id = R.id.wm_end_img;
      AppCompatImageView wmEndImg = rootView.findViewById(id);
      if (wmEndImg == null) {
        break missingId;
      }

      id = R.id.wm_end_star;
      AppCompatImageView wmEndStar = rootView.findViewById(id);
      if (wmEndStar == null) {
        break missingId;
      }

      id = R.id.wm_end_text;
      AppCompatTextView wmEndText = rootView.findViewById(id);
      if (wmEndText == null) {
        break missingId;
      }

      id = R.id.wm_end_title;
      AppCompatTextView wmEndTitle = rootView.findViewById(id);
      if (wmEndTitle == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the root cast fails with ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityEndBinding((ConstraintLayout) rootView, linearLayout2, linearLayout3,
          wmEnDwnText, wmEndDwnContainer, wmEndFinish, wmEndImg, wmEndStar, wmEndText, wmEndTitle);
    }
    // Converts the remaining ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
