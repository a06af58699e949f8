package good.storyapps.cat_hologram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectCat extends Activity
{
	/** Глобальная переменная для выбранного фото */
	
	public static Integer selectedCat;
	/**
	 * showInterstitial reaches only static state, so this instance works without its onCreate
	 * running.
	 */
	public static Prestart preloader = new  Prestart();
	private AdView mAdView;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.select_cat);
	        
	        /** Проверка существует или нет активити */
	        if (MainParams.a_preload==0){
	        	Intent go_back = new Intent(this, Prestart.class);				
	        	this.startActivity(go_back);
	        }
	        else
	        start_func();
	 }
	 
	 private void start_func(){
		 
		// Show the ad if it wasn't just shown. Otherwise reset the flag.
			 if (MainParams.ads_was_show==0)
			 preloader.showInterstitial(); 
			 else
			 MainParams.ads_was_show = 0;
			 
			 mAdView = findViewById(R.id.adView);
			 mAdView.setAdListener(new AdmobClass(this));
			 AdRequest adRequest = new AdRequest.Builder().build();
			 mAdView.loadAd(adRequest); 
	 }

	 public void choose_cat(View view)
	 {		
		switch(view.getId())
		{
		// Values 0 to 3 must match the cases in ViewCat.onCreate. An id other than q1 to q4 keeps
		// the previous value.
		case R.id.q1: selectedCat = 0; break;
		case R.id.q2: selectedCat = 1; break;
		case R.id.q3: selectedCat = 2; break;
		case R.id.q4: selectedCat = 3; break;
		}
		
		go_play();		
	}
	 
	public void go_play()
	{		
		this.startActivity(new Intent(this, ViewCat.class));
	}

	/**
	 * Возврат назад, с показом рекламы
	 */

	public void on_back(View view)
	{					 
		// The ad is shown only after Prestart has been started, and it is skipped once after a
		// shown ad.
		this.startActivity(new Intent(this, Prestart.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		// Show the ad if it wasn't just shown. Otherwise reset the flag.
		if (MainParams.ads_was_show==0)
			preloader.showInterstitial(); 
		else
			MainParams.ads_was_show = 0;
	 }

	/**
	 * Same steps as on_back.
	 */
	@Override
	public void onBackPressed() 
	{
		this.startActivity(new Intent(this, Prestart.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		// Show the ad if it wasn't just shown. Otherwise reset the flag.
		if (MainParams.ads_was_show==0)
			preloader.showInterstitial(); 
		else
			MainParams.ads_was_show = 0;		  		   
	} 
}
