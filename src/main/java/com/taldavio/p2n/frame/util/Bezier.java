/*
 * Evaluates one coordinate of a quadratic or cubic Bezier curve at parameter t. The double sum is
 * truncated toward zero, so t=0.5 over 0, 10, 0 gives 5.
 */
package com.taldavio.p2n.frame.util;

public class Bezier {

    //2次贝塞尔函数
    public static int quadraticBlend(float t, int p0, int p1, int p2) {
        return (int) (Math.pow(1 - t, 2) * p0 + 2 * t * (1 - t) * p1 + Math.pow(t, 2) * p2);
    }

    //3次贝塞尔函数
    public static int cubicBlend(float t, int p0, int p1, int p2, int p3) {
        return (int) (Math.pow(1 - t, 3) * p0 + p1 * 3 * t * Math.pow(1 - t, 2) + (1 - t) * (p2 * 3 * Math.pow(t, 2)) + Math.pow(t, 3) * p3);
    }

}
