/*
 * A slow, sturdy ground enemy whose movement, drawing and bounds come from Grounded. It adds only
 * its own stats, a four-frame sheet and a death sound. That sound plays once, after the first move
 * that finds it dead.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class RockMan extends Grounded {

    public RockMan(float xPos, float yPos) {
	super(xPos, yPos);
	xSpeed = 1.3f;
	health = 25;
	attackPower = 28;
	// Box width is the sheet width over the frame count, e.g. 364 / 4 = 91 if the sheet ends where
	// the last grab does. An empty list would make the integer division throw.
	enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null)
		/ sprites.size(), enemy.getHeight(null));
    }

    @Override
    public void move() {
	super.move();
	if (dead && !soundEffectPlayed) {
	    SoundManager.playSound("rockman", false);
	    soundEffectPlayed = true;
	}
    }

    @Override
    public void setBoundaries(float min, float max) {
	super.setBoundaries(min, max);
    }

    @Override
    public void draw(Graphics2D g) {
	super.draw(g);
    }

    @Override
    public Rectangle2D.Float getBounds() {
	return super.getBounds();
    }

    @Override
    public void initSprites() {
	enemy = bl.loadImage("rockman_sheet.png");
	SpriteSheet sheet = new SpriteSheet(enemy);
	sprites.add(sheet.grabSprite(273, 0, 91, 85));
	sprites.add(sheet.grabSprite(182, 0, 91, 85));
	sprites.add(sheet.grabSprite(91, 0, 91, 85));
	sprites.add(sheet.grabSprite(0, 0, 91, 85));
	animator.setSpeed(100);
	animator.play();
    }

}
