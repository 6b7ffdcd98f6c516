package se.welbelio.frames;

import javax.swing.JFrame;

import se.welbelio.states.GameHandler;

/*
 * GameFrame - The window the game is played in. Does not have a main method;
 * uses the main menu for starting. Also provides the screen sizes.
 */
public class GameFrame extends JFrame implements Runnable{

	private static final long serialVersionUID = 1L;
	private static final int GWIDTH = 800;
	private static final int GHEIGHT = 600;
	/**
	 * Created with the frame, so each new GameFrame starts a fresh game.
	 */
	private GameHandler gameHandler = new GameHandler();
	private Thread statusThread;
	
	public GameFrame(){
		setTitle("Evil Mountain");
		setSize(GWIDTH, GHEIGHT);
		setLocationRelativeTo(null);
		add(gameHandler);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setResizable(false);
		setVisible(true);
		
		// Polling thread that closes the window once the game reports it is finished.
		statusThread = new Thread(this);
		statusThread.start();
	}
	
	public static final int getScreenWidth(){return GWIDTH;}
	public static final int getScreenHeight(){return GHEIGHT;}

	/**
	 * Checks once a second whether the game has finished. When it has, the game handler
	 * is removed and the frame is closed.
	 */
	@Override
	public void run() {
		// Polls once a second, so the frame may close up to a second after the game ends.
		while(true){
			if(gameHandler.isGameFinished()){
				remove(gameHandler);
				dispose();
				break;
			} else {
				try {
					Thread.sleep(1000);
				} catch (Exception ex ) {}
			}
		} 
		
	}
	
}
