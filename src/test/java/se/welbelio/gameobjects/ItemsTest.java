/*
 * Checks that picking up each item type changes the player's static health or pickaxe speed
 * exactly once.
 */
package se.welbelio.gameobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;

public class ItemsTest {

	@Before
	public void setUp() {
		StaticState.reset();
		new Player(250, 100);
	}

	@Test
	public void eachItemAppliesItsEffectOnce() {
		// Rows are indexed by the type constant itself, so the four types must be 0 to 3 in this
		// order. The expected results are health 100 ± 25, or pickaxe speed 5 becoming 8 or 3.
		int[][] healthAndSpeed = {{125, 5}, {75, 5}, {100, 8}, {100, 3}};
		int[] types = {Items.MORE_HEALTH, Items.LESS_HEALTH, Items.FASTER_PICKAXE, Items.SLOWER_PICKAXE};
		for (int type : types) {
			StaticState.reset();
			Items item = new Items(250, 100, type);
			// The second move checks that an item already picked up does not apply its effect
			// again.
			item.move();
			item.move();
			assertTrue(item.isPickedUp());
			assertEquals(healthAndSpeed[type][0], Player.health);
			assertEquals(healthAndSpeed[type][1], Player.pickaxeSpeed, 0.001f);
		}
	}
}
