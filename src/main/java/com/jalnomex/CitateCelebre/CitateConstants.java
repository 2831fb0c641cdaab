package com.jalnomex.CitateCelebre;

import java.text.DecimalFormat;

public class CitateConstants {
	
	public static final short DEVELOPMENT_VERSION = 1;

	public static final String MAPI_URL = "https://quotes-server.example/mapi-citate/index.php?";
	
	/*
	 * Rotunjeste la doua zecimale
	 */
	public static double roundTwoDecimals(double d) {
    	try{
        	// The "#.##" pattern rounds half-even and drops trailing zeros, e.g. 3.14159 becomes
        	// "3.14" and 2.50 becomes "2.5".
        	DecimalFormat twoDForm = new DecimalFormat("#.##");
        	return Double.valueOf(twoDForm.format(d));
    	}catch(Exception e){
    		return 0;
    	}
    }
	
	public static double roundTwoDecimals(float f) {
    	try{
        	DecimalFormat twoDForm = new DecimalFormat("#.##");
        	// Parsed as float, so the result keeps float precision.
        	return Float.valueOf(twoDForm.format(f));
    	}catch(Exception e){
    		return 0;
    	}
    }
	
}
