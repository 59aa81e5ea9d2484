// Stand-in for AndEngine, which no registry here serves.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
