/*
 * Shows on-screen control hints until the player has used each control once. update() latches a
 * flag for each key seen in Controller, and for the first ladder use read from Level_1. draw()
 * shows only the hints whose flags are still false and draws nothing after all of them are set.
 */
package se.welbelio.states;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import se.welbelio.eventhandeling.Controller;

public class Tutorial {

    private boolean leftHasBeenPressed = false;
    private boolean rightHasBeenPressed = false;
    private boolean jumpHasBeenPressed = false;
    private boolean shootHasBeenPressed = false;
    private boolean ladderHasBeenClimbed = false;

    private boolean allButtonsPressed;

    /**
     * Flags only ever go from false to true, so letting go of a key never brings its hint back.
     */
    public void update() {
        if (Controller.left)
            leftHasBeenPressed = true;
        if (Controller.right)
            rightHasBeenPressed = true;
        if (Controller.jump)
            jumpHasBeenPressed = true;
        if (Controller.shoot)
            shootHasBeenPressed = true;
        if (Level_1.ladderEntered)
            ladderHasBeenClimbed = true;

        // Cached here so draw() can skip every hint with a single check.
        allButtonsPressed = leftHasBeenPressed && rightHasBeenPressed && jumpHasBeenPressed && shootHasBeenPressed
                && ladderHasBeenClimbed;
    }

    public void draw(Graphics2D g) {
        if (!allButtonsPressed) {

            g.setFont(new Font("Arial", Font.BOLD, 18));

            // One shared hint covers both arrow keys and stays until both have been pressed.
            if (!leftHasBeenPressed || !rightHasBeenPressed) {
                g.setColor(Color.DARK_GRAY);
                // Hint boxes are 280 by 30 and stacked 35 px apart (y 340, 375, 410, 445). Each
                // text baseline sits 20 px below its box's top.
                g.fillRect(20, 340, 280, 30);
                g.setColor(Color.red);
                g.drawString("Press the Arrow keys to move", 25, 360);
            }
            if (!jumpHasBeenPressed) {
                g.setColor(Color.DARK_GRAY);
                g.fillRect(20, 375, 280, 30);
                g.setColor(Color.red);
                g.drawString("Press space to jump", 25, 395);
            }
            if (!shootHasBeenPressed) {
                g.setColor(Color.DARK_GRAY);
                g.fillRect(20, 410, 280, 30);
                g.setColor(Color.red);
                g.drawString("Press ctrl or alt to shoot", 25, 430);
            }
            if (!ladderHasBeenClimbed) {
                g.setColor(Color.DARK_GRAY);
                g.fillRect(20, 445, 280, 30);
                g.setColor(Color.red);
                g.drawString("Press up arrow to climb ladders", 25, 465);
            }
        }
    }
}
