/*
 * Scales a base text size by screen width in pixels: narrow screens subtract the step, and wide
 * screens add it.
 */
package com.Belbenor.jlKiller;

import android.util.DisplayMetrics;

public class MyFunctions {
	
	public static int SetTextSize(DisplayMetrics dm, int OriSize, int value)
	{
		if ( dm.widthPixels <= 240)
    		return OriSize - value;
    	else if ( dm.widthPixels > 240 && dm.widthPixels <= 320)
    		return OriSize ;
    	else if ( dm.widthPixels > 320)
    		return OriSize + value;
    	else return OriSize;
	}
	

	
}
