/*
 * Puts the static fields shared by the game objects, handlers and sound manager back to a
 * fresh-game state. Without this, one test's key presses, kill counts, level flags, saved scores
 * or registered sounds would carry into the next test in the same JVM. The test classes call reset
 * from their @Before methods before building any player, level or handler, and some then override
 * single fields afterwards.
 */
package se.welbelio;

import java.io.File;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.eventhandeling.JSONHandler;
import se.welbelio.frames.MainMenu;
import se.welbelio.gameobjects.Player;
import se.welbelio.sound.SoundManager;
import se.welbelio.states.GameHandler;
import se.welbelio.states.HighScore;
import se.welbelio.states.Level_1;

/**
 * Puts every static field the tests touch back to the value the game starts with.
 */
public class StaticState {

	/**
	 * These are the values the assertions elsewhere treat as a new game: three continues, health
	 * 100, pickaxe speed 5, every counter zero, no level active and the tutorial on. Changing one
	 * shifts what those tests expect.
	 */
	public static void reset() {
		Controller.left = false;
		Controller.facingLeft = false;
		Controller.right = false;
		Controller.facingRight = false;
		Controller.up = false;
		Controller.shoot = false;
		Controller.jump = false;
		Controller.pause = false;
		Controller.motionKeysPressed = false;
		Controller.enter = false;

		Player.continues = 3;
		Player.ySpeed = 3f;
		Player.health = 100;
		Player.pickaxeSpeed = 5f;
		Player.playerFell = false;
		Player.playerDied = false;
		Player.pickaxeThrown = false;
		Player.inAir = false;

		Statistics.batsKilled = 0;
		Statistics.snakesKilled = 0;
		Statistics.penguinsKilled = 0;
		Statistics.phoenixKilled = 0;
		Statistics.dragonsKilled = 0;
		Statistics.rockmenKilled = 0;
		Statistics.livesLost = 0;
		Statistics.TOTAL_SCORE_LV_1 = 0;
		Statistics.TOTAL_SCORE_LV_2 = 0;
		Statistics.TOTAL_SCORE_LV_3 = 0;
		Statistics.TOTAL_ENEMIES_KILLED = 0;
		Statistics.TOTAL_LIVES_LOST = 0;
		Statistics.TOTAL_SECRECTS_FOUND = 0;
		Statistics.TOTAL_SCORE = 0;

		GameHandler.isLevel_1 = false;
		GameHandler.isHighScore = false;
		GameHandler.isLevel_2 = false;
		GameHandler.isLevel3 = false;
		HighScore.setLevelNr(0);
		Level_1.ladderEntered = false;
		MainMenu.isTutorial = true;

		// JSONHandlerTest points this at a temporary folder right after calling reset; with that
		// order swapped, reads and writes would go to score.JSON in the home directory.
		JSONHandler.jsonFile = new File(System.getProperty("user.home") + "/score.JSON");
		JSONHandler.jarray = new JSONArray();
		JSONHandler.jObject = new JSONObject();
		JSONHandler.JSONListModel.removeAllElements();

		SoundManager.getSounds().clear();
		SoundManager.setFinishedLoadingSound(false);
	}
}
