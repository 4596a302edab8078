/*
 * A tag's message token, counting the posts that still share it.
 */
package com.taldavio.p2n.frame.util;

final class TagEntry {

    final String tag;
    int refCount = 0;

    TagEntry(String tag) {
        this.tag = tag;
    }
}
