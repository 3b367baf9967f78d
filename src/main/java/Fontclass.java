import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws all text of both canvases with MIDP's Font. Anchor 20 (TOP|LEFT) comes with x at the
 * middle of a column, so such a line is centred on x; anchor 0 comes with a left x.
 */
public class Fontclass {

	// body text
	static Font MenuFont;
	// level-over title, and PAUSED on some levels
	static Font MenuFont1;
	// an item's title line and the power-up names
	static Font MenuFont2;
	// the money and the bomb count
	static Font MenuFont3;

	static void initFontclass()
	{
		MenuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		MenuFont1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
		MenuFont2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		MenuFont3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}

	/**
	 * Draws text in the given colour (0 is black) and font at x, y.
	 */
	static void drawMenuString(Graphics g, String text, int x, int y, int anchor, int color, Font font)
	{
		g.setFont(font);
		g.setColor(color);
		if(anchor==(Graphics.TOP|Graphics.LEFT))
			g.drawString(text, x, y, Graphics.TOP|Graphics.HCENTER);
		else
			g.drawString(text, x, y, Graphics.TOP|Graphics.LEFT);
	}
}
