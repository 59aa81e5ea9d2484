// Stand-in for the survey SDK, which no registry here serves: where the survey panel sits.
package com.pollfish.constants;

public enum Position {
	BOTTOM_LEFT
}
