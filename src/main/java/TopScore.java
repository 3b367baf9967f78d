import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Name entry for a new top score. On OK the name and the game's score take their place in the
 * sorted five, the table is stored and the Top Score page is shown.
 */
public class TopScore extends TextBox implements CommandListener
{
	GoldMiner_touch midlet;

	TopScore(GoldMiner_touch midle)
	{
		super("Your name", "", 10, TextField.ANY);
		midlet = midle;
		addCommand(new Command("OK", Command.OK, 1));
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d)
	{
		RMS.readscore(RMS.names, RMS.scores);
		// The new row goes into the sixth slot and moves up past every lower score.
		int i=5;
		RMS.names[i]=getString();
		RMS.scores[i]=midlet.game.score;
		while(i>0 && RMS.scores[i]>RMS.scores[i-1])
		{
			String name=RMS.names[i];
			RMS.names[i]=RMS.names[i-1];
			RMS.names[i-1]=name;
			int score=RMS.scores[i];
			RMS.scores[i]=RMS.scores[i-1];
			RMS.scores[i-1]=score;
			i--;
		}
		RMS.writescore(RMS.names, RMS.scores);
		midlet.intro.Menupage="topscore";
		midlet.display.setCurrent(midlet.intro);
	}
}
