/*
 * Holds shared compile-time constants for the player's start position, continues and health, and
 * the float speeds of the player, pickaxe, foreground, background, platforms, climbing and
 * falling.
 */
package se.welbelio.dependencies;

public class GameLogics {

	// Initial values
	public final static int PLAYER_START_X = 250;

	public final static int PLAYER_START_Y = 100;

	public final static int CONTINUES = 3, PLAYER_HEALTH = 100;

	public final static float PLAYER_Y_SPEED = (float) 3.0, PICKAXE_SPEED = (float) 5.0,
			FOREGROUND_SPEED = (float) 5.0;

	public final static float CLIMB_SPEED = (float) 0.4, BACKGROUND_SPEED = (float) 0.3,
			Y_SPEED = (float) 0.8, MOVING_PLATFORM_SPEED = (float) 0.7,
			PLATFORM_Y_SPEED = (float)0.7, PLATFORM_X_SPEED = (float) 1.5,
			FALL_SPEED = (float) 1.1;
}
