package se.welbelio.imagesanimation;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import se.welbelio.eventhandeling.Controller;

/**
 * Steps through a list of frames on a timer and keeps the current one in sprite; sprite stays null
 * until the first frame change after play().
 */
public class Animator {
	
	private ArrayList<BufferedImage>frames;
	public BufferedImage sprite;
	private volatile boolean running;
	private long previousTime;
	private long speed;
	private int frameAtPause;
	private int currentFrame;
	
	/**Constructs an Animator with the frames passed
	 * 
	 * @param frames
	 */

	public Animator(ArrayList<BufferedImage>frames){
		
		this.frames   = frames;
		this.running  = false;
	
	}
	/**
	 * Sets the time passed between frames
	 * @param speed
	 */
	public void setSpeed(long speed){
		this.speed = speed;
	}

	/**
	 * Updates the sprites depending on the class
	 * @param time
	 */
	public void updateEnemy(long time){
		
		if(running){
			// A frame changes only once at least speed units have passed since the last change.
			// After play() previousTime is 0, so the first call with a time of at least speed
			// advances at once.
			if((time - previousTime >= speed)){
				
				currentFrame++;
				
				// Running past the end of the list is detected by the IndexOutOfBoundsException
				// and wraps to frame 0. An empty frames list makes the catch throw again.
				try{
					
				sprite = frames.get(currentFrame);
					
				}catch(IndexOutOfBoundsException e){
					
					currentFrame = 0;
					sprite = frames.get(currentFrame);
					
				}
				previousTime = time;
			}
		}
	}
	/**
	 * Updates the enemies that are grounded, e.g the dragon
	 * @param time
	 * @param lastFrame
	 * @param direction
	 */
	public void updateGroundedEnemy(long time, int lastFrame, boolean direction){
		
		if(running){
			if((time - previousTime >= speed)){
				
				currentFrame++;
				
				try{
					
				// Frames 0 to 4 serve one direction and frames from 4 up to lastFrame serve the
				// other. For example, with lastFrame 9 facing false, a frame below 4 jumps to 9
				// and then climbs until it runs past the list.
				if(direction && currentFrame > 4){
					
					currentFrame = 0;
				}else if(!direction && currentFrame < 4){
					
					currentFrame = lastFrame;
					
				}
				sprite = frames.get(currentFrame);

				}catch(IndexOutOfBoundsException e){
					
					if(direction){
						currentFrame = 0;
					}else if(!direction){
						
						currentFrame = lastFrame;
						
					}
					
					sprite = frames.get(currentFrame);
					
				}
				previousTime = time;
			}
		}
	}
	/**
	 * Updates the player sprite
	 * @param time
	 */
	public void updatePlayer(long time){
		
		if(running){
			if((time - previousTime >= speed)){
				
				currentFrame++;
				
				try{
					// Moving right loops frames 1 to 6. Moving left keeps frames at 8 or above.
					// Frame 0 is never chosen again once the player starts moving.
					if(Controller.right && currentFrame > 6){
						
						currentFrame = 1;
						
					}
					if(Controller.left && currentFrame < 8){
					
						currentFrame = 8;
					}
					sprite = frames.get(currentFrame);
					
				}catch(IndexOutOfBoundsException e){
					
					// With no arrow held, e.g. jumping in place, the frames wrap to frame 0.
					currentFrame = 0;
					if(Controller.right){
						
						currentFrame = 1;
					}
					if(Controller.left){
					
						currentFrame = 8;
					}
					sprite = frames.get(currentFrame);
					
				}
				previousTime = time;
			}
		}
	}
	/**
	 * Updates the player's pickaxe, depending on his direction
	 * @param time
	 */
	public void updatePickaxe(long time){
		
		if(running){
			if((time - previousTime >= speed)){
				if(Controller.facingRight){
				
				currentFrame++;
				
				try{
				sprite = frames.get(currentFrame);
					
				}catch(IndexOutOfBoundsException e){
					
					currentFrame = 0;
					sprite = frames.get(currentFrame);
					
				}
				
			   }else if(Controller.facingLeft){
				   
				   // Facing left plays the frames backwards. Going below 0 throws and wraps to
				   // frame 7, so the list needs at least 8 frames.
				   currentFrame--;
				   
				   try{
					   
					   sprite = frames.get(currentFrame);
					   
				   }catch(IndexOutOfBoundsException e){
					   
					   currentFrame = 7;
					   sprite = frames.get(currentFrame);
					   
				   }
			   }
				
				previousTime = time;
			}
		}
	}
	public void play(){
		
		running       = true;
		previousTime  = 0;
		frameAtPause  = 0;
		currentFrame  = 0;
	}
	public void stop(){
		
		running       = false;
		previousTime  = 0;
		frameAtPause  = 0;
		currentFrame  = 0;
	}
	/**
	 * pause() keeps the frame and timer, so resume() continues from the same frame. play() and
	 * stop() instead rewind everything to 0.
	 */
	public void pause(){
		
		frameAtPause   = currentFrame;
		running        = false;
	}
	public void resume(){
		
		currentFrame   = frameAtPause;
		running        = true;
	}

}
