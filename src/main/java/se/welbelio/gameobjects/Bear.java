/*
 * A ground enemy built on Grounded with 18 health, 20 attack and speed 2.3. It loads six 100 by 64
 * frames, taken from the sheet right to left, and defers every other method to Grounded.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.imagesanimation.SpriteSheet;

public class Bear extends Grounded {
	
	public Bear(float x, float y) {
		super(x, y);
		// Set after super returns, since the sprite list is only filled by initSprites during the
		// Grounded constructor.
		enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null) / sprites.size(), enemy.getHeight(null));
		health = 18;
		attackPower = 20f;
		xSpeed = 2.3f;
	}

	public void move() {
		super.move();
	}

	public void setBoundaries(float min, float max) {
		super.setBoundaries(min, max);
	}

	public void draw(Graphics2D d) {
		super.draw(d);
	}

	public Rectangle2D.Float getBounds() {
		return super.getBounds();
	}

	public void initSprites() {
		enemy = bl.loadImage("bear_sheet_left.png");
		
		SpriteSheet ss = new SpriteSheet(enemy);
		sprites.add(ss.grabSprite(500, 0, 100, 64));
		sprites.add(ss.grabSprite(400, 0, 100, 64));
		sprites.add(ss.grabSprite(300, 0, 100, 64));
		sprites.add(ss.grabSprite(200, 0, 100, 64));
		sprites.add(ss.grabSprite(100, 0, 100, 64));
		sprites.add(ss.grabSprite(0, 0, 100, 64));
		
		animator.setSpeed(50L);
		animator.play();
	}
}
