/*
 * A weak, fast ground enemy that adds a death sound to Grounded's movement. After each inherited
 * move it checks the dead flag and plays the penguin sound the first time it finds that flag set.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class Penguin extends Grounded {

    public Penguin(float xPos, float yPos) {
	super(xPos, yPos);
	xSpeed = 2.2f;
	health = 4;
	attackPower = 10;
	// For example, three 40-pixel frames on a 120-pixel sheet give a 40-wide box. An empty sprites
	// list would make this integer division throw.
	enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null)
		/ sprites.size(), enemy.getHeight(null));
    }

    @Override
    public void move() {
	super.move();
	// soundEffectPlayed latches, so the sound plays once and not on every later frame.
	if (dead && !soundEffectPlayed) {
	    SoundManager.playSound("penguin", false);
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
	enemy = bl.loadImage("penguin_sheet.png");
	SpriteSheet sheet = new SpriteSheet(enemy);
	sprites.add(sheet.grabSprite(80, 0, 40, 50));
	sprites.add(sheet.grabSprite(40, 0, 40, 50));
	sprites.add(sheet.grabSprite(0, 0, 40, 50));
	animator.setSpeed(100);
	animator.play();
    }

}
