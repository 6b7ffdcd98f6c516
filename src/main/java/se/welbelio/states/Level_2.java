package se.welbelio.states;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import se.welbelio.dependencies.GameLogics;
import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.gameobjects.DevilDog;
import se.welbelio.gameobjects.Enemy;
import se.welbelio.gameobjects.Items;
import se.welbelio.gameobjects.Penguin;
import se.welbelio.gameobjects.Phoenix;
import se.welbelio.gameobjects.Player;
import se.welbelio.sound.SoundManager;

/**
 * Level 2 of the game.
 */
public class Level_2 extends LevelState
{

   private boolean finishedLevel = false;
   public boolean resetLevel;

   //instance variables for the indexes of the platforms and elevators
   private final int SMALL = 7;
   private final int BIG_2 = 6;
   private final int BIG_POKE_BOTH = 4;
   private final int BIG_POKE_BOTH_LADDER = 2;
   private final int BIG_POKE_BOTH_LADDER_2 = 3;
   private final int VERY_SMALL = 11;
   private final int VERY_SMALL_2 = 12;
   private final int VERY_SMALL_4 = 14;
   private final int VERY_SMALL_5 = 15;
   private final int VERY_SMALL_6 = 16;
   private final int VERY_SMALL_7 = 17;
   private final int ENTRY_ELEVATOR = 18;
   private final int BOSS_ELEVATOR = 19;
   private final int EXIT_ELEVATOR = 20;
   private final int BOSS_MOUNTAIN = 0;
   private final int BOSS_MOUNTAIN_2 = 1;
   private final int LADDER = 21;
   private final int LADDER_2 = 22;

   private final int PENGUIN = 8;
   private final int PENGUIN_2 = 9;
   private final int PENGUIN_3 = 10;
   private final int PENGUIN_4 = 11;
   private final int DEVIL_DOG = 12;

   /** Constructor for making a Level_2 object. Fetches the images and positions
    * of the second level and sets up the platforms and enemies.
    *
    * @param x
    * @param y
    */
   public Level_2(float x, float y)
   {
      super(x, y);

      backGround = imgsLoader.getLevel2BG();
      foreGround = imgsLoader.getLevel2Images();

      xPositions = foreGroundSpecs.GET_LEVEL_2_X_POSITIONS();
      yPositions = foreGroundSpecs.GET_LEVEL_2_Y_POSITIONS();

      initBounds();
      setUpEnemies();
      items = new Items(5500, 254, (int) (Math.random() * 4));
   }

   public void setLevelFinished(boolean finished)
   {

      finishedLevel = finished;
   }

   public boolean isLevelFinished()
   {

      return finishedLevel;
   }

   /** Positioning and resizing of platforms in the second level.
    *
    */
   @Override
   public void initBounds()
   {
      bounds = new Rectangle2D.Float[foreGround.length];

      // the platforms get the width of their image and a height of 1
      for (int iX = 0; iX < bounds.length - 2; iX++) {

         bounds[iX] = new Rectangle2D.Float(xPositions[iX],
                 yPositions[iX],
                 foreGround[iX].getWidth(null),
                 1);
      }
      // the two ladders need to be adjusted manually
      bounds[LADDER] = new Rectangle2D.Float(xPositions[LADDER], yPositions[LADDER], 60, 700);
      bounds[LADDER_2] = new Rectangle2D.Float(xPositions[LADDER_2], yPositions[LADDER_2], 60, 650);
   }

   @Override
   public void resetLevel()
   {

      super.resetLevel();
      initBounds();
      setUpEnemies();
      items = new Items(5500, 254, (int) (Math.random() * 4));
      finishedLevel = false;
   }

   @Override
   public void setUpEnemies()
   {

      // Enemy order is fixed: 8 phoenixes take indexes 0 to 7, penguins 8 to 11 and the devil dog
      // 12, matched by index in lockEnemiesToPlatforms.
      enemies = new ArrayList();
      float phoenixX = 500;
      float phoenixY = 400;
      for (int iX = 0; iX < 8; iX++) {

         enemies.add(new Phoenix(phoenixX, phoenixY));
         // Phoenixes are spaced 1200 pixels apart, so they sit at x = 500, 1700, ... up to 8900.
         phoenixX += 1200;

      }
      enemies.add(new Penguin(bounds[BIG_2].x + bounds[BIG_2].width / 2,
              bounds[BIG_2].y - 50));
      enemies.add(new Penguin(bounds[BIG_POKE_BOTH].x + bounds[BIG_POKE_BOTH].width / 2,
              bounds[BIG_POKE_BOTH].y - 50));
      enemies.add(new Penguin(bounds[BIG_POKE_BOTH_LADDER].x + bounds[BIG_POKE_BOTH_LADDER].width / 2,
              bounds[BIG_POKE_BOTH_LADDER].y - 50));
      enemies.add(new Penguin(bounds[BIG_POKE_BOTH_LADDER_2].x + bounds[BIG_POKE_BOTH_LADDER_2].width / 2,
              bounds[BIG_POKE_BOTH_LADDER_2].y - 50));
      enemies.add(new DevilDog(bounds[BOSS_MOUNTAIN_2].x + bounds[BOSS_MOUNTAIN_2].width / 2,
              bounds[BOSS_MOUNTAIN_2].y - 69));
   }

   // making sure the enemies does not fall off the platforms
   @Override
   public void lockEnemiesToPlatforms()
   {

      // The right limit subtracts the enemy's width so the whole enemy stays on its platform; this
      // is called again after horizontal scrolling to follow the moved platforms.
      enemies.get(PENGUIN).setBoundaries(bounds[BIG_2].x, bounds[BIG_2].x + bounds[BIG_2].width - enemies.get(PENGUIN).getBounds().width);
      enemies.get(PENGUIN_2).setBoundaries(bounds[BIG_POKE_BOTH].x, bounds[BIG_POKE_BOTH].x + bounds[BIG_POKE_BOTH].width - enemies.get(PENGUIN_2).getBounds().width);
      enemies.get(PENGUIN_3).setBoundaries(bounds[BIG_POKE_BOTH_LADDER].x, bounds[BIG_POKE_BOTH_LADDER].x + bounds[BIG_POKE_BOTH_LADDER].width - enemies.get(PENGUIN_3).getBounds().width);
      enemies.get(PENGUIN_4).setBoundaries(bounds[BIG_POKE_BOTH_LADDER_2].x, bounds[BIG_POKE_BOTH_LADDER_2].x + bounds[BIG_POKE_BOTH_LADDER_2].width - enemies.get(PENGUIN_4).getBounds().width);
      enemies.get(DEVIL_DOG).setBoundaries(bounds[BOSS_MOUNTAIN_2].x, bounds[BOSS_MOUNTAIN_2].x + bounds[BOSS_MOUNTAIN_2].width - enemies.get(DEVIL_DOG).getBounds().width);
   }

   /** Method that moves the platforms, and moves the background image and the
    * platforms a certain speed when the player enters the boss platform or elevator.
    */

   @Override
   public void movePlatforms()
   {

      // moving the platforms that go up and down
      bounds[SMALL].y += (movingPlatformSpeed);
      // Some platforms move opposite to the others, so they share one speed value and reverse
      // together.
      bounds[VERY_SMALL].y += movingPlatformSpeed;
      bounds[VERY_SMALL_2].y -= movingPlatformSpeed;
      bounds[VERY_SMALL_4].y += movingPlatformSpeed;
      bounds[VERY_SMALL_5].y -= movingPlatformSpeed;
      bounds[VERY_SMALL_6].y -= movingPlatformSpeed;
      // making the platforms go back and forth between a certain span of pixels
      if (bounds[SMALL].y <= 100 || bounds[VERY_SMALL].y <= 100 || bounds[VERY_SMALL_2].y <= 100
              || bounds[VERY_SMALL_4].y <= 100 || bounds[VERY_SMALL_5].y <= 100 || bounds[VERY_SMALL_6].y <= 100) {

         movingPlatformSpeed = -movingPlatformSpeed;
      }

      // Likewise the direction flips for all of them once any moving platform reaches y 500 or
      // more.
      if (bounds[SMALL].y >= 500 || bounds[VERY_SMALL].y >= 500 || bounds[VERY_SMALL_2].y >= 500
              || bounds[VERY_SMALL_4].y >= 500 || bounds[VERY_SMALL_5].y >= 500 || bounds[VERY_SMALL_6].y >= 500) {

         movingPlatformSpeed = -movingPlatformSpeed;
      }

      // The boss mountain is raised until the entry elevator is no longer below it.
      if (bounds[ENTRY_ELEVATOR].y > bounds[BOSS_MOUNTAIN].y) {

         SoundManager.playSound("elevator", false);

         bounds[BOSS_MOUNTAIN].y += ySpeed;

      }

      // moving the platforms to just outside the boss elevator once the player is on the platform leading to it
      if (enteredPlatformToBossElevator) {

         // Scrolling stops once the right edge of VERY_SMALL_7 reaches the boss elevator's left
         // edge.
         if ((bounds[VERY_SMALL_7].x + bounds[VERY_SMALL_7].width) < bounds[BOSS_ELEVATOR].x) {

            x -= backGroundSpeed;
            for (Rectangle2D.Float rects : bounds) {

               // VERY_SMALL_7 is left in place because the player stands on it while the rest
               // slides toward it.
               if (!rects.equals(bounds[VERY_SMALL_7])) {
                  rects.x -= platFormXSpeed;
               }
            }
            for (Enemy enm : enemies) {
               // Enemies are shifted with the platforms so their positions relative to their
               // platforms stay the same.
               enm.getBounds().x -= platFormXSpeed;
            }
            lockEnemiesToPlatforms();
         }
      }

      // boss elevator moving up to Devil dog
      if (enteredBossElevator) {

         // The boss elevator rises until it is level with the second mountain, where the devil dog
         // waits.
         if (bounds[BOSS_ELEVATOR].y > bounds[BOSS_MOUNTAIN_2].y) {

            y += backGroundSpeed;
            SoundManager.playSound("elevator", false);

            for (Rectangle2D.Float rects : bounds) {

               // Both elevators stay fixed on screen while everything else scrolls down.
               if (!rects.equals(bounds[BOSS_ELEVATOR]) && !rects.equals(bounds[EXIT_ELEVATOR])) {

                  rects.y += ySpeed;
               }
            }
            for (Enemy enm : enemies) {
               enm.getBounds().y += ySpeed;
            }
         }
      }
   }

   /** Handles the collisions with the platforms. By using the Controller.up key,
    * the player can climb the ladders.
    *
    */
   @Override
   public void handleCollision()
   {

      // looping through all the bounds and assigning actions to different
      // occurrances
      for (Rectangle2D.Float rects : bounds) {
         if (ch.fromTop(Player.player, rects)) {

            Player.player.y = rects.y - Player.player.height;
            if (rects.equals(bounds[VERY_SMALL_7])) {

               enteredPlatformToBossElevator = true;

            }

            if (rects.equals(bounds[BOSS_ELEVATOR])) {

               enteredBossElevator = true;
            }
            // Landing on the exit elevator ends the level at once and hands control to the high
            // score screen.
            if (rects.equals(bounds[EXIT_ELEVATOR])) {

               finishedLevel = true;
               GameHandler.isLevel_2 = false;
               HighScore.setLevelNr(2);
               GameHandler.isHighScore = true;
               Statistics.reportTotalScoreLV2();
            }
         } else if (ch.fromBottom(Player.player, rects)) {
            Player.player.y = rects.y + rects.height;
         }
         // climbing up the ladders
         else if (Player.player.intersects(bounds[LADDER]) && Controller.up
                 || Player.player.intersects(bounds[LADDER_2]) && Controller.up) {
            Player.player.y -= GameLogics.CLIMB_SPEED;

         }
      }
      // resetting the level when the player fell, died or a reset was requested
      if (Player.playerFell || resetLevel || Player.playerDied) {
         resetLevel();

         // A requested reset does not cost a life; only falling or dying does.
         if (resetLevel == false) {
            Statistics.livesLost++;
            Player.continues--;
         }

         Statistics.resetLevel2Score();

         if (resetLevel) {
            Statistics.livesLost = 0;
         }

         Player.playerFell = false;
         resetLevel = false;
         Player.playerDied = false;
         
      }
   }

   @Override
   public void move()
   {

      super.move();
      items.move();
      // Platforms move before collision here, so the player is placed against where the platforms
      // are in this frame.
      movePlatforms();
      handleCollision();
      super.moveEnemies();
   }

   @Override
   public void draw(Graphics2D g)
   {

      // background image
      g.drawImage(backGround,
              (int) x - 100, (int) y - 300,
              backGround.getWidth(null) + 200, 1000, null);

      // doodads   
      for (int i = 0; i < foreGround.length; i++) {
         if (withinRenderLimits(bounds[i])) {
            // Elevators are drawn in the next loop, lifted above their bounds.
            if (i == ENTRY_ELEVATOR || i == EXIT_ELEVATOR || i == BOSS_ELEVATOR) {
               continue;
            }
            g.drawImage(foreGround[i], (int) bounds[i].x, (int) bounds[i].y, null);
         }
      }

      // This relies on the elevator indexes 18, 19 and 20 being consecutive.
      for (int i = ENTRY_ELEVATOR; i <= EXIT_ELEVATOR; i++) {
         // drawing elevators manually
         if (withinRenderLimits(bounds[i])) {
            // The elevator bounds mark its floor, so the image is raised by its height, leaving a
            // 10 pixel overlap.
            g.drawImage(foreGround[i],
                    (int) bounds[i].x, (int) bounds[i].y - foreGround[i].getHeight(null) + 10, null);
         }
      }

      // enemies
      for (Enemy enm : enemies) {
         enm.draw(g);
      }
      // drawing item
      items.draw(g);
   }
}
