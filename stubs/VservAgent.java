import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK's end screen, which is not rebuilt here: it shows no ad and calls no
 * network.
 */
public class VservAgent {

	public VservAgent(MIDlet midlet, Hashtable config) {
	}

	public void showAtEnd() {
	}
}
