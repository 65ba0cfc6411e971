/*
 * Builds a full-screen, portrait TableLayout: one row holds the GameView, sized to the screen
 * height minus GameSettings.topMargin, and another row of that margin's height holds bannerAd.
 * bannerAd.e() runs once at creation and then every 45 seconds through adTimer. AdListener can
 * swap that row for adView, after which onPause, onResume and onDestroy also drive adView. The
 * bannerAd row carries adRowId so that tryShowGoogleAd can find and remove it.
 */
package com.ixrizo.Floods;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.amazon.device.ads.bo;
import com.amazon.device.ads.p;
import com.amazon.device.ads.x;
import com.amazon.device.ads.y;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.d;
import com.google.android.gms.ads.e;
import com.ixrizo.Floods.engine.GameSettings;
import com.ixrizo.Floods.engine.SoundManager;

import java.util.Timer;
import java.util.TimerTask;

public class MainView extends Activity {
    private GameView glView;
    private e adView;
    private p bannerAd;
    private TableRow adRow;
    TableLayout rootLayout;
    private int screenWidth = 0;
    private Timer adTimer = null;
    private final int adRowId = 101;
   
    /**
     * Returns false and changes nothing when Play services are unavailable. Otherwise it replaces
     * the row carrying adRowId with a new row holding adView at the banner's size, then sends one
     * request built through c.a.
     */
    private boolean tryShowGoogleAd() {
    	
    	if(GameSettings.isPlayServicesAvailable(this)) {
    		
    		rootLayout.removeView(rootLayout.findViewById(adRowId));
    		adView = new e(this);
    		adView.setAdSize(d.g);
    		adView.setAdUnitId("YOUR_AD_UNIT_ID");
    		
    		adRow = new TableRow(this);
    		adRow.addView(adView, screenWidth, GameSettings.topMargin);
    		rootLayout.addView(adRow);

    		c request = new c.a().b("YOUR_TEST_DEVICE_ID").a();
    		adView.a(request);
   		 	return true;
        }
    	return false;
    }
    
    /**
     * Each step checks for null first, so a second call does nothing; afterwards adTimer is null.
     */
    private void destroyAmazonAd() {
    	if(null != bannerAd) {
			bannerAd.s();
   			bannerAd = null;
    	}
   		if(null != adTimer) {
			adTimer.cancel();
			adTimer = null;
   		}
    }
    
    /**
     * Needs adTimer to be non-null, so it must run after onCreate creates the Timer. Both the
     * delay and the period are 1000 * 45L ms, so the first timed call comes 45 seconds after the
     * direct e() call.
     */
    private void showAmazonAd() {
    	adRow = new TableRow(this);
        y.a("YOUR_APP_KEY");
        bannerAd = new p(this);
        bannerAd.setListener(new AdListener());
        adRow.addView(bannerAd, screenWidth, GameSettings.topMargin);
        adRow.setId(adRowId);
        rootLayout.addView(adRow);
        
        bannerAd.e();
        adTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The timer thread reads bannerAd, which destroyAmazonAd may already have cleared,
				// so it checks for null first.
				if(null != bannerAd) {
					bannerAd.e();
				}
			}
        } , 1000 * 45L, 1000 * 45L);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        SoundManager.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
 
        // requestWindowFeature has to be called before setContentView, which is why the content
        // view is set last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_PROGRESS);
 
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        GameSettings.setScreenSize(dm.widthPixels, dm.heightPixels, dm.scaledDensity);
        
        rootLayout = new TableLayout(this);
        glView = new GameView(this);
        adRow = new TableRow(this);
        // Example: on a screen 1920 pixels high with a topMargin of 100, the GameView gets 1820
        // pixels and the ad row gets the remaining 100.
        adRow.addView(glView, screenWidth, dm.heightPixels - GameSettings.topMargin);
        rootLayout.addView(adRow);
        
        adView = null;
        bannerAd = null;
        adTimer = new Timer();
       
        showAmazonAd();
        
        setContentView(rootLayout);
    }
    
    @Override
    protected void onDestroy() {
       super.onDestroy();
       if (null != adView) {
          adView.c();
       }
       destroyAmazonAd();
    }
 
    @Override
    protected void onPause() {
       super.onPause();
       glView.onPause();
       if (null != adView) {
          adView.b();
       }
    }
    
    @Override
    protected void onResume() {
       super.onResume();
       glView.onResume();
       if (null != adView) {
          adView.a();
       }
    }
    
    @Override
    protected void onStop() {
       super.onStop();
       // onStop only pauses the renderer, because glView.onPause has already run in onPause.
       glView.pause();
    }

	class AdListener extends bo {
		@Override
		public void a(com.amazon.device.ads.e ad){}

		/**
		 * Falls back to the Google ad when the Amazon ad reports an error.
		**/
		@Override
		public void a(com.amazon.device.ads.e ad, com.amazon.device.ads.m error){
			if(GameSettings.isPlayServicesAvailable(MainView.this)) {
				destroyAmazonAd();
				tryShowGoogleAd();
			}
		}
	
		@Override
		public void b(com.amazon.device.ads.e ad){}
	
		@Override
		public void a(com.amazon.device.ads.e ad, x properties){}
	}
}
