/*
 * Singleton that scans for nearby BLE beacons for a ShopActivity and keeps them in a list ordered
 * strongest signal first. start registers a Bluetooth state receiver, starts the prune loop on a
 * TaskExecutor thread, and either begins scanning or asks the user to enable Bluetooth. stop sets
 * paused, wakes the loop, stops scanning and unregisters the receiver. The scan callback, state
 * receiver, prune loop and restart task all work through the package-visible fields. Found and
 * removed events go to LocalTaskManager and registered BeaconListeners; static helpers turn the
 * list into JSON or a praise URL.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.JsonBuilder;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.util.TaskExecutor;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;
import com.taldavio.p2n.xunbao.shop.ShopActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@TargetApi(18)
public class BeaconScanner implements BeaconListener {
    private static final BeaconScanner instance = new BeaconScanner();
    /**
     * Distance limits derived from rssi, with a gap between them: a new beacon must be within 20
     * to be added, and a known one is dropped only beyond 50.
     */
    public static int maxAddDistance = 20;
    public static int maxKeepDistance = 50;
    /**
     * Set from the activity passed to start, and used both as the log tag and as the tag of the
     * delayed restart post.
     */
    private static String tag;
    /**
     * Written from the scan callback and pruned on a TaskExecutor thread, so every call locks the
     * list, and whoever iterates it holds its lock.
     */
    List<BeaconDevice> devices = Collections.synchronizedList(new ArrayList<BeaconDevice>(5));
    /**
     * Null until the first addListener; the notifiers check for null, and notifyListeners relies
     * on onTasksChanged's check.
     */
    private List<BeaconListener> listeners;
    /**
     * Set in start only when Bluetooth LE is supported; while it is null, startScan and stopScan
     * do nothing.
     */
    BluetoothAdapter adapter;
    /**
     * Read by the scan callback, which ignores results while it is false.
     */
    boolean scanning;
    boolean paused;
    /** Whether a prune loop runs; it and paused are read and written holding this scanner's lock. */
    boolean looping;
    private final Runnable pruneTask = new ScanLoopTask(this);
    private final Runnable restartTask = new RestartScanTask(this);
    /**
     * Each helper is created once, so stopLeScan receives the same callback instance that
     * startLeScan registered.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = new BeaconLeScanCallback(this);
    private BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    private BeaconScanner() {
    }

    /**
     * Matches by hardware address, walking the list under its lock, and returns null when no
     * stored device has that address.
     */
    BeaconDevice findDevice(BluetoothDevice bluetoothDevice) {
        String address = bluetoothDevice.getAddress();
        synchronized (devices) {
            int size = devices.size();
            for (int i = 0; i < size; i++) {
                BeaconDevice beaconDevice = devices.get(i);
                if (beaconDevice.getBluetoothDevice().getAddress().equals(address)) {
                    return beaconDevice;
                }
            }
        }

        return null;
    }

    public static void putDevices(Map<String, Object> data) {
        JSONArray jsonArray = buildDevicesJson();
        if (jsonArray != null)
            data.put("data", jsonArray);
    }

    public static String buildPraiseUrl(BeaconDevice device) {
        // Host and port come from system properties, with defaults when they are unset.
        String url = String.format("http://%s:%s/k/mobile/praise?uuid=%s&major=%s&minor=%s", System.getProperty("beacon.host", "beacon-service.example"), System.getProperty("beacon.port", "8080"), device.getUuid
                (), device.getMajor(), device.getMinor());

        // For a logged-in user, the id and URL-encoded nickname are appended, so a nickname "a b"
        // becomes userName=a+b; if encoding throws, the raw nickname is used.
        if (AccountManager.getInstance().isLoggedIn()) {
            final String nickName = AccountManager.getInstance().getAccount().getNickName();

            String encodedName = nickName;

            try {
                encodedName = URLEncoder.encode(nickName, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            url = String.format("%s&userId=%s&userName=%s", url, AccountManager.getInstance().getUserId(), encodedName);
        }

        return url;
    }

    public static BeaconScanner getInstance() {
        return instance;
    }

    public static boolean isBluetoothSupported() {
        boolean rs = true;
        // Bluetooth counts as unsupported when the BLE feature is absent, the API level is below
        // 18, or there is no default adapter; every failing call shows a toast.
        if (!AppUtils.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) || Build
                .VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rs = false;
            ToastHelper.show(AppUtils.getString(R.string.bluetooth_not_supported));
        } else if (BluetoothAdapter.getDefaultAdapter() == null) {
            rs = false;
            ToastHelper.show(AppUtils.getString(R.string.bluetooth_not_supported));
        }
        return rs;
    }

    public static boolean isReadyToScan(){
        boolean rs= false;
        // Returns true only when Bluetooth is supported, enabled and at least one beacon is known;
        // each other case shows its own toast.
        if(isBluetoothSupported()){
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if(!bluetoothAdapter.isEnabled()){
                ToastHelper.show("请打开蓝牙设备");
            }else if( BeaconScanner.getInstance().getDevices().size()==0){
                ToastHelper.show("周边没有beacon设备,请换个场所尝试");
            }else{
                rs=true;
            }
        }
        return rs;
    }

    public static String getPraiseUrl() {
        List<BeaconDevice> allDevices = getInstance().getDevices();
        // The size check and get(0) run under one lock hold. After the callback's sort, index 0 is
        // the strongest beacon; null means none is known.
        synchronized (allDevices) {
            if (allDevices.size() == 0) return null;
            return buildPraiseUrl(allDevices.get(0));
        }
    }

    final void notifyListeners() {
        // No null check here; the only caller path is through onTasksChanged, which checks for
        // listeners first and runs this on the main thread.
        for (BeaconListener listener : listeners)
            listener.onTasksChanged();
    }

    private static JSONArray buildDevicesJson() {
        List<BeaconDevice> devices = BeaconScanner.getInstance().getDevices();
        // Returns null instead of an empty array, so putDevices leaves out the "data" key.
        if (devices == null || devices.size() <= 0) return null;
        JSONArray jsonArray = new JSONArray();
        synchronized (devices) {
            for (int i = 0; i < devices.size(); i++) {
                JsonBuilder jsonObject = new JsonBuilder();
                BeaconDevice device = devices.get(i);
                // The uuid goes under the key "beanoCodes"; major and minor may be parsed from the
                // service data here.
                jsonObject.putObject("beanoCodes", device.getUuid());
                jsonObject.putInt("major", device.getMajor());
                jsonObject.putInt("minor", device.getMinor());
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    @Override
    public void onBeaconFound(BeaconDevice device) {
        // Appended unsorted; the scan callback sorts the list right after this returns.
        this.devices.add(device);

        LocalTaskManager.getInstance().onBeaconChanged(device);
        if (listeners != null) for (BeaconListener listener : listeners) {
            listener.onBeaconFound(device);
        }
    }

    public void addListener(BeaconListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public void start(ShopActivity ctx) {
        tag = ctx.toString();
        synchronized (this) {
            // Cleared before the loop check, so a prune loop still running from an earlier start
            // sees it and keeps going instead of ending.
            paused = false;
        }
        if (isBluetoothSupported()) {
            adapter = BluetoothAdapter.getDefaultAdapter();
            // Register for broadcasts on BluetoothAdapter state change
            IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            ctx.registerReceiver(stateReceiver, stateFilter);
            // Starts the prune loop unless one still runs (home was created again before it saw paused);
            // it runs until stop() sets paused.
            synchronized (this) {
                if (!looping) {
                    looping = true;
                    TaskExecutor.execute(pruneTask);
                }
            }
            if (!adapter.isEnabled()) {
                // Scanning is not started here; the state receiver starts it when the adapter
                // reports enabled.
                ctx.startActivity(new Intent(BluetoothAdapter
                        .ACTION_REQUEST_ENABLE));
            } else {
                startScan();
            }
        }
    }

    @Override
    public void onBeaconRemoved(boolean allRemoved, BeaconDevice device) {
        // With allRemoved, the whole list is cleared and device is ignored. Otherwise only that
        // device is removed; a null device removes nothing but still notifies.
        if (allRemoved) {
            devices.clear();
        } else if (device != null) {
            devices.remove(device);
        }
        LocalTaskManager.getInstance().updateBeaconRange(allRemoved, device);

        if (listeners != null) {
            for (BeaconListener listener : listeners) {
                listener.onBeaconRemoved(allRemoved, device);
            }
        }
    }

    public void removeListener(BeaconListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    public void stop(ShopActivity ctx) {
        synchronized (this) {
            // wakes the prune loop, which then ends
            paused = true;
            // Wakes a loop blocked in awaitNextPrune; when it returns, keepLooping sees paused and
            // the loop ends.
            notifyAll();
        }
        // adapter is set only where start also registered the receiver.
        if (adapter != null) {
            stopScan();
            ctx.unregisterReceiver(stateReceiver);
        }
    }

    /** Whether the prune loop goes on: not once stop() has set paused; a loop that ends lets start() run another. */
    synchronized boolean keepLooping() {
        looping = !paused;
        return looping;
    }

    /** The prune loop's 10 s between two rounds; stop() wakes it early. Interrupts are ignored, as SystemClock.sleep ignores them. */
    synchronized void awaitNextPrune() {
        try {
            // Checked under the same lock stop uses, so a stop whose notifyAll already happened
            // does not leave the loop waiting the full 10 s.
            if (!paused) {
                wait(10000);
            }
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onTasksChanged() {
        if (listeners == null) return;
        // Listeners are always notified on the main thread, either directly or through a posted
        // NotifyTask.
        if (MainThreadHandler.isMainThread()) {
            notifyListeners();
        } else {
            MainThreadHandler.postToMain(new NotifyTask(this));
        }
    }

    public void startScan() {
        if (adapter == null) return;
        if (adapter.isEnabled()) {
            Logger.debug(tag, (Object) "startLeScan() called with: ");
            // Stopping first makes each call, including the prune loop's call every 10 s, restart
            // the scan with the same callback.
            adapter.stopLeScan(leScanCallback);
            // A failed start is retried after 3 s by restartTask, and scanning is set either way,
            // so results are accepted once a retry succeeds.
            if (!adapter.startLeScan(leScanCallback)) {
                Logger.debug(tag, (Object) "蓝牙扫描失败，3秒后重新启动一次");
                MainThreadHandler.postDelayedByTag(tag, restartTask, 3000);
            }
            scanning = true;
        }
    }

    public void stopScan() {
        if (adapter == null) return;
        adapter.stopLeScan(leScanCallback);
        scanning = false;
    }

    @Override
    public void onBeaconsUpdated() {
        if (listeners == null) return;
        for (BeaconListener listener : listeners) {
            listener.onBeaconsUpdated();
        }
    }

    /**
     * Returns the live synchronized list, not a copy; callers iterating it must hold its lock, as
     * getPraiseUrl and buildDevicesJson do.
     */
    public List<BeaconDevice> getDevices() {
        return devices;


    }
}
