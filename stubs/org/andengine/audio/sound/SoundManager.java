// Stand-in for AndEngine, which no registry here serves: the manager that sounds are made for.
package org.andengine.audio.sound;

public class SoundManager {
}
