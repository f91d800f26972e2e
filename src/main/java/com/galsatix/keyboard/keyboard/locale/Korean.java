/*
 * Composes and splits Hangul syllables with the Unicode syllable arithmetic, where a syllable is
 * SBase + (initialIndex * VCount + medialIndex) * TCount + finalIndex, so a keyboard can merge
 * jamo as they are typed. putChar is the entry point. On the delete code it decomposes the last
 * character, drops its last part and writes back the rest. On a new key it recomposes the last two
 * characters and replaces the previous character in the view. composeHangul and decomposeHangul
 * find table positions through the linear helper branahUtilIndexOf.
 */
package com.galsatix.keyboard.keyboard.locale;

import android.util.Log;

import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.MainActivity;

public class Korean {
	private final static boolean TRACE = MainActivity.TRACE;
	private final static String TAG = MainActivity.TAG + "";
	
	private static char[] initial = {};
	private static char[] finale = { 0, 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139, 0x313A, 0x313B, 0x313C, 0x313D, 0x313E, 0x313F, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148, 0x314A, 0x314B, 0x314C, 0x314D, 0x314E };
	private static char[] dMedial = {};
	private static char[] dFinale = {};
	private static char SBase = 0xAC00;
	private static char LBase = 0x1100;
	private static char VBase = 0x314F;
	private static char TBase = 0x11A7;
	private static char LCount = 19;
	private static char VCount = 21;
	private static char TCount = 28;
	private static char NCount = 588;
	private static char SCount = 11172;
	
	/**
	 * Returns true only after it has rewritten the view through putCharDirect, where -1 removes
	 * one character. Code -1 is delete, and other non-positive codes only inspect buff. Example:
	 * deleting a non-syllable character decomposes it to itself, so res becomes empty. The view
	 * then gets one -1, and composeHangul("") adds nothing.
	 */
	public static boolean putChar(int code, String buff, IKeyboardViewImp keyboardView) {
		String cur = buff;
		if(code > 0) {
			cur += (char) code;
		}
		if(TRACE) Log.e(TAG, "------- cur: " + cur);
		if (code == -1 && cur.length() > 0) {
			String last = cur.substring(cur.length() - 1, cur.length());
			if(TRACE) Log.e(TAG, "------- del last: " + last);
			String res = decomposeHangul(last);
			if (res.length() != 0) {
				res = res.substring(0, res.length() - 1);
				if(TRACE) Log.e(TAG, "------- del last: " + last);
				keyboardView.putCharDirect(-1);
				if(res.length() == 1) {
					keyboardView.putCharDirect(res.charAt(0));
				} else {
					res = composeHangul(res);
					for (int i = 0; i < res.length(); i++) {
						keyboardView.putCharDirect(res.charAt(i));
					}
				}
				return true;
			}
		} else if (cur.length() >= 2) {
			String last = cur.substring(cur.length() - 2, cur.length());
			if(TRACE) Log.e(TAG, "------- last: " + last);
			String part = composeHangul(last);
			// A single result means the key merged into the previous character, which is deleted
			// and replaced by the merged one.
			if (part.length() == 1) {
				if(TRACE) Log.e(TAG, "------- change ko: " + last + "" + part);
				keyboardView.putCharDirect(-1);
				keyboardView.putCharDirect(part.charAt(0));
				return true;
			} else if (part.length() == 2 && !part.equals(last)) {
				keyboardView.putCharDirect(-1);
				keyboardView.putCharDirect(part.charAt(0));
				keyboardView.putCharDirect(part.charAt(1));
				return true;
			} else if (part.length() != 2) {
				if(TRACE) Log.e(TAG, "------- Unknown char: " + part);
			}
		}
		return false;
	}

	/**
	 * Linear search returning the first matching position or -1; chars are compared by their
	 * numeric code.
	 */
	private static int branahUtilIndexOf(char[] arr, int obj) {
		int len = arr.length;
		for (int i = 0; i < len; ++i) {
			if (arr[i] == obj)
				return i;
		}
		return -1;
	}

	// conversion
	public static String composeHangul(String source) {
		int len = source.length();
		if (len == 0) {
			return "";
		}
		// prev always mirrors the last character of res, so each merge replaces that last
		// character instead of appending.
		char prev = source.charAt(0);
		String res = String.valueOf(prev);
		char curr;
		for (int i = 1; i < len; i++) {
			curr = source.charAt(i);
			int prevIdx = branahUtilIndexOf(initial, prev);
			// An initial consonant followed by a vowel index in 0..VCount-1 forms a syllable with
			// no final; initial index 0 with vowel index 0 gives SBase itself.
			if (prevIdx != -1) {
				int currIdx = curr - VBase;
				if (currIdx >= 0 && currIdx < VCount) {
					prev = (char) (SBase + (prevIdx * VCount + currIdx) * TCount);
					res = res.substring(0, res.length() - 1) + String.valueOf(prev);
					continue;
				}
			}
			int sindex = prev - SBase;
			// sindex % TCount == 0 marks a syllable without a final. Adding a final adds its table
			// position, so 0xAC00 (sindex 0) plus finale[1] becomes 0xAC01.
			if (sindex >= 0 && sindex < SCount && sindex % TCount == 0) {
				int finaleIdx = branahUtilIndexOf(finale, curr);
				if (finaleIdx != -1) {
					prev += finaleIdx;
					res = res.substring(0, res.length() - 1) + String.valueOf(prev);
					continue;
				} else {
					// The medial index is (sindex % 588) / 28. A dMedial entry is keyed medial *
					// 100 + vowel index, and its position is the new medial, so prev shifts by the
					// difference times TCount: medial 8 becoming 9 adds 28.
					int medialIdx = sindex % NCount / TCount;
					int dMedialIdx = branahUtilIndexOf(dMedial, medialIdx * 100 + (curr - VBase));
					if (dMedialIdx > 0) {
						prev += (dMedialIdx - medialIdx) * TCount;
						res = res.substring(0, res.length() - 1) + String.valueOf(prev);
						continue;
					}
				}
			} else if (sindex >= 0 && sindex < SCount && sindex % TCount != 0) {
				// The syllable already has a final (cindex). A following vowel takes that final as
				// its initial, so the final is stripped from prev and a new syllable is appended.
				int cindex = sindex % TCount;
				int medial = curr - VBase;
				if (medial >= 0 && medial < VCount) {
					int initialIdx = branahUtilIndexOf(initial, finale[cindex]);
					if (initialIdx >= 0 && initialIdx < LCount) {
						res = res.substring(0, res.length() - 1) + String.valueOf((char) (prev - cindex));
						prev = (char) (SBase + (initialIdx * VCount + medial) * TCount);
						res = res + String.valueOf(prev);
						continue;
					} else if (cindex < dFinale.length && dFinale[cindex] != 0) {
						res = res.substring(0, res.length() - 1) + String.valueOf((char) (prev - cindex + Math.floor(dFinale[cindex] / 100)));
						prev = (char) (SBase + (branahUtilIndexOf(initial, finale[dFinale[cindex] % 100]) * VCount + medial) * TCount);
						res = res + String.valueOf(prev);
						continue;
					}
				}
				// Without a vowel, the pair (current final, new final) is looked up in dFinale,
				// and the matching position becomes prev's new final index.
				int dFinaleIdx = branahUtilIndexOf(dFinale, cindex * 100 + branahUtilIndexOf(finale, curr));
				if (dFinaleIdx > 0) {
					prev = (char) (prev + dFinaleIdx - cindex);
					res = res.substring(0, res.length() - 1) + String.valueOf(prev);
					continue;
				}
			}
			// Nothing merged, so curr starts a new character and becomes the one later keys try to
			// join.
			prev = curr;
			res = res + String.valueOf(prev);
		}
		return res;
	}

	public static String decomposeHangul(String s_) {
		int len = s_.length();
		String res = "";
		char s;
		for (int i = 0; i < len; i++) {
			s = s_.charAt(i);
			int code = s - SBase;
			// A syllable whose initial consonant is not in the table is kept whole.
			if (code >= 0 && code < SCount && code / NCount < initial.length) {
				// For code 1 this gives l 0, v 0, t 1; t 0 means no final, and nothing more is
				// added.
				int l = (int) Math.floor(code / NCount);
				int v = (int) Math.floor((code % NCount) / TCount);
				int t = (int) Math.floor(code % TCount);
				res += String.valueOf(initial[l]) + String.valueOf((char) (VBase + v));
				if (t != 0) {
					res += String.valueOf(finale[t]);
				}
			} else {
				res += String.valueOf(s);
			}
		}
		return res;
	}
}
