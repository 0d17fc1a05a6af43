/*
 * Wraps the fragment_wm_second layout, whose root is a RecyclerView and the only bound view.
 * Inflating passes the root to bind, which casts it once and stores that same object as both the
 * root and the kabachok field.
 */
package mma.ppma.kerm5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mma.ppma.kerm5.R;

public final class FragmentWmSecondBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; no separate child view is looked up.
   */
  @NonNull
  public final RecyclerView kabachok;

  private FragmentWmSecondBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView kabachok) {
    this.rootView = rootView;
    this.kabachok = kabachok;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is then added to it with
    // addView.
    View root = inflater.inflate(R.layout.fragment_wm_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmSecondBinding bind(@NonNull View rootView) {
    // A null root throws here, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; a root that is not a RecyclerView throws ClassCastException.
    RecyclerView kabachok = (RecyclerView) rootView;

    return new FragmentWmSecondBinding((RecyclerView) rootView, kabachok);
  }
}
