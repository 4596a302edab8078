/*
 * Paints a shadow circle with a radial gradient shader, then the shape's own paint on a smaller
 * circle on top, both centred in the progress bar. The gradient runs from translucent black at its
 * centre to transparent at shadowRadius, and the shadow circle is larger than the filled circle by
 * shadowRadius.
 */
package com.taldavio.p2n.frame.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

/**
 * The oval shape of the progress bar with a shadow around it.
 */
class ShadowOvalShape extends OvalShape {
	final CircleProgressBar progressBar;
    private Paint shadowPaint = new Paint();
    private int shadowRadius;
    private int diameter;
    private RadialGradient shader;
    
    public ShadowOvalShape(CircleProgressBar progressBar, int shadowRadius, int diameter) {
        super();
        this.progressBar = progressBar;
        this.shadowRadius = shadowRadius;
        this.diameter = diameter;
        shader = new RadialGradient(this.diameter / 2, this.diameter / 2,
                this.shadowRadius, new int[] { 0x3D000000,
                        Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
        shadowPaint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        final int viewWidth = progressBar.getWidth();
        final int viewHeight = progressBar.getHeight();
        // Integer division sets the centre, so a view 41 pixels wide is centred at 20; for
        // diameter 40 and shadowRadius 5 the shadow circle's radius is 25.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2,
                (diameter / 2 + shadowRadius), shadowPaint);
        // Drawn after the shadow so the fill paints over the shadow's inner part.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2,
                (diameter / 2), paint);
    }
}
