/*
 * Encodes a byte array as standard Base64 text, padding a final one- or two-byte group with "="
 * characters. Full three-byte groups are handled in the main loop, and at most one of the two tail
 * cases runs after it.
 */
package com.taldavio.p2n.frame.codec;

/**
 * 
 * @ClassName: Base64Encoder
 * @Description: Base64的编码
 * 
 */
public class Base64Encoder {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	public static String encode(byte[] in) {
		int iLen = in.length;
		int oDataLen = (iLen * 3) / 2;
		StringBuffer sb = new StringBuffer(oDataLen);
		int ip = 0;
		int iEnd = iLen - 3;
		int i = 0;
		int n = 0;
		// The loop stops once fewer than three bytes remain, so empty input skips it and both tail
		// checks and returns "". Bytes {0, 0, 1} pack to 1, giving indices 0, 0, 0, 1 and the text
		// "AAAB".
		while (ip <= iEnd) {
			i = ((in[ip++] & 0xff) << 16) | ((in[ip++] & 0xff) << 8)
					| (in[ip++] & 0xff);
			sb.append(ALPHABET[(i >> 18) & 0x3f]);
			sb.append(ALPHABET[(i >> 12) & 0x3f]);
			sb.append(ALPHABET[(i >> 6) & 0x3f]);
			sb.append(ALPHABET[i & 0x3f]);
			n++;
			// a space after every 15 groups
			if (n >= 15) {
				sb.append(" ");
				n = 0;
			}
		}

		if (ip == 0 + iLen - 2) {
			i = ((in[ip++] & 0xFF) << 16) | ((in[ip++] & 0xFF) << 8);
			sb.append(ALPHABET[(i >> 18) & 0x3f]);
			sb.append(ALPHABET[(i >> 12) & 0x3f]);
			sb.append(ALPHABET[(i >> 6) & 0x3f]);
			sb.append("=");
		}

		if (ip == 0 + iLen - 1) {
			i = ((in[ip++] & 0xFF) << 16);
			sb.append(ALPHABET[(i >> 18) & 0x3f]);
			sb.append(ALPHABET[(i >> 12) & 0x3f]);
			sb.append("==");
		}

		return sb.toString();
	}

}
