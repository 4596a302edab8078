/*
 * The delegate that TaskExecutor installs when no other is set.
 */
package com.taldavio.p2n.frame.util;

final class DefaultTaskDelegate implements TaskDelegate {

}
