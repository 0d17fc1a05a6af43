/*
 * Holds typed references to the nine child views of the w_mb_158_l_activity layout under a
 * ConstraintLayout root: several TextViews, a GifTextView from the pl.droidsonroids.gif library, a
 * VideoView, a nested ConstraintLayout and a ScrollView. Callers use an inflate overload, which
 * inflates the layout and passes the root to bind, or call bind on an existing root. bind looks up
 * each ID in turn and throws on the first one missing, so a returned binding has every field set.
 */
package mma.ppma.kerm5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mma.ppma.kerm5.R;

import pl.droidsonroids.gif.GifTextView;

public final class WMb158LActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView b158Tx;

  /**
   * Typed as GifTextView, so bind's assignment fails with ClassCastException if the view with this
   * ID is a plain TextView.
   */
  @NonNull
  public final GifTextView b158UtTn;

  @NonNull
  public final TextView btxTi158Tle;

  @NonNull
  public final VideoView bv158Ds;

  /**
   * A ConstraintLayout inside the root, found by its own ID; it is separate from rootView.
   */
  @NonNull
  public final ConstraintLayout c158Mx;

  @NonNull
  public final ScrollView d158Oll;

  @NonNull
  public final TextView dfg158Hjcgh;

  @NonNull
  public final TextView pr158Ivp;

  @NonNull
  public final TextView te158RmU;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private WMb158LActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView b158Tx,
      @NonNull GifTextView b158UtTn, @NonNull TextView btxTi158Tle, @NonNull VideoView bv158Ds,
      @NonNull ConstraintLayout c158Mx, @NonNull ScrollView d158Oll,
      @NonNull TextView dfg158Hjcgh, @NonNull TextView pr158Ivp, @NonNull TextView te158RmU) {
    this.rootView = rootView;
    this.b158Tx = b158Tx;
    this.b158UtTn = b158UtTn;
    this.btxTi158Tle = btxTi158Tle;
    this.bv158Ds = bv158Ds;
    this.c158Mx = c158Mx;
    this.d158Oll = d158Oll;
    this.dfg158Hjcgh = dfg158Hjcgh;
    this.pr158Ivp = pr158Ivp;
    this.te158RmU = te158RmU;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WMb158LActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WMb158LActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here; it receives the view through addView when
    // attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.w_mb_158_l_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WMb158LActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A null lookup exits this block to the throw with id still holding that view's ID; for
    // example, if b_158_tx and b158_ut_tn are found but btx_ti_158_tle is not, the message names
    // btx_ti_158_tle and the six later IDs are never checked.
    missingId: {
      id = R.id.b_158_tx;
      TextView b158Tx = rootView.findViewById(id);
      if (b158Tx == null) {
        break missingId;
      }

      id = R.id.b158_ut_tn;
      GifTextView b158UtTn = rootView.findViewById(id);
      if (b158UtTn == null) {
        break missingId;
      }

      id = R.id.btx_ti_158_tle;
      TextView btxTi158Tle = rootView.findViewById(id);
      if (btxTi158Tle == null) {
        break missingId;
      }

      id = R.id.bv_158_ds;
      VideoView bv158Ds = rootView.findViewById(id);
      if (bv158Ds == null) {
        break missingId;
      }

      id = R.id.c_158_mx;
      ConstraintLayout c158Mx = rootView.findViewById(id);
      if (c158Mx == null) {
        break missingId;
      }

      id = R.id.d_158_oll;
      ScrollView d158Oll = rootView.findViewById(id);
      if (d158Oll == null) {
        break missingId;
      }

      id = R.id.dfg_158_hjcgh;
      TextView dfg158Hjcgh = rootView.findViewById(id);
      if (dfg158Hjcgh == null) {
        break missingId;
      }

      id = R.id.pr_158_ivp;
      TextView pr158Ivp = rootView.findViewById(id);
      if (pr158Ivp == null) {
        break missingId;
      }

      id = R.id.te_158_rm_u;
      TextView te158RmU = rootView.findViewById(id);
      if (te158RmU == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new WMb158LActivityBinding((ConstraintLayout) rootView, b158Tx, b158UtTn, btxTi158Tle,
          bv158Ds, c158Mx, d158Oll, dfg158Hjcgh, pr158Ivp, te158RmU);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
