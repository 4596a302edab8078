/*
 * Background loop that paces ShakeWheel's highlight. Each step posts the wheel to the main thread
 * and sleeps step milliseconds. The loop waits for prepare, then keeps stepping until the
 * highlight reaches targetIndex.
 */
package com.taldavio.p2n.xunbao._helper;

import android.os.SystemClock;

import com.taldavio.p2n.frame.util.MainThreadHandler;

class SpinTask implements Runnable {

    final ShakeWheel owner;
    int speed;

    SpinTask(ShakeWheel owner) {
        this.owner = owner;
        speed = 3000;
    }

    private void sleepStep(int step) {
        MainThreadHandler.postToMain(owner);
        SystemClock.sleep(step);
    };

    @Override
    public void run() {

        owner.spinning = true;
        int step = 0;

        // From speed 3000, the first step is about 4000000 × 0.000038 + 50 = 202 ms. Near 5000 it
        // falls to 50 ms, and past 5000 it grows again until speed passes 7000 and the loop ends.
        while (!owner.cancelled &&
                (speed >= 0 && speed <= 7000)) {
            // step is slowest around speed 5000; once it drops to 50 wait for the result
            step = (int) (Math.pow(speed - 5000, 2) * 0.000038) + 50;
            speed += step;
            if (step != 50) {
                sleepStep(step);
            } else {
                while (!owner.ready) {
                    sleepStep(step);
                }
            }
        }

        while (!owner.cancelled && owner.targetIndex != owner.index) {
            sleepStep(step);
        }

        owner.spinning = false;

        if (!owner.cancelled) {
            MainThreadHandler.postToMain(new SpinFinishTask(owner));
        }
    }
}
