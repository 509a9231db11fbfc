/*
 * Shows an image that fades and slides in when tapped; the tap also starts a button hopping to
 * random points on the screen. onCreate only prepares the first 100 ms jump through
 * createAnimation, which also finds the button. The tap handler starts that jump and attaches a
 * listener that renews itself: each finished leg creates the next 1400 ms set, stores it in
 * slideSet and starts it. onDestroy stops whichever set slideSet holds at that moment.
 */
package com.app.game.levels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

public class ImageSlideActivity extends Activity  {

    private Random random;
    private int screenWidth;
    private int screenHeight;
    private AnimatorSet slideSet;
    private Button targetButton;
    private ObjectAnimator moveXAnimator;
    private ObjectAnimator moveYAnimator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ltw_grwm_4);

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        random = new Random();
        slideSet = createAnimation();

        ImageView imageView = findViewById(R.id.omBPvEjgH_TqJwyav_CpUBBVmbG);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 1f);
                fadeIn.setDuration(500);


                ObjectAnimator slideIn = ObjectAnimator.ofFloat(imageView, "translationX", -500, 0);
                slideIn.setDuration(500);


                // Timeline from the tap: alpha rises to 1 from 0 to 500 ms. From 500 ms the view
                // slides from 500 px left of its laid-out spot and arrives at 1000 ms, while alpha
                // falls from 1 to 0 by 580 ms.
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0);
                fadeOut.setDuration(80);

                // the slide and the fade out run together, after the first alpha animation
                AnimatorSet splitSet = new AnimatorSet();
                splitSet.play(slideIn).with(fadeOut).after(fadeIn);
                splitSet.start();

                // After the first tap, slideSet refers to the most recent leg in the chain, so a
                // later tap calls start on that leg rather than on the first jump.
                slideSet.start();

                // Clearing listeners first leaves one chaining listener per set. Without it, each
                // tap would add another adapter, and a single end would spawn several new sets.
                slideSet.removeAllListeners();
                slideSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        int xPos = random.nextInt(screenWidth);
                        int yPos = random.nextInt(screenHeight);

                        moveXAnimator = ObjectAnimator.ofFloat(targetButton, "x", targetButton.getX(), xPos);
                        moveXAnimator.setDuration(1400);

                        moveYAnimator = ObjectAnimator.ofFloat(targetButton, "y", targetButton.getY(), yPos);
                        moveYAnimator.setDuration(1400);

                        slideSet = new AnimatorSet();
                        slideSet.addListener(this);
                        slideSet.playTogether(moveXAnimator, moveYAnimator);
                        slideSet.start();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Listeners go first because cancel reports onAnimationEnd, which would otherwise create
        // and start another leg.
        slideSet.removeAllListeners();
        slideSet.cancel();
        super.onDestroy();
    }

    private AnimatorSet createAnimation(){

        int xPos = random.nextInt(screenWidth);
        int yPos = random.nextInt(screenHeight);

        targetButton = findViewById(R.id.PgqMpE_piKNOEnKU_UsZonkpV);

        moveXAnimator = ObjectAnimator.ofFloat(targetButton, "x", xPos);
        moveXAnimator.setDuration(100);

        moveYAnimator = ObjectAnimator.ofFloat(targetButton, "y", yPos);
        moveYAnimator.setDuration(100);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveXAnimator, moveYAnimator);

        return animatorSet;
    }

}
