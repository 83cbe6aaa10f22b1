/*
 * Downloads an RSS feed and turns each item element into an RssItem tagged with the feed id given
 * to the constructor. processFeed opens the stream, runs a namespace-aware pull parser and closes
 * the stream. processDocument hands each event to the start, end and text handlers, which share
 * currentTag and currentItem to decide which field a piece of text belongs to. Any parse or I/O
 * error makes processFeed return a fresh empty list. Items accumulate in an instance field that is
 * never cleared, so a second processFeed call on the same parser appends to and returns that same
 * list.
 */
package com.altaria.util;

import android.util.Log;

import com.altaria.model.RssItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RssParser {
	private List<RssItem> items = new ArrayList<RssItem>();
	private String url;
	private RssItem currentItem;
	private static final String ITEM = "item";
	private static final String TITLE = "title";
	private static final String PUB_DATE = "pubDate";
	private static final String DESCRIPTION = "description";
	private static final String LINK = "link";
	private String currentTag;
	private int rssId;
	/**
	 * Filled by getTextCharacters with the start offset and length of the current text inside the
	 * returned character buffer.
	 */
	private int [] holderForStartAndLength = new int [2];

	public RssParser(String url, int rssId) {
		this.url = url;
		this.rssId = rssId;
	}
	public List<RssItem> processFeed() {
		InputStream feedStream = null;
		try {
			feedStream = getFeedStream();
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			// The stream is decoded as UTF-8.
			xpp.setInput(feedStream, "UTF-8");
			processDocument(xpp);
			return items;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return new ArrayList<RssItem>();
		} catch (IOException e) {
			e.printStackTrace();
			return new ArrayList<RssItem>();
		} finally {
			try {
				if (feedStream != null) {
					feedStream.close();
				}
			} catch (IOException e) {
			}
		}
	}
	private InputStream getFeedStream() throws IOException {
		Log.d("", "processing url: " + url);
		// This local shadows the url field; the field holds the string being opened.
		URL url = new URL(this.url);
		URLConnection c = url.openConnection();
		return c.getInputStream();
	}
	private void processDocument(XmlPullParser xpp) throws XmlPullParserException,
	IOException {
		int currentEvent = xpp.getEventType();
		do {
			if (currentEvent == XmlPullParser.START_DOCUMENT) {
				Log.d("", "Start document");
			} else if (currentEvent == XmlPullParser.END_DOCUMENT) {
				Log.d("", "End document");
			} else if (currentEvent == XmlPullParser.START_TAG) {
				processStartElement(xpp);
			} else if (currentEvent == XmlPullParser.END_TAG) {
				processEndElement(xpp);
			} else if (currentEvent == XmlPullParser.TEXT) {
				processText(xpp); 
			}
			try {
				currentEvent = xpp.next();
			} catch (Exception e) {
				e.printStackTrace();
				// Rethrown, so processFeed gives its empty list instead of reading on past the error.
				throw e;
			}
		} while (currentEvent != XmlPullParser.END_DOCUMENT);
	}
	private void processStartElement(XmlPullParser xpp) {
		String name = xpp.getName();
		currentTag = name;
		if (ITEM.equalsIgnoreCase(name)) {
			currentItem = new RssItem();
		}
	}
	private void processEndElement(XmlPullParser xpp) {
		String name = xpp.getName();
		// Cleared on every end tag, so whitespace between a closing field tag and the next start
		// tag has no current tag and is not stored in any field.
		currentTag = null;
		if (ITEM.equalsIgnoreCase(name)) {
			currentItem.setRssId(rssId);
			items.add(currentItem);
			currentItem = null;
		}
	}
	private void processText(XmlPullParser xpp) throws XmlPullParserException {
		// Text outside an item, such as the channel's own title, is ignored.
		if (currentItem != null) {
			char [] ch = xpp.getTextCharacters(holderForStartAndLength);
			int start = holderForStartAndLength[0];
			int length = holderForStartAndLength[1];

			// Backslash, double quote, newline, carriage return and tab are escaped, so a title
			// Say "hi" followed by a newline is stored as Say \"hi\"\n, where the final \n is two
			// characters.
			StringBuilder sb = new StringBuilder();
			for (int i = start; i < start + length; i++) {
				switch (ch[i]) {
				case '\\':
					sb.append("\\\\");
					break;
				case '"':
					sb.append("\\\"");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				default:
					sb.append(ch[i]);
				}
			}
			// Each text event replaces the field's value rather than appending to it.
			if (TITLE.equalsIgnoreCase(currentTag)) {
				currentItem.setTitle(sb.toString());
			} else if (PUB_DATE.equalsIgnoreCase(currentTag)) {
				currentItem.setPubDate(sb.toString());
			} else if (DESCRIPTION.equalsIgnoreCase(currentTag)) {
				currentItem.setDescription(sb.toString());
			} else if (LINK.equalsIgnoreCase(currentTag)) {
				currentItem.setUrl(sb.toString());
			}
		}
	}
}
