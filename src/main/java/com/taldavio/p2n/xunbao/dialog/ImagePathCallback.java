/*
 * Receives the path of the image that TakePhotoDialog produced after cropping.
 */
package com.taldavio.p2n.xunbao.dialog;

public interface ImagePathCallback {
	void onPathSelected(String imagePath);
}
