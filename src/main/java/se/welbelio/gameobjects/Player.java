/*
 * The climber the user controls, plus its thrown pickaxe. Each frame, move reads the static
 * Controller flags to apply vertical speed, start jumps, fly or reset the pickaxe, and set the
 * fell and died flags. Draw renders a HUD and then the frame that matches the facing direction and
 * keys. Position, bounds, health and status live in static fields, so other classes read and
 * change them directly, and each new Player replaces the shared rectangles.
 */
package se.welbelio.gameobjects;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import se.welbelio.dependencies.GameLogics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.frames.GameFrame;
import se.welbelio.imagesanimation.Animator;
import se.welbelio.imagesanimation.BufferedImageLoader;
import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class Player {

	private int x;
	private int y;
	public static int continues = GameLogics.CONTINUES;
	public static float ySpeed = GameLogics.PLAYER_Y_SPEED;
	public static int health = GameLogics.PLAYER_HEALTH;
	public static Rectangle2D.Float player;
	private BufferedImage climber;
	private float pickaxeX;
	private float pickaxeY;
	public static float pickaxeSpeed = GameLogics.PICKAXE_SPEED;
	private BufferedImage pickAxe;
	public static Rectangle2D.Float pickaxeBounds;
	public static boolean playerFell = false;
	public static boolean playerDied = false;
	public static boolean pickaxeThrown = false;
	public static boolean inAir = false;
	private ArrayList<BufferedImage> sprites;
	private ArrayList<BufferedImage> pickaxeSprites;
	private Animator animator;
	private Animator pickAnimator;

	public Player(int x, int y) {
		this.x = x;
		this.y = y;
		init();
		initPickaxe();

		// The 14 frames sit in two rows of seven, so the width divides by seven and the height
		// halves the sheet, e.g. 350 / 7 = 50 by 140 / 2 = 70.
		player = new Rectangle2D.Float(this.x, this.y,
				climber.getWidth(null) / (sprites.size() / 2),
				climber.getHeight(null) / 2);
		// The pickaxe box is one frame wide, e.g. a 120-wide sheet gives 4 frames and 120 / 4 =
		// 30.
		pickaxeBounds = new Rectangle2D.Float(pickaxeX, pickaxeY,
				pickAxe.getWidth(null) / pickaxeSprites.size(), pickAxe.getHeight(null));
		
	}

	private void init() {
		climber = new BufferedImageLoader().loadImage("character_sheet.png");
		SpriteSheet sheet = new SpriteSheet(climber);
		sprites = new ArrayList<>();
		// The top row runs left to right and the bottom row right to left. Index 7 is therefore
		// the first frame of the second row, which draw uses as the left-facing idle pose.
		sprites.add(sheet.grabSprite(0, 0, 50, 70));
		sprites.add(sheet.grabSprite(50, 0, 50, 70));
		sprites.add(sheet.grabSprite(100, 0, 50, 70));
		sprites.add(sheet.grabSprite(150, 0, 50, 70));
		sprites.add(sheet.grabSprite(200, 0, 50, 70));
		sprites.add(sheet.grabSprite(250, 0, 50, 70));
		sprites.add(sheet.grabSprite(300, 0, 50, 70));
		sprites.add(sheet.grabSprite(300, 70, 50, 70));
		sprites.add(sheet.grabSprite(250, 70, 50, 70));
		sprites.add(sheet.grabSprite(200, 70, 50, 70));
		sprites.add(sheet.grabSprite(150, 70, 50, 70));
		sprites.add(sheet.grabSprite(100, 70, 50, 70));
		sprites.add(sheet.grabSprite(50, 70, 50, 70));
		sprites.add(sheet.grabSprite(0, 70, 50, 70));

		animator = new Animator(sprites);
		animator.setSpeed(50);
		animator.play();
	}

	private void initPickaxe() {
		pickAxe = new BufferedImageLoader().loadImage("pickaxe_sheet2.png");
		SpriteSheet sheet = new SpriteSheet(pickAxe);
		pickaxeSprites = new ArrayList<>();
		// The loop takes one frame per 30 pixels of width, e.g. grabs at 0, 30, 60 and 90.
		for (int i = 0; i < pickAxe.getWidth(); i += 30)
			pickaxeSprites.add(sheet.grabSprite(i, 0, 30, 30));
		pickAnimator = new Animator(pickaxeSprites);
		pickAnimator.setSpeed(100);
		pickAnimator.play();
	}

	private void jump() {
		// Runs the 500 ms jump arc on its own thread, writing the shared static ySpeed that move
		// applies each frame.
		new Thread(new Runnable() {
			@Override
			public void run() {
				long endTime = System.currentTimeMillis() + 500;

				while (endTime > System.currentTimeMillis()) {
					// With r as the milliseconds left, r ≥ 251 rises at -3 and r ≤ 220 falls at 4.
					// The exact checks at 250 and 240 only fire if a pass lands on that
					// millisecond; otherwise r from 221 to 249 keeps the previous speed.
					if (endTime >= System.currentTimeMillis() + 251) {
						Player.ySpeed = -3.0f;
					} else if (endTime == System.currentTimeMillis() + 250) {
						Player.ySpeed = -1.3f;
					} else if (endTime == System.currentTimeMillis() + 240) {
						Player.ySpeed = 1.3f;
					} else if (endTime <= System.currentTimeMillis() + 220) {
						Player.ySpeed = 4f;
					}
					Player.inAir = true;
					// Clearing the jump flag on each pass keeps move from starting further jump
					// threads unless input sets the flag again.
					Controller.jump = false;
					try {
						Thread.sleep(6);
						Controller.jump = false;
						Player.inAir = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// ySpeed is left at its last value when the arc ends.
				Player.inAir = false;
			}
		}).start();
	}

	public void move() {
		player.y += ySpeed;
		updatePlayerAnimation();
		if (Controller.jump) {
			jump();
			SoundManager.playSound("jump", false);
		}
		if (Controller.shoot && pickaxeThrown) {
			SoundManager.playSound("whosh", false);
		}
		if (Controller.shoot && Controller.facingRight) {
			pickaxeThrown = true;
			pickaxeBounds.x += pickaxeSpeed;
		}
		// Leaving either screen edge snaps the axe back to the player.
		if (pickaxeBounds.x >= GameFrame.getScreenWidth()
				|| pickaxeBounds.x <= 0) {
			resetAxe();
		}
		// A held shoot key while facing right has already moved the axe above. This chain covers
		// facing left and keeps a released axe travelling in whatever direction the player now
		// faces.
		if (!Controller.shoot && !pickaxeThrown) {
			resetAxe();
		} else if (Controller.shoot && Controller.facingLeft) {
			pickaxeThrown = true;
			pickaxeBounds.x -= pickaxeSpeed;
		} else if (pickaxeThrown && !Controller.shoot && Controller.facingRight) {
			pickaxeBounds.x += pickaxeSpeed;
		} else if (pickaxeThrown && !Controller.shoot && Controller.facingLeft) {
			pickaxeBounds.x -= pickaxeSpeed;
		}
		if (player.y + player.height > GameFrame.getScreenHeight())
			playerFell = true;
		if (health <= 0)
			playerDied = true;
	}

	private void updatePlayerAnimation() {
		if (Controller.left || Controller.right || Controller.jump)
			animator.updatePlayer(System.currentTimeMillis());
		if (Controller.shoot || pickaxeThrown)
			pickAnimator.updatePickaxe(System.currentTimeMillis());
	}

	public static void resetAxe() {
		pickaxeThrown = false;
		pickaxeBounds.x = player.x;
		// Places the axe at the player's left edge, a third of the way down, e.g. 70 / 3 ≈ 23.3
		// pixels below the top.
		pickaxeBounds.y = player.y + player.height / 3.0f;
	}

	public void draw(Graphics2D g) {
		g.setColor(Color.ORANGE);
		g.fillRect(30, 20, 340, 50);
		g.setColor(Color.GREEN);
		g.setFont(new Font("Arial", Font.BOLD, 24));
		g.drawString("Health : " + health + "   Continues : " + continues, 40,
				50);
		// With no motion keys held, the right-facing idle frame is drawn here, and the block below
		// may draw a second idle frame over it.
		if (!Controller.motionKeysPressed)
			g.drawImage(sprites.get(0), null, (int) player.x, (int) player.y);
		if (Controller.shoot || pickaxeThrown)
			g.drawImage(pickAnimator.sprite, (int) pickaxeBounds.x,
					(int) pickaxeBounds.y, null);
		if (!Controller.left && !Controller.right) {
			if (Controller.facingLeft) {
				g.drawImage(sprites.get(7), null, (int) player.x, (int) player.y);
			} else if (Controller.facingRight) {
				g.drawImage(sprites.get(0), null, (int) player.x, (int) player.y);
			}
		} else {
			g.drawImage(animator.sprite, (int) player.x, (int) player.y, null);
		}
	}

}
