/*
 * Pairs a key string with an id; firstIndex and lastIndex start at -1 and count starts at 0.
 */
package com.taldavio.p2n.frame.widget;

/**
 * 资源key.
 */
public class ResourceKey {
	/**
	 * 资源键.
	 */
	final String key;
	private final int id;
	int firstIndex = -1;
	int lastIndex = -1;
	private int count = 0;
	
	public ResourceKey(String key, int id) {
		this.key = key;
		this.id = id;
	}
}
