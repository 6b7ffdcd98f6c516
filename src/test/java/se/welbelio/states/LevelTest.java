/*
 * Checks the three level states through their move methods: scrolling, the ladder, moving
 * platforms, the exit that finishes a level, and losing a life. Fixed indexes into each level's
 * bounds array stand for particular platforms, so reordering a level's layout changes which object
 * each test exercises.
 */
package se.welbelio.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;
import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.gameobjects.Player;

public class LevelTest {

	private Player player;

	@Before
	public void setUp() {
		StaticState.reset();
		player = new Player(250, 100);
	}

	/**
	 * Puts the player just inside the top of the box, as a fall onto it does.
	 */
	private static void standOn(Rectangle2D.Float box) {
		Player.player.x = box.x + 10;
		// Worked: a 70-tall player on a box at y 300 gets y 230.5, so its bottom is at 300.5.
		Player.player.y = box.y - Player.player.height + 0.5f;
	}

	private static int statisticsScreenLevel() throws Exception {
		Field levelNr = HighScore.class.getDeclaredField("level_nr");
		levelNr.setAccessible(true);
		return levelNr.getInt(null);
	}

	@Test
	public void arrowsScrollPlatformsAndEnemiesByTheForegroundSpeed() {
		Level_1 level = new Level_1(0, 0);
		float platformX = level.bounds[6].x;
		float batX = level.enemies.get(0).getBounds().x;

		Controller.right = true;
		level.move();
		// Holding right moves the world 5 to the left, and the bat also moves by its own 1.7.
		// Holding left on the next move undoes the scroll for the platform.
		assertEquals(platformX - 5f, level.bounds[6].x, 0.001f);
		// The bat also flies left at its own speed of 1.7.
		assertEquals(batX - 5f - 1.7f, level.enemies.get(0).getBounds().x, 0.001f);

		Controller.right = false;
		Controller.left = true;
		level.move();
		assertEquals(platformX, level.bounds[6].x, 0.001f);
	}

	@Test
	public void upClimbsTheLadder() {
		Level_1 level = new Level_1(0, 0);
		Player.player.x = level.bounds[15].x + 10;
		Player.player.y = level.bounds[15].y + 100;
		float y = Player.player.y;

		Controller.up = true;
		level.move();
		// Up while overlapping bounds 15 both moves the player up and sets the static
		// ladderEntered flag that the tutorial hints read.
		assertTrue(Player.player.y < y);
		assertTrue(Level_1.ladderEntered);
	}

	@Test
	public void bossElevatorLiftsThePlayerUntilTheBossMountainIsLevel() {
		Level_1 level = new Level_1(0, 0);
		Rectangle2D.Float elevator = level.bounds[13], mountain = level.bounds[0], exit = level.bounds[14];
		float elevatorY = elevator.y, exitY = exit.y;
		standOn(elevator);

		for (int i = 0; i < 1000; i++)
			level.move();
		// After 1000 moves the elevator and exit are back at their start heights, and the boss
		// mountain has stopped within one unit at or below the elevator's top.
		assertEquals(elevatorY, elevator.y, 0.001f);
		assertEquals(exitY, exit.y, 0.001f);
		assertTrue(mountain.y >= elevator.y);
		assertTrue(mountain.y < elevator.y + 1f);
	}

	@Test
	public void startElevatorLowersTheFirstMountainAndLiftsMoveBetweenTheirLimits() {
		Level_2 level = new Level_2(0, 0);
		for (int i = 0; i < 1000; i++) {
			level.move();
			// The lift at bounds 7 stays strictly between 99 and 501 on every frame, and bounds 0
			// ends within one unit at or below bounds 18.
			assertTrue(level.bounds[7].y > 99 && level.bounds[7].y < 501);
		}
		assertTrue(level.bounds[0].y >= level.bounds[18].y);
		assertTrue(level.bounds[0].y < level.bounds[18].y + 1f);
	}

	@Test
	public void standingOnALevelThreePlatformSetsItMoving() {
		// Falling, sinking, rising and riding platforms, and the one the player rides stays put.
		int[] platforms = {9, 15, 22, 16};
		// Total y change after two moves, with down as positive: 9 falls 1.1, 15 sinks 0.8, 22
		// rises 0.8 and 16 stays put. None of the four moves sideways.
		float[] yChange = {1.1f, 0.8f, -0.8f, 0f};
		for (int i = 0; i < platforms.length; i++) {
			Level_3 level = new Level_3(0, 0);
			Rectangle2D.Float platform = level.bounds[platforms[i]];
			float x = platform.x, y = platform.y, nextX = level.bounds[17].x;
			standOn(platform);
			level.move();
			level.move();
			assertEquals(y + yChange[i], platform.y, 0.001f);
			assertEquals(x, platform.x, 0.001f);
			// Standing on 16 instead moves bounds 17 left by 1.5 over the same two moves.
			if (platforms[i] == 16)
				assertEquals(nextX - 1.5f, level.bounds[17].x, 0.001f);
		}
	}

	@Test
	public void theExitFinishesEachLevelWithItsTotal() throws Exception {
		// Worked: level 1 is 3 bats - 1 life = 2, level 2 is 4 phoenixes - 1 = 3, level 3 is 5
		// dragons - 1 = 4, and the total after the third exit is 9.
		Statistics.batsKilled = 3;
		Statistics.phoenixKilled = 4;
		Statistics.dragonsKilled = 5;
		Statistics.livesLost = 1;

		Level_1 level_1 = new Level_1(0, 0);
		GameHandler.isLevel_1 = true;
		standOn(level_1.bounds[14]);
		level_1.move();
		assertTrue(level_1.isLevelFinished() && GameHandler.isHighScore);
		assertFalse(GameHandler.isLevel_1);
		assertEquals(1, statisticsScreenLevel());
		assertEquals(2, Statistics.TOTAL_SCORE_LV_1);

		Level_2 level_2 = new Level_2(0, 0);
		GameHandler.isLevel_2 = true;
		// isHighScore is cleared before each later level, so each assertion sees the flag set by
		// that level's own exit.
		GameHandler.isHighScore = false;
		standOn(level_2.bounds[20]);
		level_2.move();
		assertTrue(level_2.isLevelFinished() && GameHandler.isHighScore);
		assertFalse(GameHandler.isLevel_2);
		assertEquals(2, statisticsScreenLevel());
		assertEquals(3, Statistics.TOTAL_SCORE_LV_2);

		Level_3 level_3 = new Level_3(0, 0);
		GameHandler.isLevel3 = true;
		GameHandler.isHighScore = false;
		standOn(level_3.bounds[31]);
		level_3.move();
		assertTrue(level_3.isLevelFinished() && GameHandler.isHighScore);
		assertFalse(GameHandler.isLevel3);
		assertEquals(3, statisticsScreenLevel());
		assertEquals(4, Statistics.TOTAL_SCORE_LV_3);
		assertEquals(9, Statistics.TOTAL_SCORE);
	}

	@Test
	public void fallingOrDyingResetsTheLevelAndCostsAContinue() {
		LevelState[] levels = {new Level_1(0, 0), new Level_2(0, 0), new Level_3(0, 0)};
		Statistics.batsKilled = 2;
		Statistics.penguinsKilled = 2;
		Statistics.rockmenKilled = 2;
		// In level 2 the life is lost through health 0, which Player.move turns into playerDied;
		// in levels 1 and 3 it is lost through the fell flag. Each loss costs one continue (3 to
		// 2, then 1, then 0), adds one lost life, and puts the player back at x 250 with health
		// 100.
		for (int i = 0; i < levels.length; i++) {
			Player.player.x = 600;
			if (i == 1) {
				Player.health = 0;
				player.move();
			} else {
				Player.playerFell = true;
			}
			levels[i].move();

			assertEquals(2 - i, Player.continues);
			assertEquals(i + 1, Statistics.livesLost);
			assertEquals(250f, Player.player.x, 0.001f);
			assertEquals(100, Player.health);
			assertFalse(Player.playerFell || Player.playerDied);
		}
		// The three level resets together clear the kill counters of all three levels.
		assertEquals(0, Statistics.batsKilled + Statistics.penguinsKilled + Statistics.rockmenKilled);
	}
}
