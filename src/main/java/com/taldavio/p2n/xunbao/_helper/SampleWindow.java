package com.taldavio.p2n.xunbao._helper;

/**
 * Time-ordered queue of samples with a running count of active ones, held in activeCount.
 */
class SampleWindow {

	/** Keep only about half a second of samples. */
	private static final long MAX_WINDOW_SIZE = 500000000;
	/** Ensure at least a minimum amount of time between the first and last Sensor data. */
	private static final long MIN_WINDOW_SIZE = MAX_WINDOW_SIZE >> 1;


	private final SamplePool pool = new SamplePool();
	private SensorSample head;
	private SensorSample tail;
	private int count;
	private int activeCount = 0;






	void clear() {
		while (head != null) {
			SensorSample sample = head;
			head = head.next;
			pool.recycle(sample);
		}
		tail = null;
		count = 0;
		activeCount = 0;
	}

	/** Drop samples older than the given time while the window holds at least four samples. */
	void evictBefore(long time) {
		// Keeping at least four samples stops sparse events from emptying the window; eviction
		// stops at the first sample that is recent enough.
		while (count >= 4 && head != null && time - head.timestamp > 0) {
			SensorSample sample = head;
			if (sample.active) {
				activeCount--;
			}
			count--;
			head = head.next;
			if (head == null) {
				tail = null;
			}
			pool.recycle(sample);
		}
	}

	void add(long timestamp, boolean active) {
		// Evict before adding, so the new sample is never dropped by its own timestamp.
		evictBefore(timestamp - MAX_WINDOW_SIZE);
		SensorSample sample = pool.obtain();
		sample.timestamp = timestamp;
		sample.active = active;
		// Pooled samples still hold their old link, which must be cut.
		sample.next = null;
		if (tail != null) {
			tail.next = sample;
		}
		tail = sample;
		if (head == null) {
			head = sample;
		}
		count++;

		if (active) {
			activeCount++;
		}
	}

	/**
	 * Returns true if the window spans at least a quarter second and most of its samples are accelerating.
	 */
	boolean shouldTrigger() {
		// count>>2 plus count>>1 is about 3/4 of the count, e.g. for 10 samples 2+5=7 active
		// samples are needed.
		return tail != null                                     //
				&& head != null                                 //
				&& tail.timestamp - head.timestamp >=           //
				MIN_WINDOW_SIZE                                 // At least 1/4 of a second from beginning to end of the window.
				&& activeCount >= (count >> 2) + (count >> 1) // At least 3/4 of the samples are accelerating.
		;
	}
}
