/*
 * Encodes a Serializable as a string through Java object serialization, writing each byte as two
 * letters from 'a' to 'p' (high nibble, then low nibble, each added to 'a'), and decodes such a
 * string back. Failures print a stack trace and yield "" when encoding or null when decoding. Null
 * input also gives "", and null or empty text gives null.
 */
package com.taldavio.p2n.frame.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Serializer {

    public static String serializeToHex(Serializable obj) {
        if (obj == null)
            return "";
        ByteArrayOutputStream out = null;
        ObjectOutputStream obj_out = null;
        try {
            out = new ByteArrayOutputStream();
            obj_out = new ObjectOutputStream(out);
            obj_out.writeObject(obj);
            // Closing before toByteArray flushes the object stream's buffered data into out, so
            // the bytes are complete; the finally block closes again.
            obj_out.close();
            return bytesToHex(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (obj_out != null) {
                try {
                    obj_out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Object deserializeFromHex(String hex) {
        Object obj = null;
        if (hex != null && hex.length() != 0) {
            ByteArrayInputStream inp = null;
            ObjectInputStream obj_in = null;
            try {
                inp = new ByteArrayInputStream(hexToBytes(hex));
                obj_in = new ObjectInputStream(inp);
                obj = obj_in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (obj_in != null) {
                    try {
                        obj_in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inp != null) {
                    try {
                        inp.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return obj;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xF masks off sign extension, so 0x3C gives "dm" and -1 (0xFF) gives "pp".
            sb.append((char) (((bytes[i] >> 4) & 0xF) + 'a'));
            sb.append((char) (((bytes[i]) & 0xF) + 'a'));
        }
        return sb.toString();
    }

    private static byte[] hexToBytes(String hex) {
        // An odd-length string leaves its last character unused, because pos then equals
        // bytes.length.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            int pos = i / 2;
            if (pos < bytes.length) {
                // For "pp", 15 << 4 casts to -16 and adding 15 gives -1, restoring 0xFF.
                bytes[pos] = (byte) ((hex.charAt(i) - 'a') << 4);
                bytes[pos] += (byte) (hex.charAt(i + 1) - 'a');
            }
        }
        return bytes;
    }
}
