// Hand-written view binding for layout/fragment_text.xml.
package com.endrybond.sharingan_wallpapers.databinding;

import android.view.View;
import android.widget.TextView;
import com.endrybond.sharingan_wallpapers.R;

public final class FragmentTextBinding {
  /**
   * TextFragment sets this to the string resource passed as the int argument "text", as
   * ScreensTest checks.
   */
  public final TextView text;

  private FragmentTextBinding(View rootView) {
    text = rootView.findViewById(R.id.text);
  }

  public static FragmentTextBinding bind(View rootView) {
    return new FragmentTextBinding(rootView);
  }
}
