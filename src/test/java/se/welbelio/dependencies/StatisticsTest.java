/*
 * Checks how the static kill and lives counters in Statistics turn into per-level and overall
 * totals, and which counters each level reset clears.
 */
package se.welbelio.dependencies;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;

public class StatisticsTest {

	@Before
	public void reset() {
		StaticState.reset();
	}

	@Test
	public void levelTotalsAreTheLevelsKillsLessLivesLostAndAddUpToTheTotalScore() {
		Statistics.batsKilled = 2;
		Statistics.snakesKilled = 1;
		Statistics.phoenixKilled = 3;
		Statistics.penguinsKilled = 4;
		Statistics.dragonsKilled = 1;
		Statistics.rockmenKilled = 0;
		Statistics.livesLost = 2;

		Statistics.reportTotalScoreLV1();
		Statistics.reportTotalScoreLV2();
		Statistics.reportTotalScoreLV3();
		Statistics.reportTotalScore();

		// Worked: level 1 is bats 2 + snakes 1 - 2 lives = 1, level 2 is phoenixes 3 + penguins 4
		// - 2 = 5, and level 3 is dragons 1 + rockmen 0 - 2 = -1, so a level total can go
		// negative. The sum is 5, kills total 11, and lives lost stays 2 rather than being counted
		// once per level.
		assertEquals(1, Statistics.TOTAL_SCORE_LV_1);
		assertEquals(5, Statistics.TOTAL_SCORE_LV_2);
		assertEquals(-1, Statistics.TOTAL_SCORE_LV_3);
		assertEquals(5, Statistics.TOTAL_SCORE);
		assertEquals(11, Statistics.TOTAL_ENEMIES_KILLED);
		assertEquals(2, Statistics.TOTAL_LIVES_LOST);
	}

	@Test
	public void levelResetsClearOnlyThatLevelsKills() {
		Statistics.batsKilled = 1;
		Statistics.snakesKilled = 1;
		Statistics.penguinsKilled = 1;
		Statistics.phoenixKilled = 1;
		Statistics.dragonsKilled = 1;
		Statistics.rockmenKilled = 1;
		Statistics.livesLost = 1;

		// The level 2 reset clears only penguins and phoenixes; the level 1 and 3 resets together
		// clear the other four, and none of the three touches livesLost.
		Statistics.resetLevel2Score();
		assertEquals(4, Statistics.batsKilled + Statistics.snakesKilled + Statistics.dragonsKilled + Statistics.rockmenKilled);
		assertEquals(0, Statistics.penguinsKilled + Statistics.phoenixKilled);
		Statistics.resetLevel1Score();
		Statistics.resetLevel3Score();
		assertEquals(0, Statistics.batsKilled + Statistics.snakesKilled + Statistics.dragonsKilled + Statistics.rockmenKilled);
		assertEquals(1, Statistics.livesLost);
	}
}
