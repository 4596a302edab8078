/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters. Any
 * failure, including a null argument, is logged and returns the text built so far, normally "".
 */
package com.taldavio.p2n.frame.codec;

import com.taldavio.p2n.frame.util.Logger;

import java.security.MessageDigest;

/**
 * 
 * @ClassName: Md5Encoder
 * @Description: MD5的编码
 * 
 */

public class Md5Encoder {

	/**
	 * 32位小写
	 */
	public static String encode32(String value) {
		String ret = new String("");
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			
			// getBytes uses the platform default charset, so non-ASCII text can hash differently
			// on devices with different defaults.
			digest.update(value.getBytes());
			byte[] hashdata = digest.digest();
			
			for( byte hash : hashdata){
				// Maps the signed byte to 0..255 and pads values under 16 so every byte takes two
				// characters: -1 becomes "ff" and 5 becomes "05".
				int data = (hash < 0 ) ? (hash + 256) : hash;
				
				if( data < 16 )
					ret += "0";
				
				ret += Integer.toHexString(data);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
			Logger.error("MD5.encode32", e.getMessage());
		}
		
		return ret;
	}
}
