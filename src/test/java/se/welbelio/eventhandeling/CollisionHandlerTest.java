/*
 * Checks the four side tests of CollisionHandler against one thin platform, using a 25 by 70 box
 * placed just across or just outside one edge.
 */
package se.welbelio.eventhandeling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class CollisionHandlerTest {

	private CollisionHandler ch = new CollisionHandler();
	/**
	 * Spans x 100 to 600 and y 300 to 301, so a box overlaps it vertically only within a one-unit
	 * band.
	 */
	private Rectangle2D.Float platform = new Rectangle2D.Float(100, 300, 500, 1);

	@Test
	public void fromLeftAndFromRightCompareTheLeftAndRightEdges() {
		// At x 80 the box's right edge, 105, crosses the platform's left edge while its own left
		// edge stays outside. At x 120 both edges are inside, which is not a hit from the left.
		assertTrue(ch.fromLeft(new Rectangle2D.Float(80, 280, 25, 70), platform));
		assertFalse(ch.fromLeft(new Rectangle2D.Float(120, 280, 25, 70), platform));
		assertTrue(ch.fromRight(new Rectangle2D.Float(590, 280, 25, 70), platform));
		assertFalse(ch.fromRight(new Rectangle2D.Float(560, 280, 25, 70), platform));
		// Touching edges do not overlap.
		assertFalse(ch.fromLeft(new Rectangle2D.Float(75, 280, 25, 70), platform));
		assertFalse(ch.fromRight(new Rectangle2D.Float(600, 280, 25, 70), platform));
	}

	@Test
	public void fromTopLandsAndFromBottomBumpsTheHead() {
		// At y 231 the box's bottom is 301, inside the band. At 230 it rests exactly on 300 and
		// misses. At 300.5 the top is already inside, which counts as a hit from below instead.
		assertTrue(ch.fromTop(new Rectangle2D.Float(200, 231, 25, 70), platform));
		assertFalse(ch.fromTop(new Rectangle2D.Float(200, 230, 25, 70), platform));
		assertFalse(ch.fromTop(new Rectangle2D.Float(200, 300.5f, 25, 70), platform));

		assertTrue(ch.fromBottom(new Rectangle2D.Float(200, 300.5f, 25, 70), platform));
		assertFalse(ch.fromBottom(new Rectangle2D.Float(200, 302, 25, 70), platform));
		// A player landing on the platform is not bumped from below.
		assertFalse(ch.fromBottom(new Rectangle2D.Float(200, 231, 25, 70), platform));
	}
}
