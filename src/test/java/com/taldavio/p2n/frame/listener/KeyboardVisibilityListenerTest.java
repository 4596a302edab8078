package com.taldavio.p2n.frame.listener;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class KeyboardVisibilityListenerTest {

    /** The keyboard shrinks the resized layout: a loss of over 200 px is the keyboard shown, the growth back hidden. */
    @Test
    public void aShrinkIsShownAndTheGrowthBackHidden() {
        final List<String> seen = new ArrayList<>();
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener() {
            @Override
            protected void onKeyboardShown() {
                seen.add("shown");
            }

            @Override
            protected void onKeyboardHidden() {
                seen.add("hidden");
            }
        };
        // Bottom falls from 1300 to 1000: a 300 px shrink, over 200, counts as the keyboard shown.
        listener.onLayoutChange(null, 0, 0, 480, 1000, 0, 0, 480, 1300);
        // Bottom grows back from 1000 to 1300, so the keyboard counts as hidden.
        listener.onLayoutChange(null, 0, 0, 480, 1300, 0, 0, 480, 1000);
        assertEquals("[shown, hidden]", seen.toString());
    }
}
