/*
 * Drives Controller's key handlers with synthetic key events and checks the static movement,
 * facing, shoot, jump, enter and pause flags they leave set.
 */
package se.welbelio.eventhandeling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;

public class ControllerTest {

	private Controller controller = new Controller();
	private JPanel source = new JPanel();

	@Before
	public void reset() {
		StaticState.reset();
	}

	private void press(int keyCode) {
		// A plain JPanel serves as the event source and zero is passed for time and modifiers, so
		// keyPressed runs without any window being shown.
		controller.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	private void release(int keyCode) {
		controller.keyReleased(new KeyEvent(source, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void arrowsClearEachOtherAndReleaseKeepsTheFacing() {
		press(KeyEvent.VK_LEFT);
		assertTrue(Controller.left && Controller.facingLeft && Controller.motionKeysPressed);

		// Pressing the opposite arrow while one is held clears the first direction and its facing
		// at once.
		press(KeyEvent.VK_RIGHT);
		assertTrue(Controller.right && Controller.facingRight);
		assertFalse(Controller.left || Controller.facingLeft);

		// Release clears both movement flags but leaves the last facing set.
		release(KeyEvent.VK_RIGHT);
		assertFalse(Controller.left || Controller.right);
		assertTrue(Controller.facingRight);

		press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_LEFT);
		assertTrue(Controller.left && Controller.facingLeft);
		assertFalse(Controller.right || Controller.facingRight);

		release(KeyEvent.VK_LEFT);
		assertFalse(Controller.left || Controller.right);
		assertTrue(Controller.facingLeft);
	}

	@Test
	public void ctrlOrAltShootsAndTheOtherKeysSetTheirFlags() {
		press(KeyEvent.VK_CONTROL);
		assertTrue(Controller.shoot);
		release(KeyEvent.VK_CONTROL);
		assertFalse(Controller.shoot);
		press(KeyEvent.VK_ALT);
		assertTrue(Controller.shoot);
		release(KeyEvent.VK_ALT);
		assertFalse(Controller.shoot);

		press(KeyEvent.VK_UP);
		press(KeyEvent.VK_SPACE);
		press(KeyEvent.VK_ENTER);
		press(KeyEvent.VK_P);
		assertTrue(Controller.up && Controller.jump && Controller.enter && Controller.pause);
		release(KeyEvent.VK_UP);
		release(KeyEvent.VK_ENTER);
		assertFalse(Controller.up || Controller.enter);
	}

	@Test
	public void aTapOfPPausesUntilTheNextTapAndKeyRepeatIsIgnored() {
		// Pause flips on the press, not on the release, so a tap turns it on. Held-down key repeat
		// sends presses with no release in between, so only the first of the three presses flips
		// it off; the other two are ignored until P is released.
		press(KeyEvent.VK_P);
		release(KeyEvent.VK_P);
		assertTrue(Controller.pause);

		press(KeyEvent.VK_P);
		press(KeyEvent.VK_P);
		press(KeyEvent.VK_P);
		assertFalse(Controller.pause);
		release(KeyEvent.VK_P);
		assertFalse(Controller.pause);

		press(KeyEvent.VK_P);
		release(KeyEvent.VK_P);
		assertTrue(Controller.pause);
	}
}
