/*
 * Hashes a string with MD5 and returns the digest as uppercase hex; on any failure it prints the
 * error and returns an empty string.
 */
package com.taldavio.p2n.frame.hash;

import java.security.MessageDigest;

public class Md5Util{
	
		public static String md5(String text) {
			String hex = "";
			try {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				byte[] result = digest.digest(text.getBytes());
				hex = bytesToHex(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return hex;
		}

		public static String bytesToHex(byte[] data) {
			StringBuffer buf = new StringBuffer();
			for (int temp, i = 0; i < data.length; i++) {
				temp = data[i];
				// Java bytes are signed, so -1 becomes 255, and values under 16 get a leading
				// zero, so every byte gives two characters.
				if (temp < 0)
					temp += 256;
				if (temp < 16)
					buf.append("0");
				buf.append(Integer.toHexString(temp));
			}
			return buf.toString().toUpperCase();
		}
		
}
