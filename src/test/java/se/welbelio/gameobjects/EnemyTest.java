/*
 * Checks how enemies react to the thrown pickaxe and to touching the player, using the static
 * Player fields and the kill counters in Statistics.
 */
package se.welbelio.gameobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;
import se.welbelio.dependencies.Statistics;

public class EnemyTest {

	@Before
	public void setUp() {
		StaticState.reset();
		// The constructor fills the static player and pickaxe bounds that the enemies read, so a
		// player must exist before any enemy moves.
		new Player(250, 100);
	}

	private static void hit(Enemy enemy) {
		// Puts the pickaxe on the enemy's top-left corner and marks it thrown, then lets the
		// enemy's own move detect the hit.
		Player.pickaxeBounds.x = enemy.getBounds().x;
		Player.pickaxeBounds.y = enemy.getBounds().y;
		Player.pickaxeThrown = true;
		enemy.move();
	}

	@Test
	public void pickaxeKillsAnAirborneEnemyThatIsCountedOnceAndFalls() {
		Bat bat = new Bat(500, 300);
		hit(bat);
		assertTrue(bat.dead);
		assertFalse(Player.pickaxeThrown);
		assertEquals(1, Statistics.batsKilled);

		float y = bat.getBounds().y;
		bat.move();
		hit(bat);
		assertEquals(1, Statistics.batsKilled);
		assertTrue(bat.getBounds().y > y);
	}

	@Test
	public void pickaxeHitsTakeAGroundedEnemysHealthUntilItIsCountedOnce() {
		Snake snake = new Snake(500, 300);
		hit(snake);
		// A snake survives the first hit with health 1, so it needs two hits. The kill is counted
		// when the snake dies and not again on later moves.
		assertEquals(1, snake.health);
		assertFalse(snake.dead);

		hit(snake);
		assertTrue(snake.dead);
		assertEquals(1, Statistics.snakesKilled);
		snake.move();
		assertEquals(1, Statistics.snakesKilled);

		// A boss dies the same way but is not a counted kill.
		Bear bear = new Bear(500, 300);
		bear.health = 1;
		hit(bear);
		assertTrue(bear.dead);
		assertEquals(1, Statistics.snakesKilled + Statistics.batsKilled);
	}

	@Test
	public void contactHurtsThePlayer() {
		Bat bat = new Bat(Player.player.x, Player.player.y);
		bat.move();
		assertEquals(97, Player.health);
		// Only a bat's first touch hurts.
		bat.move();
		assertEquals(97, Player.health);

		Snake snake = new Snake(Player.player.x + 10, Player.player.y);
		snake.move();
		assertEquals(81, Player.health);
		// The player is pushed back away from the snake.
		assertEquals(230f, Player.player.x, 0.001f);

		// Both bounds are one drawn frame: the player 50 by 70, a snake 55 by 38.
		new Snake(Player.player.x + 40, Player.player.y).move();
		// Worked: the snake at player x + 40 overlaps the 50-wide player by 10, and at x - 50 its
		// 55 width reaches 5 past the player's left edge. At y - 60 its 38 height ends 22 above
		// the player, so health stays at 49.
		assertEquals(65, Player.health);
		new Snake(Player.player.x - 50, Player.player.y).move();
		assertEquals(49, Player.health);
		new Snake(Player.player.x, Player.player.y - 60).move();
		assertEquals(49, Player.health);
	}
}
