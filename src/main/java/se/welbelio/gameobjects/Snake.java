/*
 * A ground enemy with an eight-frame sheet laid out in two rows. Its constructor loads that sheet
 * itself before sizing the hit box. Movement and drawing come from Grounded, with a death sound
 * added once after the first move that finds it dead.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class Snake extends Grounded {

	public Snake(float xPos, float yPos) {
		super(xPos, yPos);
		health = 2;
		xSpeed = 1.5f;
		attackPower = 16;
		initSprites();
		// The bounds are one frame of the sheet's four columns and two rows, e.g. 220 / 4 by 76 / 2.
		enemyBounds = new Rectangle2D.Float(x, y,
				enemy.getWidth(null) / 4, enemy.getHeight(null) / 2);
	}

	@Override
	public void initSprites() {
		enemy = bl.loadImage("snake_sheet.png");
		SpriteSheet sheet = new SpriteSheet(enemy);
		// The top row is read left to right and the bottom row right to left, so the frames visit
		// columns 0, 1, 2, 3 and then 3, 2, 1, 0.
		sprites.add(sheet.grabSprite(0, 0, 55, 38));
		sprites.add(sheet.grabSprite(55, 0, 55, 38));
		sprites.add(sheet.grabSprite(110, 0, 55, 38));
		sprites.add(sheet.grabSprite(165, 0, 55, 38));
		sprites.add(sheet.grabSprite(165, 38, 55, 38));
		sprites.add(sheet.grabSprite(110, 38, 55, 38));
		sprites.add(sheet.grabSprite(55, 38, 55, 38));
		sprites.add(sheet.grabSprite(0, 38, 55, 38));

		animator.setSpeed(100);
		animator.play();
	}

	@Override
	public void move() {
		super.move();
		if (dead && !soundEffectPlayed) {
			SoundManager.playSound("snake", false);
			soundEffectPlayed = true;
		}
	}

	@Override
	public void setBoundaries(float min, float max) {
		super.setBoundaries(min, max);
	}

	@Override
	public Rectangle2D.Float getBounds() {
		return super.getBounds();
	}

	@Override
	public void draw(Graphics2D g) {
		super.draw(g);
	}

}
