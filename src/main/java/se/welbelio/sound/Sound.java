package se.welbelio.sound;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * A named audio clip. If loading fails, sound stays null and every play or stop becomes a silent
 * no-op.
 */
public class Sound {
	
	private String name;
	
	private AudioClip sound;
	
	/**Creates a new Sound with the name and url passed as parameters
	 * 
	 * @param name
	 * @param url
	 */
	public Sound(String name, URL url){
		
	  this.name = name;
	  
	  try{
		  
	    sound = Applet.newAudioClip(url);
	    
	  }catch(Exception e){
		  
		 e.printStackTrace();
		 
		 JOptionPane.showMessageDialog(null, new StringBuilder()
		                                 .append("Could not load sound ").append(url).toString(), 
		                                 "Error", JOptionPane.ERROR_MESSAGE);
	  }
	}
	public String getName(){
		
		return name;
	}
	/**
	 * Plays the sound once
	 * 
	 */
	public void playSound(){
		
		// Each play starts a new short-lived thread. Repeated calls overlap rather than queue.
		new Thread(new Runnable(){

			public void run() {
				
				if(sound != null){
				  sound.play();
				}
				try{
					
					Thread.sleep(3);
					
				  }catch(Exception e){}
			}
		}).start();
	}
	/**
	 * Plays the sound continious
	 */
	public void loopSound(){
		
		new Thread(new Runnable(){

			public void run() {
			
				if(sound != null){
					
				 sound.loop();
				}
			     try{
						
					Thread.sleep(3);
						
					  }catch(Exception e){}
			}
		}).start();
	}
	/**
	 * Stops the sound
	 */
	public void stopSound(){
		
		// Runs on the caller's thread, so a stop can race a play thread that has not started yet.
		if(sound != null){
		  sound.stop();
		}
	}


}
