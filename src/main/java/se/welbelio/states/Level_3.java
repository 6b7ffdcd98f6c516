/*
 * Runs the third level: it loads the level's background and foreground images, builds one
 * collision rectangle per foreground piece, places dragons, rock men and a boss relative to those
 * rectangles, and drops an item. Each frame, move() first shifts the scripted platforms and
 * elevators, then resolves player collisions against the updated rectangles, then moves the item
 * and the enemies. Collisions set the flags that start platform motion, and the same rectangles
 * also drive drawing. Player death or a requested reset rebuilds the rectangles, enemies and item
 * through resetLevel().
 */
package se.welbelio.states;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import se.welbelio.dependencies.GameLogics;
import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.gameobjects.Dragon;
import se.welbelio.gameobjects.Enemy;
import se.welbelio.gameobjects.Items;
import se.welbelio.gameobjects.MountainLord;
import se.welbelio.gameobjects.Player;
import se.welbelio.gameobjects.RockMan;
import se.welbelio.sound.SoundManager;

public class Level_3 extends LevelState {

	//	Fields
	public boolean resetLevel;			// localCkecker for player death
	private boolean finishedLevel = false;	// if the player finished the level
	//	foreGround array locators
	private final int BOSS_MOUNTAIN = 0;
	/**
	 * Indices shared by foreGround, xPositions, yPositions and bounds. Each one picks a specific
	 * piece of scenery, and pieces that need no special handling have no name here.
	 */
	private final int BOSS_MOUNTAIN_2 = 1;
	private final int BIG_POKE_BOTH = 3;
	private final int BIG_POKE_BOTH_2 = 4;
	private final int BIG_POKE_BOTH_3 = 5;
	private final int BIG_POKE_BOTH_5 = 7;
	private final int BIG_POKE_BOTH_6 = 8;
	private final int BIG = 9;
	private final int SMALL = 10;
	private final int SMALL_5 = 14;
	private final int VERY_SMALL = 15;
	private final int VERY_SMALL_2 = 16;
	private final int VERY_SMALL_3 = 17;
	private final int VERY_SMALL_6 = 20;
	private final int VERY_SMALL_7 = 21;
	private final int VERY_SMALL_8 = 22;
	private final int VERY_SMALL_9 = 23;
	private final int VERY_SMALL_10 = 24;
	private final int VERY_SMALL_11 = 25;
	private final int ENTRY_ELEVATOR = 29;
	private final int BOSS_ELEVATOR = 30;
	private final int EXIT_ELEVATOR = 31;
	private final int LADDER = 32;


	//	enemy handler
	// Platform enemies
	private final int ROCKMAN = 8;
	/**
	 * Indices into the enemy list in the order setUpEnemies() adds them: 0–6 are dragons, 7–10 are
	 * rock men and 11 is the boss. ROCKMAN is used only to read a rock man's width.
	 */
	private final int ROCKMAN_2 = 7;
	private final int ROCKMAN_3 = 8;
	private final int ROCKMAN_4 = 9;
	private final int ROCKMAN_5 = 10;
	private final int MOUNTAIN_LORD = 11; // BOSS

	/**
	 * Constructor: set up the levels raw images and other things depending on position etc.
	 * 
	 * @param x
	 * @param y
	 */
	public Level_3(float x, float y) {
		super(x, y);

		// Levels specific raw images:
		backGround = imgsLoader.getLevel3BG();
		foreGround = imgsLoader.getLevel3Images();

		// X and Y positions for the levels foregrounds from foreGroundSpecs:
		xPositions = foreGroundSpecs.GET_LEVEL_3_X_POSITIONS();
		yPositions = foreGroundSpecs.GET_LEVEL_3_Y_POSITIONS();

		initBounds();
		setUpEnemies();

		// Item at a fixed spot; (int)(Math.random() * 4) picks a type from 0 to 3.
		items = new Items(6200, 240, (int) (Math.random() * 4));

	}



	public void setLevelFinished(boolean finishedLevel) {
		this.finishedLevel = finishedLevel;
	}



	public boolean isLevelFinished() {
		return finishedLevel;
	}



	@Override
	public void initBounds() {
		// Level specific bounds, arrays and more:
		bounds = new  Rectangle2D.Float[foreGround.length];	// Bounds array based on amount of foreground in level
		// Platforms are one-pixel-high lines along the top edge of each image, as wide as the
		// image. The loop fills every slot except the last one.
		for (int i = 0; i < bounds.length - 1; i++) {
			bounds[i] = new Rectangle2D.Float(xPositions[i], yPositions[i], foreGround[i].getWidth(null), 1);
		}

		// The ladder needs a tall hit area, so it gets a 60 by 500 rectangle instead of a top
		// line.
		bounds[LADDER] = new Rectangle2D.Float(xPositions[LADDER], yPositions[LADDER], 60, 500);


	}



	@Override
	public void resetLevel() {
		super.resetLevel();
		// Bounds must be rebuilt before the enemies, because enemy start positions are read from
		// them.
		initBounds();
		setUpEnemies();
		items = new Items(6200, 240, (int) (Math.random() * 4));
		finishedLevel = false;
	}


	@Override
	public void setUpEnemies() {
		enemies = new ArrayList<Enemy>();
		float dragonX = 500;
		float dragonY = 400;

		// Seven dragons 1500 px apart at y 400: x = 500, 2000, 3500 … 9500.
		for (int i = 0; i < 7 ; i++) {
			enemies.add(new Dragon(dragonX, dragonY));
			dragonX += 1500;
		}

		// Platform Rock Men:
		enemies.add(new RockMan(bounds[SMALL].x + bounds[SMALL].width / 2, bounds[SMALL].y - 85));
		// Each rock man starts centred on its platform and 85 px above the platform's top line.
		// The boss below starts 162 px above its platform.
		enemies.add(new RockMan(bounds[BIG_POKE_BOTH_2].x + bounds[BIG_POKE_BOTH_2].width / 2, bounds[BIG_POKE_BOTH_2].y - 85));
		enemies.add(new RockMan(bounds[BIG_POKE_BOTH_5].x + bounds[BIG_POKE_BOTH_5].width / 2, bounds[BIG_POKE_BOTH_5].y - 85));
		enemies.add(new RockMan(bounds[BIG_POKE_BOTH_6].x + bounds[BIG_POKE_BOTH_6].width / 2, bounds[BIG_POKE_BOTH_6].y - 85));

		// Boss Mountain lord:
		enemies.add(new MountainLord(bounds[BOSS_MOUNTAIN_2].x + bounds[BOSS_MOUNTAIN_2].width / 2, bounds[BOSS_MOUNTAIN_2].y - 162));

	}


	@Override
	public void lockEnemiesToPlatforms() {
		// Limits each rock man and the boss to the span of its own platform. The right limit is
		// the platform's right edge minus the enemy's width, so the enemy never overhangs the
		// edge.
		enemies.get(ROCKMAN_2).setBoundaries(bounds[SMALL].x, bounds[SMALL].x + bounds[SMALL].width -  enemies.get(ROCKMAN).getBounds().width);
		enemies.get(ROCKMAN_3).setBoundaries(bounds[BIG_POKE_BOTH_2].x, bounds[BIG_POKE_BOTH_2].x + bounds[BIG_POKE_BOTH_2].width -  enemies.get(ROCKMAN).getBounds().width);
		enemies.get(ROCKMAN_4).setBoundaries(bounds[BIG_POKE_BOTH_5].x, bounds[BIG_POKE_BOTH_5].x + bounds[BIG_POKE_BOTH_5].width -  enemies.get(ROCKMAN).getBounds().width);
		enemies.get(ROCKMAN_5).setBoundaries(bounds[BIG_POKE_BOTH_6].x, bounds[BIG_POKE_BOTH_6].x + bounds[BIG_POKE_BOTH_6].width -  enemies.get(ROCKMAN).getBounds().width);
		// BOSS:
		enemies.get(MOUNTAIN_LORD).setBoundaries(bounds[BOSS_MOUNTAIN_2].x, bounds[BOSS_MOUNTAIN_2].x + bounds[BOSS_MOUNTAIN_2].width -  enemies.get(MOUNTAIN_LORD).getBounds().width);
	}


	@Override
	public void movePlatforms() {
		// Once the player steps on VERY_SMALL, it sinks each frame until it reaches the height of
		// VERY_SMALL_2.
		if (yDownPlatform && bounds[VERY_SMALL].y < bounds[VERY_SMALL_2].y) {
			bounds[VERY_SMALL].y += ySpeed;
		}

		// Riding VERY_SMALL_2 scrolls the whole world left, apart from that platform, so the
		// player appears carried forward. This stops when its right edge is within 100 px of the
		// next platform. equals() compares position and size, so excluded rectangles are matched
		// by their geometry.
		if (forwardPlatform[0] && bounds[VERY_SMALL_2].x + bounds[VERY_SMALL_2].width < bounds[VERY_SMALL_3].x - 100) {
			x -= backGroundSpeed;
			for (Rectangle2D.Float r : bounds) {
				if (!r.equals(bounds[VERY_SMALL_2])) {
					r.x -= platFormXSpeed;
				}
			}
			// Enemies are shifted along with the scenery and then re-clamped to their platforms'
			// new spans.
			for (Enemy e :enemies) {
				e.getBounds().x -= platFormXSpeed;
			}
			lockEnemiesToPlatforms();
		}
		if (forwardPlatform[1] && bounds[VERY_SMALL_11].x + bounds[VERY_SMALL_11].width < bounds[SMALL_5].x - 100) {
			x -= backGroundSpeed;
			for (Rectangle2D.Float r : bounds) {
				if (!r.equals(bounds[VERY_SMALL_11])) {
					r.x -= platFormXSpeed;
				}
			}
			for (Enemy e :enemies) {
				e.getBounds().x -= platFormXSpeed;
			}
			lockEnemiesToPlatforms();
		}

		// The two platforms move in opposite directions. The shared speed flips when either one
		// reaches y 100 or y 520.
		bounds[VERY_SMALL_9].y += movingPlatformSpeed;
		bounds[VERY_SMALL_10].y -= movingPlatformSpeed;

		if (bounds[VERY_SMALL_9].y <= 100 || bounds[VERY_SMALL_10].y <= 100) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		if (bounds[VERY_SMALL_9].y >= 520 || bounds[VERY_SMALL_10].y >= 520) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}

		// VERY_SMALL_8 rises until it is level with BIG_POKE_BOTH_3.
		if (yUpPlatform && bounds[VERY_SMALL_8].y > bounds[BIG_POKE_BOTH_3].y) {
			bounds[VERY_SMALL_8].y -= ySpeed;
		}


		// Elevators
		if (bounds[ENTRY_ELEVATOR].y > bounds[BOSS_MOUNTAIN].y) {
			// Moves BOSS_MOUNTAIN down by ySpeed each frame while its y is above the entry
			// elevator's, with the elevator sound playing.
			SoundManager.playSound("elevator", false);
			bounds[BOSS_MOUNTAIN].y += ySpeed;
		}
		// After the player boards the boss elevator, everything except the boss and exit elevators
		// shifts down each frame, along with the background y and the enemies. This continues
		// until BOSS_MOUNTAIN_2 reaches the elevator's height, so the player appears to ride up.
		if (enteredBossElevator && bounds[BOSS_ELEVATOR].y > bounds[BOSS_MOUNTAIN_2].y) {
			y += backGroundSpeed;
			SoundManager.playSound("elevator", false);
			for (Rectangle2D.Float r : bounds) {
				if (!r.equals(bounds[BOSS_ELEVATOR]) && !r.equals(bounds[EXIT_ELEVATOR])) {
					r.y += ySpeed;
				}
			}
			for (Enemy e : enemies) {
				e.getBounds().y += ySpeed;
			}
			
		}


		// Falling rocks
		if (fallWhenEnteredPlatform[0])	bounds[BIG].y += fallSpeed;
		// Each rock keeps falling from the first frame the player lands on it. The flags are set
		// in handleCollision().
		if (fallWhenEnteredPlatform[1])	bounds[BIG_POKE_BOTH].y += fallSpeed;
		if (fallWhenEnteredPlatform[2])	bounds[VERY_SMALL_6].y += fallSpeed;
		if (fallWhenEnteredPlatform[3])	bounds[VERY_SMALL_7].y += fallSpeed;



	}



	@Override
	public void handleCollision() {
		// for generic objects
		for (Rectangle2D.Float r : bounds) {

			//	----------  PLATFORMS AND OBJECTS  ----------
			if (ch.fromTop(Player.player, r)) {
				// Landing on a platform from above starts that platform's scripted motion.
				if (r.equals(bounds[VERY_SMALL]))	yDownPlatform = true;
				if (r.equals(bounds[VERY_SMALL_2]))	forwardPlatform[0] = true;
				if (r.equals(bounds[BIG]))	fallWhenEnteredPlatform[0] = true;
				if (r.equals(bounds[BIG_POKE_BOTH]))	fallWhenEnteredPlatform[1] = true;
				if (r.equals(bounds[VERY_SMALL_6]))	fallWhenEnteredPlatform[2] = true;
				if (r.equals(bounds[VERY_SMALL_7]))	fallWhenEnteredPlatform[3] = true;
				if (r.equals(bounds[VERY_SMALL_8]))	yUpPlatform = true;
				if (r.equals(bounds[VERY_SMALL_11]))	forwardPlatform[1] = true;
				if (r.equals(bounds[BOSS_ELEVATOR])) 	enteredBossElevator = true;

				// Places the player on top of the platform.
				Player.player.y = r.y - Player.player.height;
			}
			else if (ch.fromBottom(Player.player, r)) {
				// A hit from below pushes the player just under the rectangle.
				Player.player.y = r.y + r.height;		
			}
			else if (Player.player.intersects(bounds[LADDER]) && Controller.up) {
				// Climbing is only tried when the player is neither landing on nor hitting this
				// rectangle from below.
				Player.player.y -= GameLogics.CLIMB_SPEED;
			}
			// ################### EXIT BOUNDS ##################################
			if (Player.player.intersects(bounds[EXIT_ELEVATOR])) {
				// Touching the exit elevator ends the level, records level 3 for the high-score
				// screen, switches the game to it and reports the scores.
				finishedLevel = true;
				GameHandler.isLevel3 = false;
				HighScore.setLevelNr(3);
				GameHandler.isHighScore = true;
				Statistics.reportTotalScoreLV3();
				Statistics.reportTotalScore();
				
			}
			
			

			//  ########### DEATH  and RESETING PLAER BOUNDS ########################


			if (Player.playerFell || resetLevel || Player.playerDied) {
				// The public resetLevel field marks a reset that was requested rather than caused
				// by death. A death costs a life and a continue, while a requested reset zeroes
				// livesLost instead.
				resetLevel();
				if (!resetLevel) {
					Statistics.livesLost++;
					Player.continues--;
				}
				Statistics.resetLevel3Score();
				if (resetLevel) {
					Statistics.livesLost = 0;
				}
				// All three flags are cleared so the reset runs only once.
				Player.playerFell = false;
				resetLevel = false;
				Player.playerDied = false;
			}
		}
	}

	@Override
	public void move() {
		// Platforms move before collision handling, so the player is placed on this frame's
		// platform positions.
		super.move();
		movePlatforms();
		handleCollision();
		items.move();
		super.moveEnemies();
	}


	@Override
	public void draw(Graphics2D g) {

		// Draw background
		g.drawImage(backGround, (int) x, (int) y - 300, backGround.getWidth(null), 1000, null);

		// Draw foreground with objects
		for (int i = 0; i < foreGround.length; i++) {
			// Elevators are skipped here and drawn in the next loop.
			if (withinRenderLimits(bounds[i]) && i != ENTRY_ELEVATOR && i != EXIT_ELEVATOR && i != BOSS_ELEVATOR) {
				g.drawImage(foreGround[i], (int) bounds[i].x, (int) bounds[i].y, null);
			}
		}

		for (int i = ENTRY_ELEVATOR; i <= EXIT_ELEVATOR; i++) {
			if (withinRenderLimits(bounds[i])) {
				// Elevator images are drawn with their bottom 10 px below the rectangle's line, so
				// the image stands above its floor. They are drawn after the other scenery, so
				// they appear on top of it.
				g.drawImage(foreGround[i], (int) bounds[i].x, (int) bounds[i].y - foreGround[i].getHeight(null) + 10, null);
			}
		}


		// Draw enemies
		for (Enemy e : enemies) {
			e.draw(g);
		}

		// Draw items
		items.draw(g);
	}
}
