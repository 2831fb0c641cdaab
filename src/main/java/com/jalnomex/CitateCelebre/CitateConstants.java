package com.jalnomex.CitateCelebre;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CitateConstants {
	
	public static final short DEVELOPMENT_VERSION = 1;

	// A setting: -Dmapi.url points the app at another quotes server.
	public static String MAPI_URL = System.getProperty("mapi.url", "https://quotes-server.example/mapi-citate/index.php?");
	
	/*
	 * Rotunjeste la doua zecimale
	 */
	public static double roundTwoDecimals(double d) {
    	try{
        	// The "#.##" pattern rounds half-even and drops trailing zeros, e.g. 3.14159 becomes
        	// "3.14" and 2.50 becomes "2.5". The decimal point is '.' under any locale.
        	DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        	return Double.valueOf(twoDForm.format(d));
    	}catch(Exception e){
    		return 0;
    	}
    }
	
	public static double roundTwoDecimals(float f) {
    	try{
        	DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        	return Double.valueOf(twoDForm.format(f));
    	}catch(Exception e){
    		return 0;
    	}
    }
	
}
