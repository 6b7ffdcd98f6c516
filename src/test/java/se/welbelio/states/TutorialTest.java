/*
 * Checks which of Tutorial's four hint boxes are drawn, by rendering onto an 800 by 600 image and
 * sampling one pixel per box.
 */
package se.welbelio.states;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.frames.MainMenu;
import se.welbelio.gameobjects.Player;

public class TutorialTest {

	private Tutorial tutorial = new Tutorial();

	@Before
	public void setUp() {
		StaticState.reset();
	}

	/**
	 * Which of the four hint boxes, one a row, the tutorial draws.
	 */
	private String hintsShown() {
		BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		tutorial.update();
		tutorial.draw(screen.createGraphics());
		return hintsIn(screen);
	}

	private static String hintsIn(BufferedImage screen) {
		String shown = "";
		for (int hint = 0; hint < 4; hint++)
			shown += screen.getRGB(21, 341 + 35 * hint) == Color.DARK_GRAY.getRGB() ? "x" : "-";
		return shown;
	}

	@Test
	public void eachHintGoesOnceItsActionIsDone() {
		assertEquals("xxxx", hintsShown());

		Controller.left = true;
		assertEquals("xxxx", hintsShown());
		Controller.left = false;
		Controller.right = true;
		// The first hint needs both arrows. Left alone leaves it showing, and right later removes
		// it even after left was let go, so the tutorial remembers the earlier press.
		assertEquals("-xxx", hintsShown());

		Controller.jump = true;
		assertEquals("--xx", hintsShown());
		Controller.shoot = true;
		assertEquals("---x", hintsShown());
		// The last hint goes once the static ladderEntered flag is set.
		Level_1.ladderEntered = true;
		assertEquals("----", hintsShown());
	}

	@Test
	public void levelOneShowsTheHintsOnlyWhenTheTutorialIsEnabled() {
		new Player(250, 100);
		Level_1 level = new Level_1(0, 0);
		BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		level.draw(screen.createGraphics());
		assertEquals("xxxx", hintsIn(screen));

		// isTutorial is true after reset, so the level draws the hints; turning it off hides all
		// four.
		MainMenu.isTutorial = false;
		screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		level.draw(screen.createGraphics());
		assertEquals("----", hintsIn(screen));
	}
}
