/*
 * Only inflates the privacy_policy layout; the tests expect its policy view to show
 * privacy_policy_text.
 */
package good.storyapps.cat_hologram;

import android.app.Activity;
import android.os.Bundle;

/** Политика конфиденциальности */
public class PrivacyPolicy extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);
	}
}
