/*
 * Checks GameHandler's reset at game start, its game-over check and the Enter transitions between
 * levels and statistics screens. The test reads and calls GameHandler's private members by
 * reflection.
 */
package se.welbelio.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;
import se.welbelio.dependencies.Statistics;
import se.welbelio.gameobjects.Player;

/**
 * The game loop calls checkGameOver every frame and checkEnterKey while Enter is held; the tests
 * call them directly, since the loop only runs in a shown window.
 */
public class GameHandlerTest {

	private GameHandler handler;

	@Before
	public void setUp() {
		StaticState.reset();
		handler = new GameHandler();
	}

	private void call(String method) throws Exception {
		// setAccessible lets the test call the private no-argument methods; an exception thrown
		// inside them arrives wrapped in InvocationTargetException.
		Method m = GameHandler.class.getDeclaredMethod(method);
		m.setAccessible(true);
		m.invoke(handler);
	}

	private Object field(String name) throws Exception {
		Field f = GameHandler.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(handler);
	}

	@Test
	public void aNewGameStartsFreshAtLevelOne() {
		Player.continues = 1;
		Player.health = 40;
		Player.pickaxeSpeed = 8f;
		Statistics.batsKilled = 1;
		Statistics.snakesKilled = 1;
		Statistics.penguinsKilled = 1;
		Statistics.phoenixKilled = 1;
		Statistics.dragonsKilled = 1;
		Statistics.rockmenKilled = 1;
		Statistics.livesLost = 2;
		GameHandler.isLevel3 = true;

		// Constructing a GameHandler resets continues, health, pickaxe speed, every kill counter
		// and lives lost, and makes level 1 the only active screen.
		new GameHandler();

		assertEquals(3, Player.continues);
		assertEquals(100, Player.health);
		assertEquals(5f, Player.pickaxeSpeed, 0.001f);
		assertEquals(0, Statistics.batsKilled + Statistics.snakesKilled + Statistics.penguinsKilled
				+ Statistics.phoenixKilled + Statistics.dragonsKilled + Statistics.rockmenKilled);
		assertEquals(0, Statistics.livesLost);
		assertTrue(GameHandler.isLevel_1);
		assertFalse(GameHandler.isLevel_2 || GameHandler.isLevel3 || GameHandler.isHighScore);
	}

	@Test
	public void noContinuesLeftIsGameOverAndEnterRestartsAtLevelOne() throws Exception {
		Player.continues = 1;
		// With one continue left the game goes on; only zero continues sets isGameOver, which also
		// leaves level 1.
		call("checkGameOver");
		assertFalse((Boolean) field("isGameOver"));

		Player.continues = 0;
		Player.health = 30;
		Statistics.livesLost = 3;
		call("checkGameOver");
		assertTrue((Boolean) field("isGameOver"));
		assertFalse(GameHandler.isLevel_1);

		// Enter on game over clears it and restores three continues, health 100 and level 1.
		call("checkEnterKey");
		assertFalse((Boolean) field("isGameOver"));
		assertTrue(GameHandler.isLevel_1);
		assertEquals(3, Player.continues);
		assertEquals(100, Player.health);

		// Level 1 then starts over without costing a continue, and with no lives lost.
		((Level_1) field("level_1")).move();
		assertEquals(3, Player.continues);
		assertEquals(0, Statistics.livesLost);
	}

	@Test
	public void enterGoesFromEachStatisticsScreenToTheNextLevelThenToTheGameFinishedWindow() throws Exception {
		// Recreates the statistics screen after level 1, with the level's finished flag set and
		// the high-score flag on. Enter then starts level 2 with the player back at x 250 and at
		// full health.
		GameHandler.isLevel_1 = false;
		GameHandler.isHighScore = true;
		((Level_1) field("level_1")).setLevelFinished(true);
		Player.player.x = 600;
		Player.health = 20;
		call("checkEnterKey");
		assertTrue(GameHandler.isLevel_2);
		assertFalse(GameHandler.isHighScore);
		assertEquals(250f, Player.player.x, 0.001f);
		assertEquals(100, Player.health);

		GameHandler.isLevel_2 = false;
		GameHandler.isHighScore = true;
		((Level_2) field("level_2")).setLevelFinished(true);
		call("checkEnterKey");
		assertTrue(GameHandler.isLevel3);
		assertFalse(GameHandler.isHighScore);

		GameHandler.isLevel3 = false;
		GameHandler.isHighScore = true;
		((Level_3) field("level_3")).setLevelFinished(true);
		try {
			// In a headless test run the window cannot be built, so its HeadlessException arrives
			// wrapped by reflection. The flags checked afterwards were already cleared before the
			// window was made.
			call("checkEnterKey");
			fail("the Game Finished window should open");
		} catch (InvocationTargetException windowOpened) {
			assertTrue(windowOpened.getCause() instanceof HeadlessException);
		}
		assertFalse(GameHandler.isLevel3 || GameHandler.isHighScore);
	}
}
