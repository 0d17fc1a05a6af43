/*
 * Holds typed references to the views of the activity_basic layout: two navigation entries, each a
 * RelativeLayout with an image background and a text label, plus a FrameLayout container, all
 * under a ConstraintLayout root. Callers either use an inflate overload, which inflates the layout
 * and hands the root to bind, or pass an already inflated root straight to bind. bind looks up all
 * seven child views by ID and builds an instance only when every one is found; otherwise it
 * throws, so a constructed binding never holds a null field.
 */
package mma.ppma.kerm5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mma.ppma.kerm5.R;

public final class ActivityBasicBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and passed in by bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout basicNavFirstContainer;

  @NonNull
  public final AppCompatImageView basicNavFirstContainerBg;

  @NonNull
  public final AppCompatTextView basicNavFirstText;

  @NonNull
  public final RelativeLayout basicNavSecondContainer;

  @NonNull
  public final AppCompatImageView basicNavSecondContainerBg;

  @NonNull
  public final AppCompatTextView basicNavSecondText;

  @NonNull
  public final FrameLayout wmContainer;

  /**
   * Private, so bind is the only way to create an instance, and the non-null promise on every
   * field rests on bind's checks.
   */
  private ActivityBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout basicNavFirstContainer,
      @NonNull AppCompatImageView basicNavFirstContainerBg,
      @NonNull AppCompatTextView basicNavFirstText,
      @NonNull RelativeLayout basicNavSecondContainer,
      @NonNull AppCompatImageView basicNavSecondContainerBg,
      @NonNull AppCompatTextView basicNavSecondText, @NonNull FrameLayout wmContainer) {
    this.rootView = rootView;
    this.basicNavFirstContainer = basicNavFirstContainer;
    this.basicNavFirstContainerBg = basicNavFirstContainerBg;
    this.basicNavFirstText = basicNavFirstText;
    this.basicNavSecondContainer = basicNavSecondContainer;
    this.basicNavSecondContainerBg = basicNavSecondContainerBg;
    this.basicNavSecondText = basicNavSecondText;
    this.wmContainer = wmContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false, so the inflater can build the root's layout
    // params from the parent while attaching is left to the next step; with attachToParent true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return and reaches the throw, with id
    // still holding the last ID tried; for example, if basic_nav_first_container is found but
    // basic_nav_first_container_bg is not, the message names basic_nav_first_container_bg.
    missingId: {
      id = R.id.basic_nav_first_container;
      RelativeLayout basicNavFirstContainer = rootView.findViewById(id);
      if (basicNavFirstContainer == null) {
        break missingId;
      }

      id = R.id.basic_nav_first_container_bg;
      AppCompatImageView basicNavFirstContainerBg = rootView.findViewById(id);
      if (basicNavFirstContainerBg == null) {
        break missingId;
      }

      id = R.id.basic_nav_first_text;
      AppCompatTextView basicNavFirstText = rootView.findViewById(id);
      if (basicNavFirstText == null) {
        break missingId;
      }

      id = R.id.basic_nav_second_container;
      RelativeLayout basicNavSecondContainer = rootView.findViewById(id);
      if (basicNavSecondContainer == null) {
        break missingId;
      }

      id = R.id.basic_nav_second_container_bg;
      AppCompatImageView basicNavSecondContainerBg = rootView.findViewById(id);
      if (basicNavSecondContainerBg == null) {
        break missingId;
      }

      id = R.id.basic_nav_second_text;
      AppCompatTextView basicNavSecondText = rootView.findViewById(id);
      if (basicNavSecondText == null) {
        break missingId;
      }

      id = R.id.wm_container;
      FrameLayout wmContainer = rootView.findViewById(id);
      if (wmContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityBasicBinding((ConstraintLayout) rootView, basicNavFirstContainer,
          basicNavFirstContainerBg, basicNavFirstText, basicNavSecondContainer,
          basicNavSecondContainerBg, basicNavSecondText, wmContainer);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
