package com.taldavio.p2n.xunbao._helper.beacon;

/**
 * Reads a BLE advertisement (the scan record: length, type, data structures one after another).
 * The beacons carry a 16-bit service data block for service 0xFFF0 (hex "F0FF..." as sent, then
 * two bytes, the major and the minor) and an iBeacon block with the proximity UUID.
 */
public final class BeaconUtils {

    /**
     * These are Bluetooth advertising data types: 0x16 is service data with a 16-bit UUID, 0xFF is
     * manufacturer-specific data.
     */
    private static final int TYPE_SERVICE_DATA_16 = 0x16;
    private static final int TYPE_MANUFACTURER = 0xFF;
    /** The RSSI measured at 1 m from a typical beacon, and the path-loss exponent of open space. */
    private static final int RSSI_AT_ONE_METER = -59;
    private static final double PATH_LOSS = 2.0;

    private BeaconUtils() {
    }

    /**
     * The first 16-bit service data block as upper-case hex (service UUID bytes first, as sent), or
     * "" when the record has none.
     */
    public static String parseServiceData(byte[] scanRecord) {
        int[] block = findBlock(scanRecord, TYPE_SERVICE_DATA_16, 0);
        if (block == null) {
            // Returns an empty string rather than null, so callers can test its length without a
            // null check.
            return "";
        }
        return toHex(scanRecord, block[0], block[1]);
    }

    /**
     * The iBeacon proximity UUID as upper-case 8-4-4-4-12 hex, or null when the record has no
     * iBeacon block.
     */
    public static String parseUuid(byte[] scanRecord) {
        int from = 0;
        int[] block;
        while ((block = findBlock(scanRecord, TYPE_MANUFACTURER, from)) != null) {
            int start = block[0];
            // company id (2 bytes), then 0x02 0x15 and 21 bytes: uuid(16) major(2) minor(2) power(1)
            if (block[1] >= 4 + 16 && scanRecord[start + 2] == 0x02 && scanRecord[start + 3] == 0x15) {
                String hex = toHex(scanRecord, start + 4, 16);
                // The 32 hex digits are split at 8, 12, 16 and 20.
                return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                        + "-" + hex.substring(16, 20) + "-" + hex.substring(20, 32);
            }
            // Resumes after this block, so a manufacturer block that is not an iBeacon does not
            // end the search.
            from = start + block[1];
        }
        return null;
    }

    /** Distance in metres by the log-distance path-loss model. */
    public static double rssiToDistance(int rssi) {
        // Example: rssi -59 gives 1 m, -69 gives about 3.16 m and -79 gives 10 m. The divisor is a
        // double, so the exponent is not truncated.
        return Math.pow(10, (RSSI_AT_ONE_METER - rssi) / (10 * PATH_LOSS));
    }

    /** {start, length} of the data of the first block of this type at or after from, or null. */
    private static int[] findBlock(byte[] record, int type, int from) {
        if (record == null) {
            return null;
        }
        // The scan always starts at byte 0. The from argument only skips blocks whose data starts
        // before it.
        int i = 0;
        while (i < record.length) {
            // The & 0xFF mask reads the length as unsigned, so 0x80 and above mean 128 to 255, not
            // a negative value.
            int length = record[i] & 0xFF;
            // A block covers bytes i to i+length, so i+length must be a valid index. A zero length
            // marks the end padding of the record.
            if (length == 0 || i + length >= record.length) {
                return null;
            }
            int start = i + 2;
            if ((record[i + 1] & 0xFF) == type && start >= from) {
                // The data length leaves out the type byte. For example, a length byte of 5 gives
                // 4 data bytes starting at i+2.
                return new int[]{start, length - 1};
            }
            // Skips the length byte and the length bytes that follow it.
            i += length + 1;
        }
        return null;
    }

    private static String toHex(byte[] bytes, int start, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = start; i < start + length; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
