package com.jalnomex.CitateCelebre;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class CitateConstantsTest {

	@Test
	public void roundsToTwoDecimalsUnderAnyLocale() {
		Locale before = Locale.getDefault();
		try {
			for (Locale locale : new Locale[] {Locale.US, new Locale("ro", "RO")}) {
				Locale.setDefault(locale);
				assertEquals(3.14, CitateConstants.roundTwoDecimals(3.14159), 0);
				assertEquals(2.5, CitateConstants.roundTwoDecimals(2.50), 0);
				assertEquals(3.14, CitateConstants.roundTwoDecimals(3.14159f), 0);
				assertEquals(-1.99, CitateConstants.roundTwoDecimals(-1.986f), 0);
			}
		} finally {
			Locale.setDefault(before);
		}
	}
}
