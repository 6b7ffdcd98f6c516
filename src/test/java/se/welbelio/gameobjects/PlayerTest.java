/*
 * Checks Player.move on its own: gravity, the flags for a lost life, the thrown pickaxe's flight
 * and the jump.
 */
package se.welbelio.gameobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;
import se.welbelio.eventhandeling.Controller;

public class PlayerTest {

	private Player player;

	@Before
	public void setUp() {
		StaticState.reset();
		player = new Player(250, 100);
	}

	@Test
	public void playerFallsAndIsLostBelowTheScreenOrAtNoHealth() {
		player.move();
		// One move falls by ySpeed, 3, from the start height of 100.
		assertEquals(103f, Player.player.y, 0.001f);
		assertFalse(Player.playerFell || Player.playerDied);

		// A y of 580 counts as below the screen.
		Player.player.y = 580;
		player.move();
		assertTrue(Player.playerFell);

		Player.health = 0;
		player.move();
		assertTrue(Player.playerDied);
	}

	@Test
	public void thrownPickaxeFliesAtItsSpeedAndReturnsAtTheScreenEdge() {
		player.move();
		// While not thrown, the pickaxe sits at the player's x.
		assertEquals(250f, Player.pickaxeBounds.x, 0.001f);

		Controller.facingRight = true;
		Controller.shoot = true;
		Player.pickaxeSpeed = 8f;
		player.move();
		assertTrue(Player.pickaxeThrown);
		// The throw already moves the pickaxe one step, 250 + 8, on the same move that starts it.
		assertEquals(258f, Player.pickaxeBounds.x, 0.001f);

		// It flies on after the key is let go, until it reaches the edge.
		Controller.shoot = false;
		int moves = 1;
		while (Player.pickaxeThrown && moves < 200) {
			player.move();
			moves++;
		}
		assertTrue(moves < 200);
		assertEquals(Player.player.x, Player.pickaxeBounds.x, 0.001f);

		Controller.facingRight = false;
		Controller.facingLeft = true;
		Controller.shoot = true;
		player.move();
		// Facing left, it flies the other way: 250 - 8 = 242.
		assertEquals(242f, Player.pickaxeBounds.x, 0.001f);
	}

	@Test
	public void spaceJumpsUpward() throws Exception {
		Controller.jump = true;
		player.move();
		// The sleeps show the jump is not finished within move. The test waits before checking
		// inAir, and at the end waits for it to clear so the jump does not spill into the next
		// test.
		Thread.sleep(50);
		assertTrue(Player.inAir);
		float y = Player.player.y;
		player.move();
		assertTrue(Player.player.y < y);

		while (Player.inAir)
			Thread.sleep(20);
	}
}
