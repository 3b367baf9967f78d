import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK's second end screen, which is not rebuilt here: it shows no ad and calls
 * no network.
 */
public class VSERV_BCI_CLASS_000 {

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
	}

	public void showAtEnd() {
	}
}
