/*
 * Runs the game on its own thread inside a Swing panel. Each pass draws the active state into an
 * off-screen image, advances it, checks for game over and the Enter key, then copies the image to
 * the screen and sleeps to keep a fixed period. The active state is picked by the static flags
 * isLevel_1, isLevel_2, isLevel3 and isHighScore and by isGameOver, which draw and update test in
 * that order. The loop starts from addNotify and ends once isGameFinished is set.
 */
package se.welbelio.states;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import se.welbelio.dependencies.GameLogics;
import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.frames.GameFrame;
import se.welbelio.frames.WriteToScore;
import se.welbelio.gameobjects.Player;
import se.welbelio.sound.SoundManager;

public class GameHandler extends JPanel implements Runnable {
	
	private static final long serialVersionUID = 1L;
	private Image dbImage;
	private Graphics dbg;
	private Thread gameThread;
	/**
	 * Static and volatile because other classes read and set them while the game thread runs.
	 */
	public static volatile boolean isLevel_1,isHighScore, 
	                               isLevel_2, isLevel3;
	
	private boolean  gameStarted, 
	                 isGameOver, isGameFinished;

	/**
	 * After this many passes with no time left to sleep, the loop yields. The count is not reset
	 * by passes that do sleep, so it does not need to be consecutive passes.
	 */
	private static final int NO_DELAYS_PER_YIELD = 12;
	
	private static int MAX_FRAME_SKIPS = 5;
	
	private long gameStartTime;
	
	/**
	 * Target length of one pass in nanoseconds: 6,000,000 ns is 6 ms.
	 */
	private long period = 6000000;

	private Player player = new Player(GameLogics.PLAYER_START_X, GameLogics.PLAYER_START_Y);
	private Level_1 level_1 = new Level_1(0,0);
	private Level_2 level_2 = new Level_2(0,0);
	private Level_3 level_3 = new Level_3(0,0);
	private HighScore highScore = new HighScore();
	private GameOver gameOver = new GameOver();
	
	public GameHandler(){
		
		setGameBooleans();
		
		// Player and Statistics are static, so a new game starts them over here
		Player.continues    = GameLogics.CONTINUES;
		Player.health       = GameLogics.PLAYER_HEALTH;
		Player.pickaxeSpeed = GameLogics.PICKAXE_SPEED;
		
		Statistics.resetLevel1Score();
		Statistics.resetLevel2Score();
		Statistics.resetLevel3Score();
		Statistics.livesLost = 0;
		
		setFocusable(true);
		addKeyListener(new Controller());
	}
	public boolean isGameFinished(){
		
		return isGameFinished;
	}
	private void setGameBooleans(){

        gameStarted      = false;
        isGameOver       = false;
        isLevel_1        = true;
        isHighScore      = false;
        isLevel_2        = false;
        isLevel3         = false;
        isGameOver       = false;
	}
	/**
	 * Swing calls addNotify once the panel becomes displayable, so createImage and getGraphics can
	 * return usable objects when the thread first renders.
	 */
	public void addNotify(){
		
		super.addNotify();
		
		startGame();
	}
	private void startGame(){
		
		// A second addNotify finds gameStarted already true and starts no second loop.
		if(gameThread == null || !gameStarted){
			
			gameThread  = new Thread(this);
			
			// Set before the thread starts, so run() never finds it still false.
			gameStarted = true;
			
			gameThread.start();
		}
		
	}
	/**
	 * Checks if the game is over
	 */
	private void checkGameOver(){
			
		// Clearing every level flag and the high-score flag leaves only the game-over screen drawn
		// and nothing updated.
		if(Player.continues <= 0){
				
			SoundManager.switchTrack("gameOver", false);
				
			isGameOver     = true;
			isLevel_1      = false;
			isHighScore    = false;
			isLevel_2      = false;
			isLevel3       = false;
		}
	}
	/**
 
	 * Gets exectutated when the Thread starts, runs the game, and is responsible 
	 * for the rendering and painting methods and updating them
	 */
	public void run() {
		
		long sleepOverrun   = 0;
		
		int yieldCounter    = 0;
		
		long excessTime     = 0L;
		
		gameStartTime       = System.nanoTime();
		
		long gameStartTime = this.gameStartTime;
		
		while(gameStarted && !isGameFinished){
			
			long nanoTime = System.nanoTime();
			
			// Time left in this period is period, minus the time since the last mark, minus the
			// previous oversleep. For example, 1 ms elapsed and 0.5 ms overrun give 4.5 ms, which
			// the sleep truncates to 4 ms.
			long waitTime = (period) - (nanoTime - gameStartTime) - sleepOverrun;
			
			// While paused, nothing is rendered or updated, but paintScreen still shows the last
			// buffered image.
			if(!Controller.pause){
		
			  render();
			  
			  update();
			  
			  if(!isGameOver){
			  // Checking only while not yet over means the game-over track is started once, not on
			  // every pass.
			  checkGameOver();
			  }
			  
			  if(Controller.enter){
				  
				  checkEnterKey();
			  }
			}
			
			 paintScreen();
			 
			 if(waitTime > 0){
				 
				 try {
					 
					Thread.sleep(waitTime / 1000000);
					
				} catch (InterruptedException e) {
					
					e.printStackTrace();
					
					SoundManager.stopAllSounds();
					
					JOptionPane.showMessageDialog(null, "The Game experienced " +
							"a rendering error and " +
							"needs to be shut down",
							"Fatal Error", JOptionPane.ERROR_MESSAGE);
					
					System.exit(0);
				}
				// How much the sleep overshot. This is taken off the next pass's wait.
				sleepOverrun = System.nanoTime() - nanoTime - waitTime;

			 }else{
				 
				 // waitTime is zero or negative here, so this adds the lag to excessTime.
				 excessTime -= waitTime;
				 
				 sleepOverrun = 0L;
				 
				 yieldCounter++;
				
				 if(yieldCounter >= NO_DELAYS_PER_YIELD){
					 
					 Thread.yield();
					 
					 yieldCounter = 0;
				}
			}
			 gameStartTime = System.nanoTime();
			 
			 int skips = 0;
			 
			 // Runs extra updates without drawing, one per whole period of lag and at most
			 // MAX_FRAME_SKIPS. For example, 20 ms of excess gives three updates (20, 14, 8 ms)
			 // and leaves 2 ms.
			 while((excessTime > period) && (skips < MAX_FRAME_SKIPS)){
				 
				 excessTime -= period;
				 
				 update();
				 
				 skips++;
			}
		}
	}
	/**
	 * Resets the game
	 */
	private void resetGame(){
		
		level_1.setLevelFinished(false);
		level_2.setLevelFinished(false);
		level_3.setLevelFinished(false);
	    
		level_1.resetLevel = true;
		level_2.resetLevel = true;
		level_3.resetLevel = true;
		
		Player.continues = GameLogics.CONTINUES;
		Player.health = GameLogics.PLAYER_HEALTH;

		
		isGameOver      = false;
        isLevel3        = false;
        isLevel_2       = false;
		isLevel_1       = true;
	}
	/**
	 * Gets executed whenever the ENTER key is pressed,
	 * checks what to do depending of if a player has continues
	 * in which case it will reset the game, or go to the next level
	 * if finished
	 */
	private void checkEnterKey(){

		// Enter acts only on the high-score screen or after game over. The next level is the first
		// unfinished one, checked in order 1, 2, 3.
		if(isHighScore){
			
			Player.health = GameLogics.PLAYER_HEALTH;
			
			if(level_1.isLevelFinished() && !level_2.isLevelFinished()){
				
				isLevel_2     = true;
				isHighScore   = false;
				
				Player.player.x = GameLogics.PLAYER_START_X;
				Player.player.y = GameLogics.PLAYER_START_Y;
				
				SoundManager.switchTrack("lv2", true);
				
			}else if(level_1.isLevelFinished() 
					&& (level_2.isLevelFinished())
					    && (!level_3.isLevelFinished())){
				
				isLevel3         = true;
				isHighScore      = false;
				
				Player.player.x = GameLogics.PLAYER_START_X;
				Player.player.y = GameLogics.PLAYER_START_Y;
				
				SoundManager.switchTrack("lv3", true);
				
			}else if(level_3.isLevelFinished()){
				
				isLevel3           = false;
				isHighScore        = false;

				SoundManager.switchTrack("gameFinished", false);
				
				new WriteToScore().setLocationRelativeTo(this);
				
				// Setting this ends the run loop after the current pass.
				isGameFinished = true;
			}
		}else if(isGameOver){
			
			resetGame();
		}
		
	}
	/**
	 * Renders the current frame to the back buffer
	 */
	private void render(){
		
		// The back buffer is made on first use. While the panel is not displayable, createImage
		// returns null, so this pass draws nothing and the next pass tries again.
		if(dbImage == null){
			
		  dbImage = createImage(GameFrame.getScreenWidth(), GameFrame.getScreenHeight());
		
			if(dbImage == null){

				System.err.println("dbImage is null");
				
				return;
			}else{
				dbg = dbImage.getGraphics();
			}
		}
		dbg.setColor(Color.BLACK);
		
		dbg.fillRect(0, 0, GameFrame.getScreenWidth(), GameFrame.getScreenHeight());
		
		draw((Graphics2D) dbg);
	}
	/**
	 * Draw all images to the Graphics2D object
	 * @param d
	 */
	private void draw(Graphics2D d){

		if(isLevel_1){
			
			level_1.draw(d);
			player.draw(d);
		
		}else if(isLevel_2){
			
			level_2.draw(d);
			player.draw(d);
		
		}else if(isLevel3){
			
			level_3.draw(d);
			player.draw(d);
		
		}else if(isHighScore){
			
		   highScore.draw(d);
		}
		
		// Tested outside the else-if chain, so the game-over screen is drawn over anything drawn
		// before it.
		if(isGameOver){
			
			gameOver.draw(d);
		}

	}
	/**
	 * Paints everything to screen
	 */
	private void paintScreen(){

		Graphics graphics;
		
		try{
			
			// getGraphics can return null when the panel is not showing, and then nothing is
			// copied.
			graphics = getGraphics();
			
			if((dbImage != null) && (graphics != null)){
				
			  graphics.drawImage(dbImage, 0, 0 ,this);
			}
			
			(Toolkit.getDefaultToolkit()).sync();
			
			if(graphics != null){
				
			  graphics.dispose();
			}
			
		}catch(Exception e){
			
			SoundManager.stopAllSounds();
			
			JOptionPane.showMessageDialog(null, "Could not paint to the screen", 
												"Fatal Error", JOptionPane.ERROR_MESSAGE);
			
			System.exit(0);
			
			e.printStackTrace();

	    }
	}
	private void update(){
		
		// Only the active level and the player move; the high-score and game-over screens advance
		// nothing.
		if(isLevel_1){
			
	     level_1.move();
	        
	     player.move();
	     
		}else if(isLevel_2){
			
		 level_2.move();
		 
	     player.move();
			
		}else if(isLevel3){
			
		  level_3.move();
		
	      player.move();
		}
	}

}
