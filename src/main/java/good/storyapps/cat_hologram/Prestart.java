/*
 * Start screen that sets MainParams.a_preload, creates the single static interstitial ad used by
 * later screens and requests its first load, then loads a banner. Its buttons open cat selection,
 * a store search and the privacy policy, while Back leaves for the home screen. The interstitial
 * is re-requested when it closes or cannot be shown, so an ad can be pending for the next
 * showInterstitial call.
 */
package good.storyapps.cat_hologram;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Prestart extends Activity 
{
	/**
	 * Static, so startGame and SelectCat reach the same ad; it is null until start_admob runs.
	 */
	public static InterstitialAd mInterstitialAd;
	
	/** Баннеры **/
	private AdView mAdView;
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) 
	 {
		 super.onCreate(savedInstanceState);

		 setContentView(R.layout.prestart); 

		 // SelectCat reads this flag, and while it is 0 it sends the user back here first.
		 MainParams.a_preload = 1;
	
		 /** Инициализация реклама **/
		 start_admob();

		 /** Small banners initialization */
		 mAdView = findViewById(R.id.adView);
		 mAdView.setAdListener(new AdmobClass(this));
		 AdRequest adRequest = new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest);
	 }

	 /** Запуск приложения */
	 public void start(View view)
	 {
		 Intent go_start = new Intent(this, SelectCat.class);				
		 this.startActivity(go_start);
	 }

	 /** Реклама */
	 public void start_admob()
	 {
// Create the interstitial.
		 mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_big));

// Create ad listener.
		 mInterstitialAd.setAdListener(new AdListener() {
		 @Override
		 public void onAdClosed() {
		 startGame();
		 }
	});

		 // Requests the first ad at once instead of waiting for a close event.
		 startGame();
	}

	 /** Показ межстраничной рекламы, если она загружена */
	 public void showInterstitial() 
	 {
		 if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
		 {
			 mInterstitialAd.show();
			 // SelectCat sees this 1, skips its next show and resets the flag to 0.
			 MainParams.ads_was_show = 1;			
		 } 
		 else 
		 {		
			 startGame();  
		 }
	 }

	 public static void startGame() 
	 {
	// Request a new ad if one isn't already loading or loaded.
		 if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) 
		 {
			 AdRequest adRequest = new AdRequest.Builder().build();
			 mInterstitialAd.loadAd(adRequest);
		}
 	}

	 /** Переход на другое приложение */
	 public void more_games(View view)
	 {
		 Intent go_more = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
		 this.startActivity(go_more);
	 }

	 /** Кнопка назад будет возвращать на рабочий стол */
	 @Override
	 public void onBackPressed() 
	 {
		 Intent intent = new Intent(Intent.ACTION_MAIN);
		 intent.addCategory(Intent.CATEGORY_HOME);
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 startActivity(intent);
	 }

	 /** Политика конфиденциальности */
	 public void privacy_policy(View view)
	 {
	 Intent go_policy = new Intent(this, PrivacyPolicy.class);				
	 this.startActivity(go_policy);
	}
}
