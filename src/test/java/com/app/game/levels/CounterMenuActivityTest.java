/*
 * Robolectric tests of CounterMenuActivity's moving, counting button. Each test builds the
 * activity through setup with the choreographer paused, then advances the main looper in fixed
 * steps and reads the button's position or text. The position checks rely on the display size, on
 * a private "animatorSet" field read by reflection, and on the destroy path halting motion.
 */
package com.app.game.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.os.Looper;
import android.view.Display;
import android.widget.Button;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CounterMenuActivityTest {

    /**
     * Kept so a test can drive later lifecycle steps, pause, stop and destroy, after setup has
     * run.
     */
    private ActivityController<CounterMenuActivity> controller;
    private CounterMenuActivity activity;
    private Button button;

    @Before
    public void start() {
        // the moves restart forever, so frames are stepped by hand
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(CounterMenuActivity.class).setup();
        activity = controller.get();
        button = activity.findViewById(R.id.button);
    }

    @Test
    public void buttonWandersInsideTheScreen() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        float[] ends = new float[4];
        // Two moves of 1400 ms each, stepped in 20 ms frames, which is 70 frames per move; the
        // test treats 1400 ms as one move's length.
        for (int move = 0; move < 2; move++) {
            for (int t = 0; t < 1400; t += 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                assertTrue(button.getX() >= 0 && button.getX() < display.getWidth());
                assertTrue(button.getY() >= 0 && button.getY() < display.getHeight());
            }
            // The array holds x,y pairs: slots 0 and 1 after the first move, slots 2 and 3 after
            // the second.
            ends[2 * move] = button.getX();
            ends[2 * move + 1] = button.getY();
        }
        // Two moves in a row must not end on the same point.
        assertTrue(ends[0] != ends[2] || ends[1] != ends[3]);
        // Another 100 ms with no tap must shift the button again, so the next move starts by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ends[2] != button.getX() || ends[3] != button.getY());
        // each move plays only its own two animators
        AnimatorSet set = ReflectionHelpers.getField(activity, "animatorSet");
        assertEquals(2, set.getChildAnimations().size());
    }

    @Test
    public void leavingTheScreenStopsTheButton() {
        // 1500 ms runs past the first move's 1400 ms, so a later move is under way when the
        // activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.pause().stop().destroy();
        // Baseline taken after destroy; 3000 ms more of frames must leave both coordinates
        // unchanged, compared with zero tolerance.
        float x = button.getX(), y = button.getY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(x, button.getX(), 0f);
        assertEquals(y, button.getY(), 0f);
    }

    @Test
    public void tapsCountUp() {
        // Two clicks must show "2", so the count begins at zero and each click adds exactly one.
        button.performClick();
        button.performClick();
        assertEquals("2", button.getText().toString());
    }
}
