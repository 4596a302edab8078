package com.taldavio.p2n.frame.widget.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-window overlay that shatters a view: a snapshot of the view is cut into coloured particles
 * that fly apart, fall and fade out over it. The view itself is left as it is.
 */
public class ExplosionField extends View {
    /**
     * Each explosion lasts one second.
     */
    private static final long DURATION = 1000L;
    /** Particles per side of the grid laid over the snapshot. */
    private static final int GRID = 15;

    /**
     * One array per explosion that is still running, so several can overlap.
     */
    private final List<Particle[]> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final int[] location = new int[2];
    private final Rect bounds = new Rect();

    public ExplosionField(Context context) {
        super(context);
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExplosionField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a new field over the whole content of the activity.
     */
    public static ExplosionField attachTo(Activity activity) {
        // Each call adds another field, so keep the returned one for reuse.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ExplosionField field = new ExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        Bitmap bitmap = BitmapUtils.captureView(view);
        if (bitmap == null) {
            return;
        }
        view.getGlobalVisibleRect(bounds);
        getLocationOnScreen(location);
        int[] rootOffset = new int[2];
        // The root view's screen position is where the window starts, which is the origin of
        // global rects.
        getRootView().getLocationOnScreen(rootOffset);
        // Global rects are relative to the window; shift them into this field's coordinates.
        bounds.offset(rootOffset[0] - location[0], rootOffset[1] - location[1]);
        final Particle[] particles = createParticles(bitmap, bounds);
        // The colours are already copied into the particles, so the snapshot can be freed at once.
        bitmap.recycle();

        explosions.add(particles);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Particles move fast at first and then slow down.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                for (Particle particle : particles) {
                    particle.advance(fraction);
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes this exact array; the redraw clears its last frame.
                explosions.remove(particles);
                invalidate();
            }
        });
        animator.start();
    }

    private Particle[] createParticles(Bitmap bitmap, Rect area) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Cells split the on-screen area; pixels are sampled from the bitmap separately. For a 300
        // px wide view a cell is 20 px, so the radius is up to 10 px.
        float cellWidth = (float) area.width() / GRID;
        float cellHeight = (float) area.height() / GRID;
        // The radius is never less than 1 px, even for tiny views.
        float radius = Math.max(1f, Math.min(cellWidth, cellHeight) / 2f);
        float spread = Math.max(area.width(), area.height());
        List<Particle> list = new ArrayList<>();
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                // Samples the centre of each cell, clamped to the last pixel. At width 300, column
                // 14 samples x = 290.
                int color = bitmap.getPixel(Math.min(width - 1, (int) ((column + 0.5f) * width / GRID)),
                        Math.min(height - 1, (int) ((row + 0.5f) * height / GRID)));
                // Fully transparent cells produce no particle.
                if (Color.alpha(color) == 0) {
                    continue;
                }
                Particle particle = new Particle();
                particle.color = color;
                particle.startX = area.left + (column + 0.5f) * cellWidth;
                particle.startY = area.top + (row + 0.5f) * cellHeight;
                // Each particle flies away from the centre of the view, then gravity pulls it down.
                double angle = Math.atan2(particle.startY - area.exactCenterY(), particle.startX - area.exactCenterX())
                        + (random.nextFloat() - 0.5f);
                // Flight distance is between 0.3 and 1.3 times the larger side of the view.
                float distance = spread * (0.3f + random.nextFloat());
                particle.moveX = (float) Math.cos(angle) * distance;
                particle.moveY = (float) Math.sin(angle) * distance;
                particle.fall = spread * random.nextFloat();
                particle.startRadius = radius * (0.5f + random.nextFloat());
                // Sets the start state, so a frame drawn before the first update shows every
                // particle in place.
                particle.advance(0f);
                list.add(particle);
            }
        }
        return list.toArray(new Particle[list.size()]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle[] particles : explosions) {
            for (Particle particle : particles) {
                if (particle.alpha <= 0f) {
                    continue;
                }
                paint.setColor(particle.color);
                // The pixel's own alpha is scaled by the fade, so half-transparent pixels stay
                // relatively faint.
                paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
            }
        }
    }

    /** One coloured piece of the snapshot. */
    private static class Particle {
        int color;
        float startX;
        float startY;
        float moveX;
        float moveY;
        float fall;
        float startRadius;
        float x;
        float y;
        float radius;
        float alpha;

        /**
         * x moves linearly, while y adds fall × fraction² to give a gravity curve. At fraction 0.5
         * the fall adds a quarter of its total, the radius is at 75% and alpha is 0.5.
         */
        void advance(float fraction) {
            x = startX + moveX * fraction;
            y = startY + moveY * fraction + fall * fraction * fraction;
            radius = startRadius * (1f - fraction / 2f);
            alpha = 1f - fraction;
        }
    }
}
