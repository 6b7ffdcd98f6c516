package se.welbelio.sound;

import java.util.ArrayList;

/**
 * Global registry of sounds, looked up by name.
 */
public class SoundManager {
	
	private static ArrayList<Sound>sounds;

	private static boolean allSoundsLoaded;
	
	static{
		
		sounds    = new ArrayList<Sound>();
		allSoundsLoaded = false;
		
	}
	/**
	 * Plays a sound, based on the name of the sound and a boolean saying if continiues or not
	 * @param name
	 * @param loop
	 */
	public static void playSound(String name, boolean loop){
		
		// Every sound with a matching name is played, so duplicate names play together. An unknown
		// name does nothing.
		for(Sound s : sounds){
			
			if(s.getName().equals(name)){
				
				if(loop){
					
				  s.loopSound();	
				  
				}else{
					
				  s.playSound();	
				}
			}
		}
	}
	/**
	 * Sets if the sounds has been loaded
	 * @param loaded
	 */
	public static void setFinishedLoadingSound(boolean loaded){
		
		allSoundsLoaded = loaded;
	}
	/**
	 * Returns true if the sounds already has been loaded, else false
	 * @return
	 */
	public static boolean isSoundAlreadyLoaded(){
		
		return allSoundsLoaded;
	}
	/**
	 * Returns the list of loaded sounds
	 * @return
	 */
	public static ArrayList<Sound>getSounds(){
		
		return sounds;
	}
	/**
	 * Adds a sound to the list of sounds
	 * @param s
	 */
	public static void addSound(Sound s){
		
		sounds.add(s);
	}
	/**
	 * Removes a sound from the list of loaded sounds
	 * @param s
	 */
	public static void removeSound(Sound s){
		
		sounds.remove(s);
	}
	/**
	 * Stops a sound, based on the name passed
	 * @param name
	 */
	public static void stopSound(String name){
		
		for(Sound s : sounds){
			
			if(s.getName().equals(name)){
				
			  s.stopSound();	
			}
		}
	}
	/**
	 * Stops all the sounds
	 */
	public static void stopAllSounds(){
		
		for(Sound s : sounds){
			
		  s.stopSound();	
		
		}
	}
	/**
	 * Switches the current sounds, but keeps the level of loop sent as a parameter
	 * @param name
	 * @param loop
	 */
	public static void switchTrack(String name, boolean loop){
		
		// Stopping first keeps the old music from overlapping the new track. The if and else pass
		// the same value as loop.
		stopAllSounds();
		
		if(loop){
			
			playSound(name, true);
		}else{
			
			playSound(name, false);
		}
		
	}
}
