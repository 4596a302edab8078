/*
 * Walks a string's UTF-8 bytes one lead byte at a time and returns true at the first byte from
 * 0xF0 to 0xFF, which in UTF-8 starts a four-byte sequence such as most emoji.
 */
package com.taldavio.p2n.frame.util;

import java.io.UnsupportedEncodingException;

public class EmojiDetector {

    /**
     * 判断是否存在4字节字符
     *
     * @param content 字符
     * @return 是否存在
     */
    public static boolean containsFourByteChar(String content) {
        try {
            byte[] bytes = content.getBytes("utf-8");
            for (int i = 0; i < bytes.length; ) {
                short value = bytes[i];
                if (value > 0) {
                    i++;
                } else {
                    // Java bytes are signed, so 0x80–0xFF arrive as -128..-1; adding 256 turns -28
                    // back into 0xE4.
                    value += 256;
                    // The XOR-then-shift is zero only when the high nibble matches, e.g. 0xC3 ^
                    // 0xC0 = 0x03, so 0xC0–0xCF skip two bytes.
                    if (((value ^ 0xC0) >> 4) == 0) {
                        i += 2;
                    } else if (((value ^ 0xE0) >> 4) == 0) {
                        i += 3;
                    } else if (((value ^ 0xF0) >> 4) == 0) {
                        return true;
                    } else {
                        // 其他字节逐个跳过
                        i++;
                    }
                }
            }
            return false;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

}
