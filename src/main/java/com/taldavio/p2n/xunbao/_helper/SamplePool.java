package com.taldavio.p2n.xunbao._helper;

/**
 * Pool of reusable samples kept as a linked list.
 */
class SamplePool {
	/**
	 * Head of the free list; null means the pool is empty and obtain allocates.
	 */
	private SensorSample first;

	SensorSample obtain() {
		SensorSample sample = first;
		if (sample == null) {
			sample = new SensorSample();
		} else {
			first = sample.next;
		}
		return sample;
	}

	void recycle(SensorSample sample) {
		// Pushes onto the free list; callers must not keep using the sample afterwards.
		sample.next = first;
		first = sample;
	}
}
