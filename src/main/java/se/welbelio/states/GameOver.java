/*
 * Paints a black fill over the whole screen, then red text at fixed positions saying the game is
 * over and that Enter restarts.
 */
package se.welbelio.states;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import se.welbelio.frames.GameFrame;

public class GameOver {
	
	private Font regular  = new Font("Arial", Font.BOLD, 20);
	private Font headLine = new Font("Arial", Font.BOLD, 60);
	
	/**
	 * Paints the gameOver-screen
	 * @param d
	 */
	public void draw(Graphics2D d){
		
		d.setColor(Color.black);
		
        d.fillRect(0,0, GameFrame.getScreenWidth(), GameFrame.getScreenHeight());

        d.setFont(headLine);
        
        d.setColor(Color.red);
        
	    d.drawString("Game Over",  250, 200);
		
	    d.setFont(regular);
	    
	    d.drawString("Press Enter To Restart", 270, 400);
		
	}
}
