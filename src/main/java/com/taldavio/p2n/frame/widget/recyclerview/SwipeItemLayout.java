/*
 * Turns a sideways drag on a row into a horizontal scroll of the whole layout, clamped between 0
 * and the measured width of the second child, which onLayout places just past the right edge.
 * Touch events first reach onInterceptTouchEvent, which records the down point and takes over once
 * startDragIfHorizontal sees a sideways move. onTouchEvent then scrolls, and on release picks open
 * or closed by fling velocity or by distance. Every slide goes through smoothScrollTo, whose end
 * calls settle, the one place besides close that flips the open flag and tells the delegate. The
 * velocity tracker and animator live across events and are released on up, cancel and detach.
 */
package com.taldavio.p2n.frame.widget.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose first child is the content and whose second child holds the buttons (e.g.
 * delete) that sit to the right of the content. Swiping the row to the left slides the buttons
 * into view; it settles open or closed when released, and a tap on the content of an open row
 * closes it.
 */
public class SwipeItemLayout extends FrameLayout {
    /**
     * Length of each open or close slide in milliseconds, as ValueAnimator.setDuration takes it.
     */
    private static final int DURATION = 200;

    /**
     * Distance in pixels a finger must move sideways before a drag starts.
     */
    private final int touchSlop;
    /**
     * Pixels per second, the same unit as the velocity from computeCurrentVelocity(1000) it is
     * compared with.
     */
    private final int minFlingVelocity;
    private SwipeItemDelegate delegate;
    /**
     * The last settled state; settle fires a delegate callback only when a slide changes it, so
     * each open or close is reported once.
     */
    private boolean open;
    private boolean dragging;
    /**
     * Reset when a drag starts, so the scroll follows the finger from that point rather than
     * jumping by the slop.
     */
    private float downX;
    private float downY;
    /**
     * Scroll offset when the drag started; each move scrolls to it minus the finger's travel.
     */
    private int downScrollX;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setDelegate(SwipeItemDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Closes at once, without telling the delegate.
     */
    public void close() {
        // Cancelling first keeps a running slide from scrolling the row open again after this
        // jump.
        cancelAnimation();
        scrollTo(0, 0);
        open = false;
    }

    /**
     * Slides closed; the delegate hears onClosed when the slide ends.
     */
    public void closeWithAnim() {
        smoothScrollTo(0);
    }

    /**
     * Zero without a second child, which clamps every scroll to 0 so the row cannot open.
     */
    private int getMenuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(1).getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        // Content fills the padded width and the menu starts right after it, off screen. Example:
        // width 1080, no padding, menu 200 wide: content spans 0 to 1080, menu 1080 to 1280, and
        // scrollX 200 shows the menu at 880 to 1080.
        View content = getChildAt(0);
        View menu = getChildAt(1);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int contentWidth = right - left - getPaddingLeft() - getPaddingRight();
        content.layout(x, y, x + contentWidth, y + content.getMeasuredHeight());
        menu.layout(x + contentWidth, y, x + contentWidth + menu.getMeasuredWidth(), y + menu.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event feeds the tracker, the down too, so the release velocity covers the whole
        // gesture.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            // With the example widths, an open row at scrollX 200 intercepts a down at x below
            // 880, the visible content, and leaves touches on the menu buttons to them.
            case MotionEvent.ACTION_DOWN:
                // Stops a running slide, so a finger can catch the row midway and drag from its
                // current offset.
                cancelAnimation();
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // A touch on the content of an open row belongs to the row: it closes it.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                // Once this returns true the framework sends the child a cancel and routes the
                // rest of the gesture to onTouchEvent.
                return startDragIfHorizontal(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture ended without a drag; a new tracker is obtained on the next event.
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfHorizontal(ev)) {
                    // Example with menu width 200: from downScrollX 0, a finger 150 px left gives
                    // 150; 300 px left gives 300, clamped to 200; moving right from closed gives a
                    // negative value, clamped to 0.
                    int x = downScrollX - (int) (ev.getX() - downX);
                    scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    // A negative velocity is a leftward fling and opens; a fast enough fling
                    // decides even when the row moved only a little.
                    if (velocity <= -minFlingVelocity) {
                        smoothScrollTo(getMenuWidth());
                    } else if (velocity >= minFlingVelocity) {
                        smoothScrollTo(0);
                    } else {
                        settleToNearest();
                    }
                } else if (getScrollX() > 0) {
                    // A tap without a drag on an open row closes it.
                    smoothScrollTo(0);
                } else {
                    // A tap on a closed row is the row's click.
                    performClick();
                }
                dragging = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture has no release velocity to go by, so distance alone decides.
                settleToNearest();
                dragging = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Always consumes, so the layout keeps getting the gesture after a down even when no child
        // took it.
        return true;
    }

    /**
     * Starts a drag once the finger has moved further across than the slop and than it moved down.
     */
    private boolean startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            downX = ev.getX();
            downScrollX = getScrollX();
            if (getParent() != null) {
                // Keeps a scrolling parent from taking the gesture over for its own scrolling
                // while the row is being swiped.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Only a leftward start from fully closed announces an opening; dragging an already
            // open row does not.
            if (getScrollX() == 0 && dx < 0 && delegate != null) {
                delegate.onStartOpen(this);
            }
            return true;
        }
        return false;
    }

    private void settleToNearest() {
        // Opens when scrolled at least half the menu width. Example: menu 200, scrollX 100 opens,
        // scrollX 99 closes.
        smoothScrollTo(getScrollX() * 2 >= getMenuWidth() && getScrollX() > 0 ? getMenuWidth() : 0);
    }

    private void smoothScrollTo(final int target) {
        cancelAnimation();
        // No slide is needed, but settling now still lets the delegate hear the change, as after a
        // drag that reached the full menu width.
        if (getScrollX() == target) {
            settle(target);
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel also calls onAnimationEnd, so this flag keeps a superseded
            // slide from settling to its old target.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settle(target);
                }
            }
        });
        animator.start();
    }

    private void settle(int target) {
        // Any positive target counts as open.
        boolean nowOpen = target > 0;
        if (nowOpen == open) {
            return;
        }
        open = nowOpen;
        if (delegate != null) {
            if (open) {
                delegate.onOpened(this);
            } else {
                delegate.onClosed(this);
            }
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running slide so it does not scroll the row or call the delegate after the row
        // has left the window.
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
