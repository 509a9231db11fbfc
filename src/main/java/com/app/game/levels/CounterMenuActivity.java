/*
 * Moves a counter button to random screen coordinates in an endless chain of animations, and
 * increments the number on it when onClick is called. onCreate starts the first move from
 * createAnimation, which also looks up the button. It then attaches a listener that, when each
 * move ends, builds new x and y animators from the button's current position and starts them as a
 * new set. The animatorSet field holds the latest set so that onDestroy can stop the chain.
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

import java.util.Random;

public class CounterMenuActivity extends Activity {

    private Button counterButton;
    private Random random;
    private int screenWidth;
    private int screenHeight;
    private AnimatorSet animatorSet;
    private ObjectAnimator moveXAnimator;
    private ObjectAnimator moveYAnimator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.layout_menu);

        // The display size is the exclusive bound for random.nextInt, so targets run from 0 to
        // width minus one and height minus one; a size of zero would make nextInt throw.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        random = new Random();

        animatorSet = createAnimation();
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                int xPos = random.nextInt(screenWidth);
                int yPos = random.nextInt(screenHeight);

                moveXAnimator = ObjectAnimator.ofFloat(counterButton, "x", counterButton.getX(), xPos);
                moveXAnimator.setDuration(1400);

                moveYAnimator = ObjectAnimator.ofFloat(counterButton, "y", counterButton.getY(), yPos);
                moveYAnimator.setDuration(1400);

                animatorSet = new AnimatorSet();
                // Adding the same adapter to each new set keeps the loop going: every finished
                // 1400 ms move schedules the next one.
                animatorSet.addListener(this);
                animatorSet.playTogether(moveXAnimator, moveYAnimator);
                animatorSet.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancelling an AnimatorSet reports
        // onAnimationEnd, which would otherwise start a new move.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        super.onDestroy();
    }

    public void onClick(View view){

        // The label is parsed as an int, so non-numeric text throws NumberFormatException; at
        // Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
        int value = Integer.valueOf(counterButton.getText().toString());
        value++;
        counterButton.setText(String.valueOf(value));
    }

    private AnimatorSet createAnimation(){

        int xPos = random.nextInt(screenWidth);
        int yPos = random.nextInt(screenHeight);

        counterButton = findViewById(R.id.button);

        moveXAnimator = ObjectAnimator.ofFloat(counterButton, "x", xPos);
        moveXAnimator.setDuration(1400);

        moveYAnimator = ObjectAnimator.ofFloat(counterButton, "y", yPos);
        moveYAnimator.setDuration(1400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveXAnimator, moveYAnimator);

        return animatorSet;
    }

}
