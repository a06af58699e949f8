package good.storyapps.cat_hologram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewCat extends Activity
{
	 Camera mCamera;
	 CameraClass preview;
	 FrameLayout mFrame;
	 Context mContext;
	 Intent intent;
	 
		/** Баннеры */
	 private AdView mAdView;
	 	    
  @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_cat);  
        
        // Clearing the flag means the next SelectCat.start_func shows an interstitial if one is
        // loaded.
        MainParams.ads_was_show = 0;
        ImageView iv = findViewById(R.id.imageView1); 
        
        mAdView = this.findViewById(R.id.adView);		
  		 mAdView.setAdListener(new AdmobClass(this));
  		 AdRequest adRequest = new AdRequest.Builder().build();
  		 mAdView.loadAd(adRequest);
        
        // selectedCat is null when no picture was chosen, as after the process was killed: no picture then.
        if (SelectCat.selectedCat != null) switch (SelectCat.selectedCat)
	     {
	     case 0: iv.setImageResource(R.drawable.i1_big); break;
	     case 1: iv.setImageResource(R.drawable.i2_big); break;
	     case 2: iv.setImageResource(R.drawable.i3_big); break;
	     case 3: iv.setImageResource(R.drawable.i4_big); break;
	     }
        
        intent = getIntent();
        mContext = this;
    }
  
  /**********************************
   * Устанавливаем камеру          **
   **********************************/
  private Camera openCamera()
  {
      Camera result = null;
      if ( getPackageManager().hasSystemFeature( PackageManager.FEATURE_CAMERA ) )
      {
          int count = Camera.getNumberOfCameras();
          if( count > 0 )
              try
              {
                  // Any failure to open, such as the camera being busy, leaves result null and the
                  // screen shows no preview.
                  result = Camera.open( 0 ); // здесь можно указать номер камеры в системе
              }
              catch ( Exception e ) { }
      }

      return result;
  }

   @Override
  protected void onPause()
  {
      super.onPause();

      // Releasing the camera in onPause frees it for other apps. onResume opens it again.
      if ( mCamera != null ) // следует проверять на null и во всех других местах
      {
          mCamera.stopPreview(); // останавливаем камеру
          mCamera.release(); // освобождаем камеру

          // mFrame is set whenever a camera was opened, so it is non-null here.
          mFrame.removeView( preview ); // удаляем камеру

          mCamera = null;
          preview = null;
      }
  }

  @Override
  protected void onResume()
  {
      super.onResume();

      mCamera = openCamera(); // открываем камеру

      if ( mCamera != null ) // нет исключения, но все-таки проверяем на null
      {
          preview = new CameraClass( this, mCamera );
          mFrame = findViewById( R.id.layout ); // можно найти заранее и не искать его каждый раз
          // Index 0 puts the preview behind the picture and the other children of the layout.
          mFrame.addView( preview, 0 ); // добавляем камеру в layout, а не в activity
      }
  }	 

  
  public void on_back(View view)
  {
    // Goes back to a new SelectCat, finishing this screen and the SelectCat below it.
    this.startActivity(new Intent(this, SelectCat.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }


  @Override  
  public void onBackPressed() 
  {
	  this.startActivity(new Intent(this, SelectCat.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
  } 
}
