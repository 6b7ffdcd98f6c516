/*
 * Checks which sounds SoundManager plays, loops and stops, using sounds that record each request
 * instead of making noise.
 */
package se.welbelio.sound;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import se.welbelio.StaticState;

public class SoundManagerTest {

	private List<String> heard = new ArrayList<>();

	/**
	 * A real sound that also notes what it is asked to do.
	 */
	private class HeardSound extends Sound {

		HeardSound(String name) {
			// The base constructor gets a real MIDI resource from the game's files, so each
			// recording sound is still built the normal way.
			super(name, SoundManager.class.getResource("/se/welbelio/resources/music/mm2air.mid"));
		}

		@Override
		public void playSound() {
			heard.add("play " + getName());
		}

		@Override
		public void loopSound() {
			heard.add("loop " + getName());
		}

		@Override
		public void stopSound() {
			heard.add("stop " + getName());
		}
	}

	@Before
	public void setUp() {
		StaticState.reset();
		SoundManager.addSound(new HeardSound("menu"));
		SoundManager.addSound(new HeardSound("lv1"));
		SoundManager.addSound(new HeardSound("hit"));
	}

	@Test
	public void tracksArePlayedByNameAndSwitchingOrQuittingStopsTheRest() {
		SoundManager.playSound("menu", true);
		SoundManager.playSound("hit", false);
		SoundManager.playSound("unknown", false);
		// A looping request loops, a one-shot request plays, and a name with no registered sound
		// is skipped.
		assertEquals(List.of("loop menu", "play hit"), heard);

		heard.clear();
		SoundManager.switchTrack("lv1", true);
		// Switching stops every registered sound, including the new track, in the order they were
		// added, then loops the new track.
		assertEquals(List.of("stop menu", "stop lv1", "stop hit", "loop lv1"), heard);

		heard.clear();
		SoundManager.stopAllSounds();
		assertEquals(List.of("stop menu", "stop lv1", "stop hit"), heard);
	}
}
