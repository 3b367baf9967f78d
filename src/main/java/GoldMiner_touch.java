import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Its start creates the menu and play canvases and shows the menu. Both canvases
 * advance one step per paint, so the MIDlet repaints whichever canvas is current, about 12 times
 * a second: the level timer loses one tick every 12 paints.
 */
public class GoldMiner_touch extends MIDlet implements Runnable
{
	Display display;
	Intro intro;
	Game game;
	TopScore topscore;
	// No sound is played: Game's stopSound and realSound are empty, so these stay unset.
	Player intros, loses, blasts;
	// The thread that repaints; cleared to stop it.
	Thread frames;

	protected void startApp()
	{
		if(display==null)
		{
			display = Display.getDisplay(this);
			intro = new Intro(this);
			game = new Game(this);
			// The play canvas is laid out for the whole 240x320 screen, like Intro.
			game.setFullScreenMode(true);
			display.setCurrent(intro);
		}
		frames = new Thread(this);
		frames.start();
	}

	protected void pauseApp()
	{
		frames = null;
	}

	protected void destroyApp(boolean unconditional)
	{
		frames = null;
		notifyDestroyed();
	}

	public void run()
	{
		Thread me = Thread.currentThread();
		while(frames==me)
		{
			Displayable current = display.getCurrent();
			if(current instanceof Canvas)
			{
				((Canvas)current).repaint();
				((Canvas)current).serviceRepaints();
			}
			try
			{
				Thread.sleep(1000/12);
			}
			catch(InterruptedException e)
			{
			}
		}
	}
}
