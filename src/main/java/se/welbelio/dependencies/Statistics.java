/*
 * Keeps kill, loss and score counters in static fields shared program-wide, and derives per-level
 * and total scores from them.
 */
package se.welbelio.dependencies;

public class Statistics {

	public static int batsKilled, snakesKilled, penguinsKilled,	phoenixKilled,
			dragonsKilled, rockmenKilled, livesLost, TOTAL_SCORE_LV_1, TOTAL_SCORE_LV_2,
			TOTAL_SCORE_LV_3, TOTAL_ENEMIES_KILLED, TOTAL_LIVES_LOST, TOTAL_SECRECTS_FOUND,
			TOTAL_SCORE;

	/**
	 * For example, 4 bats and 3 snakes with 2 lives lost gives 4 + 3 - 2 = 5; the result can go
	 * negative.
	 */
	public static void reportTotalScoreLV1() {
		TOTAL_SCORE_LV_1 = batsKilled + snakesKilled - livesLost;
	}

	public static void reportTotalScoreLV2() {
		TOTAL_SCORE_LV_2 = phoenixKilled + penguinsKilled - livesLost;
	}

	public static void reportTotalScoreLV3() {
		TOTAL_SCORE_LV_3 = dragonsKilled + rockmenKilled - livesLost;
	}

	/**
	 * Sums the stored per-level totals, so the three level reports must run first for current
	 * counts to be included.
	 */
	public static void reportTotalScore() {

		TOTAL_ENEMIES_KILLED = batsKilled + snakesKilled + penguinsKilled + phoenixKilled + dragonsKilled + rockmenKilled;

		TOTAL_LIVES_LOST = livesLost;
		
		TOTAL_SCORE = TOTAL_SCORE_LV_1 + TOTAL_SCORE_LV_2 + TOTAL_SCORE_LV_3;
	}



	// Reset score
	public static void resetLevel1Score() {batsKilled = 0; snakesKilled = 0;}
	/**
	 * No reset clears livesLost, so lives lost earlier also lower every later level score.
	 */
	public static void resetLevel2Score() {penguinsKilled = 0; phoenixKilled = 0;}
	public static void resetLevel3Score() {dragonsKilled = 0; rockmenKilled = 0;}
}
