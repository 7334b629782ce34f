package com.melneren.pai_my.util;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Database of locations loaded from the location index asset.
 */
public class LocationDatabase {

	private HashMap<String, String[]> codeToInfo;
	/**
	 * Keys are compared by array identity, so a lookup only hits with an instance taken from
	 * keySet, and places with equal coordinates are all kept.
	 */
	private HashMap<double[], String> coordToCode;
    /** Maps location names to location codes */
    private HashMap<String, String> nameToCode;
	
	/**
	 * Insertion-ordered so provinces keep file order; keyed by the lowercased province name.
	 */
	private LinkedHashMap<String, String[]> cityLists;

	/**
	 * Parallel lists with one entry per province that has at least one place. provinceNames
	 * receives the header's third field, and provinceAliases its optional fourth.
	 */
	private ArrayList<String> provinceCodes;
	private ArrayList<String> provinceNames;
	private ArrayList<String> provinceAliases;
	
	/**
	 * domesticOnly loads only the lines before the international tag; otherwise only the lines
	 * after it are loaded.
	 */
	LocationDatabase(Resources r, boolean domesticOnly){
		loadIndex(r, domesticOnly);
	}

	/**
	 * Loads the location index into memory
	 */
	private void loadIndex(Resources resources, boolean domesticOnly){
		provinceCodes = new ArrayList<String>();
		provinceNames = new ArrayList<String>();
		provinceAliases = new ArrayList<String>();
		cityLists = new LinkedHashMap<String, String[]>();
        this.nameToCode = new HashMap<String, String>(2000);
		codeToInfo = new HashMap<String, String[]>(2000);
		coordToCode = new HashMap<double[], String>(2000);
		InputStream ins=null;
		InputStreamReader is=null;
		BufferedReader br=null;
		try {
			ins = resources.getAssets().open("location_forIPhoneAndWP.idx");
			is = new InputStreamReader(ins);
			br = new BufferedReader(is);
			String line = br.readLine();
			String currentProvinceName = "";
			String currentProvinceCode = "";
			String currentProvinceAlias = "";
			String currentProvinceHanyu = "";
			ArrayList<String> cityList = new ArrayList<String>();
			boolean international = false;
			while (line != null) {
				// Domestic mode stops at the international opening tag. Overseas mode skips every
				// line up to and including that tag.
				if (domesticOnly){
					if (line.contains("<国际.国外")) {
						break;
					}
				}
				else {
					if(!line.contains("<国际.国外") && !international){
						line = br.readLine();
						continue;
					} 
					else if (line.contains("<国际.国外")){
						line = br.readLine();
						international = true;
						continue;
					}
				}
				if( line.contains("<") && !line.contains("</")){
					// province header line, '#' separated
					line = line.substring(1, line.length() - 1);
					String[] headerParts = SplitUtil.split(line, '#');
					currentProvinceName = headerParts[0].toLowerCase();
					currentProvinceCode = headerParts[1].toLowerCase();
					currentProvinceAlias = headerParts[2].toLowerCase();
					// The fourth header field is optional; without it the value is an empty
					// string.
					currentProvinceHanyu = "";
					if(headerParts.length > 3){
						currentProvinceHanyu = headerParts[3];
					}
					
				} else{
					if( line.contains("<") ){
						if( line.contains("</国际.国外") ){
							// closing tag of the international section, nothing to store
						}else{
							// closing tag of a province
							String[] cities = new String[cityList.size()];
							cityList.toArray(cities);
							// A province with no places is left out of all four collections; the
							// city list is reset either way.
							if( cities.length != 0 ){		
								// A repeated province name replaces the earlier city array, but
								// the parallel lists still gain a new entry.
								cityLists.put(currentProvinceName, cities);
								provinceCodes.add(currentProvinceCode);
								provinceNames.add(currentProvinceAlias);
								provinceAliases.add(currentProvinceHanyu);
							}
							cityList.clear();
						}
					} else{
						// place line, ',' separated with '#' separated sub fields
						String[] placeParts = SplitUtil.split(line, ',');
						// Place fields are [0] code, [1] name#alias#group with an optional
						// #pinyin, [2] stored as hanyu, [3] longitude and [4] latitude.
						String code = placeParts[0];
						String[] nameAndAlias = SplitUtil.split(placeParts[1], '#');
						String name = nameAndAlias[0];
						// A dotted name keeps only its second segment, e.g. "a.b" becomes "b".
						if (name.contains(".")) {
							String[] parts = SplitUtil.split(name, '.');
							name = parts[1];
						}
						String alias = nameAndAlias[1].toLowerCase();
						String group = nameAndAlias[2].toLowerCase();

						String pinyin = "";
						String hanyu = placeParts[2];
						if(nameAndAlias.length > 3){
							pinyin = nameAndAlias[3];
						}

						// Info order is name, alias, group, pinyin, hanyu, and getNameByCode reads
						// index 0. A repeated code overwrites the earlier entry.
						codeToInfo.put(code, new String[]{name, alias, group, pinyin, hanyu});

						// A place with missing or unparsable coordinates still resolves by code
						// and name, but findNearestCode never returns it.
						try {
							double longitude = Double.parseDouble(placeParts[3]);
							double latitude = Double.parseDouble(placeParts[4]);
							coordToCode.put(new double[]{longitude, latitude}, code);
						} catch (Exception e) {
							e.printStackTrace();
						}

						// If two places share a name, the code read last wins.
						this.nameToCode.put(name, code);
						cityList.add(code);
					}
				}
				
				line = br.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			if( ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if( is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if( br != null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Performs a name lookup (retrieves the name of the location based on its
	 * location code) based on the supplied parameters.
	 * 
	 * @param code
	 *            Location code to use in search
	 * @return The name represented by the location code, or null if the code is
	 *         not recognized
	 */
	public synchronized String getNameByCode(String code) {
		return (!codeToInfo.containsKey(code)) ? null : codeToInfo.get(code)[0];
	}
	
	/**
	 * Finds the nearest already-known location
	 * @param longitude The longitude to use in search
	 * @param latitude The latitude to use in search
	 * @return String array with location code and distance
	 */
	public synchronized String[] findNearestCode(double longitude, double latitude) {
		// Linear scan using plain Euclidean distance in degrees, not km, e.g. an offset of (3, 4)
		// gives 5.0. With no coordinates loaded, the result is a null code and Double.MAX_VALUE.
		double min = Double.MAX_VALUE;
		double[] code = null;

		for(double[] key : coordToCode.keySet()){
			if(code == null){
				code = key;
			}else{
				double delX2 = Math.pow(Math.abs(code[0] - longitude), 2);
				double delY2 = Math.pow(Math.abs(code[1] - latitude), 2);

				// The current best distance is recomputed on each pass. Only a strictly smaller
				// distance replaces it, so ties keep the key seen earlier in iteration order.
				min = Math.pow(delX2+delY2, 0.5);

				delX2 = Math.pow(Math.abs(key[0] - longitude), 2);
				delY2 = Math.pow(Math.abs(key[1] - latitude), 2);

				double min1 = Math.pow(delX2+delY2, 0.5);

				if(min > min1){
					code = key;
				}
			}
		}
		if(code != null){
			// distance of the location that is returned
			min = Math.pow(Math.pow(Math.abs(code[0] - longitude), 2) + Math.pow(Math.abs(code[1] - latitude), 2), 0.5);
		}
		// The distance is returned as text through string concatenation, e.g. "5.0".
		return new String[]{coordToCode.get(code), min+""};
	}
}
