package com.renbeto.animalssounds;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Activity that fetches the ad network XML and parses it into AdNetwork entries.
 */
public class ParsingXML extends Activity {

	private final String MY_DEBUG_TAG = "WeatherForcaster";
	private ExampleHandler myHandler;
	private boolean error;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		// Android refuses network access on the main thread: the fetch runs on a worker thread
		// and the networks are shown back on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ParsingXML.this.iterateXML();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ParsingXML.this.showAdNetwork();
					}
				});
			}
		}).start();
	}

	public void iterateXML() {
		try {
			// Parsing runs on the calling thread, which must not be the main thread: Android
			// refuses network access there.
			final URL url = new URL(System.getProperty("animalssounds.adsUrl", "https://ads.example/multiAdNetwork.xml"));
			// Get a SAXParser from the SAXPArserFactory
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			// Get the XMLReader of the SAXParser we created
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities where the parser supports turning them off
			try {
				// Each feature is set separately in the try; if the first is unsupported, the
				// second is not attempted.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (final SAXException ignored) {
			}
			// Create a new ContentHandler and apply it to the XML-Reader
			this.myHandler = new ExampleHandler();
			xr.setContentHandler(this.myHandler);

			// Parse the xml-data from our URL
			final InputStream in = url.openStream();
			try {
				xr.parse(new InputSource(in));
			} finally {
				in.close();
			}
			// Parsing has finished.
			// Set only after a complete parse; any exception, including network failure, sets it
			// true.
			error=false;
		} catch (final Exception e) {
			error=true;
			Log.e(this.MY_DEBUG_TAG, "WeatherQueryError", e);
		}
	}
	
	public Vector<AdNetwork> getAdNetworks(){
		// Throws NullPointerException if called before iterateXML has created the handler.
		return myHandler.getAdNetworks();
	}
	
	public boolean getError(){
		return error;
	}
	
	private void showAdNetwork(){
		TextView tv = new TextView(this);
		Iterator<AdNetwork> it=myHandler.getAdNetworks().iterator();
		while(it.hasNext()){
			tv.setText(tv.getText()+it.next().toString());
			// Called on each loop pass; calling it once after the loop gives the same final view.
			setContentView(tv);
		}

	}
}
