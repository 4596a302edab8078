/*
 * Final class with no members, so it holds nothing and cannot be subclassed.
 */
package com.taldavio.p2n.xunbao;

public final class Placeholder {
}
