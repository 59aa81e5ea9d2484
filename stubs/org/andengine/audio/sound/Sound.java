// Stand-in for AndEngine, which no registry here serves: no device plays it; play() counts, so a run can see what played.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}
}
