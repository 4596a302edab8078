/*
 * Node in SampleWindow's linked queue and SamplePool's free list.
 */
package com.taldavio.p2n.xunbao._helper;

class SensorSample {
	long timestamp;
	boolean active;
	SensorSample next;
}
