// Hand-written view binding for layout/fragment_home.xml.
package com.endrybond.sharingan_wallpapers.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.endrybond.sharingan_wallpapers.R;

/**
 * Holds the grid of favorites and the frame where the banner AdView goes; ScreensTest reads both
 * through FavoriteFragment's binding.
 */
public final class FragmentHomeBinding {
  public final RecyclerView recyclerView;
  public final FrameLayout layoutBanner;

  /**
   * No view is inflated here: the root must already hold the layout.
   */
  private FragmentHomeBinding(View rootView) {
    recyclerView = rootView.findViewById(R.id.recycler_view);
    layoutBanner = rootView.findViewById(R.id.layout_banner);
  }

  public static FragmentHomeBinding bind(View rootView) {
    return new FragmentHomeBinding(rootView);
  }
}
