/*
 * Opens the first window, with a title, a tutorial checkbox, a loading label and buttons for a new
 * game, the high score list and quitting. Before a game can start, every sound is registered with
 * SoundManager. If an earlier menu already did this, it happens at once; otherwise a background
 * thread does it and starts the menu music after adding the first track. The New Game button stays
 * disabled until loading ends. Pressing it switches to the first level track, opens GameFrame and
 * closes the menu. main is the program's entry point.
 */
package se.welbelio.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import se.welbelio.sound.Sound;
import se.welbelio.sound.SoundManager;

/*
 * Main menu - player can start a new game, view scores or quit the game. 
 * By default the music will start to play.
 * By starting the game the methods in the GameFrame will be carried out
 */
public class MainMenu extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;
	private JPanel menuPanel;
	private JButton newGameButton, highScoreButton, quitButton;
	private JLabel lblWelcomeToEvil, lblLoadingData;
	private JCheckBox chckbxTutorial;
	/**
	 * Static so code outside this frame can read the tutorial choice. It starts true to match the
	 * checkbox, which is selected at the end of setup.
	 */
	public static boolean isTutorial = true;
	
	public MainMenu() {
		setBackground(new Color(255, 255, 255));
		setTitle("Main Menu");
		setSize(300, 137);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setPanel();
		setVisible(true);
	}
	
	/*
	 * Set all the values and other on the panel into the frame.
	 * Call loadSound for opening the sound and run music
	 */
	private void setPanel() {
		menuPanel = new JPanel();
		menuPanel.setBorder(new EmptyBorder(0, 10, 0, 10));
		menuPanel.setBackground(new Color(0, 102, 0));
		getContentPane().add(menuPanel, BorderLayout.CENTER);
		menuPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
	
		lblWelcomeToEvil = new JLabel("Welcome To Evil Mountain");
		lblWelcomeToEvil.setHorizontalAlignment(SwingConstants.CENTER);
		lblWelcomeToEvil.setForeground(Color.RED);
		lblWelcomeToEvil.setFont(new Font("Tahoma", Font.BOLD, 18));
		menuPanel.add(lblWelcomeToEvil);
		
		chckbxTutorial = new JCheckBox("Enable Tutorial");
		// Keeps isTutorial equal to the checkbox state on every change.
		chckbxTutorial.addChangeListener(new ChangeListener() {
			 @Override
			public void stateChanged(ChangeEvent event) {
				if(chckbxTutorial.isSelected()){
					isTutorial = true;
				} else {
					isTutorial = false;
				}
			}
		});
		chckbxTutorial.setFont(new Font("Tahoma", Font.PLAIN, 15));
		chckbxTutorial.setForeground(Color.RED);
		chckbxTutorial.setHorizontalAlignment(SwingConstants.CENTER);
		chckbxTutorial.setBackground(new Color(0, 100, 0));
		// Selecting after the listener is attached fires it once and sets isTutorial to true. A
		// new menu therefore resets the choice even if an earlier menu had it off.
		chckbxTutorial.setSelected(true);
		menuPanel.add(chckbxTutorial);
		
		lblLoadingData = new JLabel("Loading Data...");
		lblLoadingData.setHorizontalAlignment(SwingConstants.CENTER);
		lblLoadingData.setForeground(new Color(255, 0, 0));
		lblLoadingData.setFont(new Font("Tahoma", Font.ITALIC, 15));
		menuPanel.add(lblLoadingData);
		
		newGameButton = new JButton("New Game");
		// Disabled until loadSound finishes, so a game cannot start before its tracks are
		// registered.
		newGameButton.setEnabled(false);
		menuPanel.add(newGameButton);
		newGameButton.addActionListener(this);
		
		highScoreButton = new JButton("High Score");
		menuPanel.add(highScoreButton);
		highScoreButton.addActionListener(this);
		
		quitButton = new JButton("Quit");
		menuPanel.add(quitButton);
		quitButton.addActionListener(this);
		
		// Runs last, because both branches of loadSound update lblLoadingData and newGameButton,
		// which must already exist.
		loadSound();
		
	}
	
	
	/*
	 * Decider if sounds has loaded or not.
	 */
	private void loadSound() {
		// Set by the loading thread below, so only the first menu loads sounds. Later menus just
		// replay the menu music and enable New Game at once.
		if(SoundManager.isSoundAlreadyLoaded()){
			SoundManager.playSound("menu", true);
			lblLoadingData.setText("Loading Done!");
			newGameButton.setEnabled(true);
		} else {
			// Loading runs off the event thread, so the menu appears and stays responsive while
			// the sounds are created.
			new Thread(new Runnable() {
			
				@Override
				public void run() {
					// Each Sound pairs the key that playSound and switchTrack look up with a MIDI
					// or WAV file from the classpath.
					SoundManager.getSounds().add(new Sound("menu", SoundManager.class.getResource("/se/welbelio/resources/music/mm2air.mid")));
					// The menu track plays as soon as it is added, before the remaining sounds
					// load.
					SoundManager.playSound("menu", true);
					SoundManager.getSounds().add(new Sound("lv1", SoundManager.class.getResource("/se/welbelio/resources/music/mm2cras2.mid")));
					SoundManager.getSounds().add(new Sound("lv2", SoundManager.class.getResource("/se/welbelio/resources/music/mm2bubbl.mid")));
					SoundManager.getSounds().add(new Sound("lv3", SoundManager.class.getResource("/se/welbelio/resources/music/mm2wily1.mid")));
					SoundManager.getSounds().add(new Sound("gameFinished", SoundManager.class.getResource("/se/welbelio/resources/music/mm2titl2.mid")));
					SoundManager.getSounds().add(new Sound("gameOver", SoundManager.class.getResource("/se/welbelio/resources/music/mm2intro.mid")));
					SoundManager.getSounds().add(new Sound("hit", SoundManager.class.getResource("/se/welbelio/resources/music/hit.wav")));
					SoundManager.getSounds().add(new Sound("jump", SoundManager.class.getResource("/se/welbelio/resources/music/jump.wav")));
					SoundManager.getSounds().add(new Sound("bossDeath", SoundManager.class.getResource("/se/welbelio/resources/music/bossDeath.wav")));
					SoundManager.getSounds().add(new Sound("elevator", SoundManager.class.getResource("/se/welbelio/resources/music/elevator.wav")));
					SoundManager.getSounds().add(new Sound("teleport", SoundManager.class.getResource("/se/welbelio/resources/music/teleport.wav")));
					SoundManager.getSounds().add(new Sound("whosh", SoundManager.class.getResource("/se/welbelio/resources/music/whosh.wav")));
					SoundManager.getSounds().add(new Sound("penguin", SoundManager.class.getResource("/se/welbelio/resources/music/penguinSound.wav")));
					SoundManager.getSounds().add(new Sound("snake", SoundManager.class.getResource("/se/welbelio/resources/music/snakeSound.wav")));
					SoundManager.getSounds().add(new Sound("rockman", SoundManager.class.getResource("/se/welbelio/resources/music/rockmanSound.wav")));
					SoundManager.getSounds().add(new Sound("bat", SoundManager.class.getResource("/se/welbelio/resources/music/batSound.wav")));
					SoundManager.getSounds().add(new Sound("phoenix", SoundManager.class.getResource("/se/welbelio/resources/music/phoenixSound.wav")));
					SoundManager.getSounds().add(new Sound("dragon", SoundManager.class.getResource("/se/welbelio/resources/music/dragonSound.wav")));
					SoundManager.getSounds().add(new Sound("pause", SoundManager.class.getResource("/se/welbelio/resources/music/pause.wav")));
					SoundManager.getSounds().add(new Sound("goodPowerup", SoundManager.class.getResource("/se/welbelio/resources/music/goodPowerup.wav")));
					SoundManager.getSounds().add(new Sound("badPowerup", SoundManager.class.getResource("/se/welbelio/resources/music/badPowerup.wav")));	
					// Marked finished only after every sound is added, so isSoundAlreadyLoaded
					// does not report true for a partial list.
					SoundManager.setFinishedLoadingSound(true);
					lblLoadingData.setText("Loading Done!");
					newGameButton.setEnabled(true);
				}
			}).start();
			
		}
	}
	
	/*
	 * When the menu buttons are pressed, do different things depending on witch is pressed.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
			if(event.getSource() == newGameButton){
				// Switches from the menu music to the first level track before the game window
				// opens.
				SoundManager.switchTrack("lv1", true);
				new GameFrame();
				dispose();
			} else if(event.getSource() == highScoreButton){
				// Each press opens a new score window centred on the menu.
				new ScoreBoard().setLocationRelativeTo(this);
			} else if(event.getSource() == quitButton){
				// Stops playback before exiting the JVM.
				SoundManager.stopAllSounds();
				System.exit(0);
			}
	}
	

	public static void main(String ... args){
		new MainMenu();
	}
}
