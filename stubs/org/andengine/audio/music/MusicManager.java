// Stand-in for AndEngine, which no registry here serves: the manager that music is made for.
package org.andengine.audio.music;

public class MusicManager {
}
