/*
 * Each test starts its own GoldMiner_touch through Emulator, plays one job with keys, taps and
 * counted paints, and checks the fields of Intro, Game and RMS that the job changes. Most tests
 * use the default Emulator, where no thread paints and each step happens in the test's own paint
 * calls, so counts of paints are exact. j01 alone keeps the MIDlet's repaint thread, and j14 uses
 * the file store so a score outlives a restart.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One short test for each job of the game, J1 to J16, run through GoldMiner_touch as a player
 * runs it.
 */
public class JobsTest {

	@Test
	public void j01_startShowsLoadingThenIntro() throws Exception {
		// The MIDlet's own thread paints here, so the test polls with short sleeps instead of
		// calling paint.
		Emulator e = new Emulator(true, "memory");
		assertSame(e.midlet.intro, e.midlet.display.getCurrent());
		for (int i = 0; i < 500 && !e.midlet.intro.Menupage.equals("intro"); i++) {
			Thread.sleep(10);
		}
		assertEquals("intro", e.midlet.intro.Menupage);
		assertNotNull(e.midlet.intro.introimg);
		// Select, Start, Select: the MIDlet's own frames now drive level 1
		for (int i = 0; i < 3; i++) {
			// keyPressed is called with no release or paint between presses, since the running
			// thread supplies the frames.
			e.midlet.intro.keyPressed(Canvas.KEY_NUM5);
		}
		e.waitFor(e.midlet.game);
		int gc = e.midlet.game.gc;
		// Half a second holds about six repaints at 12 a second, so requiring more than 2 leaves
		// room for a slow scheduler.
		Thread.sleep(500);
		assertEquals(1, e.midlet.game.level);
		assertTrue(e.midlet.game.gc > gc + 2);
	}

	@Test
	public void j02_mainMenu() throws Exception {
		Emulator e = new Emulator();
		Intro intro = e.midlet.intro;
		// A tap near the bottom middle takes the intro to the menu.
		e.tap(120, 290);
		assertEquals("menu", intro.Menupage);
		// On a fresh menu 2 lands on row 3 and two presses of 8 then reach row 1, so moving past
		// either end wraps round; 5 on row 1 opens the Top Score page.
		e.key(Canvas.KEY_NUM2);
		assertEquals(3, intro.mitem);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM8);
		assertEquals(1, intro.mitem);
		e.key(Canvas.KEY_NUM5);
		assertEquals("topscore", intro.Menupage);
		// The tap at 200,297 leaves the Top Score page for the menu, as it leaves About in j15.
		e.tap(200, 297);
		assertEquals("menu", intro.Menupage);
		// a tap on the About row acts on the fifth repaint
		e.tap(120, 200);
		e.paint(3);
		assertEquals("menu", intro.Menupage);
		e.paint(1);
		assertEquals("about", intro.Menupage);
	}

	@Test
	public void j03_newGame() throws Exception {
		Emulator e = new Emulator();
		e.key(Canvas.KEY_NUM5);
		e.key(Canvas.KEY_NUM5);
		assertEquals("introtxt", e.midlet.intro.Menupage);
		Game game = e.startGame();
		assertEquals(1, game.level);
		// The nugget at place 5 is bombed while hooked, so only the bag at place 6 can make the
		// score positive.
		e.aim(5);
		e.hook();
		e.key(Canvas.KEY_NUM0);
		e.haul();
		e.aim(6);
		e.haul();
		assertEquals(2, game.nobomb);
		assertTrue(game.score > 0);
		assertTrue(game.timer < 60);
		// The in-game menu's 8 then 5 starts a new game, which shows the instruction text again.
		e.key(Canvas.KEY_STAR);
		e.waitFor(e.midlet.intro);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM5);
		assertEquals("introtxt", e.midlet.intro.Menupage);
		e.key(Canvas.KEY_NUM5);
		e.waitFor(game);
		e.paint(1);
		// Each value is back at level 1's start, and the bombed nugget's column 3 is back to 0
		// from the 2 it held.
		assertEquals(1, game.level);
		assertEquals(0, game.score);
		assertEquals(3, game.nobomb);
		assertEquals(60, game.timer);
		assertEquals(0, game.place[5][3]);
	}

	@Test
	public void j04_playLevel() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		// Level 1 asks for 650 within 60 timer ticks.
		assertEquals(650, game.target);
		assertEquals(60, game.timer);
		int mx = game.mx;
		// The assertions expect one press of 6 to add 5 to game.mx and one press of 4 to take it
		// back.
		e.key(Canvas.KEY_NUM6);
		assertEquals(mx + 5, game.mx);
		e.key(Canvas.KEY_NUM4);
		assertEquals(mx, game.mx);
		int angle = game.angle;
		// The claw swings by itself, so one paint with the rope at rest changes the angle.
		e.paint(1);
		assertTrue(game.angle != angle);
		// the small gold nugget below the miner: 3 px a paint on the way back, 50 on arrival
		e.aim(5);
		assertEquals(5, e.hook());
		int rad = game.rad;
		e.paint(1);
		assertEquals(rad - 3, game.rad);
		e.haul();
		// Column 3 of a place reads 2 once its item has left the field, whether hauled here or
		// bombed in j05.
		assertEquals(2, game.place[5][3]);
		assertEquals(50, game.score);
		assertTrue(game.timer < 60);
	}

	@Test
	public void j05_bomb() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.aim(5);
		e.hook();
		// Bombing the hooked nugget spends one of the 3 bombs, clears the place and pays nothing.
		e.key(Canvas.KEY_NUM0);
		assertEquals(2, game.nobomb);
		e.haul();
		assertEquals(2, game.place[5][3]);
		assertEquals(0, game.score);
		// an empty rope within reach is pulled back, and no bomb is spent
		e.throwAt(340);
		// caught reads 1 after the throw and 2 once 0 is pressed, the value RulesTest's onClaw
		// uses for a rope on its way back.
		assertEquals(1, game.caught);
		e.key(Canvas.KEY_NUM0);
		assertEquals(2, game.caught);
		e.haul();
		assertEquals(2, game.nobomb);
		assertEquals(0, game.score);
	}

	@Test
	public void j06_bagPaysMoney() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.aim(6);
		// Place 6 on level 1 holds type 13, the bag; its payout is random, so only the range 50 to
		// 249 is checked.
		assertEquals(13, game.place[e.hook()][2]);
		e.haul();
		assertTrue(game.score >= 50 && game.score < 250);
	}

	@Test
	public void j07_levelEndOpensShop() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		// 700 is above the 650 target, so the timer's end gives a level-over rather than a
		// game-over.
		game.score = 700;
		e.runOutTime();
		assertTrue(game.levelover);
		assertFalse(game.gameover);
		// A paint alone does not open the shop; the tap at 40,297 does.
		e.paint(1);
		assertFalse(game.shop);
		e.tap(40, 297);
		assertTrue(game.shop);
	}

	@Test
	public void j08_shopBuysPerkForNextLevel() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.openShop(700, 2);
		// offers: Bomb, Horseshoe, Timer Clock
		assertEquals(7, game.items[0][0]);
		assertEquals(0, game.items[1][0]);
		assertEquals(2, game.items[2][0]);
		// 6 moves the selection one offer right, a tap at 150,175 picks offer 2, and 5 buys it for
		// 155, leaving 545.
		e.key(Canvas.KEY_NUM6);
		assertEquals(1, game.sitem);
		e.tap(150, 175);
		assertEquals(2, game.sitem);
		e.key(Canvas.KEY_NUM5);
		assertEquals(700 - 155, game.score);
		assertTrue(game.clock);
		assertTrue(game.fireflag);
		e.paint(20);
		assertFalse(game.fireflag);
		// Key code -6 leaves the shop and the next paint starts level 2, whose timer is expected
		// at 75 with the Timer Clock bought.
		e.key(-6);
		e.paint(1);
		assertEquals(2, game.level);
		assertFalse(game.levelover);
		assertEquals(75, game.timer);
	}

	@Test
	public void j09_casino() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.openShop(1000, 10);
		// Seed 10 puts type 6 in offer 0; buying it costs 20 and opens the casino.
		assertEquals(6, game.items[0][0]);
		e.key(Canvas.KEY_NUM5);
		assertTrue(game.casino);
		assertEquals(980, game.score);
		e.paint(20);
		e.key(Canvas.KEY_NUM8);
		// The tap leaves casitem at 2, and 5 then stakes 500 of the 980.
		e.tap(200, 210);
		assertEquals(2, game.casitem);
		e.key(Canvas.KEY_NUM5);
		assertEquals(480, game.score);
		for (int n = 0; !game.dontroll; n++) {
			assertTrue(n < 20000);
			e.paint(1);
		}
		int rot = game.rot;
		// The multiple follows the final rot: below 135 pays nothing, 135 to 179 four times the
		// 500 stake, 180 to 269 twice, 270 up three times; rot 200 pays 1000 and leaves 1480.
		int times = rot < 135 ? 0 : rot < 180 ? 4 : rot < 270 ? 2 : 3;
		assertEquals(times * 500, game.cscore);
		assertEquals(480 + times * 500, game.score);
		e.tap(40, 297);
		assertFalse(game.casino);
		assertTrue(game.shop);
	}

	@Test
	public void j10_twelveLevelsThenGameOver() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		int[][] layout = game.place;
		// Each of levels 2 to 12 must raise the target and lay out a place table that is a new
		// array with different content.
		for (int level = 2; level <= 12; level++) {
			int target = game.target;
			e.nextLevel();
			assertEquals(level, game.level);
			assertFalse(game.levelover || game.gameover);
			assertTrue(game.target > target);
			assertNotSame(layout, game.place);
			assertFalse(java.util.Arrays.deepEquals(layout, game.place));
			layout = game.place;
		}
		// At level 12 even 100000 ends in a game-over, not a level-over.
		game.score = 100000;
		e.runOutTime();
		assertTrue(game.gameover);
		assertFalse(game.levelover);
	}

	@Test
	public void j11_pause() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		// While paused, 30 paints leave the angle and game.gc untouched; key code -7 resumes, and
		// the next paint swings the claw again.
		e.key(Canvas.KEY_POUND);
		assertTrue(game.pause);
		int angle = game.angle, gc = game.gc;
		e.paint(30);
		assertEquals(angle, game.angle);
		assertEquals(gc, game.gc);
		e.key(-7);
		assertFalse(game.pause);
		e.paint(1);
		assertTrue(game.angle != angle);
	}

	@Test
	public void j12_inGameMenu() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.aim(5);
		e.haul();
		e.key(Canvas.KEY_STAR);
		e.waitFor(e.midlet.intro);
		assertEquals("submenu", e.midlet.intro.Menupage);
		e.key(Canvas.KEY_NUM5);
		e.waitFor(game);
		assertEquals(50, game.score);
		// The tap at 30,305 opens the submenu as * does; 8, 8 and 5 reach the main menu, whose
		// Start resumes level 1 with its score and gone nugget kept.
		e.tap(30, 305);
		e.waitFor(e.midlet.intro);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM5);
		assertEquals("menu", e.midlet.intro.Menupage);
		e.key(Canvas.KEY_NUM5);
		e.waitFor(game);
		assertEquals(1, game.level);
		assertEquals(50, game.score);
		assertEquals(2, game.place[5][3]);
		// Select on Start resumes the game as 5 does
		e.tap(30, 305);
		e.waitFor(e.midlet.intro);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM5);
		e.key(-5);
		e.waitFor(game);
		assertEquals(50, game.score);
		assertEquals(2, game.place[5][3]);
	}

	@Test
	public void j13_gameOverBelowTopScoresGoesToMenu() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		// With nothing earned level 1 ends in a game-over, and after the Shop-key tap no name
		// entry is created and the stored top score stays 0.
		e.runOutTime();
		assertTrue(game.gameover);
		e.paint(1);
		e.tap(40, 297);
		e.paint(1);
		e.waitFor(e.midlet.intro);
		assertEquals("menu", e.midlet.intro.Menupage);
		assertNull(e.midlet.topscore);
		RMS.readscore(RMS.names, RMS.scores);
		assertEquals(0, RMS.scores[0]);
	}

	@Test
	public void j14_topScoreStoredAndKeptAcrossRestart() throws Exception {
		// The file store outlasts a start, so the table is deleted first; a missing store throws,
		// which is ignored.
		Emulator e = new Emulator(false, "file");
		try {
			RecordStore.deleteRecordStore("topscore");
		} catch (Exception none) {
		}
		Game game = e.startGame();
		e.aim(5);
		e.haul();
		e.runOutTime();
		e.tap(40, 297);
		e.paint(1);
		e.waitFor(e.midlet.topscore);
		e.midlet.topscore.setString("ANN");
		// commandAction is called directly with an OK command, as pressing the soft key would.
		e.midlet.topscore.commandAction(new Command("OK", Command.OK, 1), e.midlet.topscore);
		e.waitFor(e.midlet.intro);
		assertEquals("topscore", e.midlet.intro.Menupage);

		// A second start on the same file store must show ANN with 50 at the top and zeros below
		// once the Top Score page has painted.
		e = new Emulator(false, "file");
		e.key(Canvas.KEY_NUM5);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM5);
		assertEquals("topscore", e.midlet.intro.Menupage);
		e.paint(1);
		assertEquals("ANN", RMS.names[0]);
		assertEquals(50, RMS.scores[0]);
		assertEquals(0, RMS.scores[4]);
		e.tap(200, 297);
		assertEquals("menu", e.midlet.intro.Menupage);
	}

	@Test
	public void j15_about() throws Exception {
		Emulator e = new Emulator();
		e.key(Canvas.KEY_NUM5);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM5);
		assertEquals("about", e.midlet.intro.Menupage);
		e.paint(1);
		e.tap(200, 297);
		assertEquals("menu", e.midlet.intro.Menupage);
	}

	@Test
	public void j16_exitEndsTheMidlet() throws Exception {
		Emulator e = new Emulator();
		// 2 on a fresh menu reaches row 3, Exit, and 5 there ends the MIDlet, so the emulator's
		// current MIDlet changes.
		e.key(Canvas.KEY_NUM5);
		e.key(Canvas.KEY_NUM2);
		e.key(Canvas.KEY_NUM5);
		assertNotSame(e.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
