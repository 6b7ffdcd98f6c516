package se.welbelio.states;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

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

		// The last argument picks a random item type from 0 to 3.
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
		// Each platform box is only 1 pixel high and as wide as its image; collision treats it as
		// a thin ledge at the image's top edge.
		for (int i = 0; i < bounds.length - 1; i++) {
			bounds[i] = new Rectangle2D.Float(xPositions[i], yPositions[i], foreGround[i].getWidth(null), 1);
		}

		// Index 32 is the ladder: a tall 60 by 500 box rather than a 1-pixel-high ledge, so the
		// player can overlap it and climb. The loop above stops one short of it for this reason.
		bounds[32] = new Rectangle2D.Float(xPositions[32], yPositions[32], 60, 500);


	}



	@Override
	public void resetLevel() {
		super.resetLevel();
		initBounds();
		setUpEnemies();
		items = new Items(6200, 240, (int) (Math.random() * 4));
		finishedLevel = false;
	}


	@Override
	public void setUpEnemies() {
		enemies = new ArrayList<Enemy>();
		float x = 500;
		float y = 400;

		// Dragons start at x 500 and are spaced 1500 apart, so the seventh sits at 500 + 6 * 1500
		// = 9500.
		for (int i = 0; i < 7 ; i++) {
			enemies.add(new Dragon(x, y));
			x += 1500;
		}

		// Platform Rock Men:
		enemies.add(new RockMan(bounds[10].x + bounds[10].width / 2, bounds[10].y - 85));
		enemies.add(new RockMan(bounds[4].x + bounds[4].width / 2, bounds[4].y - 85));
		enemies.add(new RockMan(bounds[7].x + bounds[7].width / 2, bounds[7].y - 85));
		enemies.add(new RockMan(bounds[8].x + bounds[8].width / 2, bounds[8].y - 85));

		// Boss Mountain lord:
		enemies.add(new MountainLord(bounds[1].x + bounds[1].width / 2, bounds[1].y - 162));

	}


	@Override
	public void lockEnemiesToPlatforms() {
		// The right limit subtracts the rock man's own width so it turns before walking off the
		// platform; every rock man here uses enemy 8's width, which holds only if all rock men are
		// the same size.
		enemies.get(7).setBoundaries(bounds[10].x, bounds[10].x + bounds[10].width -  enemies.get(8).getBounds().width);
		enemies.get(8).setBoundaries(bounds[4].x, bounds[4].x + bounds[4].width -  enemies.get(8).getBounds().width);
		enemies.get(9).setBoundaries(bounds[7].x, bounds[7].x + bounds[7].width -  enemies.get(8).getBounds().width);
		enemies.get(10).setBoundaries(bounds[8].x, bounds[8].x + bounds[8].width -  enemies.get(8).getBounds().width);
		// BOSS:
		enemies.get(11).setBoundaries(bounds[1].x, bounds[1].x + bounds[1].width -  enemies.get(11).getBounds().width);
	}


	@Override
	public void movePlatforms() {
		if (yDownPlatform && bounds[15].y < bounds[16].y) {
			bounds[15].y += ySpeed;
		}

		// The ridden platform stays put while the rest of the world scrolls the other way, which
		// looks like the platform moving forward; it stops 100 pixels before the next platform's
		// left edge.
		if (forwardPlatform[0] && bounds[16].x + bounds[16].width < bounds[17].x - 100) {
			x -= backGroundSpeed;
			for (Rectangle2D.Float r : bounds) {
				// equals compares coordinates, so any other box that happens to match this one's
				// position and size is also held still.
				if (!r.equals(bounds[16])) {
					r.x -= platFormXSpeed;
				}
			}
			for (Enemy e :enemies) {
				e.getBounds().x -= platFormXSpeed;
			}
			// Re-lock patrol ranges after the scroll so the enemies stay within their shifted
			// platforms.
			lockEnemiesToPlatforms();
		}
		if (forwardPlatform[1] && bounds[25].x + bounds[25].width < bounds[14].x - 100) {
			x -= backGroundSpeed;
			for (Rectangle2D.Float r : bounds) {
				if (!r.equals(bounds[25])) {
					r.x -= platFormXSpeed;
				}
			}
			for (Enemy e :enemies) {
				e.getBounds().x -= platFormXSpeed;
			}
			lockEnemiesToPlatforms();
		}

		bounds[23].y += movingPlatformSpeed;
		bounds[24].y -= movingPlatformSpeed;

		// The two lift boxes move in opposite directions between y 100 and 520; hitting either
		// limit reverses both, since they share one speed.
		if (bounds[23].y <= 100 || bounds[24].y <= 100) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		if (bounds[23].y >= 520 || bounds[24].y >= 520) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}

		if (yUpPlatform && bounds[22].y > bounds[5].y) {
			bounds[22].y -= ySpeed;
		}


		// Elevators
		if (bounds[29].y > bounds[0].y) {
			SoundManager.playSound("elevator", false);
			bounds[0].y += ySpeed;
		}
		// The boss elevator's ride moves everything else down instead of the elevator up, so the
		// camera follows; the elevator and exit boxes stay fixed.
		if (enteredBossElevator && bounds[30].y > bounds[1].y) {
			y += backGroundSpeed;
			SoundManager.playSound("elevator", false);
			for (Rectangle2D.Float r : bounds) {
				if (!r.equals(bounds[30]) && !r.equals(bounds[31])) {
					r.y += ySpeed;
				}
			}
			for (Enemy e : enemies) {
				e.getBounds().y += ySpeed;
			}
			
		}


		// Falling rocks
		if (fallWhenEnteredPlatform[0])	bounds[9].y += fallSpeed;
		if (fallWhenEnteredPlatform[1])	bounds[3].y += fallSpeed;
		if (fallWhenEnteredPlatform[2])	bounds[20].y += fallSpeed;
		if (fallWhenEnteredPlatform[3])	bounds[21].y += fallSpeed;



	}



	@Override
	public void handleCollision() {
		// for generic objects
		for (Rectangle2D.Float r : bounds) {

			//	----------  PLATFORMS AND OBJECTS  ----------
			if (ch.fromTop(Player.player, r)) {
				if (r.equals(bounds[15]))	yDownPlatform = true;
				if (r.equals(bounds[16]))	forwardPlatform[0] = true;
				if (r.equals(bounds[9]))	fallWhenEnteredPlatform[0] = true;
				if (r.equals(bounds[3]))	fallWhenEnteredPlatform[1] = true;
				if (r.equals(bounds[20]))	fallWhenEnteredPlatform[2] = true;
				if (r.equals(bounds[21]))	fallWhenEnteredPlatform[3] = true;
				if (r.equals(bounds[22]))	yUpPlatform = true;
				if (r.equals(bounds[25]))	forwardPlatform[1] = true;
				if (r.equals(bounds[30])) 	enteredBossElevator = true;

				// Places the player on top of the platform.
				Player.player.y = r.y - Player.player.height;
			}
			else if (ch.fromBottom(Player.player, r)) {
				Player.player.y = r.y + r.height;		
			}
			else if (Player.player.intersects(bounds[32]) && Controller.up) {
				Player.player.y -= 0.4f;
			}
			// ################### EXIT BOUNDS ##################################
			if (Player.player.intersects(bounds[31])) {
				finishedLevel = true;
				GameHandler.isLevel3 = false;
				HighScore.setLevelNr(3);
				GameHandler.isHighScore = true;
				Statistics.reportTotalScoreLV3();
				Statistics.reportTotalScore();
				
			}
			
			

			//  ########### DEATH  and RESETING PLAER BOUNDS ########################


			if (Player.playerFell || resetLevel || Player.playerDied) {
				resetLevel();
				if (!resetLevel) {
					Statistics.livesLost++;
					Player.continues--;
				}
				Statistics.resetLevel3Score();
				if (resetLevel) {
					Statistics.livesLost = 0;
				}
				Player.playerFell = false;
				resetLevel = false;
				Player.playerDied = false;
			}
		}
	}

	@Override
	public void move() {
		super.move();
		movePlatforms();
		// Platforms move before collisions are checked, so the player lands on where the ledges
		// are this frame.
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
			// The three elevators (29 to 31) are drawn in the next loop, raised by their image
			// height so the box marks their floor.
			if (withinRenderLimits(bounds[i]) && i != 29 && i != 31 && i != 30) {
				g.drawImage(foreGround[i], (int) bounds[i].x, (int) bounds[i].y, null);
			}
		}

		for (int i = 29; i <= 31; i++) {
			if (withinRenderLimits(bounds[i])) {
				// The image bottom sits 10 pixels below the box top, so the player appears to
				// stand inside the elevator car.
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
