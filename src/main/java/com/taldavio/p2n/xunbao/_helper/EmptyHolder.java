/*
 * Package-private class with no fields, constructors or methods of its own.
 */
package com.taldavio.p2n.xunbao._helper;

class EmptyHolder {
}
