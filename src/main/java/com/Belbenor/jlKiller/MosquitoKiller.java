/*
 * Drives a single screen that starts and stops MosquitoKillerService with one image button. It
 * mirrors the service state in the button image, a status label, the background color and a
 * status-bar notification. The click listener and onResume share the isServiceStarted flag: the
 * listener flips it on each tap, and onResume rebuilds it from the running-services list so the
 * screen matches the service after returning. onCreate must run first, because it wires the views
 * and system services the other methods use; it also requests an interstitial and loads a banner.
 */
package com.Belbenor.jlKiller;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airpush.android.Airpush;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pelrira.modle.AdController;

import java.util.List;

public class MosquitoKiller extends Activity {

    DisplayMetrics dm; 
    ImageButton BService;
    TextView tv;
    
	int TextSize;
	/**
	 * Starts false, so the first tap starts the service; each tap toggles it, and onResume resets
	 * it from the running-services scan.
	 */
	boolean isServiceStarted = false;
	
	LinearLayout LL;
	private NotificationManager nm;
    private ActivityManager am;
    /**
     * Refilled on every onResume; holds at most the 30 entries requested there.
     */
    List<ActivityManager.RunningServiceInfo> ListServiceInfo;

    /**
     * Only the service button's id is handled; clicks from any other view fall through the switch
     * and do nothing.
     */
    View.OnClickListener  MyButtonListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
				case R.id.Mosquitokiller_Service:
				{
					 if (!isServiceStarted)
				 	{   
						 Intent ServiceStartIntent = new Intent(MosquitoKiller.this, MosquitoKillerService.class);
		  		    	 MosquitoKiller.this.startService(ServiceStartIntent);   
		  		    	
		  				 Intent notifyStartIntent=new Intent(MosquitoKiller.this,MosquitoKiller.class);  
		  				 // With SINGLE_TOP, tapping the notification while this activity is on top
		  				 // reuses that instance instead of stacking a new one.
		  				 notifyStartIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  
		  				 
		  				 // Request code 0 and flags 0 with an equal intent mean the start and stop
		  				 // branches get the same PendingIntent, and both reopen this activity.
		  				 PendingIntent appStartIntent=PendingIntent.getActivity(MosquitoKiller.this,0, notifyStartIntent, 0);   

		  				 Notification StartNoti = new Notification();
		  			     
		  				 StartNoti.icon=R.drawable.mosquito;  
		  				 StartNoti.tickerText="Start Service";  
	  				 	 StartNoti.setLatestEventInfo(MosquitoKiller.this, "Mosquito Repellent", "Service is running", appStartIntent);  
	  				 	
	  				 	 // Id 0 is shared with the stop notification, so each tap replaces the
	  				 	 // previous notice instead of adding a second one.
	  				 	 nm.notify(0, StartNoti);
	  				 	      		                		
	  		    		 BService.setImageResource(R.drawable.mosquito_killing);
	  		    		     
	  		    		 tv.setText("Status: On");
	  		    		 tv.setTextColor(0xFFE10000);
	  		 			     
	  		    		 LL.setBackgroundColor(Color.WHITE);
	  		    		      		    		
	  				 	 isServiceStarted = true;
				   	                       
				   	}
				 	else
				 	{
				    	Intent ServiceStopIntent = new Intent(MosquitoKiller.this, MosquitoKillerService.class);
				    	MosquitoKiller.this.stopService(ServiceStopIntent);
				       				       
				   		Intent notifyStopIntent=new Intent(MosquitoKiller.this,MosquitoKiller.class);    
				   		notifyStopIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
				   		   		    			 
				 		PendingIntent appStopIntent=PendingIntent.getActivity(MosquitoKiller.this,0, notifyStopIntent, 0); 
				 		   		
				   		Notification StopNoti = new Notification();
		                   
				 		StopNoti.icon=R.drawable.mosquito;  
				 		StopNoti.tickerText="Stop Service";  					 		
				 		StopNoti.setLatestEventInfo(MosquitoKiller.this, "Mosquito Repellent", "Service Stop", appStopIntent);  
				 		   		   		   		 		    			
				 		// Reusing id 0 overwrites the "Service is running" notice rather than
				 		// cancelling it, so a notice stays in the status bar after stopping.
				 		nm.notify(0, StopNoti);
				 		        		        		        		  	      		    			
				 		BService.setImageResource(R.drawable.mosquito);
			    		tv.setText("Status: Off");
			    		tv.setTextColor(Color.WHITE);
			    		 					    		 
			    		LL.setBackgroundColor(Color.BLACK);
			    		
			    		isServiceStarted = false;			   		
				     	
				 	}			   		    	    				
					break;
				}
				
			} // switch(v.getId())			
		}

	};
   	  	   	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
    	
    	super.onCreate(savedInstanceState);

    	// Called before the layout is set; it only starts an ad load when the two-hour rule allows
    	// it, and the ad is shown later, once it arrives.
    	AdController.show(this);

    	
        setContentView(R.layout.mosquito_killer);
        
        dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
               
	    // With base 30 and step 2, the label is 28 on screens up to 240 px wide, 30 up to 320 px
	    // and 32 above that; setTextSize reads the int as sp.
	    TextSize = MyFunctions.SetTextSize(dm,30,2);	    
	    	    
	    
	    LL = (LinearLayout) findViewById(R.id.Mosquitokiller_Layout);
	    LL.setBackgroundColor(Color.BLACK);
  
	    		    		
	    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	    LinearLayout AdLayout = (LinearLayout) findViewById(R.id.Mosquitokiller_AdMob);
	    // The banner is added to the placeholder layout before loadAd, so it has a parent to draw
	    // into when the ad returns.
	    AdLayout.addView(adView);
	    adView.loadAd(new AdRequest());	    
    	    
        // nm and am must be set here, because the click listener posts through nm and onResume
        // queries am, and onResume always runs after onCreate.
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	 	am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
	

	    BService = (ImageButton) findViewById(R.id.Mosquitokiller_Service);
	            
	    BService.setBackgroundColor(Color.TRANSPARENT);
	    BService.setAdjustViewBounds(true);
	    // Caps the button at the screen width divided by 1.3, truncated to an int; for example,
	    // 480 px gives 369 px.
	    BService.setMaxWidth((int) (dm.widthPixels / 1.3));
	    BService.setOnClickListener(MyButtonListener);
	   
	    
	    tv = (TextView) findViewById(R.id.Mosquitokiller_Status);
	    tv.setTextColor(0xFFE10000);
	    tv.setTextSize(TextSize);
	    // The initial text is overwritten right away by onResume, which sets the on or off state
	    // from the running services.
	    tv.setText("Status: Off");

	    
	    
		new Airpush(getApplicationContext(),"YOUR_AIRPUSH_APP_ID","YOUR_AIRPUSH_API_KEY",false,true,true);
		
    }
        
	@Override
    public void onResume() {
		
	    super.onResume();
	    
	    		// The service counts as running if any running service belongs to this package
	    		String pkgName = MosquitoKiller.this.getPackageName();
	    		// The flag is reset before the scan so that a value left by an earlier tap cannot
	    		// report a stopped service as running.
	    		isServiceStarted = false;
	    		// Asks for at most 30 entries; a service of this package that is not among them is
	    		// treated as stopped.
	    		ListServiceInfo = am.getRunningServices(30);
	    		for (int i=0; i<ListServiceInfo.size();i++)

	    		{
	    			// Any service from this package counts, and the loop stops at the first match.
	    			if (pkgName.equals(ListServiceInfo.get(i).service.getPackageName()))
	    			{
	   		    		BService.setImageResource(R.drawable.mosquito_killing);
	   		    		tv.setText("Status: On");
	   		    		tv.setTextColor(0xFFE10000);
	   		    			
	   		 			LL.setBackgroundColor(Color.WHITE);
	   		    		isServiceStarted = true;
	   		    		break;
	    			}        		

	          	  		    		 
	     		} 
	    				    	  
		    // The off state is applied whenever no match was found, including when the list is
		    // empty.
		    if (!isServiceStarted)
		    {
		    	BService.setImageResource(R.drawable.mosquito);
	    		tv.setText("Status: Off");
	    		tv.setTextColor(Color.WHITE);
	    		 					    		 
	    		LL.setBackgroundColor(Color.BLACK);
		    	

	    	}	
		    	    		  		    		    		
   }
	
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Item id Menu.NONE is what onOptionsItemSelected matches.
        menu.add(Menu.NONE,
                Menu.NONE,
                Menu.NONE,
                "More Apps");
        return true;
    }
	
	public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

        case Menu.NONE:
        	// startActivity throws ActivityNotFoundException if no installed app handles the
        	// market scheme.
        	Uri uri = Uri.parse("market://search?q=pub:Example Studio");  
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
            startActivity(intent);
            break;


        }

        // Returns true for every item, so the selection always counts as handled.
        return true;
    }
		
}
