// Stand-in for AndEngine, which no registry here serves: called by the engine on every frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
