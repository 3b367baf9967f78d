/*
 * Each test sets Game's fields by hand where the player's path would be long, then lets the game's
 * own paints settle the rule. onClaw puts a place on the returning rope, award measures the money
 * one haul adds, and the other tests check the timer's verdicts, bombs, bags, the shop and the
 * stored table.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.Test;

/**
 * The rules the jobs rest on: awards, misses, the timer's decisions, bombs, bags, the shop and the
 * top-score table.
 */
public class RulesTest {

	/** Puts place[i] on the claw as if just hooked with the rope at rad. */
	private static void onClaw(Emulator e, int i, int rad) {
		Game game = e.midlet.game;
		// Column 3 at 1, saveitem and caught 2 together make the next paints wind the item in from
		// rad.
		game.place[i][3] = 1;
		game.saveitem = i;
		game.caught = 2;
		game.rad = rad;
	}

	/** The award paid for a hauled item of the type. */
	private static int award(Emulator e, int type) {
		Game game = e.midlet.game;
		int before = game.score;
		// Place 0 is reused for every type, with only 11 of rope to wind in.
		game.place[0][2] = type;
		onClaw(e, 0, 11);
		e.haul();
		return game.score - before;
	}

	@Test
	public void awardByItemType() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		// Type -1 is the box; type 13, the bag, is left out because its payout is random.
		int[][] paid = {{0, 200}, {1, 150}, {2, 100}, {3, 50}, {4, 25}, {5, 20}, {6, 15}, {7, 10},
				{8, 5}, {9, 1000}, {10, 500}, {11, 400}, {12, 300}, {100, 25}, {101, 25}, {200, 10},
				{-1, 50}};
		for (int[] row : paid) {
			assertEquals("type " + row[0], row[1], award(e, row[0]));
		}
		// rock hammer and jewel polish
		game.hammer = true;
		game.cleaner = true;
		// With both perks types 4 and 8 gain 20, types 10 and 12 gain 150, and type 0 stays at
		// 200.
		assertEquals(45, award(e, 4));
		assertEquals(25, award(e, 8));
		assertEquals(650, award(e, 10));
		assertEquals(450, award(e, 12));
		assertEquals(200, award(e, 0));
	}

	@Test
	public void missAfterNewGamePaysNothing() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.key(Canvas.KEY_STAR);
		e.waitFor(e.midlet.intro);
		e.key(Canvas.KEY_NUM8);
		e.key(Canvas.KEY_NUM5);
		e.key(Canvas.KEY_NUM5);
		e.waitFor(game);
		e.throwAt(340);
		e.haul();
		assertEquals(0, game.score);
		for (int[] p : game.place) {
			assertEquals(0, p[3]);
		}
	}

	@Test
	public void timerEndsLevelAtTargetElseGameOver() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		// The target counts as reached at exactly 650: 649 ends the game, 650 the level.
		game.score = 649;
		e.runOutTime();
		assertTrue(game.gameover);
		assertFalse(game.levelover);

		e = new Emulator();
		game = e.startGame();
		game.score = 650;
		e.runOutTime();
		assertTrue(game.levelover);
		assertFalse(game.gameover);

		// an award still flying when the time runs out counts toward the target
		e = new Emulator();
		game = e.startGame();
		// With one tick left, the wait on game.gc lets the next two paints bring the timer to 0,
		// as asserted, while a type 3 item worth 50 is still on its way; 610 plus 50 makes 660, so
		// the level passes.
		game.score = 610;
		game.timer = 1;
		while (game.gc % 12 != 10) {
			e.paint(1);
		}
		game.place[0][2] = 3;
		onClaw(e, 0, 11);
		e.paint(2);
		assertEquals(0, game.timer);
		assertTrue(game.scoanim);
		e.runOutTime();
		assertEquals(660, game.score);
		assertTrue(game.levelover);
		assertFalse(game.gameover);
	}

	@Test
	public void leavingShopBelowOldTargetOpensNextLevel() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.openShop(700, 2);
		// Offer 1 costs 200, leaving 500, below the 650 just reached.
		e.tap(90, 175);
		e.key(Canvas.KEY_NUM5);
		assertEquals(500, game.score);
		// the first paint after leaving is a timer paint
		while (game.gc % 12 != 10) {
			e.paint(1);
		}
		e.tap(40, 297);
		e.paint(2);
		assertEquals(2, game.level);
		assertFalse(game.gameover);
		assertFalse(game.levelover);
	}

	@Test
	public void shopPricesPerksAndOfferZones() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		e.openShop(1000, 1);
		// Jewel polish 180, Horseshoe 200, Bomb 65
		assertEquals(5, game.items[0][0]);
		assertEquals(180, game.items[0][2]);
		assertEquals(200, game.items[1][2]);
		assertEquals(65, game.items[2][2]);
		// Taps along y 175 choose by x: 128 and 30 pick offer 0, 181 offer 2; the tap at 200,297
		// then buys offer 0 for 180.
		e.tap(128, 175);
		assertEquals(0, game.sitem);
		e.tap(181, 175);
		assertEquals(2, game.sitem);
		e.tap(30, 175);
		assertEquals(0, game.sitem);
		e.tap(200, 297);
		assertEquals(1000 - 180, game.score);
		e.paint(20);
		e.key(Canvas.KEY_NUM6);
		assertEquals(2, game.sitem);
		e.key(Canvas.KEY_NUM5);
		assertEquals(1000 - 180 - 65, game.score);
		assertTrue(game.cleaner && game.bomb);
		assertFalse(game.hshoe);
		e.tap(40, 297);
		e.paint(2);
		// The bought bomb adds one to the 3 a level starts with, and those 4 carry into level 3
		// while the perks clear.
		assertEquals(4, game.nobomb);
		// bought perks last one level
		e.nextLevel();
		assertEquals(3, game.level);
		assertEquals(4, game.nobomb);
		assertFalse(game.cleaner || game.bomb);
	}

	@Test
	public void keyAndTouchGiveTheSameResult() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		int mx = game.mx;
		e.key(Canvas.KEY_NUM6);
		e.tap(190, 247);
		assertEquals(mx + 10, game.mx);
		e.tap(50, 247);
		e.key(Canvas.KEY_NUM4);
		assertEquals(mx, game.mx);
		// throw with the shoot button and bomb with the bomb button, as j05 does with 5 and 0
		e.swingTo(265);
		e.tap(120, 248);
		assertEquals(5, e.hook());
		e.tap(120, 292);
		assertEquals(2, game.nobomb);
		e.haul();
		assertEquals(2, game.place[5][3]);
		assertEquals(0, game.score);
		e.tap(30, 305);
		e.waitFor(e.midlet.intro);
		assertEquals("submenu", e.midlet.intro.Menupage);
	}

	@Test
	public void bombedBoxBlowsUpAndFreesRope() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		while (game.level < 6) {
			e.nextLevel();
		}
		assertEquals(-1, game.place[14][2]);
		int score = game.score;
		// saveno is set to boxno as the bomb on a box needs; the blast costs a bomb, pays nothing
		// and leaves saveitem at -1.
		game.saveno = game.boxno;
		onClaw(e, 14, 100);
		e.key(Canvas.KEY_NUM0);
		e.haul();
		assertEquals(2, game.nobomb);
		assertEquals(2, game.place[14][3]);
		assertEquals(score, game.score);
		assertEquals(-1, game.saveitem);
	}

	@Test
	public void levelTenBagGivesMoneyOrPowerUp() throws Exception {
		Emulator e = new Emulator();
		Game game = e.startGame();
		while (game.level < 9) {
			e.nextLevel();
		}
		// the Horseshoe makes the first bag a power-up
		e.openShop(game.target, 1);
		e.key(Canvas.KEY_NUM6);
		e.key(Canvas.KEY_NUM5);
		assertTrue(game.hshoe);
		e.key(-6);
		e.paint(2);
		assertEquals(10, game.level);
		assertEquals(13, game.place[5][2]);
		// The timer is read after hauling place 1, so a larger timer after the bag can only come
		// from the bag.
		onClaw(e, 1, 11);
		e.haul();
		int timer = game.timer;
		onClaw(e, 5, 11);
		e.haul();
		assertTrue(game.laser || game.rcutter || game.pplug || game.timer > timer);
	}

	@Test
	public void newTopScoreTakesItsPlaceInOrder() throws Exception {
		Emulator e = new Emulator();
		// 250 lands between 300 and 200 and pushes 100 out, and the sixth slot reads back as ---
		// and 0 because only five rows are stored.
		String[] names = {"A", "B", "C", "D", "E", ""};
		int[] scores = {500, 400, 300, 200, 100, 0};
		RMS.writescore(names, scores);
		Game game = e.startGame();
		game.score = 250;
		e.runOutTime();
		e.tap(40, 297);
		e.paint(1);
		e.waitFor(e.midlet.topscore);
		e.midlet.topscore.setString("NEW");
		e.midlet.topscore.commandAction(new Command("OK", Command.OK, 1), e.midlet.topscore);
		RMS.readscore(names, scores);
		assertArrayEquals(new String[] {"A", "B", "C", "NEW", "D", "---"}, names);
		assertArrayEquals(new int[] {500, 400, 300, 250, 200, 0}, scores);
	}
}
