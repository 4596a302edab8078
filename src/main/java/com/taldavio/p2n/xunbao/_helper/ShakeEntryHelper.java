/*
 * Animates a shake entry icon to reflect beacon state and opens the shake screen in the matching
 * mode. updateState picks one of three states, and it runs again on each beacon or task callback
 * and on refresh. The state is active when LocalTaskManager reports active beacons, waiting when
 * the scanner only sees devices, and idle otherwise. Active and waiting make the icon swing
 * endlessly, while idle lets the current swing finish. launchShake passes the state number to
 * ShakeActivityMain.newIntent.
 */
package com.taldavio.p2n.xunbao._helper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;

import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconListener;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;
import com.taldavio.p2n.xunbao.shake.ShakeActivityMain;

public class ShakeEntryHelper implements BeaconListener {

    /**
     * The int value itself goes into the intent, e.g. waiting sends 1.
     */
    private final int stateActive = 2;
    private final int stateWaiting = 1;
    private final int stateIdle = 0;

    private int state = stateIdle;
    private ImageView imageView;
    private ObjectAnimator rotateAnimator;
    private final BeaconScanner beaconScanner;

    public ShakeEntryHelper (ImageView imageView) {
        this.imageView = imageView;
        // One swing rotates from 0 to 30 and back to 0 degrees in 300 ms; each state sets the
        // repeat count later.
        this.rotateAnimator = ObjectAnimator.ofFloat(
                imageView,
                "Rotation",
                0.0f,  30.0f,  0.0f)
                .setDuration(300);
        this.beaconScanner = BeaconScanner.getInstance();
        updateState();
    }

    private void updateState() {
        if (LocalTaskManager.getInstance().hasActiveBeacons()) {
            // The animation starts only on a state change, so repeated callbacks in the same state
            // never restart it.
            if (state != stateActive) {
                state = stateActive;
                startAnimation();
            }
        } else if (beaconScanner.getDevices().size() != 0) {
            if (state != stateWaiting) {
                state = stateWaiting;
                startAnimation();
            }
        } else {
            if (state != stateIdle) {
                state = stateIdle;
                // Setting repeats to 0 instead of cancelling lets the running swing end at 0
                // degrees.
                rotateAnimator.setRepeatCount(0);
            }
        }
    }

    private void startAnimation() {
        // An already running animation is not restarted, but repeats again if idle had ended its
        // repeats while its last swing ran.
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    public void launchShake(Context context) {
        switch (state) {
            case stateIdle:
                context.startActivity(ShakeActivityMain.newIntent(context, stateIdle));
                break;
            case stateWaiting:
                context.startActivity(ShakeActivityMain.newIntent(context, stateWaiting));
                break;
            case stateActive:
                // Checked again because state changes only on callbacks; if beacons are no longer
                // active, idle mode opens and updateState brings the icon in line.
                if (LocalTaskManager.getInstance().hasActiveBeacons()) {
                    context.startActivity(ShakeActivityMain.newIntent(context, stateActive));
                } else {
                    context.startActivity(ShakeActivityMain.newIntent(context, stateIdle));
                    updateState();
                }
                break;
            default:
                break;
        }
    }

    public void refresh() {
        updateState();
    }

    @Override
    public void onBeaconFound(BeaconDevice device) {
        updateState();
    }

    @Override
    public void onBeaconRemoved(boolean allRemoved, BeaconDevice device) {
        updateState();
    }

    @Override
    public void onBeaconsUpdated() {}

    @Override
    public void onTasksChanged() {
        updateState();
    }
}
