/*
 * Collects ad network settings during a SAX parse. startElement records each adnetwork's name
 * attribute and its child tags' attributes in temporary fields, and endElement on the closing
 * adnetwork tag turns them into an AdNetwork appended to listOfAdNetworks. Tags are matched on
 * localName, which a parser fills only when it is namespace-aware, as iterateXML sets up. After
 * parsing, getAdNetworks returns the networks in document order.
 */
package com.renbeto.animalssounds;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ExampleHandler extends DefaultHandler {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean in_main = false;
	private boolean in_AdNetwork = false;
	private boolean in_banner = false;
	/**
	 * Grows over the handler's whole life; startDocument does not clear it, so reusing one handler
	 * for a second parse appends to the first document's entries.
	 */
	private Vector<AdNetwork> listOfAdNetworks = new Vector<AdNetwork>();
	/**
	 * These temporaries are reset at each adnetwork element, so a network lacking a child tag
	 * keeps 0 or null for it.
	 */
	private String tmpAdNetwork;
	private int tmpBanner;
	private int tmpWall;
	private int tmpPushNotification;
	private String tmpLink;
	private String tmpImg;
	
	private int tmpCustomBanner;
	private String tmpImg2;
	
	private AdNetwork ad1;
	private ParsedExampleDataSet myParsedExampleDataSet = new ParsedExampleDataSet();

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ParsedExampleDataSet getParsedData() {
		return this.myParsedExampleDataSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startDocument() throws SAXException {
		this.myParsedExampleDataSet = new ParsedExampleDataSet();
	}

	@Override
	public void endDocument() throws SAXException {
		// Nothing to do
	}

	/** Gets be called on opening tags like:
	 * <tag>
	 * Can provide attribute(s), when xml was like:
	 * <tag attribute="attributeValue">*/
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (localName.equals("main")) {
			this.in_main = true;
		}else if(localName.equals("adnetwork")){
			// getValue gives null when the name attribute is absent, so that network's name is
			// then null.
			tmpAdNetwork=atts.getValue("name");
			tmpBanner=tmpWall=tmpPushNotification=tmpCustomBanner=0;
			tmpLink=tmpImg=tmpImg2=null;
			this.in_AdNetwork = true;
		}else if(localName.equals("customBanner")){
			// Child tags are read whether or not in_AdNetwork is set; a missing or non-numeric
			// visible attribute makes parseInt throw NumberFormatException, which ends the whole
			// parse.
			tmpCustomBanner = Integer.parseInt(atts.getValue("visible"));
		}else if(localName.equals("banner")){
			tmpBanner = Integer.parseInt(atts.getValue("visible"));
		}else if(localName.equals("wall")){
			tmpWall = Integer.parseInt(atts.getValue("visible"));
		}else if(localName.equals("pushNotification")){
			tmpPushNotification = Integer.parseInt(atts.getValue("visible"));
		}else if(localName.equals("link")){
			// link, img and img2 take their value attribute as is, and stay null when it is
			// absent.
			tmpLink=atts.getValue("value");
		}else if(localName.equals("img")){
			tmpImg=atts.getValue("value");
		}else if(localName.equals("img2")){
			tmpImg2=atts.getValue("value");
		}
	}

	/** Gets be called on closing tags like:
	 * </tag> */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (localName.equals("main")) {
			this.in_main = false;
		}else if(localName.equals("adnetwork")){
			this.in_AdNetwork = false;
			// Built from whatever the temporaries have collected since the matching opening tag;
			// networks with the same name are each added as separate entries.
			setAdNetwork(tmpAdNetwork, tmpBanner, tmpWall, tmpPushNotification, tmpLink, tmpImg, tmpCustomBanner, tmpImg2);
		}else if(localName.equals("banner")){
			this.in_banner = false;
		}else if(localName.equals("tagwithnumber")){
		}
	}

	/** Gets be called on the following structure:
	 * <tag>characters</tag> */
	@Override
	public void characters(char ch[], int start, int length) {
		if(this.in_banner){
			this.myParsedExampleDataSet.setExtractedString(new String(ch, start, length));
		}
	}
	
	public void setAdNetwork(String name, int banner, int wall, int pushNotification, String link, String img, int customBanner, String img2){
		// ad1 only ever refers to the most recently added network.
		ad1=new AdNetwork(name, banner, wall, pushNotification, link, img, customBanner, img2);
		listOfAdNetworks.add(ad1);
	}
	
	public Vector<AdNetwork> getAdNetworks(){
		// Returns the handler's own Vector, so changes made by the caller show up in later calls.
		return listOfAdNetworks;
	}
}
