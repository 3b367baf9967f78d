import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GoldMiner_touch in MicroEmulator headless and drives it as a player does: keys and taps
 * go to the current canvas, and each paint on an off-screen 240x320 image is one frame.
 */
class Emulator {

	static {
		// the file record store lives under target/, not in the user's own emulator folder
		System.setProperty("user.home", "target/home");
	}

	final GoldMiner_touch midlet;
	final Graphics g;

	/**
	 * Starts a fresh MIDlet with an empty record store in memory; its repaint thread is stopped
	 * and the test paints each frame itself.
	 */
	Emulator() throws Exception {
		this(false, "memory");
	}

	/**
	 * Starts a fresh MIDlet with the record store "memory" or "file" (kept across starts). With
	 * frames true the MIDlet's own thread paints; else the test paints the loading page up to
	 * the intro screen itself.
	 */
	Emulator(boolean frames, String rms) throws Exception {
		Object before = MIDletBridge.getCurrentMIDlet();
		Headless.main(new String[] {"--rms", rms, "--appclassloader", "system",
				"--resizableDevice", "240", "320", "GoldMiner_touch"});
		while (!(MIDletBridge.getCurrentMIDlet() instanceof GoldMiner_touch)
				|| MIDletBridge.getCurrentMIDlet() == before) {
			Thread.sleep(10);
		}
		midlet = (GoldMiner_touch) MIDletBridge.getCurrentMIDlet();
		g = Image.createImage(240, 320).getGraphics();
		waitFor(midlet.intro);
		if (!frames) {
			Thread thread = midlet.frames;
			MIDletBridge.getMIDletAccess().pauseApp();
			thread.join();
			while (midlet.intro.Menupage.equals("loading")) {
				paint(1);
			}
			while (midlet.intro.introimg == null) {
				Thread.sleep(10);
			}
		}
	}

	/** Waits until d is shown and its first repaint is done. */
	void waitFor(Displayable d) throws InterruptedException {
		for (int i = 0; i < 500 && midlet.display.getCurrent() != d; i++) {
			Thread.sleep(10);
		}
		if (midlet.display.getCurrent() != d) {
			throw new AssertionError("not shown: " + d);
		}
		if (d instanceof Canvas) {
			((Canvas) d).serviceRepaints();
		}
	}

	/** Paints frames, each on a fresh screen: the origin and clip reset as a device does. */
	void paint(int frames) {
		for (int i = 0; i < frames; i++) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, 240, 320);
			if (midlet.display.getCurrent() == midlet.game) {
				midlet.game.paint(g);
			} else {
				midlet.intro.paint(g);
			}
		}
	}

	/** Presses a key, holds it for one frame and lets it go. */
	void key(int keyCode) {
		if (midlet.display.getCurrent() == midlet.intro) {
			midlet.intro.keyPressed(keyCode);
			paint(1);
			midlet.intro.keyReleased(keyCode);
		} else {
			midlet.game.keyPressed(keyCode);
			paint(1);
			midlet.game.keyReleased(keyCode);
		}
	}

	/** Touches the screen at x, y for one frame. */
	void tap(int x, int y) {
		if (midlet.display.getCurrent() == midlet.intro) {
			midlet.intro.pointerPressed(x, y);
			paint(1);
			midlet.intro.pointerReleased(x, y);
		} else {
			midlet.game.pointerPressed(x, y);
			paint(1);
			midlet.game.pointerReleased(x, y);
		}
	}

	/** Intro, main menu, Start, instructions, Select: level 1 in play. */
	Game startGame() throws InterruptedException {
		key(Canvas.KEY_NUM5);
		key(Canvas.KEY_NUM5);
		key(Canvas.KEY_NUM5);
		waitFor(midlet.game);
		return midlet.game;
	}

	/** Waits for the claw to swing toward the middle of place[i], then throws it with 5. */
	void aim(int i) {
		Game game = midlet.game;
		int[] p = game.place[i];
		int[] frame = p[2] == -1 ? game.box_pos[0] : game.elements_pos[p[2]];
		double dx = p[0] + frame[2] / 2 - (game.mx + 66);
		double dy = p[1] + frame[3] / 2 - game.my;
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(-dy, dx)) / 5) * 5;
		swingTo(angle < 0 ? angle + 360 : angle);
		key(Canvas.KEY_NUM5);
	}

	/** Waits for the claw to swing to the angle, then throws it with 5. */
	void throwAt(int angle) {
		swingTo(angle);
		key(Canvas.KEY_NUM5);
	}

	void swingTo(int angle) {
		for (int n = 0; midlet.game.angle != angle; n++) {
			if (n > 100) {
				throw new AssertionError("the claw never points at " + angle);
			}
			paint(1);
		}
	}

	/** Paints until the thrown claw has hooked something and returns its place index. */
	int hook() {
		for (int n = 0; midlet.game.saveitem == -1; n++) {
			if (n > 100) {
				throw new AssertionError("nothing hooked");
			}
			paint(1);
		}
		return midlet.game.saveitem;
	}

	/** Paints until the rope is back at rest and any award has reached the money. */
	void haul() {
		Game game = midlet.game;
		for (int n = 0; game.caught != 0 || game.scoanim || game.scocnt == 0; n++) {
			if (n > 1000) {
				throw new AssertionError("the rope never came back");
			}
			paint(1);
		}
	}

	/** Paints until the level's timer has run out and a level-over or game-over screen shows. */
	void runOutTime() {
		Game game = midlet.game;
		for (int n = 0; !game.levelover && !game.gameover; n++) {
			if (n > 2000) {
				throw new AssertionError("the level never ended");
			}
			paint(1);
		}
	}

	/**
	 * Ends the level with the money given (set as if the player had hauled it), seeds the shop's
	 * offers and opens the shop with the Shop soft key.
	 */
	void openShop(int money, long seed) {
		Game game = midlet.game;
		game.score = money;
		runOutTime();
		game.rnd = new Random(seed);
		tap(40, 297);
		paint(1);
	}

	/** Ends the level with its target earned, leaves the shop at once and starts the next level. */
	void nextLevel() {
		openShop(Math.max(midlet.game.score, midlet.game.target), 0);
		tap(40, 297);
		// the first paint moves to the next level, the second lays it out
		paint(2);
	}
}
