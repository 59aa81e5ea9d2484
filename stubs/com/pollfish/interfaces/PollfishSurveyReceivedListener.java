// Stand-in for the survey SDK, which no registry here serves: called by the survey service.
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
	void onPollfishSurveyReceived(boolean pPlayfulSurvey, int pSurveyPrice);
}
