/*
 * Turns arrow, space, Ctrl/Alt, Enter and P key events into public static flags that other code
 * reads for movement, shooting, jumping, menus and pausing. keyPressed sets flags and keyReleased
 * clears them, so most flags are true only while their key is held. The exceptions are pause,
 * which toggles on a press, and the facing flags, which keep the last direction after release.
 */
package se.welbelio.eventhandeling;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import se.welbelio.sound.SoundManager;

/*
 * Controller - The KeyController class for listening in on key strokes and setting boolean values
 */
public class Controller extends KeyAdapter{

	
	/**
	 * Static, so every listener instance and every reader shares one set of flags.
	 */
	public static boolean left = false, facingLeft = false, right = false, facingRight = false, up = false,
			shoot = false, jump = false, pause = false, motionKeysPressed = false, enter = false;
	private int pressCount;
	
	@Override
	public void keyPressed(KeyEvent event) {
		
		if(event.getKeyCode() == KeyEvent.VK_LEFT){
			left = true;
			facingLeft = true;
			right = false;
			facingRight = false;
			motionKeysPressed = true;
		}
		if(event.getKeyCode() == KeyEvent.VK_RIGHT){
			left = false;
			facingLeft = false;
			right = true;
			facingRight = true;
			motionKeysPressed = true;
		}
		if(event.getKeyCode() == KeyEvent.VK_UP){
			up = true;
		}
		if(event.getKeyCode() == KeyEvent.VK_SPACE){
			jump = true;
		}
		if(event.getKeyCode() == KeyEvent.VK_CONTROL || event.getKeyCode() == KeyEvent.VK_ALT){
			shoot = true;
		}
		if(event.getKeyCode() == KeyEvent.VK_ENTER){
			enter = true;
		}
		// Only the first press of P until its release toggles the pause, so key repeat is ignored.
		if(event.getKeyCode() == KeyEvent.VK_P){
			// Example: the first press sees pause false and count 0, so it pauses and plays the
			// pause sound, and the count becomes 1. Repeats while P is held change nothing.
			// Releasing P resets the count to 0, and the next press unpauses.
			if(!pause && pressCount==0){
				pause = true;
				pressCount = 0;
				SoundManager.playSound("pause", false);
			} else if(pause && pressCount==0){
				pause = false;
				pressCount = 0;
			}
			pressCount++;
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		
		// Releasing either arrow stops both directions but keeps facing on the released side.
		if(event.getKeyCode() == KeyEvent.VK_LEFT){
			left = false;
			right = false;
			facingLeft = true;
			facingRight = false;
		}
		if(event.getKeyCode() == KeyEvent.VK_RIGHT){
			left = false;
			right = false;
			facingRight = true;
			facingLeft = false;
		}
		if(event.getKeyCode() == KeyEvent.VK_UP){
			up = false;
		}
		if(event.getKeyCode() == KeyEvent.VK_CONTROL || event.getKeyCode() == KeyEvent.VK_ALT){
			shoot = false;
		}
		if(event.getKeyCode() == KeyEvent.VK_ENTER){
			enter = false;
		}
		if(event.getKeyCode() == KeyEvent.VK_P){
			pressCount = 0;
		}
	}
	
}
