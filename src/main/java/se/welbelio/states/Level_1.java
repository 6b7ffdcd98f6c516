package se.welbelio.states;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import se.welbelio.dependencies.GameLogics;
import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.frames.MainMenu;
import se.welbelio.gameobjects.Bat;
import se.welbelio.gameobjects.Bear;
import se.welbelio.gameobjects.Enemy;
import se.welbelio.gameobjects.Items;
import se.welbelio.gameobjects.Player;
import se.welbelio.gameobjects.Snake;
import se.welbelio.sound.SoundManager;

/**
 * Level 1 of the game.
 */
public class Level_1 extends LevelState
{

   private boolean finishedLevel = false;
   public boolean resetLevel;
   public static boolean ladderEntered = false;

   private Tutorial tutorial;

   private final int BIG_POKE_BOTH = 2;
   private final int BIG_POKE_BOTH_LADDER = 1;
   private final int BIG_POKE_RIGHT_2 = 7;
   private final int BOSS_ELEVATOR = 13;
   private final int EXIT_ELEVATOR = 14;
   private final int BOSS_MOUNTAIN = 0;
   private final int LADDER = 15;

   private final int SNAKE = 7;
   private final int SNAKE_2 = 8;
   private final int SNAKE_3 = 9;
   private final int BEAR = 10;

   /** This method instantiates the Level_1 object with it's background image,
    * foreground images, their positions and the enemies.
    *
    * @param xPos
    * @param yPos
    */
   public Level_1(float xPos, float yPos)
   {
      super(xPos, yPos);

      backGround = imgsLoader.getLevel1BG();
      foreGround = imgsLoader.getLevel1Images();

      xPositions = foreGroundSpecs.GET_LEVEL_1_X_POSITIONS();
      yPositions = foreGroundSpecs.GET_LEVEL_1_Y_POSITIONS();

      initBounds();
      tutorial = new Tutorial();
      setUpEnemies();
      items = new Items(1800, 240, (int) (Math.random() * 4));

   }

   /** Positioning and resizing of platforms in the first level.
    *
    */
   @Override
   public void initBounds()
   {

      // setting the platforms with the width of their image and a height of 1.
      // The platforms will obviously not use the full specs height.

      bounds = new Rectangle2D.Float[foreGround.length];
      // The loop stops one short of the end so the last slot, LADDER (15), is not given the flat
      // image-width bounds; this assumes LADDER is the last index of foreGround.
      for (int iX = 0; iX < bounds.length - 1; iX++) {

         bounds[iX] = new Rectangle2D.Float(xPositions[iX], yPositions[iX],
                 foreGround[iX].getWidth(null), 1);
      } // ladder needs to be adjusted manually
      // A ladder is a tall 60 by 500 box instead of a 1 pixel high platform so the player can
      // intersect it while climbing.
      bounds[LADDER] = new Rectangle2D.Float(xPositions[LADDER], yPositions[LADDER],
              60, 500);
   }

   public void setLevelFinished(boolean finished)
   {

      finishedLevel = finished;
   }

   public boolean isLevelFinished()
   {

      return finishedLevel;
   }

   @Override
   public void resetLevel()
   {

      super.resetLevel();
      finishedLevel = false;
      initBounds();
      setUpEnemies();
      items = new Items(1800, 240, (int) (Math.random() * 4));

   }

   @Override
   public void setUpEnemies()
   {

      // Enemy order is fixed: 7 bats take indexes 0 to 6, the snakes 7 to 9 and the bear 10, which
      // lockEnemiesToPlatforms and movePlatforms rely on by index.
      enemies = new ArrayList();
      float batX = 700;
      float batY = 300;
      for (int iX = 0; iX < 7; iX++) {
         enemies.add(new Bat(batX, batY));
         // Bats are spaced 1000 pixels apart, so they sit at x = 700, 1700, ... up to 6700.
         batX += 1000;
      }
      // Each snake starts at the middle of its platform and 38 pixels above the platform's top
      // edge.
      enemies.add(new Snake(bounds[BIG_POKE_BOTH_LADDER].x + bounds[BIG_POKE_BOTH_LADDER].width / 2,
              bounds[BIG_POKE_BOTH_LADDER].y - 38));
      enemies.add(new Snake(bounds[BIG_POKE_BOTH].x + bounds[BIG_POKE_BOTH].width / 2,
              bounds[BIG_POKE_BOTH].y - 38));
      enemies.add(new Snake(bounds[BIG_POKE_RIGHT_2].x + bounds[BIG_POKE_RIGHT_2].width / 2,
              bounds[BIG_POKE_RIGHT_2].y - 38));
      enemies.add(new Bear(bounds[BOSS_MOUNTAIN].x + bounds[BOSS_MOUNTAIN].width / 2,
              bounds[BOSS_MOUNTAIN].y - 64));
   }

   @Override
   public void lockEnemiesToPlatforms()
   {

      // The right limit subtracts the enemy's own width so the whole enemy stays on the platform,
      // not just its left edge.
      enemies.get(SNAKE).setBoundaries(bounds[BIG_POKE_BOTH_LADDER].x, bounds[BIG_POKE_BOTH_LADDER].x + bounds[BIG_POKE_BOTH_LADDER].width - enemies.get(SNAKE).getBounds().width);
      enemies.get(SNAKE_2).setBoundaries(bounds[BIG_POKE_BOTH].x, bounds[BIG_POKE_BOTH].x + bounds[BIG_POKE_BOTH].width - enemies.get(SNAKE_2).getBounds().width);
      enemies.get(SNAKE_3).setBoundaries(bounds[BIG_POKE_RIGHT_2].x, bounds[BIG_POKE_RIGHT_2].x + bounds[BIG_POKE_RIGHT_2].width - enemies.get(SNAKE_3).getBounds().width);
      enemies.get(BEAR).setBoundaries(bounds[BOSS_MOUNTAIN].x, bounds[BOSS_MOUNTAIN].x + bounds[BOSS_MOUNTAIN].width - enemies.get(BEAR).getBounds().width);
   }

   /** Method that moves the background image and the platforms a certain speed
    * when the player enters the boss elevator.
    */

   @Override
   public void movePlatforms()
   {

      // moving the boss elevator

      if (enteredBossElevator) {

         // The elevator rises only while it is still below the mountain top; once level with it,
         // the scene stops scrolling.
         if (bounds[BOSS_ELEVATOR].y > bounds[BOSS_MOUNTAIN].y) {

            y += backGroundSpeed;

            SoundManager.playSound("elevator", false);

            for (Rectangle2D.Float rects : bounds) {

               // moving all bounds following the background fluently
               if (!rects.equals(bounds[BOSS_ELEVATOR]) && !rects.equals(bounds[EXIT_ELEVATOR])) {

                  rects.y += ySpeed;
               }
            }

            // The bear stands on the mountain, so it is shifted with the platforms or it would
            // float away from them.
            enemies.get(BEAR).getBounds().y += ySpeed;
         }
      }// stopping the elevator sound when it reaches the mountain top
      if (bounds[BOSS_ELEVATOR].y <= bounds[BOSS_MOUNTAIN].y) {
         SoundManager.stopSound("elevator");
      }
   }

   /** Handles the collisions with the platforms. By using the Controller.up key,
    * the player can climb the ladder.
    *
    */
   @Override
   public void handleCollision()
   {

      // looping through all the bounds and assigning actions according to
      // different occurrances

      for (Rectangle2D.Float r : bounds) {

         if (ch.fromTop(Player.player, r)) {
            // Snaps the player onto the top of the platform so falling stops exactly at its
            // surface.
            Player.player.y = r.y - Player.player.height;
            if (r.equals(bounds[BOSS_ELEVATOR])) {
               enteredBossElevator = true;
            }
            if (r.equals(bounds[EXIT_ELEVATOR])) {
               // The exit elevator rises with the player on it until the player intersects it,
               // which finishes the level below.
               bounds[EXIT_ELEVATOR].y -= ySpeed; // level will progress once bobby has entered this bound
            }

         } else if (ch.fromBottom(Player.player, r)) {

            Player.player.y = r.y + r.height;
         } else // if player standing on ladder
         if (Player.player.intersects(bounds[LADDER]) && Controller.up) {

            Player.player.y -= GameLogics.CLIMB_SPEED;

            ladderEntered = true;

         }

         // This check sits inside the platform loop, but the flags are cleared after the first
         // reset, so it runs once per event.
         if (Player.playerFell || resetLevel || Player.playerDied) {
            resetLevel(); // player dies or falls => everything is reset to the
            // start point

            if (resetLevel == false) {
               Statistics.livesLost++;
               Player.continues--;
            }

            Statistics.resetLevel1Score();

            // A requested reset also zeroes the lives-lost count.
            if (resetLevel) {
               Statistics.livesLost = 0;
            }

            Player.playerFell = false;
            resetLevel = false;
            Player.playerDied = false;
         }
      }

      // if the player exits the elevator, the level is proceeded
      if (Player.player.intersects(bounds[EXIT_ELEVATOR])) {

         finishedLevel = true;
         GameHandler.isLevel_1 = false;
         HighScore.setLevelNr(1);
         GameHandler.isHighScore = true;
         Statistics.reportTotalScoreLV1();
      }
   }

   @Override
   public void move()
   {

      // Collision runs before platform movement here, the reverse of Level_2.
      super.move();
      items.move();
      handleCollision();
      movePlatforms();
      super.moveEnemies();

      // updating the tutorial if it is active
      if (MainMenu.isTutorial) {

         tutorial.update();
      }

   }

   @Override
   public void draw(Graphics2D graphics)
   {

      // background
      graphics.drawImage(backGround, (int) x - 300, (int) y - 300, backGround.getWidth(null), 900, null);

      // foreground
      for (int iX = 0; iX < foreGround.length; iX++) {
         // Elevators are skipped here because their image is drawn above their bounds, not at
         // them.
         if (withinRenderLimits(bounds[iX]) && iX != BOSS_ELEVATOR && iX != EXIT_ELEVATOR) {
            graphics.drawImage(foreGround[iX], (int) bounds[iX].x, (int) bounds[iX].y, null);
         }
      }
      // elevators need to be adjusted manually
      if (withinRenderLimits(bounds[BOSS_ELEVATOR])) {
         graphics.drawImage(foreGround[BOSS_ELEVATOR],
                 (int) bounds[BOSS_ELEVATOR].x,
                 (int) bounds[BOSS_ELEVATOR].y - foreGround[BOSS_ELEVATOR].getHeight(null) + 10, null);
      }
      if (withinRenderLimits(bounds[EXIT_ELEVATOR])) {
         graphics.drawImage(foreGround[EXIT_ELEVATOR], (int) bounds[EXIT_ELEVATOR].x,
                 (int) bounds[EXIT_ELEVATOR].y - foreGround[EXIT_ELEVATOR].getHeight(null) + 10, null);
      }

      // enemies
      for (Enemy enm : enemies) {
         enm.draw(graphics);
      }

      if (MainMenu.isTutorial) {

         tutorial.draw(graphics);
      }

      // drawing items
      items.draw(graphics);
   }
}
