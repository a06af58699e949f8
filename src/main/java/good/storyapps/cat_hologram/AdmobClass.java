/*
 * Ad listener that only keeps the given context and overrides no listener callbacks.
 */
package good.storyapps.cat_hologram;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdmobClass extends AdListener {
private Context mContext;

 public AdmobClass(Context context) {
 mContext = context;//ставим наш наш контекст
 }
}
