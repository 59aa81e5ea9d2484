// Stand-in for AndEngine, which no registry here serves. Nothing is drawn, and touches are scaled per axis, so the ratio is not applied.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
