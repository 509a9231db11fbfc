/*
 * One test drives ImageSlideActivity through two taps on the image and then tears it down. For
 * each tap it checks the private "slideSet" by reflection, steps 1200 ms of frames, and checks
 * that the image slid left, ended fully transparent and that the target button moved. After
 * destroy it checks that the target stays still for another 3000 ms.
 */
package com.app.game.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageSlideActivityTest {

    @Test
    public void eachTapSlidesAndFadesTheImageAndMovesTheTarget() {
        // the target's moves restart forever, so frames are stepped by hand
        ShadowChoreographer.setPaused(true);
        ActivityController<ImageSlideActivity> controller =
                Robolectric.buildActivity(ImageSlideActivity.class).setup();
        ImageSlideActivity activity = controller.get();
        ImageView image = activity.findViewById(R.id.omBPvEjgH_TqJwyav_CpUBBVmbG);
        Button target = activity.findViewById(R.id.PgqMpE_piKNOEnKU_UsZonkpV);
        for (int tap = 0; tap < 2; tap++) {
            // Target position before the tap, compared after the frames to show the target moved.
            float x = target.getX(), y = target.getY();
            image.performClick();
            // one chain of moves
            AnimatorSet set = ReflectionHelpers.getField(activity, "slideSet");
            // Checked on both taps, so a second tap must not leave the set holding two listeners.
            assertEquals(1, set.getListeners().size());
            // Starts at 0, the untranslated offset, so the later check passes only if some frame
            // had a negative translationX.
            float leftmost = 0;
            for (int t = 0; t < 1200; t += 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                leftmost = Math.min(leftmost, image.getTranslationX());
            }
            assertTrue(leftmost < 0);
            // Zero tolerance: the fade must reach exactly 0 within the 1200 ms.
            assertEquals(0f, image.getAlpha(), 0f);
            assertTrue(x != target.getX() || y != target.getY());
            // each move plays only its own two animators
            set = ReflectionHelpers.getField(activity, "slideSet");
            assertEquals(2, set.getChildAnimations().size());
        }
        // leaving the screen stops the target
        controller.pause().stop().destroy();
        // Baseline after destroy, compared with zero tolerance after 3000 ms of frames.
        float x = target.getX(), y = target.getY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(x, target.getX(), 0f);
        assertEquals(y, target.getY(), 0f);
    }
}
