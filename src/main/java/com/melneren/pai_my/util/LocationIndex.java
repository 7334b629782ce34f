/*
 * Parses the location index asset line by line into the static regions and places lists, so every
 * instance fills the same two lists. A header line, one that has '<' but not '</', opens a Region
 * with lowercased name, code and alias. A line without '<' becomes a Place appended to places, and
 * the open region records the first and last index it covers. Any closing tag other than the
 * international one appends the open region.
 */
package com.melneren.pai_my.util;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LocationIndex {

    public static ArrayList<Region> regions = new ArrayList<Region>();
    public static ArrayList<Place>places = new ArrayList<Place>();

    LocationIndex(Resources r){
        loadIndex(r);
    }

    private void loadIndex(Resources resources){
        InputStream ins=null;
        InputStreamReader is=null;
        BufferedReader br=null;
        try {
            ins = resources.getAssets().open("location_forIPhoneAndWP.idx");
            is = new InputStreamReader(ins);
            br = new BufferedReader(is);
            String line = br.readLine();
            Region currentRegion = null;
            while (line != null) {
                if( line.contains("<") && !line.contains("</")){
                    currentRegion = new Region();
                    // region header line, '#' separated
                    line = line.substring(1, line.length() - 1);
                    String[] headerParts = SplitUtil.split(line, '#');
                    String name = headerParts[0].toLowerCase();
                    String code = headerParts[1].toLowerCase();
                    String alias = headerParts[2].toLowerCase();

                    currentRegion.name = name;
                    currentRegion.code = code;
                    currentRegion.alias = alias;
                } else{
                    if( line.contains("<") ){
                        if( line.contains("</国际.国外") ){
                            // closing tag of the international section, nothing to store
                        }else{
                            // closing tag of a region
                            regions.add(currentRegion);
                            currentRegion = null;
                        }
                    } else {
                        Place p = new Place();
                        // place line, ',' separated with '#' separated sub fields
                        String[] placeParts = SplitUtil.split(line, ',');
                        String code = placeParts[0];
                        String[] nameAndAlias = SplitUtil.split(placeParts[1], '#');
                        String name = nameAndAlias[0];
                        String alias = nameAndAlias[1].toLowerCase();
                        String group = nameAndAlias[2].toLowerCase();
                        // These zero defaults are kept when either coordinate is missing or fails
                        // to parse, so the place is still added.
                        double longitude = 0.0;
                        double latitude = 0.0;

                        try {
                            longitude = Double.parseDouble(placeParts[3]);
                            latitude = Double.parseDouble(placeParts[4]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        p.code = code;
                        p.longitude = longitude;
                        p.latitude = latitude;
                        p.group = group;
                        p.name = name;
                        p.alias = alias;

                        places.add(p);
                        // A place read while no region is open is kept in places but belongs to no
                        // region.
                        if( currentRegion != null ){
                            // Example: with 10 places already stored, the region's first place
                            // gets index 10, and after three places lastPlaceIndex is 12, an
                            // inclusive range.
                            if(currentRegion.firstPlaceIndex == -1 ){
                                currentRegion.firstPlaceIndex = places.size() - 1;
                            }
                            currentRegion.lastPlaceIndex = places.size() - 1;
                        }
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
}
