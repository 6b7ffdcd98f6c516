/*
 * Checks how Animator picks its current sprite from a frame list as time passes, for enemies, the
 * player and the pickaxe, with the step length set to 100.
 */
package se.welbelio.imagesanimation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;
import se.welbelio.eventhandeling.Controller;

public class AnimatorTest {

	private ArrayList<BufferedImage> frames = new ArrayList<>();
	private Animator animator = new Animator(frames);
	private long time;

	@Before
	public void setUp() {
		StaticState.reset();
		// One-pixel frames are enough, since the tests check only which frame object is current.
		for (int i = 0; i < 14; i++)
			frames.add(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
		animator.setSpeed(100);
	}

	private void assertFrame(int index) {
		assertSame(frames.get(index), animator.sprite);
	}

	@Test
	public void enemyFramesStepOnTheTimerAndWrapToTheFirst() {
		frames.subList(3, 14).clear();
		animator.updateEnemy(100);
		// Before play nothing is chosen, so sprite stays null.
		assertNull(animator.sprite);

		animator.play();
		animator.updateEnemy(99);
		assertNull(animator.sprite);
		// A step needs a full 100 since the last one. 99 is too soon, 150 is only 50 after the
		// step at 100, 200 goes to frame 2, and 300 wraps the three frames back to 0.
		animator.updateEnemy(100);
		assertFrame(1);
		animator.updateEnemy(150);
		assertFrame(1);
		animator.updateEnemy(200);
		assertFrame(2);
		animator.updateEnemy(300);
		assertFrame(0);

		animator.pause();
		animator.updateEnemy(400);
		assertFrame(0);
		animator.resume();
		// While paused, the call at 400 changes nothing; after resume the same 400 is 100 past the
		// last step and advances to frame 1.
		animator.updateEnemy(400);
		assertFrame(1);
	}

	@Test
	public void playerFramesLoopPerDirection() {
		animator.play();
		Controller.right = true;
		for (int frame = 1; frame <= 6; frame++) {
			animator.updatePlayer(time += 100);
			// Moving right loops frames 1 to 6 and moving left loops 8 to 13, so frames 0 and 7
			// are not used while walking.
			assertFrame(frame);
		}
		animator.updatePlayer(time += 100);
		assertFrame(1);

		Controller.right = false;
		Controller.left = true;
		for (int frame = 8; frame <= 13; frame++) {
			animator.updatePlayer(time += 100);
			assertFrame(frame);
		}
		animator.updatePlayer(time += 100);
		assertFrame(8);
	}

	@Test
	public void jumpingInPlaceWrapsPastTheLastFrame() {
		animator.play();
		Controller.jump = true;
		for (int i = 0; i < 14; i++)
			animator.updatePlayer(time += 100);
		// Jumping in place walks the whole list and wraps, so 14 steps land back on frame 0.
		assertFrame(0);
		animator.updatePlayer(time += 100);
		assertFrame(1);
	}

	@Test
	public void pickaxeSpinsForwardFacingRightAndBackwardFacingLeft() {
		frames.subList(8, 14).clear();
		animator.play();
		Controller.facingRight = true;
		for (int i = 0; i < 7; i++)
			animator.updatePickaxe(time += 100);
		assertFrame(7);
		animator.updatePickaxe(time += 100);
		assertFrame(0);

		Controller.facingRight = false;
		Controller.facingLeft = true;
		animator.updatePickaxe(time += 100);
		// With eight frames, facing left runs backwards and wraps from 0 to 7.
		assertFrame(7);
		animator.updatePickaxe(time += 100);
		assertFrame(6);
	}
}
