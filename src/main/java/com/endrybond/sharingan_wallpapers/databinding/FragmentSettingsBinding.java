// Hand-written view binding for layout/fragment_settings.xml.
package com.endrybond.sharingan_wallpapers.databinding;

import android.view.View;
import android.widget.TextView;
import com.endrybond.sharingan_wallpapers.R;

public final class FragmentSettingsBinding {
  /**
   * There is one TextView per language choice plus the cache button; ScreensTest clicks textId and
   * clearCache.
   */
  public final TextView textEn, textId, textRu, textFr, textPt, textEs, clearCache;

  /**
   * Each view is looked up once on a root that must already be inflated from the settings layout;
   * an id the root lacks leaves that field null.
   */
  private FragmentSettingsBinding(View rootView) {
    textEn = rootView.findViewById(R.id.text_en);
    textId = rootView.findViewById(R.id.text_id);
    textRu = rootView.findViewById(R.id.text_ru);
    textFr = rootView.findViewById(R.id.text_fr);
    textPt = rootView.findViewById(R.id.text_pt);
    textEs = rootView.findViewById(R.id.text_es);
    clearCache = rootView.findViewById(R.id.clear_cache);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    return new FragmentSettingsBinding(rootView);
  }
}
