package com.taldavio.p2n.xunbao.shake;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSensor;

/**
 * What the beacon tests share: a phone with Bluetooth LE (on) and an accelerometer, advertisements handed
 * to the scan callback that BeaconScanner registers, and shakes sent to the listener ShakeDetector registers.
 */
final class Beacons {

    /** The beacons' UUID in the backend replacement's catalogue. */
    static final String UUID_TEXT = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Sensor timestamps are in nanoseconds. shake() moves this clock a second on each call, so
     * every shake is later than the last.
     */
    private static long clock = 1_000_000_000L;

    private Beacons() {
    }

    /** Robolectric's SystemClock.sleep only moves its clock on; the scanner's and the wheel's loops need it to wait. */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            try {
                // This blocks the calling thread for real, so loops that sleep give other threads
                // their time. An interrupt is restored, not swallowed.
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Before home opens. The scanner and the task manager live for the process: nothing seen or received stays. */
    static void phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The check keeps a second accelerometer from being added when an earlier test in the
        // process already added one.
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        forget();
    }

    /** Drops the beacons seen, the listeners of screens that tests left open, and the adapter a test's home started on. */
    static void forget() throws Exception {
        // BeaconScanner is a process-wide singleton, so its private listener list and adapter are
        // nulled through reflection. Otherwise a closed screen's listener would still hear the
        // next test's scans.
        for (String field : new String[]{"listeners", "adapter"}) {
            Field f = BeaconScanner.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(BeaconScanner.getInstance(), null);
        }
        BeaconScanner.getInstance().getDevices().clear();
        LocalTaskManager.getInstance().clearAll();
    }

    /** The scanner's listener of this type, which the screen under test registered. */
    static <T> T listener(Class<T> type) throws Exception {
        Field listeners = BeaconScanner.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        // If no screen has registered since forget(), the list is null and this loop throws
        // NullPointerException rather than the AssertionError below.
        for (Object listener : (List<?>) listeners.get(BeaconScanner.getInstance())) {
            if (type.isInstance(listener)) {
                return type.cast(listener);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " listens to the scanner");
    }

    /** An advertisement as the beacons send it: iBeacon block (UUID, major, minor), then service data F0FF. */
    static byte[] advertisement(int major, int minor) {
        UUID uuid = UUID.fromString(UUID_TEXT);
        // Takes 62 bytes: 3 for the flags, 30 for the iBeacon block, 10 for the service data, and
        // the rest left zero. Major and minor are written in both blocks, so either reader sees
        // the same pair. The (short) cast keeps the low 16 bits, so 10002 is written as is.
        return ByteBuffer.allocate(62)
                .put(new byte[]{2, 0x01, 0x06})
                .put(new byte[]{0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15})
                .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59)
                .put(new byte[]{9, 0x16, (byte) 0xF0, (byte) 0xFF, 0x64, 0x00})
                .putShort((short) major).putShort((short) minor)
                .array();
    }

    /** One scan result: rssi -59 is 1 m away, -100 out of range. */
    static void scan(String name, String address, int major, int minor, int rssi) throws Exception {
        // The name is set on the device for this address before the callback runs, so the scanner
        // sees it.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The callback runs on the test's thread, not on one of the scanner's.
        callback().onLeScan(device, rssi, advertisement(major, minor));
    }

    /**
     * The scanner's own callback, once it stands registered. The prune loops restart the scan from pool threads
     * while the shadow adapter keeps its callbacks in a plain HashSet, whose size can be thrown off by that race,
     * so the registration is looked up, for up to one prune period, rather than counted.
     */
    private static BluetoothAdapter.LeScanCallback callback() throws Exception {
        Field field = BeaconScanner.class.getDeclaredField("leScanCallback");
        field.setAccessible(true);
        BluetoothAdapter.LeScanCallback callback = (BluetoothAdapter.LeScanCallback) field.get(BeaconScanner.getInstance());
        // 1100 tries 10 ms apart wait up to about 11 s, one prune period.
        for (int i = 0; i < 1100; i++) {
            if (shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().contains(callback)) {
                return callback;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("BeaconScanner is not scanning");
    }

    /** A quarter second of strong acceleration, as ShakeDetector needs it. */
    static void shake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Each shake starts a second after the previous one, so no two shakes' events overlap in
        // time.
        clock += 1_000_000_000L;
        // Six events 50 ms apart span 250 ms. Each vector has length √(15²+12²+9²) = √450 ≈ 21.2,
        // above the 11 to 15 thresholds that settings cycle through.
        for (int k = 0; k < 6; k++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{15f, 12f, 9f}).setTimestamp(clock + k * 50_000_000L).build());
        }
    }
}
