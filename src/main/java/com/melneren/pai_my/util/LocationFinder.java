/*
 * Looks up location codes and names in two lazily built LocationDatabase instances, one for the
 * domestic section of the index asset and one for the international section. Each is held through
 * a SoftReference, so it is rebuilt on the next request after the garbage collector has cleared
 * it.
 */
package com.melneren.pai_my.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

public final class LocationFinder {

	private static SoftReference<LocationDatabase> domesticIndex;
	private static SoftReference<LocationDatabase> overseasIndex;
	
	public static LocationDatabase getIndex(Resources resources, boolean domesticOnly){
		LocationDatabase result = null;
		
		if (domesticOnly) {
			// The assignment inside the condition reads the referent once, so a cleared reference
			// triggers a reload just like a missing one.
			if(domesticIndex == null || (result = domesticIndex.get()) == null){
				LocationDatabase latestIndex = new LocationDatabase(resources, domesticOnly);
				domesticIndex = new SoftReference<LocationDatabase>(latestIndex);
				result = latestIndex;
			}
		}
		else{
			if(overseasIndex == null || (result = overseasIndex.get()) == null){
				LocationDatabase latestIndex = new LocationDatabase(resources, domesticOnly);
				overseasIndex = new SoftReference<LocationDatabase>(latestIndex);
				result = latestIndex;
			}
		}
		return result;
	}
	 
	public static synchronized String findNearest( Resources resources, double longitude, double latitude){
		String location = null;

		// Double.MIN_VALUE in either coordinate is treated as no position and yields null.
		if(latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE){
	        String[] domestic = getIndex(resources, true).findNearestCode(longitude, latitude);
	        String[] overseas = getIndex(resources, false).findNearestCode(longitude, latitude);
	        double domesticDist = Double.parseDouble(domestic[1]);
	        double overseasDist = Double.parseDouble(overseas[1]);
	        // The comparison is strict, so when both distances are equal the domestic code is
	        // returned.
	        if( overseasDist < domesticDist ){
	        	location = overseas[0];
	        }
	        else {
				location = domestic[0];
			}
		}

		return location;
	}
	
	public static synchronized String resolveLocation(Resources resources, String code, String location){
		String result = null;
		if(resources == null || TextUtils.isEmpty(code)){
			return result;
		}
		
		String check = code;

		// AUTOLOCATE means the code to resolve is taken from location instead, which must then be
		// non-null.
		if(code.equals("AUTOLOCATE")){
			if(location == null){
				throw new IllegalArgumentException();
			}
			check = location;
		}
		// overseas index first, then domestic
        result = getIndex(resources, false).getNameByCode(check);
		// The domestic index is consulted only when the overseas one has no name for the code.
		if(result == null){
            result = getIndex(resources, true).getNameByCode(check);
		}
		
		return result;
	}
}
