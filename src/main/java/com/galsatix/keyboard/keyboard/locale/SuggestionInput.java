/*
 * Drives a suggestion keyboard from a per-locale character tree supplied by subclasses through
 * getCurCharacters. Each node is keyed by a character and holds a string whose characters are the
 * suggestions for the prefix typed so far. checkLoaded fills the tree on a background thread: it
 * opens a decrypted zip asset, finds the entry named by itemtoken and walks its XML into nested
 * CharacterInfo maps. While typing, putChar passes each key to composeHan, which grows buffer,
 * looks up the matching suggestions and pages through them suggestionCount at a time. A key listed
 * in indexArray picks the suggestion in its slot, which makes putChar replace the buffered
 * characters. lengthS and charAtS index suggestions by code point, so a surrogate pair counts as
 * one.
 */
package com.galsatix.keyboard.keyboard.locale;

import android.content.Context;
import android.util.Log;

import com.galsatix.keyboard.AppHelper;
import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.KeyInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class SuggestionInput {
	private final static boolean TRACE = false;

	public static final class raw {
		public static final int abc = com.galsatix.keyboard.R.raw.abc;
		public static final int droidsans = com.galsatix.keyboard.R.raw.droidsans;
		public static final int locale = com.galsatix.keyboard.R.raw.locale;
		public static final int ru = com.galsatix.keyboard.R.raw.ru;
	}

	private final static String TAG = MainActivity.TAG + "";
	/**
	 * Maps a key code to the text added to buffer in place of the key. It must be assigned before
	 * putChar, since composeHan reads it directly.
	 */
	public Map<Integer, String> tagMapper;
	private String IME = null;
	private boolean doChangeChars;

	private static Object loadWaitObject = new Object();

	/**
	 * Key codes of the suggestion slots; a key's position here is its slot on the current page. It
	 * must be set before typing.
	 */
	public int[] indexArray;

	/**
	 * Returns how many characters were buffered before the pick, then clears state and raises
	 * doChangeChars through reset1.
	 */
	public int pickManualSuggesion(String str) {
		int n_suggestion = 0;
		n_suggestion = buffer.length();
		reset1(str);
		return n_suggestion;
	}

	private static final Object loadObject = new Object();

	private List<List<KeyInfo>> pages;

	/**
	 * Resets typing state first, and loads only while the tree is empty. The emptiness test is
	 * repeated under loadObject, so threads started before a load finishes do not parse twice.
	 */
	public void checkLoaded(final LocaleType localeType, final String asset, final String itemtoken) {
		reset();
		if (getCurCharacters(localeType).size() > 0) {
			return;
		}
		final Context cont = SoftKeyboard.getInstance();
		if (cont == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (loadObject) {
					if (getCurCharacters(localeType).size() <= 0) {
						loadData(localeType, asset, itemtoken, cont);
					}
				}
			}
		}).start();
	}
	
	/**
	 * Any exception ends the load quietly and keeps the nodes added before it. An asset with no
	 * matching entry leaves the tree empty, so a later checkLoaded tries again.
	 */
	public void loadData(LocaleType localeType, String asset, String itemtoken, Context cont) {
		try {
			InputStream is = cont.getApplicationContext().getAssets().open(asset);
			String oo = AppHelper.class.getName();
			String jj = "" + oo.substring(4, 16);
			jj += "5";
			ZipDecryptInputStream zdis = new ZipDecryptInputStream(is, jj);
			ZipInputStream zis = new ZipInputStream(zdis);
			XmlPullParser xmlParser = opfParse(zis, itemtoken);
			parseXML(localeType, xmlParser);
		} catch (Exception e) {
		}
	}

	/**
	 * Each element other than keyboard descends one level. Its tag's first character keys a node
	 * in the current map, its first attribute becomes that node's suggestions, and the node's own
	 * map becomes current. Example: <a s="xy"><b s="z"/></a> gives root 'a' with "xy" and child
	 * 'b' with "z"; a repeated tag reuses the node and overwrites its suggestions.
	 */
	private void parseXML(LocaleType localeType, XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		int eventType = xmlParser.getEventType();
		Map<Character, CharacterInfo> character = getCurCharacters(localeType);
		Character curName = null;
		List<ParseInfo> parseInfoList = new ArrayList<ParseInfo>();
		ParseInfo parseInfo = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				String tagName = xmlParser.getName();
				if ("keyboard".equals(tagName)) {
				} else {
					curName = Character.valueOf(tagName.charAt(0));
					parseInfo = new ParseInfo(curName, character);
					parseInfoList.add(parseInfo);
					CharacterInfo nchar = character.get(curName);
					if (nchar == null) {
						nchar = new CharacterInfo();
						character.put(curName, nchar);
					}
					nchar.suggestions = xmlParser.getAttributeValue(0);
					character = nchar.characters;
				}
				break;
			case XmlPullParser.END_TAG:
				if ("keyboard".equals(xmlParser.getName())) {
				} else {
					// The top ParseInfo holds the map that was current before this element opened,
					// so closing the element climbs back to the parent level.
					character = parseInfo.prevCharacters;
					parseInfoList.remove(parseInfoList.size() - 1);
					if (parseInfoList.size() > 0) {
						parseInfo = parseInfoList.get(parseInfoList.size() - 1);
					}
				}
				break;
			}
			eventType = xmlParser.next();
		}
	}

	static class ParseInfo {
		Character curName;
		int curNameIndex;
		Map<Character, CharacterInfo> prevCharacters;

		ParseInfo(Character curName, Map<Character, CharacterInfo> prevCharacters) {
			this.curName = curName;
			this.prevCharacters = prevCharacters;
			this.curNameIndex = 1;
		}
	}

	private List<List<KeyInfo>> startKeys = new ArrayList<List<KeyInfo>>();

	/**
	 * Skips entries until one whose name contains itemtoken, then returns a UTF-8 parser over that
	 * entry's bytes. It returns null when no entry matches or the archive has none.
	 */
	public static XmlPullParser opfParse(ZipInputStream zis, String itemtoken) throws XmlPullParserException, IOException {
		XmlPullParser xmlParser = null;
		ZipEntry ze = zis.getNextEntry();
		if (ze != null) {
			String name = ze.getName();
			while (!name.contains(itemtoken) && ze != null) {
				ze = zis.getNextEntry();
				if (ze != null) {
					name = ze.getName();
				}
			}
			if (ze != null) {
				InputSource is = new InputSource(zis);
				InputStream inputStream = is.getByteStream();
				XmlPullParserFactory pullParserFactory;
				pullParserFactory = XmlPullParserFactory.newInstance();
				pullParserFactory.setNamespaceAware(true);
				xmlParser = pullParserFactory.newPullParser();
				xmlParser.setInput(inputStream, "utf-8");
			}
		}
		return xmlParser;
	}

	/**
	 * One tree node: children keyed by the next character, plus the suggestion string for the
	 * prefix ending here.
	 */
	public static class CharacterInfo {
		private Map<Character, CharacterInfo> characters = new HashMap<Character, CharacterInfo>();
		private String suggestions;
	}

	public String suggestion = "";
	private String buffer = "";
	public int suggestionIndex = 0;
	/**
	 * Slots per page; getLabelFromSuggestion assumes at most 10.
	 */
	public int suggestionCount = 10;
	/**
	 * Code-point length of suggestion, refreshed in composeHan.
	 */
	public int suggestionLength = 0;
	private String currentNode = null;

	private void waitLoading(LocaleType localeType) {
		getCurCharacters(localeType).size();
	}

	// Adds every suggestion character of info to set; returns the larger of maxLength and the suggestion length.
	private static int process1(Set<Character> set, int maxLength, CharacterInfo info) {
		for (int i = 0; i < info.suggestions.length(); i++) {
			set.add(info.suggestions.charAt(i));
		}
		return maxLength < info.suggestions.length() ? info.suggestions.length() : maxLength;
	}

	public abstract Map<Character, CharacterInfo> getCurCharacters(LocaleType localeType);

	/**
	 * '+' pages forward only while suggestions exist; otherwise it is typed like any key. len is
	 * read before composeHan because a pick clears buffer, and that many characters are deleted
	 * from the view before the picked text is written. Non-positive codes only reset, and true
	 * means the view was rewritten.
	 */
	public boolean putChar(int code_, String buff, IKeyboardViewImp keyboardView) {
		waitLoading(Settings.localeType);
		if (code_ == '+') {
			if (suggestion.length() > 0) {
				moveToNextSuggestion();
				return true;
			}
		}
		if(code_ > 0) {
			String cur = buff + (char) code_;
			int len = buffer.length();
			doChangeChars = false;
			String candidate = composeHan(cur);
			if(doChangeChars && keyboardView != null) {
				for(int i = 0; i < len; i++) {
					keyboardView.putCharDirect(-1);
				}
				for (int i = 0; i < candidate.length(); i++) {
					keyboardView.putCharDirect(candidate.charAt(i));
				}
				return true;
			}
		} else {
			reset();
		}
		return false;
	}

	private boolean moveToNextSuggestion() {
		// Pages forward while another page starts before the end, then wraps to page 0. With 25
		// suggestions and 10 per page, the index goes 0, 1, 2, 0. It returns false only on page 0
		// when there is a single page.
		if (suggestionCount * (suggestionIndex + 1) < lengthS(suggestion)) {
			suggestionIndex++;
			updateSuggestionsKeys();
			return true;
		} else if (suggestionIndex != 0) {
			suggestionIndex = 0;
			updateSuggestionsKeys();
			return true;
		}
		return false;
	}

	private boolean moveToPrevSuggestion() {
		if (suggestionIndex > 0) {
			suggestionIndex--;
			updateSuggestionsKeys();
			return true;
		}
		return false;
	}

	/**
	 * The slot is the button's position in indexArray minus (10 - suggestionCount). With 8 slots,
	 * a button at position 3 is slot 1 and shows suggestion 1 + 8 * page. Out of range, the button
	 * keeps its own label.
	 */
	private String getLabelFromSuggestion(String buttonSuggestion) {
		if (suggestion.length() != 0 && buttonSuggestion.length() != 0) {
			int i = util_indexOf(indexArray, buttonSuggestion.charAt(0));
			int diff = 10 - suggestionCount;
			i = i - diff;
			if (i > -1) {
				int n = i + suggestionCount * suggestionIndex;
				if (n < lengthS(suggestion)) {
					return String.valueOf(charAtS(suggestion, n));
				}
			}
		}
		return buttonSuggestion;
	}

	/**
	 * Space always points at slot 0, so it picks the first suggestion on the page when one exists.
	 * Order of precedence: tagMapper text, then code 252 adding nothing, then a slot pick outside
	 * windowed mode that ends the prefix via reset1, then the raw character.
	 */
	private String composeHan(String curSuggestion) {
		char ch = curSuggestion.charAt(curSuggestion.length() - 1);
		int n = util_indexOf(indexArray, ch);
		String chStr;
		if (ch == ' ') {
			n = 0;
		}
		if (tagMapper.containsKey((int) ch)) {
			chStr = tagMapper.get((int) ch);
		} else if (ch == 252) {
			chStr = "";
		} else if (n > -1 && suggestionCount * suggestionIndex + n < lengthS(suggestion) && !Settings.isWindowed()) {
			String symb = charAtS(suggestion, suggestionCount * suggestionIndex + n);
			reset1(symb);
			return symb;
		} else {
			chStr = String.valueOf(ch);
		}
		buffer += chStr;
		suggestion = getSuggestions();
		suggestionLength = lengthS(suggestion);
		// A one-character buffer whose lookup gave no suggestions is dropped, so the next key
		// starts a new prefix.
		if(suggestion.length() == 0 && buffer.length() == 1) {
			buffer = "";
		}
		suggestionIndex = 0;
		updateSuggestionsKeys();
		return curSuggestion;
	}

	public void reset1(String s) {
		reset();
		bigramSuggestion(s);
		doChangeChars = true;
		updateSuggestionsKeys();
	}

	public void reset() {
		suggestion = "";
		suggestionLength = 0;
		buffer = "";
		suggestionIndex = 0;
		currentNode = IME;
	}

	/**
	 * Walks from the root one buffer character at a time; buffer "ab" reads root 'a' and then its
	 * child 'b'. A missing step logs, resets all state and yields an empty string.
	 */
	private String getSuggestions() {
		if(buffer.isEmpty()) {
			return "";
		}
		Map<Character, CharacterInfo> character = getCurCharacters(Settings.localeType);
		CharacterInfo childName = character.get(buffer.charAt(0));
		if(childName == null) {
			Log.e(TAG, "Failed find '" + buffer.charAt(0) + "', " + suggestion.length() + ", " + character.size());
			reset();
			return "";
		}
		for (int i = 1; i < buffer.length(); i++) {
			childName = childName.characters.get(buffer.charAt(i));
			if(childName == null) {
				Log.e(TAG, "Failed find2 '" + buffer.charAt(i) + "'");
				reset();
				return "";
			}
		}
		return childName.suggestions;
	}

	/**
	 * Slice for the current page, clipped at the end: 25 suggestions on page 2 give start 20 and
	 * end 25. It returns null once the page starts past the end.
	 */
	public String getCurSuggestions() {
		int start = suggestionIndex * suggestionCount;
		if (start >= suggestionLength) {
			return null;
		}
		int end = start + suggestionCount;
		if (end > suggestionLength) {
			end = suggestionLength;
		}
		String substring = suggestion.substring(start, end);
		return substring;
	}

	private void updateSuggestionsKeys() {
		SoftKeyboardSuggesion instance = SoftKeyboardSuggesion.getInstance();
		if (instance != null) {
			List<String> suggestions = new ArrayList<String>();
			int len = lengthS(suggestion);
			for (int i = 0; i < len; i++) {
				if (i < suggestionLength) {
					suggestions.add(charAtS(suggestion, i));
				}
			}
		}
	}

	public void initExtraKeys(List<List<KeyInfo>> list) {
	}
	
	/**
	 * First position of obj in arr, or -1 when absent.
	 */
	public static int util_indexOf(int[] arr, int obj) {
        int len = arr.length;
        for (int i = 0; i < len; ++i) {
			if (arr[i] == obj)
				return i;
        }
        return -1;
	}

	private static void bigramSuggestion(String suggestion2) {
	}

	// Length in code points: each surrogate pair counts once.
	public static int lengthS(String s){
		int len = s.length();
		int pairs = 0;
		int low = 0;
		int i;
		char c;
		for(i = 0; i < len; i++) {
			c = s.charAt(i);
			// A high surrogate (D800..DBFF) held in low followed by a low surrogate (DC00..DFFF)
			// counts once. low is cleared so the low surrogate cannot pair again. Example: "a"
			// plus one pair is 3 chars, 1 pair, length 2.
			if (low < 0xdc00 && 0xd7ff < low && c < 0xe000 && 0xdbff < c) {
				pairs++;
				low = 0;
			} else {
				low = c;
			}
		}
		return len - pairs;
	}
	
	/**
	 * Returns the idx-th code point as a one- or two-char string.
	 */
	public static String charAtS(String s, int idx) {
		return fromCharCodeS(s, new int[]{charCodeAtS(s, idx)});
	}
	
	private static int charCodeAtS(String s, int idx) {
		int pairs = 0;
		int low = 0;
		char c;
		int i;
		for(i = 0; i < s.length(); i++) {
			c = s.charAt(i);
			if (low < 0xdc00 && 0xd7ff < low && c < 0xe000 && 0xdbff < c) {
				pairs++;
				low = 0;
			} else {
				low = c;
			}
			// i - pairs is the code-point index of char i. A match on a high surrogate combines it
			// with the next char: D83D and DE00 give 0x3D * 0x400 + 0x200 + 0x10000 = 0x1F600. It
			// returns -1 when idx is past the end.
			if (i - pairs == idx) {
				char next = i + 1 < s.length() ? s.charAt(i + 1) : 0;
				int charCode = low;
				if (low < 0xdc00 && 0xd7ff < low && next < 0xe000 && 0xdbff < next) {
					charCode = (low - 0xd800) * 0x400 + next - 0xdc00 + 0x10000;
				}
				return charCode;
			}
		}
		return -1;
	}
	
	private static String fromCharCodeS(String target, int[] codePoints) {
		String result = "";
        for (int codePoint : codePoints) {
			// Splits a supplementary code point back into a pair, reversing charCodeAtS: 0x1F600
			// minus 0x10000 is 0xF600, giving D800 + 0x3D and DC00 + 0x200. Values of 0x110000 or
			// more add nothing.
			if (codePoint < 0x110000 && 0xffff < codePoint) {
				codePoint -= 0x10000;
				result += String.valueOf(new char[] {
						(char) (0xd800 + (int) Math.floor(codePoint / 0x400)),
						(char) (0xdc00 + (codePoint % 0x400)) });
			} else if (codePoint < 0x10000) {
				result += String.valueOf((char) codePoint);
			}
        }
		return result;
	}


}
