/*
 * Plays one looping sound resource in the background from the time it is started until it is
 * destroyed. onStart creates the MediaPlayer and posts a runnable that starts looped playback 1.5
 * seconds later on the handler; onDestroy cancels any pending post before stopping and releasing
 * the player.
 */
package com.Belbenor.jlKiller;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.widget.VideoView;

public class MosquitoKillerService extends Service {

	VideoView vv;
	MediaPlayer mp;
    
	private Handler handler = new Handler();
		
    @Override
    public IBinder onBind( Intent intent) {
    	return null;
    }
	
	private Runnable BackgroundKiller = new Runnable(){
		public void run() {
			
				
				mp.start();
						
				mp.setLooping(true);
				
			}
		};
		
	public void onStart( Intent intent, int startId) {

		mp = MediaPlayer.create(this,R.raw.killmosall15);

		// Start the looping sound after a short delay
		handler.postDelayed(BackgroundKiller, 1500);
		
		super.onStart(intent, startId);
		
	}
	
	@Override
	public void onDestroy() {

		handler.removeCallbacks(BackgroundKiller);
		
		super.onDestroy();
		
		mp.stop();
		mp.release();
		
		
	}	
}
