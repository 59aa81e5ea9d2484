package com.renbeto.animalssounds;

/**
 * Holds the text that ExampleHandler extracts from the ad network XML.
 */
public class ParsedExampleDataSet {

	/**
	 * Null until setExtractedString is called.
	 */
	private String extractedString = null;

	public void setExtractedString(String extractedString) {
		this.extractedString = extractedString;
	}
}
