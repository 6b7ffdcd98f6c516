/*
 * Draws the end-of-level summary for the level in the static level_nr, using the counters in
 * Statistics. draw clears the screen and sets the headline font and red colour, then calls the
 * method for level 1, 2 or 3; any other number leaves just the black screen. Each of those methods
 * expects the headline font on entry, switches to the regular font for the counts, and switches
 * back for the prompt.
 */
package se.welbelio.states;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import se.welbelio.dependencies.Statistics;
import se.welbelio.frames.GameFrame;

public class HighScore {
	
	/**
	 * Static, so setLevelNr works without an instance and all HighScore objects share one value.
	 */
	private static int level_nr;
	
	private Font regular  = new Font("Arial", Font.BOLD, 20);
	
	private Font headLine = new Font("Arial", Font.BOLD, 30);
	
	public HighScore(){
		
		// Creating any HighScore resets the shared number to 1.
		level_nr = 1;
	}
	/**
	 * Sets the current level number
	 * @param level_nr
	 */
	public static void setLevelNr(int level_nr){
		
		HighScore.level_nr = level_nr;
		
	}
	/**
	 * Draws the screen
	 * @param d
	 */
	public void draw(Graphics2D d){
		
		d.setColor(Color.black);
		
		d.fillRect(0,0, GameFrame.getScreenWidth(), GameFrame.getScreenHeight());

		d.setFont(headLine);
		
		d.setColor(Color.red);
		
		if(level_nr == 1){

			drawLevel1HighScore(d);
			
		}else if(level_nr == 2){
			
			drawLevel2HighScore(d);
			
		}else if(level_nr == 3){
			
			drawLevel3HighScore(d);
		}
		
	}
	/**
	 * Draws the statistics for level 1
	 * @param d
	 */
    private void  drawLevel1HighScore(Graphics2D d){
		
		d.drawString("Level " + level_nr + " Complete",  200, 100);
	
		d.setFont(regular);

		d.drawString("Bats Liberated : " + Statistics.batsKilled,  200, 150);
		d.drawString("Snakes Liberated : " + Statistics.snakesKilled,  200, 180);
		d.drawString("Lives Lost : " + Statistics.livesLost,  200, 210);
		
		// The total is shown as stored in Statistics; it is not summed from the counts above.
		d.drawString("TOTAL : " + Statistics.TOTAL_SCORE_LV_1,  200, 270);
		
		
		d.setFont(headLine);
		
		d.drawString("Press Enter to continue", 200, 400);
    }
    /**
     * Draws the statistics for level 2
     * @param d
     */
    private void drawLevel2HighScore(Graphics2D d){
    	
		d.drawString("Level " + level_nr + " Complete",  200, 100);
    	
		d.setFont(regular);
		
		d.drawString("Phoenix Liberated : " + Statistics.phoenixKilled,  200, 150);
		d.drawString("Penguins Liberated : " + Statistics.penguinsKilled,  200, 180);
		d.drawString("Lives Lost : " + Statistics.livesLost,  200, 210);
		
		d.drawString("TOTAL : " + Statistics.TOTAL_SCORE_LV_2,  200, 270);
		
		
		d.setFont(headLine);
		
		d.drawString("Press Enter to continue", 200, 400);
    }
    /**
     * Draws the statistics for level 3
     * @param d
     */
  private void  drawLevel3HighScore(Graphics2D d){
    	
		d.drawString("Level " + level_nr + " Complete",  200, 100);
    	
		d.setFont(regular);
		
		d.drawString("Dragons Slayed : " + Statistics.dragonsKilled,  200, 150);
		d.drawString("Rockmen Petrified : " + Statistics.rockmenKilled,  200, 180);
		d.drawString("Lives Lost : " + Statistics.livesLost,  200, 210);
		
		d.drawString("TOTAL : " + Statistics.TOTAL_SCORE_LV_3,  200, 270);
		
		
		d.setFont(headLine);
		
		d.drawString("Press Enter to continue", 200, 400);
    }

}
