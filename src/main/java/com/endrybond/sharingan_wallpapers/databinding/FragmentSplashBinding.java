// Hand-written view binding for layout/fragment_splash.xml (no view has an id).
package com.endrybond.sharingan_wallpapers.databinding;

import android.view.View;

public final class FragmentSplashBinding {
  private FragmentSplashBinding() {
  }

  /**
   * The root view is ignored: the layout has no views with ids, so there is nothing to hold.
   */
  public static FragmentSplashBinding bind(View rootView) {
    return new FragmentSplashBinding();
  }
}
