/*
 * A delegate type held by TaskExecutor.
 */
package com.taldavio.p2n.frame.util;

public interface TaskDelegate {

}
