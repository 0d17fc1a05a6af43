/*
 * Wraps the fragment_wm_first layout, whose root is itself a RecyclerView and its only bound view.
 * bind does no child lookups: it casts the root and stores it in both fields.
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

public final class FragmentWmFirstBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView.
   */
  @NonNull
  public final RecyclerView kabachok;

  private FragmentWmFirstBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView kabachok) {
    this.rootView = rootView;
    this.kabachok = kabachok;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.fragment_wm_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmFirstBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the list itself; a non-RecyclerView root throws
    // ClassCastException.
    RecyclerView kabachok = (RecyclerView) rootView;

    return new FragmentWmFirstBinding((RecyclerView) rootView, kabachok);
  }
}
