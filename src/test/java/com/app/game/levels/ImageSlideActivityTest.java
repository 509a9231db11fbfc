package com.app.game.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ImageSlideActivityTest {

    @Test
    public void eachTapSlidesAndFadesTheImageAndMovesTheTarget() {
        // the target's moves restart forever, so frames are stepped by hand
        ShadowChoreographer.setPaused(true);
        ImageSlideActivity activity = Robolectric.buildActivity(ImageSlideActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.omBPvEjgH_TqJwyav_CpUBBVmbG);
        Button target = activity.findViewById(R.id.PgqMpE_piKNOEnKU_UsZonkpV);
        for (int tap = 0; tap < 2; tap++) {
            float x = target.getX(), y = target.getY();
            image.performClick();
            float leftmost = 0;
            for (int t = 0; t < 1200; t += 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                leftmost = Math.min(leftmost, image.getTranslationX());
            }
            assertTrue(leftmost < 0);
            assertEquals(0f, image.getAlpha(), 0f);
            assertTrue(x != target.getX() || y != target.getY());
        }
    }
}
