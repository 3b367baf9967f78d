/*
 * Runs a 240x320 mining game on a MIDP Canvas. Each paint call first advances the state by one
 * step and then draws it, showing one of a pause overlay, the shop or casino, a level-over screen,
 * a game-over screen or the play field. On the field a claw swings while caught is 0, extends
 * while it is 1 and retracts while it is 2, and it hooks rows of the place table that initLevel
 * fills; Reset clears per-level state and reset_r clears per-run state. Key and pointer handlers
 * mostly set flags such as left, right and fire, which the next paint reads and clears. A few
 * handlers, such as the bomb and roll-back inputs and the screen-switching keys, change state
 * directly. Sprites are cut from sheets with the *_pos tables by setting a clip and offsetting the
 * image, and most such draws are followed by a clip reset to the whole screen.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Game is the MIDP Canvas for play. Its constructor sets the starting state, and showNotify loads
 * the images each time the canvas is shown.
 * <p>
 * Canvas holding the game state. Each paint call both advances the state by one step and redraws,
 * so game speed follows the paint rate. gc counts paint calls and most periods are gc modulo a
 * number.
 */
public class Game extends Canvas implements Const {

    /**
     * The owning midlet supplies the shared button images in midlet.intro, the players passed to
     * stopSound, and the display that End, the menu keys and the menu button switch to.
     */
    GoldMiner_touch midlet;
    public static FP fp;
    /**
     * Set to 176 and 208. The field code uses W+64, which is 240, as the full screen width, and H
     * as the top of the control strip drawn under the field.
     */
    int W, H;
    /**
     * Runs from 1 to 12. initLevel, the background loader and the theme colours all switch on it,
     * and it is incremented only when the player leaves the shop after a level-over screen.
     */
    int level;
    /**
     * While pause is true, paint draws only the PAUSED text and does not advance gc, so every
     * timer and animation stops; sound gates the stopSound calls.
     */
    boolean pause = false, sound = true;
    /**
     * score is the player's money: catches add to it, and shop purchases and casino bets subtract
     * from it. escore holds one catch's earning until its flying number reaches the HUD, gc counts
     * unpaused paints, and gameend is set to 1 by End.
     */
    int score = 0, gameentered = 0, gameend = 0, gc, escore;
    Image miner; //miner image
    Image element; //elements image
    Image claw; //claw image
    Image shop_man; //shop_man image
    Image table; //table image
    Image table_base; //table_base image
    Image shop_item; //shop_item image
    Image claw_bg;
    Image leveloverbg, gameoverbg, overboard, gmover, blast, box, pig, donkey, pig_f, donkey_f;
    Image hud, digit_spr, digit_spr1, digit_spr2, digit_spr3, cas_arr, uhv, arrleft, arrright, btnleft, btnright, btnshoot, btnrolbck, btnbomb, btnstart, btnshop, btnexit, btnspin,btnmenu,larrow,rarrow;
    /**
     * Score needed to pass the level, set by initLevel. Reset sets it to 0, and the next play
     * paint sets it again through initLevel.
     */
    int target;
    Random rnd;
    /**
     * mx and my place the miner; cx, cy and cx1, cy1 anchor the upper and lower claw pieces, and
     * cfx, cfy offset the 5x5 hook probe from the claw. caught is the claw phase (0 swinging, 1
     * extending, 2 retracting), rad is the rope length in pixels and angle is the swing direction
     * in degrees. wx, wx1 and wy place two 2x2 dots that circle as wrot turns while the miner
     * walks.
     */
    int mx, my, myfact, mycnt, cx, cy, cx1, cy1, cfx, cfy, minertaken, initcnt, gcnt, caught, startx, starty, destx, desty, wx, wx1, wy, wrot, wrot1, ccnt, cimgno, rad, bmrad;
    /**
     * timer counts down once every 12 paints. saveitem is the place index on the claw or -1,
     * dsaveitem is the index the donkey carries, sitem is the selected shop slot and nobomb is the
     * number of bombs left.
     */
    int speed, timer, ocnt, gocnt, shcnt, saveitem, bcnt, sposx, sposy, bxcnt, boxno, saveno, pigcnt, pigno, pdir, pigcnt1, pigno1, pdir1, doncnt, dno, ddir, donkx, donky, bugcnt, dsaveitem, noscore, sitem, itemcnt, savesitem, saveblastitem, rot, cascnt, casitem, casrnd, rotcnt, cscore, nobomb, shopcnt, rndcnt, scx, scy, scocnt, moneygen, bagno, powerno, pigspeed, donkspeed, bugspeed, fcnt, firecnt, fx, fy, tscrolly, tpress, goldcnt, saveitemfont;
    /**
     * Five sparkle slots. star_rnd holds the place index a sparkle sits on, -1 once that entry is
     * hooked and 500 for a parked slot; star_arr is the frame counter, and starx, stary give the
     * sparkle position, with -50 meaning off screen.
     */
    int[] starx = new int[5], stary = new int[5], star_arr = new int[5], star_rnd = new int[5];
    /**
     * One row per shop slot. Column 0 is an item code 0..7 (the row index into item_txt and
     * shop_item_pos), column 1 is -1 until the item is bought and then equals column 0, and column
     * 2 is the price.
     */
    int[][] items = new int[3][3];
    int[] casx = new int[8], casy = new int[8], rottxt = new int[8];
    /**
     * One row per bug entry: [0] is the hop step, [1] the direction (0 right, 1 left), [2] and [3]
     * the starting x and y, and [4] is 1 while a crossing is under way. paint indexes it with
     * place indices, so bug entries must be the first rows of place.
     */
    int[][] bug_anim;
    /**
     * In degrees. linex uses cos(angle) and liney uses sin(-angle), so with y growing downward,
     * 270 points straight down, 195 points left and slightly down, and 345 points right and
     * slightly down.
     */
    int angle;
    /**
     * linex and liney are the rope end relative to the pivot at (mx+66, my). laserx, lasery extend
     * a 200 px beam from that end, and bmx, bmy place the thrown bomb along the rope.
     */
    int linex, liney, laserx, lasery, bmx, bmy;
    boolean gameover, levelover, next;
    /**
     * left, right, up, down and fire are input flags, and bck is the swing direction. pgen, pgen1
     * and dgen let the two pigs and the donkey make one crossing each. laser, rcutter and pplug
     * are the exclusive claw modes won from bags; hshoe through cleaner, casino and bomb are shop
     * purchases. roll and dontroll drive the casino wheel, and shoot, tbomb, tmenu, tsel and skt
     * light up pressed touch buttons.
     */
    boolean left, right, fire, up, down, chkcol, shop, bck, pgen, pgen1, dgen, bgen, dchkcol, ddetect, starup, rcutter, pplug, laser, scoanim, hshoe, power, clock, rope, hammer, cleaner,
            casino, bomb, roll, dontroll, fireflag, shoot, tbomb, tmenu, tsel, skt;
    Image[] shop_logo = new Image[2], button = new Image[2], bg;
    Image[] star = new Image[8];
    Image[] casximg = new Image[4], cas_txt = new Image[3];
    /**
     * Indexed by item code 0..7, the same code the shop uses for the price in items[i][2] and for
     * the flag a purchase sets. Element 0 of each row is the title and the rest are description
     * lines.
     */
    String[][] item_txt = {{"Horseshoe", "", "Buy this lucky charm to increase", "your chances of getting something",
            "really good out of the bags."},
            {"Power Snacks", "", "This energy snack will help you", "pull objects faster."},
            {"Timer Clock", "", "This will give you 15 extra", "seconds of mining."},
            {"Steel Rope", "", "You will be able to pull heavier", "chunks with the help of this", "steel rope."},
            {"Rock Hammer", "", "Buy rock hammer to earn more", "out of rocks."},
            {"Jewel polish", "", "Jewel polish will give you more", "money from jewels that you", "will collect."},
            {"Casino", "", "Place your bets and try your", "luck to increase your earnings."},
            {"Bomb", "", "You can use these explosives", "to destroy an unwanted catch."}};
    // sprite regions: {x, y, width, height[, id]}
    int[][] miner_pos = {{0, 0, 84, 40}, {84, 0, 26, 29}, {0, 40, 26, 30}, {26, 40, 27, 30}, {53, 40, 26, 30},
            {84, 29, 23, 23}, {0, 70, 8, 12}, {8, 70, 15, 14}, {23, 70, 15, 14}, {38, 70, 22, 15}, {79, 40, 2, 2}};
    /**
     * Indexed by place type code; the fifth column repeats the row index. Types 0-3 and 9-12 count
     * toward goldcnt, 4-8 earn more with hammer, 10-12 earn more with cleaner, 13 is the bag, and
     * for bugs 16-21 the row at type+1 is the frame drawn while moving right. Rows 22-25 are used
     * for debris and the thrown bomb.
     */
    int[][] elements_pos = {{0, 0, 42, 37, 0}, {42, 38, 28, 27, 1}, {100, 74, 20, 19, 2}, {120, 71, 14, 13, 3},
            {42, 0, 62, 38, 4}, {0, 37, 42, 33, 5}, {70, 38, 28, 28, 6}, {98, 55, 22, 19, 7}, {76, 66, 14, 15, 8},
            {104, 0, 34, 31, 9}, {42, 65, 17, 13, 10}, {59, 66, 17, 13, 11}, {98, 39, 17, 13, 12}, {0, 70, 23, 27, 13},
            {90, 66, 8, 8, 14}, {90, 74, 8, 8, 15}, {104, 31, 13, 8, 16}, {120, 63, 13, 8, 17}, {117, 31, 13, 8, 18},
            {115, 39, 13, 8, 19}, {122, 55, 13, 8, 20}, {115, 47, 13, 8, 21}, {45, 79, 20, 19, 22},
            {31, 78, 14, 13, 23}, {23, 83, 8, 8, 24}, {23, 70, 8, 13, 25}};
    /**
     * Lower claw piece frames indexed by cimgno 0..13. Rows 0-6 follow the swing bands, 7-13 are
     * the same bands for the rock cutter, and cimgno 14 does not read this table.
     */
    int[][] claw_dpos = {{19, 25, 13, 9}, {40, 34, 10, 12}, {22, 0, 7, 15}, {0, 45, 6, 15}, {6, 25, 13, 9},
            {51, 41, 10, 12}, {54, 0, 7, 15}, {32, 25, 13, 9}, {18, 34, 10, 12}, {38, 0, 7, 15}, {0, 15, 6, 15},
            {45, 25, 13, 9}, {62, 15, 10, 12}, {6, 0, 7, 15}};
    /**
     * Upper claw piece frames, with the same 14-row indexing as claw_dpos. This piece is drawn
     * after any hooked entry so that it overlaps it.
     */
    int[][] claw_upos = {{6, 53, 15, 7}, {20, 15, 14, 10}, {29, 0, 9, 15}, {0, 30, 6, 15}, {36, 46, 15, 7},
            {48, 15, 14, 10}, {61, 0, 9, 15}, {6, 46, 15, 7}, {6, 15, 14, 10}, {45, 0, 9, 15}, {0, 0, 6, 15},
            {21, 46, 15, 7}, {34, 15, 14, 10}, {13, 0, 9, 15}};
    /**
     * Rows 0..7 are the item sprites by item code, and row 8 is the price plate drawn under each
     * slot.
     */
    int[][] shop_item_pos = {{0, 0, 53, 53}, {53, 0, 32, 53}, {85, 0, 33, 39}, {85, 39, 35, 25}, {118, 0, 33, 32},
            {120, 32, 28, 34}, {151, 0, 43, 42}, {148, 42, 19, 28}, {0, 53, 53, 19}};
    /**
     * Five blast frames drawn by draw_fire; blast counter values 0-1, 2-3, 4-5, 6-7 and 8-11
     * select frames 0 to 4.
     */
    int[][] blast_pos = {{45, 43, 41, 33}, {0, 40, 45, 37}, {0, 0, 46, 40}, {46, 0, 43, 43}, {89, 0, 42, 44}};
    /**
     * Six box frames chosen by boxno. Row 3 is the tallest (34), and boxes are drawn at y +
     * box_pos[3][3] - box_pos[boxno][3] so every frame keeps the same bottom edge; for example,
     * frame 5 (18 high) starts 16 px lower.
     */
    int[][] box_pos = {{19, 34, 19, 25}, {0, 34, 19, 29}, {62, 0, 20, 32}, {0, 0, 30, 34}, {30, 0, 32, 29},
            {38, 32, 35, 18}};
    /**
     * Three pig frames. The first frame's width, 39, also sets how far off screen a pig starts and
     * turns.
     */
    int[][] pig_pos = {{0, 0, 39, 25}, {39, 0, 39, 24}, {78, 0, 39, 25}};
    /**
     * Three donkey frames. The width of 72 sets the off-screen start and turn points, and the
     * donkey's pick-up probe sits at x+60 when it moves right.
     */
    int[][] donkey_pos = {{0, 0, 72, 43}, {72, 0, 72, 43}, {144, 0, 72, 44}};
    /**
     * Bet sizes selected by casitem. A stopped wheel pays 0, 2, 3 or 4 times the chosen bet.
     */
    int[] cas_btns = {100, 250, 500, 1000};
    // sine of 0..90 degrees scaled by 10000
    public static final int[] sinValue = {0, 175, 349, 523, 698, 872, 1045, 1219, 1392, 1564, 1736, 1908, 2079, 2250, 2419, 2588, 2756, 2924, 3090, 3256, 3420, 3584, 3746, 3907, 4067, 4226, 4384, 4540, 4695, 4848, 5000, 5150, 5299, 5446, 5592, 5736, 5878, 6018, 6157, 6293, 6428, 6561, 6691, 6820, 6947, 7071, 7193, 7314, 7431, 7547, 7660, 7771, 7880, 7986, 8090, 8192, 8290, 8387, 8480, 8572, 8660, 8746, 8829, 8910, 8988, 9063, 9135, 9205, 9272, 9336, 9397, 9455, 9511, 9563, 9613, 9659, 9703, 9744, 9781, 9816, 9848, 9877, 9903, 9925, 9945, 9962, 9976, 9986, 9994, 9998, 10000};
    /**
     * Each place row holds x, y, type, state (0 in the field, 1 hooked, 2 taken), a cut flag and a
     * blast frame counter, in that order. Each row is six ints: x, y, a code in column 2, then
     * three entries that every table starts at zero.
     */
    int[][] place;

    /**
     * Sets the same starting values that Reset restores, plus level 1, three bombs, the fonts, the
     * random source and the FP instance. Images are not loaded here; showNotify loads them.
     */
    Game(GoldMiner_touch midle) {
        // The fonts are initialised here, before any paint can call Fontclass.drawMenuString.
        Fontclass.initFontclass();
        fp = new FP();
        rnd = new Random();
        midlet = midle;
        W = 176;
        H = 208;
        level = 1;
        escore = 0;
        mx = 78;
        my = 55;
        myfact = 0;
        mycnt = 0;
        cx = 0;
        cy = 0;
        cx1 = 0;
        cy1 = 0;
        cfx = 0;
        cfy = 0;
        minertaken = 0;
        initcnt = 0;
        gcnt = 0;
        caught = 0;
        startx = 135;
        starty = my;
        // Close to where paint's formula puts these dots at wrot 0, which is mx+26+7 = mx+33,
        // mx+55+7 = mx+62 and my+39.
        wx = mx + 32;
        wx1 = mx + 61;
        wy = my + 39;
        wrot = 0;
        wrot1 = 0;
        ccnt = 0;
        // Frame 3 is the straight-down claw. The first swing paint replaces it with the frame for
        // the current angle band.
        cimgno = 3;
        // 195 is the left end of the swing, so the claw first moves right from here.
        angle = 195;
        linex = 0;
        liney = 0;
        // 11 px is the resting rope length; a retraction ends once rad drops to 11 or below.
        rad = 11;
        bmrad = 0;
        speed = 0;
        ocnt = 0;
        gocnt = 0;
        shcnt = 0;
        saveitem = -1;
        saveblastitem = 0;
        bcnt = 0;
        sposx = 0;
        sposy = 0;
        bxcnt = 0;
        boxno = 0;
        saveno = 0;
        dsaveitem = 0;
        target = 0;
        noscore = 0;
        sitem = 0;
        itemcnt = 0;
        rot = 0;
        cascnt = 0;
        casitem = 0;
        casrnd = 0;
        rotcnt = 0;
        cscore = 0;
        // Three bombs. Reset does not touch nobomb, so bombs carry over from level to level and
        // only reset_r sets them back to 3.
        nobomb = 3;
        shopcnt = 0;
        // Each refreshed sparkle slot takes one from rndcnt, and sparkles are drawn only once it
        // is 0 or less. With five or more gold entries, the first refresh brings it from 6 to 1
        // and the second to -4, so sparkles show from the second refresh.
        rndcnt = 6;
        scx = 0;
        scy = 0;
        // Any value above 0 means no earning is waiting. The end of the score animation sets it to
        // 0; paint then adds escore and sets it to 1. The level-end test needs it above 0, so a
        // pending earning is counted before the score is compared.
        scocnt = 100;
        moneygen = 0;
        bagno = 0;
        powerno = 0;
        // Movers travel 2 px per paint.
        pigspeed = 2;
        donkspeed = 2;
        bugspeed = 2;
        fy = 0;
        fx = 0;
        firecnt = 0;
        fcnt = 0;
        tpress = 0;
        tscrolly = 0;
        goldcnt = 0;
        saveitemfont = 0;
        for (int i = 0; i < 8; i++) {
            casx[i] = 0;
            casy[i] = 0;
        }
        rottxt[0] = 115;
        rottxt[1] = 208;
        rottxt[2] = 300;
        rottxt[3] = 0;
        rottxt[4] = 140;
        rottxt[5] = 225;
        rottxt[6] = 300;
        rottxt[7] = 20;
        pigcnt = 0;
        pigno = 0;
        pdir = 0;
        pigcnt1 = 0;
        pigno1 = 0;
        // The second pig starts moving left unless initLevel places it at -39, where the scan in
        // paint switches the direction to 0.
        pdir1 = 1;
        doncnt = 0;
        dno = 0;
        ddir = 0;
        donkx = 0;
        donky = 0;
        bugcnt = 0;
        // -50 keeps an unused sparkle off screen.
        for (int i = 0; i < 5; i++) {
            starx[i] = -50;
            stary[i] = -50;
            star_arr[i] = 0;
            star_rnd[i] = 0;
        }
        levelover = false;
        gameover = false;
        next = false;
        up = false;
        down = false;
        fire = false;
        left = false;
        right = false;
        chkcol = false;
        shop = false;
        bck = false;
        bgen = false;
        pgen = false;
        pgen1 = false;
        dgen = false;
        dchkcol = false;
        ddetect = false;
        starup = false;
        rcutter = false;
        pplug = false;
        laser = false;
        fireflag = false;
        scoanim = false;
        skt = false;
        tsel = false;
        tmenu = false;
        tbomb = false;
        shoot = false;
        bomb = false;
        casino = false;
        cleaner = false;
        hammer = false;
        rope = false;
        clock = false;
        power = false;
        hshoe = false;
        roll = false;
        dontroll = false;

    }

    /**
     * Runs each time the canvas is shown and reloads every shared sprite sheet. If a load throws,
     * the exception is printed and the loads after it in this block are skipped, so those fields
     * keep their earlier value or stay null.
     */
    public void showNotify() {
        try {

            miner = Image.createImage("/miner_spr.png");
            element = Image.createImage("/elements_spr.png");
            claw = Image.createImage("/claw_spr.png");
            shop_man = Image.createImage("/shop_man.png");
            table = Image.createImage("/table.png");
            table_base = Image.createImage("/table_base.png");
            claw_bg = Image.createImage("/claw_bg.png");
            gmover = Image.createImage("/gmover.png");
            blast = Image.createImage("/blast_spr.png");
            box = Image.createImage("/box_spr.png");
            pig = Image.createImage("/pig_spr.png");
            donkey = Image.createImage("/donkey_spr.png");
            pig_f = Image.createImage("/pig_spr_f.png");
            donkey_f = Image.createImage("/donkey_spr_f.png");
            hud = Image.createImage("/hud.png");
            digit_spr = Image.createImage("/digit_spr.png");
            digit_spr1 = Image.createImage("/digit_spr1.png");
            digit_spr2 = Image.createImage("/digit_spr2.png");
            digit_spr3 = Image.createImage("/digit_spr3.png");
            btnleft = Image.createImage("/left.png");
            btnright = Image.createImage("/right.png");
            btnshoot = Image.createImage("/shoot.png");
            btnrolbck = Image.createImage("/rollback.png");
            btnbomb = Image.createImage("/bomb.png");
            btnstart = Image.createImage("/start.png");
            btnshop = Image.createImage("/shop.png");
            btnexit = Image.createImage("/exit.png");
            btnspin = Image.createImage("/spin.png");
            btnmenu = Image.createImage("/menu.png");
            larrow = Image.createImage("/larrow.png");
            rarrow = Image.createImage("/rarrow.png");
            // Files star0.png to star7.png fill the eight sparkle frames.
            for (int i = 0; i < 8; i++) {
                star[i] = Image.createImage("/star" + i + ".png");
            }
            // shop_logo and button both have two entries, so one loop bound serves both arrays.
            for (int i = 0; i < shop_logo.length; i++) {
                shop_logo[i] = Image.createImage("/shop_logo" + i + ".png");
                button[i] = Image.createImage("/button" + i + ".png");
            }

        } catch (Exception e) {
            System.out.println("Exception caught " + e);
        }
    }

    public void hideNotify() {
    }

	/**
	 * Runs one game step and draws one frame per call. The level-over, game-over and shop screens
	 * are driven by flags that the input handlers set. Images for each screen are loaded on that
	 * screen's first paint and released when another screen no longer needs them, with System.gc
	 * called around the swaps.
	 */
	public void paint(Graphics g){
		if(!pause){
			// All periodic work below, such as the 12-paint timer, mover starts and sparkle
			// refreshes, is keyed on gc, so pausing freezes all of it.
			gc++;
			if(!shop){
				// gcnt is 0 only on the first play paint after the constructor or Reset, so
				// setting the timer, adding the bomb bonus and the stopSound call happen once per
				// level.
				if(gcnt==0){
					if(clock){
						timer=75;
					}else{
						timer=60;
					}
					// The bomb purchase adds one bomb for the level; the shop clears the bomb flag
					// on its next visit.
					if(bomb){
						nobomb++;
					}
					if(sound){
						stopSound(midlet.intros);
					}
					gcnt++;
				}
				// The timer step and level-end check run every 12 paints. A level ends only when
				// the timer is 0, no flying number is on screen and scocnt shows any earning has
				// been added. Below level 12 the score is compared with target: on level 1, 700
				// against 650 ends in levelover and 600 ends in gameover. Level 12 always ends in
				// gameover.
				if(gc%12==0){
					if(timer>0)
						timer--;
					// This test keeps running on the level-over screen, so every 12 paints it sets
					// levelover again and zeroes ocnt; the null checks below stop the images from
					// being loaded twice.
					if(timer==0 && score>=target && !scoanim && scocnt>0 && level<12){
						levelover=true;
						ocnt=0;
					}else if((timer==0 && score<target && !scoanim && scocnt>0 && !gameover && !levelover) ||
					(level==12  && timer==0 && !scoanim && scocnt>0 && !gameover)){
						gameover=true;
						gocnt=0;
					}
				}
				// The level-over screen loads its three images on its first paint, then waits for
				// next, which is set when the player leaves the shop.
				if(levelover){
					if(ocnt==0){
						// The collector runs before the large level-over images are created.
						System.gc();
						try{
							if(leveloverbg==null)
								leveloverbg=Image.createImage("/leveloverbg.png");
							if(overboard==null)
								overboard=Image.createImage("/overboard.png");
							if(uhv==null)
								uhv=Image.createImage("/uhv.png");
						}catch(Exception e){
							System.out.println("ex in creating levelover img.."+e);
						}
						ocnt++;
					}
				   // Leaving the shop sets next. The level is incremented here, Reset then clears
				   // per-level state, and initcnt 0 makes the next play paint build the new level.
				   if(next){
					   if(level<12)
						   level++;
					   else if(level==12){
						   gameover=true;
					   }
					// ocnt is 1 after the first level-over paint, so the shop and casino images
					// are released once before the next level.
					if(ocnt==1){
						shop_item=null;
						for(int i=0;i<3;i++){
							cas_txt[i]=null;
						}
						System.gc();
						ocnt++;
					}
					// Reset sets initcnt and gcnt to 0, which makes the next play paint load the
					// backgrounds, rebuild place and restart the timer.
					Reset();
					levelover=false;
					next=false;
				   }else{
					// The sky colour fills the strip above the background image, which is aligned
					// to the bottom of the screen.
					g.setColor(0,204,255);
					if(leveloverbg!=null)
						g.fillRect(0,0,240,320-leveloverbg.getHeight());
					if(leveloverbg!=null)
						g.drawImage(leveloverbg,0,320-leveloverbg.getHeight(),Graphics.LEFT|Graphics.TOP);
					if(overboard!=null)
						g.drawImage(overboard,43,120,Graphics.LEFT|Graphics.TOP);
					if(uhv!=null)
						g.drawImage(uhv,75,137,Graphics.LEFT|Graphics.TOP);
					Fontclass.drawMenuString(g,"Level "+level+" Over",240/2,10,Graphics.LEFT|Graphics.TOP,0,Fontclass.MenuFont1);
					// The chain places the glyph that follows the ten digits in digit_spr. Every
					// branch offsets the image so the 11x14 clip shows source x 110, row y 14, and
					// moves the glyph left as the score gains digits; for example, a score of 5
					// puts it at x 116 and 5000 puts it at x 104.
					g.setClip(0,-12,240,320+12);
					if(score<10){
						g.setClip(120-4,193,11,14);
						g.drawImage(digit_spr,120-114,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<100){
						g.setClip(120-8,193,11,14);
						g.drawImage(digit_spr,120-118,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<1000){
						g.setClip(120-12,193,11,14);
						g.drawImage(digit_spr,120-122,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<10000){
						g.setClip(120-16,193,11,14);
						g.drawImage(digit_spr,120-126,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<100000){
						g.setClip(120-23,193,11,14);
						g.drawImage(digit_spr,120-133,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<1000000){
						g.setClip(120-28,193,11,14);
						g.drawImage(digit_spr,120-138,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<10000000){
						g.setClip(120-35,193,11,14);
						g.drawImage(digit_spr,120-145,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<100000000){
						g.setClip(120-44,193,11,14);
						g.drawImage(digit_spr,120-154,179,Graphics.LEFT|Graphics.TOP);
					}else if(score<1000000000){
						g.setClip(120-48,193,11,14);
						g.drawImage(digit_spr,120-158,179,Graphics.LEFT|Graphics.TOP);
					}
					// checkDigit adds its own width offset, and scores of 100000000 and up start
					// 10 px further right.
					if(score<1000000)
						checkDigit(g,score,1,120,193,0);
					else if(score<100000000)
						checkDigit(g,score,1,120,193,0);
					else
						checkDigit(g,score,1,120+10,193,0);
					// The big left button shows the shop label here; releasing a touch over it, or
					// pressing one of the keys handled with KEY_STAR, opens the shop.
					g.drawImage(midlet.intro.btn_big,5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					g.drawImage(btnshop,5+22,320-btnshop.getHeight()-16,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
				   }
				} else if(gameover){
					if(gocnt==0){
						try{
							if(gameoverbg==null)
							    gameoverbg=Image.createImage("/gameoverbg.png");
							if(overboard==null)
							    overboard=Image.createImage("/overboard.png");
						}catch(Exception e){
							System.out.println("ex in creating gameover img.."+e);
						}
						gocnt++;
					}
					// End hands the display to the menu or the high-score screen, so this canvas
					// is no longer shown.
					if(fire){
						if(sound)
						    stopSound(midlet.loses);
						End();
						fire=false;
					}else{
						g.setColor(0,0,0);
						g.fillRect(0,0,240,320);
						g.drawImage(gameoverbg,0,320-gameoverbg.getHeight(),Graphics.LEFT|Graphics.TOP);
						g.drawImage(overboard,43,115,Graphics.LEFT|Graphics.TOP);
						g.drawImage(gmover,73,132,Graphics.LEFT|Graphics.TOP);
						// Same glyph placement as on the level-over screen, 5 px higher, again
						// showing source x 110, row y 14.
						if(score<10){
							g.setClip(120-4,188,11,14);
							g.drawImage(digit_spr,120-114,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<100){
							g.setClip(120-8,188,11,14);
							g.drawImage(digit_spr,120-118,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<1000){
							g.setClip(120-12,188,11,14);
							g.drawImage(digit_spr,120-122,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<10000){
							g.setClip(120-16,188,11,14);
							g.drawImage(digit_spr,120-126,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<100000){
							g.setClip(120-23,188,11,14);
							g.drawImage(digit_spr,120-133,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<1000000){
							g.setClip(120-28,188,11,14);
							g.drawImage(digit_spr,120-138,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<10000000){
							g.setClip(120-35,188,11,14);
							g.drawImage(digit_spr,120-145,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<100000000){
							g.setClip(120-44,188,11,14);
							g.drawImage(digit_spr,120-154,174,Graphics.LEFT|Graphics.TOP);
						}else if(score<1000000000){
							g.setClip(120-48,188,11,14);
							g.drawImage(digit_spr,120-158,174,Graphics.LEFT|Graphics.TOP);
						}
						if(score<1000000)
							checkDigit(g,score,1,120,188,0);
						else if(score<100000000)
							checkDigit(g,score,1,120,188,0);
						else
							checkDigit(g,score,1,120+10,188,0);
						g.drawImage(midlet.intro.btn_big,5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
						g.drawImage(midlet.intro.btnconti,5+6,320-midlet.intro.btnconti.getHeight()-16,Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
					}
				}else if(!levelover && !gameover){
					// The field is drawn 12 px lower, which is why every clip reset uses y -12 and
					// height 332 to cover the whole 320-pixel screen.
					g.translate(0,12);
					// A pig or donkey crossing starts at these multiples of gc and ends when the
					// mover reaches the far edge, where its flag is cleared. Between crossings the
					// mover is neither moved nor drawn.
					if(gc%20==0){
					if(!pgen)
					    pgen=true;
					}
					if(gc%40==0){
						if(!pgen1)
						    pgen1=true;
					}
					if(gc%35==0){
						if(!dgen)
						    dgen=true;
					}
					// Each bug starts a crossing when gc reaches a multiple of its period. With
					// three bugs the periods are 15, 30 and 50; otherwise they are 15, 30, 45 and
					// so on by bug row.
					if(bug_anim!=null){
						for(int j=0;j<bug_anim.length;j++){
							if(bug_anim.length==3){
								if(gc%(15)==0)
									bug_anim[0][4]=1;
								if(gc%(30)==0)
									bug_anim[1][4]=1;
								if(gc%(50)==0)
									bug_anim[2][4]=1;
							}else{
								if(gc%(15*(j+1))==0)
									bug_anim[j][4]=1;
							}
						}
					}
				    // initcnt 0 marks the first play paint of a level. The level-over images are
				    // released, the theme's background images are loaded, initLevel fills place,
				    // and one scan sets mover directions, counts bugs and counts gold entries.
				    if(initcnt==0){
				    	if(leveloverbg!=null)
				    	    leveloverbg=null;
				    	if(overboard!=null)
				    	    overboard=null;
				    	try{
				    		// Five themes are shared among the levels. Each case loads as many
				    		// images as its drawing code below reads: five for levels 1, 6 and 12
				    		// and for levels 3, 7 and 11, and four for the others.
				    		switch(level){
						        case 1:
						        case 6:
						        case 12:
						        	bg=new Image[5];
						        	for(int i=0;i<bg.length;i++){
					    				bg[i]=Image.createImage("/bg/j"+(i+1)+".png");
					    			}
					    			break;
						        case 2:
						        case 8:
						        	bg=new Image[4];
						        	for(int i=0;i<bg.length;i++){
					    				bg[i]=Image.createImage("/bg/s"+(i+1)+".png");
					    			}
					    			break;
						        case 3:
						        case 7:
						        case 11:
						        	bg=new Image[5];
						        	for(int i=0;i<bg.length;i++){
					    				bg[i]=Image.createImage("/bg/d"+(i+1)+".png");
					    			}
					    			break;
						        case 4:
						        case 10:
						        	bg=new Image[4];
						        	for(int i=0;i<bg.length;i++){
					    				bg[i]=Image.createImage("/bg/sn"+(i+1)+".png");
					    			}
					    			break;
						        case 5:
						        case 9:
						        	bg=new Image[4];
						        	for(int i=0;i<bg.length;i++){
					    				bg[i]=Image.createImage("/bg/g"+(i+1)+".png");
					    			}
						        	break;
				    		}
				    	}catch(Exception e){
				    		System.out.println("ex in creating bg img if level "+level+" "+e);
				    	}
			    		initLevel();
				    	// Movers take their direction from their start x. At -39 (pig) or -72
				    	// (donkey) they move right with direction 0, and at W they move left with
				    	// direction 1. Any other start keeps the value Reset set; for example, the
				    	// level-7 pig 101 at x 279 keeps pdir1 at 1.
				    	for(int i=0;i<place.length;i++){
							if(place[i][2]==100){
								if(place[i][0]==-pig_pos[0][2])
									pdir=0;
								else if(place[i][0]==W)
									pdir=1;
							}else if(place[i][2]==101){
								if(place[i][0]==W)
									pdir1=1;
								else if(place[i][0]==-pig_pos[0][2])
									pdir1=0;
							}else if(place[i][2]==200){
								if(place[i][0]==-donkey_pos[0][2])
									ddir=0;
								else if(place[i][0]==W)
									ddir=1;
								// donkx and donky feed the donkey's pick-up probe.
								donkx=place[i][0];
								donky=place[i][1];
							}else if((place[i][2]>=16) && (place[i][2]<=21)){
								bugcnt++;
							}
							// Types 0-3 and 9-12 are the entries sparkles may sit on; goldcnt
							// drops when one of them is hooked.
							if((place[i][2]>=0 && place[i][2]<=3) || (place[i][2]>=9 && place[i][2]<=12)){
								goldcnt++;
							}
						}
				    	// Rows are filled from place[0] to place[bugcnt-1], which is where
				    	// initLevel puts the bug entries. A start at -width sets direction 0 and a
				    	// start at W sets direction 1; other starts, such as x 240, keep 0.
				    	if(bugcnt>0){
				    		bug_anim=new int[bugcnt][5];
				    		for(int j=0;j<bug_anim.length;j++){
				    			bug_anim[j][0]=0;//bug_cnt
					    		if(place[j][0]==-elements_pos[place[j][2]][2]){
					    			bug_anim[j][1]=0;//dir
					    		}else if(place[j][0]==W){
					    			bug_anim[j][1]=1;//dir
					    		}
					    		bug_anim[j][2]=place[j][0];//savex
					    		bug_anim[j][3]=place[j][1];//savey
					    		bug_anim[j][4]=0;//anim_flag
				    		}
				    	}
				        initcnt++;
				    }
					// Every 20 paints the sparkles move. With five or more gold entries, all five
					// slots get a new distinct entry from genStarRnd and a random frame 0..7. With
					// fewer, slot goldcnt is parked at 500 first, and every slot not at 500 is
					// picked again.
					if(gc%20==0){
				    	if(goldcnt>=5){
				    		for(int i=0;i<star_rnd.length;i++){
								star_rnd[i]=genStarRnd(i);
								star_arr[i]=Math.abs(rnd.nextInt()%8);
								rndcnt--;
							}
				    	}else{
				    		// With no gold entries left nothing is picked again, and the old slots
				    		// keep their values.
				    		if(goldcnt>0){
					    		star_rnd[goldcnt]=500;
					    		for(int i=0;i<star_rnd.length;i++){
					    			if(star_rnd[i]!=500){
					    				star_rnd[i]=genStarRnd(i);
										star_arr[i]=Math.abs(rnd.nextInt()%8);
										rndcnt--;
					    			}
					    		}
					    	}
				    	}
					}
	    			// Walking and launching happen only while the claw rests. left moves the miner
	    			// 5 px per paint down to mx -42, half the body off screen, and turns wrot up
	    			// by 15, wrapping 360 to 0; right moves it while mx+84 < 240 and turns wrot
	    			// down.
	    			if(left){
				    	if(caught==0){
				  		    if(mx>-miner_pos[0][2]/2)
				  		    	mx-=5;
				    		if(wrot<360)
				    			wrot+=15;
				    		else
				    			wrot=0;						 
				    	}
		    		}else if(right){
		    			if(caught==0){
				    		if(mx+miner_pos[0][2]<W+64)
				    		    mx+=5;
				    		if(wrot>0)
				  		        wrot-=15;
				  		    else
				  		    	wrot=360;	
		    			}
		    		}else if(fire){
				        // fire is cleared whether or not it launched, so one press gives at most
				        // one launch, and a press while the claw is out is dropped.
				        if(caught==0){
				       	    caught=1;
				        }
				        fire=false;
		    		}
		    		// The dot positions change only while walking, so they stay put while the claw
		    		// is out.
		    		if((left || right) && caught==0){
		    			wx=mx+26+7*cos(wrot)/10000;
		    			wx1=mx+55+7*cos(wrot)/10000;
		    			wy=my+39+7*sin(-wrot)/10000;
		    		}
					if(caught==0){
						// The laser offsets are recomputed only while swinging; the beam is drawn
						// 200 px long from the rope end.
						if(laser){
							laserx=200*cos(angle)/10000;
							lasery=200*sin(-angle)/10000;
						}
						// linex, liney are the rope end at length rad along angle, using the
						// 10000-scaled values of sinValue; for example, rad 11 at angle 270 gives
						// (0, 11).
						linex=rad*cos(angle)/10000;
						liney=rad*sin(-angle)/10000;
						// angle steps by 5 per paint between 195 and 345. It rises until it
						// reaches 345, then bck keeps it falling until it is back at 195, for 60
						// paints per full swing.
						if(angle<345 && !bck){
							angle+=5;
							bck=false;
						}else if(angle>=195){
							angle-=5;
							if(angle==195)
								bck=false;
							else
								bck=true;
						}
						// Seven angle bands pick the frame: normal frames 0..6, rock-cutter frames
						// 7..13, and 14 for the power plug. Angles are always multiples of 5, so
						// 270 hits its own band; at 345 no band matches and the frame from 340
						// stays.
						if(angle>=195 && angle<= 220){
							if(rcutter)
							    cimgno=11;
							else if(pplug)
								cimgno=14;
							else
							    cimgno=4;
						}else if(angle>220 && angle<=245){
							if(rcutter)
								cimgno=12;
							else if(pplug)
								cimgno=14;
							else
								cimgno=5;
						}else if(angle>245 && angle<=269){
							if(rcutter)
								cimgno=13;
							else if(pplug)
								cimgno=14;
							else
								cimgno=6;
						}else if(angle==270){
							if(rcutter)
								cimgno=10;
							else if(pplug)
								cimgno=14;
							else
								cimgno=3;
						}else if(angle>=271 && angle<=295){
							if(rcutter)
								cimgno=9;
							else if(pplug)
								cimgno=14;
							else
								cimgno=2;
						}else if(angle>=296 && angle<=320){
							if(rcutter)
								cimgno=8;
							else if(pplug)
								cimgno=14;
							else
								cimgno=1;
						}else if(angle>320 && angle<345){
							if(rcutter)
								cimgno=7;
							else if(pplug)
								cimgno=14;
							else
								cimgno=0;
						}
						// Each frame pair sets the upper anchor cx, cy, the lower anchor cx1, cy1
						// and the probe offset cfx, cfy. Frame 14 draws a single piece, so only
						// cx, cy and the angle-dependent probe offset are set for it.
						switch(cimgno){
							case 0:
							case 7:
								cx=mx+65;
								cy=my-4;
								cy1=my;
							    cx1=cx;
							    cfx=8;
							    cfy=6;
							    break;
							case 1:
							case 8:
								cx=mx+65;
								cy=my-3;
								cy1=my-1;
							    cx1=cx;
							    cfx=5;
							    cfy=8;
							    break;
							case 2:
							case 9:
								cx=mx+58+claw_dpos[cimgno][2];
								cy=my-1;
								cx1=mx+61;
							    cfx=1;
								cy1=cy;
								cfy=10;
								break;
							case 3:
							case 10:
								cx=mx+60+claw_dpos[cimgno][2];
								cy=my-2;
								cx1=mx+60;
								cy1=cy;
								cfx=-3;
								cfy=8;
								break;
							case 4:
							case 11:
								cx=mx+65-claw_dpos[cimgno][2];
								cy=my-4;
								cx1=mx+54;
								cy1=my;
								cfy=5;
								cfx=5;
								break;
							case 5:
							case 12:
								cx=mx+63-claw_dpos[cimgno][2];
								cy=my-4;
								cx1=mx+57;
								cy1=my-2;
								cfx=4;
								cfy=8;
								break;
							case 6:
							case 13:
								cx=mx+64-claw_dpos[cimgno][2];
								cy=my-2;
								cx1=mx+64;
								cy1=cy;
								cfx=4;
								cfy=10;
								break;
							case 14:
								cx=mx+59;
								cy=my+1;
								if(angle>=195 && angle<= 220){
									cfx=1;
									cfy=6;
								}else if(angle>220 && angle<=245){
									cfx=2;
									cfy=7;
								}else if(angle>245 && angle<=269){
									cfx=4;
									cfy=7;
								}else if(angle==270){
									cfx=4;
									cfy=7;
								}else if(angle>=271 && angle<=295){
									cfx=5;
									cfy=7;
								}else if(angle>=296 && angle<=320){
									cfx=6;
									cfy=7;
								}else if(angle>320 && angle<345){
									cfx=6;
									cfy=6;
								}
								break;
						}
						// A bombed catch sets noscore, which is cleared once the claw rests again.
						if(noscore==1)
							noscore=0;
					}else if(caught==1){
					    // The rope grows 5 px per paint while its end stays within 0 < x < 240 and
					    // y < H in field coordinates. Leaving that area starts an empty retraction
					    // at the same 5 px per paint.
					    speed=5;
					    if((mx+66+linex<W+64 && mx+66+linex>0) && my+liney<H)
					        rad+=speed;
					    else
					    	caught=2;
					    linex=rad*cos(angle)/10000;
					    liney=rad*sin(-angle)/10000;
					}else if(caught==2){
						// Retraction speed depends on the hooked type, and a bombed catch (noscore
						// 1) comes back at 5 px per paint. With nothing hooked, speed keeps its
						// last value, which is 5 from the extension.
						if(saveitem!=-1){
					    if(noscore==1)
					    	speed=5;
					    else{
							// pplug gives the largest speed for every type. A negative speed still
							// shortens the rope by its size: type 4 with no bonus gives -3, or 3
							// px per paint, and with power gives -1, or 1 px per paint.
							switch(place[saveitem][2]){
								case 0:
								case 5:
									if(pplug)
									    speed=4;
									else{
										if(power)
											speed=1;
										else 
									        speed=-1;
									}
								    break;
								case 1:
								case 6:
								case 9:
								case 100:
								case 101:
								case 200:
									if(pplug)
									    speed=6;
									else{
										if(power)
											speed=3;
										else 
									        speed=1;
									}
								    break;
								case 4:
									if(pplug)
									    speed=2;
									else{
										if(power)
											speed=-1;
										else 
									        speed=-3;
									}
								    break;
								default:
									if(pplug)
									    speed=8;
									else{
										if(power)
											speed=5;
										else 
									        speed=3;
									}
								    break;
							}
					      }
						}
						// Both branches shorten the rope by the size of speed, so rad can drop
						// below 11, and the catch is settled on the next paint.
						if(rad>11){
							if(speed<0)
						        rad+=speed;
							else 
								rad-=speed;
						}else if(saveitem!=-1){
							// place[i][4] is 1 while a bomb or the rock cutter is destroying the
							// entry. The claw waits here until the blast code sets [3] to 2 and
							// [4] back to 0, and then the catch settles; a bombed catch has
							// noscore 1 and pays nothing.
							if(place[saveitem][4]==0){
								if(place[saveitem][3]==1)
								    place[saveitem][3]=2;
								// The earning is set in escore here and added to score only after
								// the flying number reaches the HUD.
								if(noscore==0){
									// Taking the type-90 entry, the miner, sets minertaken. That swaps
									// the miner frames and makes type-9 entries catchable.
									if(place[saveitem][2]==90 && place[saveitem][3]==2){
										minertaken=1;
									}
									// The flying number starts at the claw anchor.
									scoanim=true;
									scx=cx;
									scy=cy;
								switch(place[saveitem][2]){
									// A box pays 50 if it is pulled in while boxno is 0 and 200
									// otherwise. boxno is the current box frame, which is 0 for
									// bxcnt 0-1 and 28-39, so the payout depends on the animation
									// timing.
									case -1:
										if(boxno==0)
										    escore=50;
										else
											escore=200;
										saveitemfont=3;
										break;
								   case 0:
									   escore=200;
									   saveitemfont=3;
								       break;
								   case 1:
									   escore=150;
									   saveitemfont=3;
								       break;
								   case 2:
									   escore=100;
									   saveitemfont=3;
								       break;
								   case 3:
									   escore=50;
									   saveitemfont=3;
								       break;
								   // Rocks pay only while the rock cutter is off; with it on,
								   // escore keeps its value, which is 0 once the previous earning
								   // has been added. Hammer adds 20 to every rock; for example,
								   // type 7 pays 30 instead of 10.
								   case 4:
									   if(!rcutter){
										   if(hammer)
											   escore=45;
										   else
											   escore=25;
										   saveitemfont=2;
									   }
								       break;
								   case 5:
									   if(!rcutter){
										   if(hammer)
											   escore=40;
										   else
											   escore=20;
										   saveitemfont=2;
									   }
								       break;
								   case 6:
									   if(!rcutter){
										   if(hammer)
											   escore=35;
										   else
											   escore=15;
										   saveitemfont=2;
									   }
								       break;
								   case 7:
									   if(!rcutter){
										   if(hammer)
											   escore=30;
										   else
											   escore=10;
										   saveitemfont=2;
									   }
								       break;
								   case 8:
									   if(!rcutter){
										   if(hammer)
											   escore=25;
										   else
											   escore=5;
										   saveitemfont=2;
									   }
								       break;
								   // Type 9 pays 1000 and can only be hooked after minertaken is
								   // 1.
								   case 9:
									   escore=1000;
									   saveitemfont=3;
								       break;
							       // Jewel polish adds 150 to each of types 10-12.
							       case 10:
							    	   if(cleaner)
										   escore=650;
									   else
										   escore=500;
									   saveitemfont=3;
							    	   break;
							       case 11:
							    	   if(cleaner)
										   escore=550;
									   else
										   escore=400;
									   saveitemfont=3;
							    	   break;
							       case 12:
							    	   if(cleaner)
										   escore=450;
									   else
										   escore=300;
									   saveitemfont=3;
							    	   break;
							       case 13:
							    	   // On levels 1-2 bags pay 50..249, or 100..299 with the
							    	   // horseshoe, because Math.abs of nextInt()%200 lies in
							    	   // 0..199.
							    	   if((level==1) || (level==2)){ 
							    		   if(hshoe)
							    		        escore=100+Math.abs(rnd.nextInt()%200);
							    		   else
											    escore=50+Math.abs(rnd.nextInt()%200);
							    	   }else if(level>=3){
							    		   // From level 3 on, the first bag is a power-up with the
							    		   // horseshoe and a coin flip without it. Later bags
							    		   // alternate between money and power-up, except that
							    		   // with the horseshoe every bag after a power-up is a
							    		   // power-up too.
							    		   if(moneygen==0){
							    			   if(hshoe)
							    				   bagno=1;
												else
													bagno=Math.abs(rnd.nextInt()%2);
							    			   moneygen=1;
							    		   }else if(moneygen==1){
							    			   if(bagno==0)
							    			       bagno=1;
							    			   else if(bagno==1){
							    				   if(hshoe)
						    				           bagno=1;
												   else
								                       bagno=0;
							    			   }
							    		   }
							    		   if(bagno==0){
							    			   if(hshoe)
							    			       escore=100+Math.abs(rnd.nextInt()%200);
							    			   else
							    		           escore=50+Math.abs(rnd.nextInt()%200);
							    		   }else if(bagno==1){
							    			    // A power-up pays nothing. powerno 0 is laser, 1
							    			    // rcutter, 2 adds 14 timer ticks and 3 pplug; the
							    			    // three claw modes are kept exclusive. The range
							    			    // grows with level: 0..1 up to level 5, 0..2 on 6-8,
							    			    // always 1 on 9, 0..3 on 10-12.
							    			    escore=0;
							    			   if(level<=5)
							    				   powerno=Math.abs(rnd.nextInt()%2);
							    			   else if(level<=8)
							    				   powerno=Math.abs(rnd.nextInt()%3);
							    			   else if(level==9)
							    				   powerno=1;
							    			   else
							    				   powerno=Math.abs(rnd.nextInt()%4);
							    			   
							    			   if(powerno==0){
							    				   laser=true;
							    				   if(rcutter)
							    				       rcutter=false;
							    				   if(pplug)
							    				       pplug=false;
							    			   }else if(powerno==1){
							    				   rcutter=true;
							    				   if(laser)
							    				       laser=false;
							    				   if(pplug)
							    				       pplug=false;
							    			   }else if(powerno==2){
							    				   timer+=14;
							    			   }else if(powerno==3){
							    				   pplug=true;
							    				   if(laser)
							    				       laser=false;
							    				   if(rcutter)
							    				       rcutter=false;
							    			   }
							    		   }
							    	   }
							    	   saveitemfont=2;
							    	   break;
							       case 16:
							       case 17:
							    	   escore=600;
							    	   saveitemfont=2;
							    	   break;
							       case 18:
							       case 19:
							    	   escore=400;
							    	   saveitemfont=2;
							    	   break;
							       case 20:
							       case 21:
							    	   escore=200;
							    	   saveitemfont=2;
							    	   break;
							       case 100:
							       case 101:
							    	   escore=25;
							    	   saveitemfont=2;
							    	   break;
							       case 200:
							    	   escore=10;
							    	   saveitemfont=2;
							    	   break;
							       // Types without a case, such as 14, 15 and 90, pay nothing;
							       // type 90 has already set minertaken above.
							       default:
							    	   escore=0;
							    	   saveitemfont=2;
							    	   break; 
								}
								}
								// The claw is free again, and the next paint resumes the swing.
								caught=0;
								saveitem=-1;
							}
						}else if(rad<=11)
							caught=0;
						// The rope end follows rad on every retraction paint.
						linex=rad*cos(angle)/10000;
						liney=rad*sin(-angle)/10000;
					}
					// The number moves 10 px per paint toward x 185 and 2 px per paint up until
					// its y is at most the HUD height minus 22. The flight ends only when both
					// targets are reached.
					if(scoanim){
						if(scx<185){
							scx+=10;
							if(scx>185)
								scx=185;
						}else if(scx>185){
							scx-=10;
							if(scx<185)
								scx=185;
						}
						if(scy>hud.getHeight()-22){
							scy-=2;
						}
						if(scx==185 && scy<=hud.getHeight()-22){
							scoanim=false;
							scocnt=0;
						}
					}
					// scocnt 0 means the flight has just ended. escore is added once, scocnt
					// becomes 1 so it is not added again, and powerno -1 hides the power-up label.
					if(!scoanim && scocnt==0){
						score+=escore;
						scocnt++;
						powerno=-1;
						escore=0;
					}
					// Animates and moves the entries still in the field. Each mover kind keeps one
					// shared frame counter, so all boxes show the same frame.
					for(int i=0;i<place.length;i++){
						// bxcnt advances once per paint for each resting box. It runs frames 0, 1,
						// 2, 3 and 4 for two counts each, frame 5 for counts 10-19, back down to 0
						// by count 28, holds 0, and wraps at 40.
						if(place[i][2]==-1 && place[i][3]==0){
							bxcnt++;
							if(bxcnt<2)
								boxno=0;
							else if(bxcnt<4)
								boxno=1;
							else if(bxcnt<6)
								boxno=2;
							else if(bxcnt<8)
								boxno=3;
							else if(bxcnt<10)
								boxno=4;
							else if(bxcnt<20)
								boxno=5;
							else if(bxcnt<22)
								boxno=4;
							else if(bxcnt<24)
								boxno=3;
							else if(bxcnt<26)
								boxno=2;
							else if(bxcnt<28)
								boxno=1;
							else if(bxcnt<30)
								boxno=0;
							if(bxcnt==40){
								bxcnt=0;
								boxno=0;
							}
						}else if(pgen && place[i][2]==100 && place[i][3]==0){
							// A pig cycles through frames 0, 1 and 2 every 5 counts. Moving right,
							// it runs until x reaches 240+39 = 279, then jumps to 240, turns and
							// ends the crossing; moving left, it runs to -39.
							pigcnt++;
							if(pigcnt<5)
								pigno=0;
							else if(pigcnt<10)
								pigno=1;
							else if(pigcnt<15)
								pigno=2;
							if(pigcnt==15){
								pigcnt=0;
								pigno=0;
							}
							if(pdir==0){
								if(place[i][0]<240+pig_pos[0][2]){
									place[i][0]+=pigspeed;
							    }else{
							    	place[i][0]=240;
							    	pdir=1;
							    	pgen=false;
							    }
							}else{
								if(place[i][0]>-pig_pos[0][2]){
									place[i][0]-=pigspeed;
							    }else{
							    	place[i][0]=-pig_pos[0][2];
							    	pdir=0;
							    	pgen=false;
							    }
							}
						}else if(pgen1 && place[i][2]==101 && place[i][3]==0){
							// The second pig uses its own counter and direction but the same path
							// and speed.
							pigcnt1++;
							if(pigcnt1<5)
								pigno1=0;
							else if(pigcnt1<10)
								pigno1=1;
							else if(pigcnt1<15)
								pigno1=2;
							if(pigcnt1==15){
								pigcnt1=0;
								pigno1=0;
							}
							if(pdir1==0){
								if(place[i][0]<240+pig_pos[0][2]){
									place[i][0]+=pigspeed;
							    }else{
							    	place[i][0]=240;
							    	pdir1=1;
							    	pgen1=false;
							    }
							}else{
								if(place[i][0]>-pig_pos[0][2]){
									place[i][0]-=pigspeed;
							    }else{
							    	place[i][0]=-pig_pos[0][2];
							    	pdir1=0;
							    	pgen1=false;
							    }
							}
						}else if(dgen && place[i][2]==200 && place[i][3]==0  ){
							// The donkey cycles through frames 0, 1, 2 and 1 over 20 counts and
							// turns at 240+72 or at -72. Ending a crossing clears ddetect.
							doncnt++;
							if(doncnt<5)
								dno=0;
							else if(doncnt<10)
								dno=1;
							else if(doncnt<15)
								dno=2;
							else if(doncnt<20)
								dno=1;
							if(doncnt==20){
								doncnt=0;
								dno=0;
							}
							if(ddir==0){
								if(place[i][0]<240+donkey_pos[0][2]){
									place[i][0]+=donkspeed;
							    }else{
							    	place[i][0]=240;
							    	ddir=1;
							    	dgen=false;
							    	ddetect=false;
							    }
								donkx=place[i][0];
								// The carried entry moves with the donkey. Once it is past the far
								// edge by its own width, it is marked taken (state 2) and leaves
								// the field for good.
								if(ddetect){
									if(place[dsaveitem][2]==-1){
										if(place[dsaveitem][0]<240+box_pos[boxno][2])
											place[dsaveitem][0]+=donkspeed;
										else
											place[dsaveitem][3]=2;
									}else if(place[dsaveitem][2]==90){
										if(place[dsaveitem][0]<240+miner_pos[3][2])
											place[dsaveitem][0]+=donkspeed;
										else
											place[dsaveitem][3]=2;
									}else{
										if(place[dsaveitem][0]<240+elements_pos[place[dsaveitem][2]][2])
											place[dsaveitem][0]+=donkspeed;
										else
											place[dsaveitem][3]=2;
									}
								}
							}else{
								if(place[i][0]>-donkey_pos[0][2]){
									place[i][0]-=donkspeed;
							    }else{
							    	place[i][0]=-donkey_pos[0][2];
							    	ddir=0;
							    	dgen=false;
							    	ddetect=false;
							    }
								donkx=place[i][0];
								if(ddetect){
									if(place[dsaveitem][2]==-1){
										if(place[dsaveitem][0]>-box_pos[boxno][2])
											place[dsaveitem][0]-=donkspeed;
										else
											place[dsaveitem][3]=2;
									}else if(place[dsaveitem][2]==90){
										if(place[dsaveitem][0]>-miner_pos[3][2])
											place[dsaveitem][0]-=donkspeed;
										else
											place[dsaveitem][3]=2;
									}else{
										if(place[dsaveitem][0]>-elements_pos[place[dsaveitem][2]][2])
											place[dsaveitem][0]-=donkspeed;
										else
											place[dsaveitem][3]=2;
									}
								}
							}
						}else if(bug_anim!=null && ((place[i][2]>=16) && (place[i][2]<=21))
								&& place[i][3]==0 && bug_anim[i][4]==1){
							// A bug hops while crossing. Steps 1-20 raise it 2 px each, steps
							// 21-40 lower it by the same 40 px, and step 41 resets the count, so
							// each hop ends on the starting row.
							bug_anim[i][0]++;
							if(bug_anim[i][1]==0){
								if(place[i][0]<240+elements_pos[place[i][2]][2]){
									place[i][0]+=bugspeed;
									if(bug_anim[i][0]<=20){
										place[i][1]-=2;
									}else{
										if(bug_anim[i][0]<=40){
											place[i][1]+=2;
										}
									}
									if(bug_anim[i][0]==41)
										bug_anim[i][0]=0;
							    }else{
							    	// At the far edge the bug parks just off screen, reverses,
							    	// stops until its next period and gets its saved y back.
							    	place[i][0]=240;
							    	bug_anim[i][1]=1;
							    	bug_anim[i][4]=0;
							    	bug_anim[i][0]=0;
							    	place[i][1]=bug_anim[i][3];
							    }
							}else{
								if(place[i][0]>-elements_pos[place[i][2]][2]){
									place[i][0]-=bugspeed;
									if(bug_anim[i][0]<=20){
										place[i][1]-=2;
									}else{
										if(bug_anim[i][0]<=40){
											place[i][1]+=2;
										}
									}
									if(bug_anim[i][0]==41)
										bug_anim[i][0]=0;
							    }else{
							    	place[i][0]=-elements_pos[place[i][2]][2];
							    	bug_anim[i][1]=0;
							    	bug_anim[i][4]=0;
							    	bug_anim[i][0]=0;
							    	place[i][1]=bug_anim[i][3];
							    }
							}
						}
					}
					// While the donkey crosses without carrying anything, it tests every resting
					// entry that is not a mover or a bug against a 12x12 box 12 px below its top,
					// at x+60 when moving right and at x when moving left.
					if(dgen && !ddetect){
						for(int i=0;i<place.length;i++){
							if(place[i][3]==0 && place[i][2]!=200 && place[i][2]!=100 && place[i][2]!=101 &&
									!(place[i][2]>=16 && place[i][2]<=21)){
								if(!dchkcol){
									if(ddir==0){
										if(place[i][2]==-1)
										    dchkcol=chkrect(g,place[i][0], 
										        place[i][1]+(box_pos[3][3]-box_pos[boxno][3]),
										    	box_pos[boxno][2], box_pos[boxno][3], donkx+60, donky+12, 12, 12);
										else if(place[i][2]==90)
											dchkcol=chkrect(g,place[i][0], place[i][1],
													miner_pos[3][2], miner_pos[3][3], donkx+60, donky+12, 12, 12);
										else
										    dchkcol=chkrect(g,place[i][0], place[i][1],
										    	elements_pos[place[i][2]][2], elements_pos[place[i][2]][3], donkx+60, donky+12, 12, 12);
									}else{
										if(place[i][2]==-1)
										    dchkcol=chkrect(g,place[i][0], 
										        place[i][1]+(box_pos[3][3]-box_pos[boxno][3]),
										    	box_pos[boxno][2], box_pos[boxno][3], donkx, donky+12, 12, 12);
										else if(place[i][2]==90)
											dchkcol=chkrect(g,place[i][0], place[i][1],
													miner_pos[3][2], miner_pos[3][3], donkx, donky+12, 12, 12);
										else
										    dchkcol=chkrect(g,place[i][0], place[i][1],
										    	elements_pos[place[i][2]][2], elements_pos[place[i][2]][3], donkx, donky+12, 12, 12);
									}
								}
								// The first entry found is carried. It is placed at the donkey's
								// front, 57 px ahead of x when moving right or 10 px behind x when
								// moving left, raised 5 px, and the loop stops.
								if(dchkcol){
									dchkcol=false;
									ddetect=true;
									dsaveitem=i;
									if(ddir==0)
										place[dsaveitem][0]=donkx+donkey_pos[0][2]-15;
									else
										place[dsaveitem][0]=donkx-10;
									place[dsaveitem][1]-=5;
									break;
								}
							}
						}
					}
					if(caught==1){
				    	// While extending, the first resting entry touched by the 5x5 probe at the
				    	// tip is hooked and the loop stops there. Type 9 counts only once
				    	// minertaken is 1.
				    	for(int i=0;i<place.length;i++){
				    		if(place[i][3]==0){
				    			if(!chkcol){
						    		if(place[i][2]==-1){
						    		    chkcol=chkrect(g,place[i][0],
						    		    		place[i][1]+(box_pos[3][3]-box_pos[boxno][3]),box_pos[boxno][2],
						    		    		box_pos[boxno][3], cx+linex+cfx, cy+liney+cfy, 5,5);
									}else if(place[i][2]==100){
						    		    chkcol=chkrect(g,place[i][0],place[i][1],pig_pos[pigno][2],
						    		    		pig_pos[pigno][3],cx+linex+cfx, cy+liney+cfy, 5,5);
									}else if(place[i][2]==101){
						    		    chkcol=chkrect(g,place[i][0],place[i][1],pig_pos[pigno1][2],
						    		    		pig_pos[pigno1][3],cx+linex+cfx, cy+liney+cfy,5,5);
									}else if(place[i][2]==200){
						    		    chkcol=chkrect(g,place[i][0],place[i][1],donkey_pos[dno][2],
						    		    		donkey_pos[dno][3],cx+linex+cfx, cy+liney+cfy,5,5);
									}else if(place[i][2]==90){
						    			chkcol=chkrect(g,place[i][0],place[i][1],
						    					miner_pos[3][2],miner_pos[3][3],cx+linex+cfx, cy+liney+cfy,5,5);
						    		}else if(place[i][2]==9 && minertaken==1){
						    			chkcol=chkrect(g,place[i][0],place[i][1],
						    	    		    		elements_pos[place[i][2]][2],
								    		    		elements_pos[place[i][2]][3], cx+linex+cfx, cy+liney+cfy,5,5);
						    		}else if(place[i][2]!=9){
										chkcol=chkrect(g,place[i][0],place[i][1],
											    	elements_pos[place[i][2]][2],
											    elements_pos[place[i][2]][3], cx+linex+cfx, cy+liney+cfy,5,5);
								    }
						    	}
						    	if(chkcol){
						    		place[i][3]=1;//1-collision detected; 2-picked up
							    	saveitem=i;
							    	// Any sparkle on the hooked entry is moved off screen, and its
							    	// slot is set to -1, which the draw loop skips.
							    	for(int x=0;x<star_rnd.length;x++){
							    		if(star_rnd[x]==saveitem){
							    			starx[x]=-50;
							    			stary[x]=-50;
							    	        star_rnd[x]=-1;
							    	        break;
							    		}
							    	}
							    	// With the rock cutter, a rock (type 4-8) is marked for a
							    	// blast and the claw keeps extending instead of retracting;
							    	// any other entry starts the pull.
							    	if(rcutter && (place[i][2]>=4 && place[i][2]<=8)){
							    		place[saveitem][4]=1;
							    		place[saveitem][5]=1;
							    	}else{
						  		        // saveno keeps the box frame from hook time, so the
						  		        // carried box does not animate.
						  		        caught=2;
						  		        if(place[i][2]==-1)
						  		        	saveno=boxno;
							    	}
						  		    // Hooking a gold entry lowers goldcnt, which parks sparkle
						  		    // slots at the next refresh.
						  		    if((place[saveitem][2]>=0 && place[saveitem][2]<=3) ||
						  		    (place[saveitem][2]>=9 && place[saveitem][2]<=12)){
						  		    	goldcnt--;
						  		    }else if(place[saveitem][2]>=4 && place[saveitem][2]<=8){
						  		    	
						  		    }
						  		    chkcol=false;
						  		    break;
							    }
				    		}
				    	}
				    }
				    // The background is redrawn each paint. Each theme fills its colour, tiles
				    // bg[0] (bg[1] for levels 5 and 9) 15 times along the top, and places the
				    // other images at fixed spots.
				    if((level==1) || (level==6) || (level==12)){
						g.setColor(0,212,34);
						g.fillRect(0,0,W+64,H);
						for(int i=0;i<15;i++){
						g.drawImage(bg[0],0+i*bg[0].getWidth(),-12,Graphics.LEFT|Graphics.TOP);
						}
						g.drawImage(bg[2],23,12,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],121,26,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],0,41,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],65,41,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],151,8,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],0,55,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],56,13,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[4],-88,65,Graphics.LEFT|Graphics.TOP);	
						g.drawImage(bg[4],98,92,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[4],-8,182,Graphics.LEFT|Graphics.TOP);	
				    }else if((level==2) || (level==8)){
				    	g.setColor(245,227,160);
						g.fillRect(0,0,W+64,H);
						for(int i=0;i<15;i++){
						g.drawImage(bg[0],0+i*bg[0].getWidth(),-12,Graphics.LEFT|Graphics.TOP);
						}
						g.drawImage(bg[2],15,18,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],53,14,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],141,17,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],0,41,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],140,41,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],0,69,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],70,69,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],0,174,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],-103,167,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],-54,171,Graphics.LEFT|Graphics.TOP);
				    }else if((level==3) || (level==7) || (level==11)){
				    	g.setColor(123,72,22);
						g.fillRect(0,0,W+64,H);
						for(int i=0;i<15;i++){
						g.drawImage(bg[0],0+i*bg[0].getWidth(),-12,Graphics.LEFT|Graphics.TOP);
						}
						g.drawImage(bg[1],7,14,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],223,14,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],0,49,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],176,49,Graphics.LEFT|Graphics.TOP);
						for(int i=0;i<15;i++){
						g.drawImage(bg[3],0+i*bg[3].getWidth(),61,Graphics.LEFT|Graphics.TOP);
						}
						g.drawImage(bg[4],0,81,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[4],64,81,Graphics.LEFT|Graphics.TOP);
				    }else if((level==4) || (level==10)){
				    	g.setColor(233,233,233);
						g.fillRect(0,0,W+64,H);
						for(int i=0;i<15;i++){
						g.drawImage(bg[0],0+i*bg[0].getWidth(),-12,Graphics.LEFT|Graphics.TOP);
						}
						g.drawImage(bg[2],0,30,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[2],110,30,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],7,10,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[1],190,15,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],0,60,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],0,152,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],110,60,Graphics.LEFT|Graphics.TOP);
						g.drawImage(bg[3],110,152,Graphics.LEFT|Graphics.TOP);
				    }else if((level==5) || (level==9)){
				    	for(int i=0;i<15;i++){
							g.drawImage(bg[1],0+i*bg[1].getWidth(),-12,Graphics.LEFT|Graphics.TOP);
							}
				    	g.setColor(89,89,89);
				    	g.fillRect(0, 48, W+64, H/2-15);
				    	g.setColor(78,78,78);
				    	g.fillRect(0, H/2+32, W+64, H/2-32);
				    	g.drawImage(bg[3],10,0,Graphics.LEFT|Graphics.TOP);
				    	g.drawImage(bg[3],205,0,Graphics.LEFT|Graphics.TOP);
				    	g.drawImage(bg[2],0,36,Graphics.LEFT|Graphics.TOP);
				    	g.drawImage(bg[2],110,36,Graphics.LEFT|Graphics.TOP);
				    	g.drawImage(bg[0],0,113,Graphics.LEFT|Graphics.TOP);
				    	g.drawImage(bg[0],70,113,Graphics.LEFT|Graphics.TOP);
				    }
					g.setClip(0,-12,240,320+12);
				    // Ground colour for each theme, used for the oval shadows under the miner and
				    // the entries.
				    if((level==1) || (level==6) || (level==12))
						g.setColor(0,145,21);//ground
				    else if((level==2) || (level==8))
						g.setColor(231,200,137);//ground
				    else if((level==3) || (level==7) || (level==11))
						g.setColor(67,50,33);//ground
				    else if((level==4) || (level==10))
						g.setColor(215,215,215);//ground
				    else if((level==5) || (level==9))
						g.setColor(48,48,48);//ground
					g.fillArc(mx+10,my+miner_pos[0][3]-3+myfact,61,20,0,360);
					// After minertaken the miner is drawn with frames 1 and 3 instead of 4 and 2;
					// frame 3 is also the sprite for type-90 entries.
					if(minertaken==1){
						g.setClip(mx+27,my-7,miner_pos[1][2],miner_pos[1][3]);
						g.drawImage(miner,mx+27-miner_pos[1][0],my-7-miner_pos[1][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
						g.setClip(mx+27,my-29,miner_pos[3][2],miner_pos[3][3]);//head
						g.drawImage(miner,mx+27-miner_pos[3][0],my-29-miner_pos[3][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
					}else{
						g.setClip(mx+27,my-7,miner_pos[4][2],miner_pos[4][3]);
						g.drawImage(miner,mx+27-miner_pos[4][0],my-7-miner_pos[4][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
						g.setClip(mx+27,my-29,miner_pos[2][2],miner_pos[2][3]);//head
						g.drawImage(miner,mx+27-miner_pos[2][0],my-29-miner_pos[2][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
					}
					// Shoes, belt, body, hands and the two dots are drawn after the frames above,
					// each later part covering earlier ones.
					g.setClip(mx+12,my-5,miner_pos[7][2],miner_pos[7][3]);//shoes
					g.drawImage(miner,mx+12-miner_pos[7][0],my-5-miner_pos[7][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(mx+12+miner_pos[7][2]+miner_pos[4][2],my-5,miner_pos[8][2],miner_pos[8][3]);//shoes
					g.drawImage(miner,mx+12+miner_pos[7][2]+miner_pos[4][2]-miner_pos[8][0],my-5-miner_pos[8][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(mx+14,my-2,miner_pos[6][2],miner_pos[6][3]);//belt
					g.drawImage(miner,mx+14-miner_pos[6][0],my-2-miner_pos[6][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(mx,my+myfact,miner_pos[0][2],miner_pos[0][3]);//body
					g.drawImage(miner,mx,my+myfact,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(mx+15,my+29,miner_pos[5][2],miner_pos[5][3]);//hands
					g.drawImage(miner,mx+15-miner_pos[5][0],my+29-miner_pos[5][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(mx+44,my+29,miner_pos[5][2],miner_pos[5][3]);//hands
					g.drawImage(miner,mx+44-miner_pos[5][0],my+29-miner_pos[5][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(wx,wy,miner_pos[10][2],miner_pos[10][3]);
					g.drawImage(miner,wx-miner_pos[10][0],wy-miner_pos[10][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setClip(wx1,wy,miner_pos[10][2],miner_pos[10][3]);
					g.drawImage(miner,wx1-miner_pos[10][0],wy-miner_pos[10][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.drawImage(claw_bg,mx+49,my+1,Graphics.LEFT|Graphics.TOP);
					// Shadows are drawn first so the sprite loop below covers them. Movers get a
					// shadow only during a crossing, the same time their sprite is drawn.
					for(int i=0;i<place.length;i++){
			    		if(place[i][3]==0){
			    			if((level==1) || (level==6) || (level==12))
								g.setColor(0,145,21);//ground
						    else if((level==2) || (level==8))
								g.setColor(231,200,137);//ground
						    else if((level==3) || (level==7) || (level==11))
								g.setColor(67,50,33);//ground
						    else if((level==4) || (level==10))
								g.setColor(215,215,215);//ground
						    else if((level==5) || (level==9))
								g.setColor(48,48,48);//ground
				    		if(place[i][2]==0)
				    		    g.fillArc(place[i][0]-7,place[i][1]+20,55,19,0,360);
				    		else if(place[i][2]==1)
				    		    g.fillArc(place[i][0]-2,place[i][1]+17,30,14,0,360);
				    		else if(place[i][2]==2)
				    		    g.fillArc(place[i][0]-2,place[i][1]+10,24,11,0,360);
				    		else if(place[i][2]==3)
				    		    g.fillArc(place[i][0]-1,place[i][1]+5,16,10,0,360);
				    		else if(place[i][2]==4)
				    		    g.fillArc(place[i][0]-5,place[i][1]+20,75,20,0,360);
				    		else if(place[i][2]==5)
				    		    g.fillArc(place[i][0]-3,place[i][1]+20,48,15,0,360);
				    		else if(place[i][2]==6)
				    		    g.fillArc(place[i][0]-3,place[i][1]+20,30,10,0,360);
				    		else if(place[i][2]==7)
				    		    g.fillArc(place[i][0]-3,place[i][1]+11,30,10,0,360);
				    		else if(place[i][2]==8)
				    		    g.fillArc(place[i][0]-2,place[i][1]+9,18,8,0,360);
				    		else if(place[i][2]==9)
				    		    g.fillArc(place[i][0]+0,place[i][1]+22,34,11,0,360);
				    		else if(place[i][2]==10 || place[i][2]==11 || place[i][2]==12)
				    		    g.fillArc(place[i][0]+2,place[i][1]+9,13,6,0,360);
				    		else if(place[i][2]==13)
				    		    g.fillArc(place[i][0]-4,place[i][1]+20,28,10,0,360);
				    		else if(place[i][2]==14 || place[i][2]==15)
				    		    g.fillArc(place[i][0]-2,place[i][1]+5,12,4,0,360);
				    		else if(place[i][2]==-1)//box
				    		    g.fillArc(place[i][0]-3,place[i][1]+30,25,8,0,360);
				    		else if(pgen && place[i][2]==100){//pig
				    			if(pdir==0)
				    			    g.fillArc(place[i][0],place[i][1]+16,32,13,0,360);
				    			else
				    				g.fillArc(place[i][0]+6,place[i][1]+16,32,13,0,360);
				    		}else if(pgen1 && place[i][2]==101){//pig
				    			if(pdir1==0)
				    			    g.fillArc(place[i][0],place[i][1]+16,32,13,0,360);
				    			else
				    				g.fillArc(place[i][0]+6,place[i][1]+16,32,13,0,360);
				    		}else if(dgen && place[i][2]==200){//donkey
				    			if(ddir==0)
				    			    g.fillArc(place[i][0]+11,place[i][1]+35,45,12,0,360);
				    			else
				    				g.fillArc(place[i][0]+14,place[i][1]+35,45,12,0,360);
				    		}else if(place[i][2]==90){
				    			g.fillArc(place[i][0],place[i][1]+25,25,7,0,360);
				    		}else if(bug_anim!=null && ((place[i][2]>=16) && (place[i][2]<=21))){//bug
				    			if(bug_anim[i][1]==0)
				    			    g.fillArc(place[i][0]-1,place[i][1]-1,14,10,0,360);
				    			else
				    				g.fillArc(place[i][0],place[i][1]-1,14,10,0,360);
				    		}
			    		}
				    }
				    // Draws each resting entry. Boxes sit on a dust sprite, pigs use the flipped
				    // sheet pig_f while moving right, pig frame 1 is drawn one pixel lower, bugs
				    // show only while crossing, and every other type is cut from elements_pos by
				    // its type.
				    for(int i=0;i<place.length;i++){
			    		if(place[i][3]==0){
						if(place[i][2]==-1){
							g.setClip(place[i][0]+1,place[i][1]+10,
								elements_pos[10][2],elements_pos[10][3]);//dust
							g.drawImage(element,place[i][0]+1-elements_pos[10][0],
									place[i][1]+10-elements_pos[10][1],Graphics.LEFT|Graphics.TOP);
							g.setClip(0,-12,240,320+12);
							g.setClip(place[i][0],place[i][1]+(box_pos[3][3]-box_pos[boxno][3]),
									box_pos[boxno][2],box_pos[boxno][3]);//box
							g.drawImage(box,place[i][0]-box_pos[boxno][0],
									place[i][1]+(box_pos[3][3]-box_pos[boxno][3])-box_pos[boxno][1],Graphics.LEFT|Graphics.TOP);
						}else if(pgen && place[i][2]==100){//pig
					    	if(pigno==1){
								g.setClip(place[i][0],place[i][1]+1,pig_pos[pigno][2],pig_pos[pigno][3]);
					    	}else
					    		g.setClip(place[i][0],place[i][1],pig_pos[pigno][2],pig_pos[pigno][3]);
					    	if(pdir==0){
					    		if(pigno==1)
					    	        g.drawImage(pig_f,place[i][0]-pig_pos[pigno][0],place[i][1]+1-pig_pos[pigno][1],Graphics.LEFT|Graphics.TOP);
					    		else
					    			g.drawImage(pig_f,place[i][0]-pig_pos[pigno][0],place[i][1]-pig_pos[pigno][1],Graphics.LEFT|Graphics.TOP);
					    	}else {
					    	if(pigno==1)
								g.drawImage(pig,place[i][0]-pig_pos[pigno][0],place[i][1]+1-pig_pos[pigno][1],Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(pig,place[i][0]-pig_pos[pigno][0],place[i][1]-pig_pos[pigno][1],Graphics.LEFT|Graphics.TOP);
					    	}
							g.setClip(0,-12,240,320+12);
						}else if(pgen1 && place[i][2]==101){//pig
					    	if(pigno1==1){
								g.setClip(place[i][0],place[i][1]+1,pig_pos[pigno1][2],pig_pos[pigno1][3]);
					    	}else
					    		g.setClip(place[i][0],place[i][1],pig_pos[pigno1][2],pig_pos[pigno1][3]);
					    	if(pdir1==0){
					    		if(pigno1==1)
					    	        g.drawImage(pig_f,place[i][0]-pig_pos[pigno1][0],place[i][1]+1-pig_pos[pigno1][1],Graphics.LEFT|Graphics.TOP);
					    		else
					    			g.drawImage(pig_f,place[i][0]-pig_pos[pigno1][0],place[i][1]-pig_pos[pigno1][1],Graphics.LEFT|Graphics.TOP);
					    	}else {
					    	if(pigno1==1)
								g.drawImage(pig,place[i][0]-pig_pos[pigno1][0],place[i][1]+1-pig_pos[pigno1][1],Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(pig,place[i][0]-pig_pos[pigno1][0],place[i][1]-pig_pos[pigno1][1],Graphics.LEFT|Graphics.TOP);
					    	}
							g.setClip(0,-12,240,320+12);
						}else if(dgen && place[i][2]==200){//donkey
					    	g.setClip(place[i][0],place[i][1],donkey_pos[dno][2],donkey_pos[dno][3]);
					    	if(ddir==0)
						        g.drawImage(donkey,place[i][0]-donkey_pos[dno][0],place[i][1]-donkey_pos[dno][1],Graphics.LEFT|Graphics.TOP);
					    	else
					    		g.drawImage(donkey_f,place[i][0]-donkey_pos[dno][0],place[i][1]-donkey_pos[dno][1],Graphics.LEFT|Graphics.TOP);
							g.setClip(0,-12,240,320+12);
						}else if(place[i][2]==90){
							g.setClip(place[i][0],place[i][1],miner_pos[3][2],miner_pos[3][3]);
							g.drawImage(miner,place[i][0]-miner_pos[3][0],place[i][1]-miner_pos[3][1],Graphics.LEFT|Graphics.TOP);
						}else if(bug_anim!=null && ((place[i][2]>=16) && (place[i][2]<=21))){//bug
							if(bug_anim[i][4]==1){
					    	if(bug_anim[i][1]==0){
					    	g.setClip(place[i][0],place[i][1],
					    		elements_pos[place[i][2]+1][2],elements_pos[place[i][2]+1][3]);//bug
							g.drawImage(element,place[i][0]-elements_pos[place[i][2]+1][0],
									place[i][1]-elements_pos[place[i][2]+1][1],Graphics.LEFT|Graphics.TOP);
					    	}else{
					    		g.setClip(place[i][0],place[i][1],
						    		elements_pos[place[i][2]][2],elements_pos[place[i][2]][3]);//bug
								g.drawImage(element,place[i][0]-elements_pos[place[i][2]][0],
										place[i][1]-elements_pos[place[i][2]][1],Graphics.LEFT|Graphics.TOP);
					    	}
							}
						}else if(place[i][2]!=100 && place[i][2]!=101 && place[i][2]!=200 && place[i][2]!=90){
						g.setClip(place[i][0],place[i][1],
							elements_pos[place[i][2]][2],elements_pos[place[i][2]][3]);//element
						g.drawImage(element,place[i][0]-elements_pos[place[i][2]][0],
								place[i][1]-elements_pos[place[i][2]][1],Graphics.LEFT|Graphics.TOP);
						}
						g.setClip(0,-12,240,320+12);
			    		}
				    }
				    // The rope is grey when the steel rope has been bought and dark otherwise.
				    if(rope)
				        g.setColor(153,153,153);
				    else
				        g.setColor(28,36,33);
				    // The rope runs from the fixed pivot at (mx+66, my) to the end given by linex,
				    // liney.
				    g.drawLine(mx+66, my, mx+66+linex, my+liney);
				    if(caught==0){
				    // The laser draws two side-by-side one-pixel lines from the rope end along the
				    // same angle, plus the knot circle but no claw sprite.
				    if(laser){
				    	g.setColor(255,0,0);
				    	g.drawLine(mx+66+linex, my+liney, mx+66+linex+laserx, my+liney+lasery);
				    	g.drawLine(mx+66+1+linex, my+liney, mx+66+1+linex+laserx, my+liney+lasery);
				    	g.setColor(95,29,0);
				        g.fillArc(mx+66+linex-4,my+liney-4,8,8,0,360);
				    }else{
				    	// Frame 14 draws a 14x14 cut centred 22 px left of and 3 px below the
				    	// anchor. Other frames draw the lower piece, then the upper piece and the
				    	// brown knot.
				    	if(cimgno==14){
						g.setClip(cx+linex,cy+liney,14,14);
						g.drawImage(claw,cx+linex-22,cy+liney+3,Graphics.HCENTER|Graphics.VCENTER);
						g.setClip(0,-12,240,320+12);
				    	}else{
						g.setClip(cx1+linex,cy1+liney+2,claw_dpos[cimgno][2],claw_dpos[cimgno][3]);//claw_low
						g.drawImage(claw,cx1+linex-claw_dpos[cimgno][0],cy1+liney+2-claw_dpos[cimgno][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
						g.setClip(cx+linex,cy+liney+2,claw_upos[cimgno][2],claw_upos[cimgno][3]);//claw_up
						g.drawImage(claw,cx+linex-claw_upos[cimgno][0],cy+liney+2-claw_upos[cimgno][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
						g.setColor(95,29,0);
				        g.fillArc(mx+66+linex-4,my+liney-4,8,8,0,360);
				    	}
				    }
				    }else{
				    // While the claw is out, only the lower piece is drawn here. The hooked entry
				    // and then the upper piece follow, so the entry sits between the two pieces.
				    if(cimgno==14){
						g.setClip(cx+linex,cy+liney,14,14);
						g.drawImage(claw,cx+linex-22,cy+liney+3,Graphics.HCENTER|Graphics.VCENTER);
						g.setClip(0,-12,240,320+12);
				    }else{
						g.setClip(cx1+linex,cy1+liney+2,claw_dpos[cimgno][2],claw_dpos[cimgno][3]);//claw_low
						g.drawImage(claw,cx1+linex-claw_dpos[cimgno][0],cy1+liney+2-claw_dpos[cimgno][1],Graphics.LEFT|Graphics.TOP);
						g.setClip(0,-12,240,320+12);
				    }
				    // Only hooked entries (state 1) are drawn at the claw; taken entries (state 2)
				    // are not drawn anywhere.
				    for(int i=0;i<place.length;i++){
			    		if(place[i][3]==1){
				    		// Blast branch: [5] counts frames from 1. At frame 1, sposx, sposy are
				    		// fixed under the claw and centred by the entry's width, and fire and
				    		// debris are drawn at offsets from that point for [5] from 1 to 11.
				    		if(place[i][4]==1 && place[i][5]>0){
					    		if(place[i][5]==1){
					    			if(place[i][2]==90){
										sposx=cx+linex-miner_pos[3][2]/2;
									    sposy=cy+liney+7;
					    			}else if(place[i][2]==100 || place[i][2]==101){
									    sposx=cx+linex-pig_pos[0][2]/2;
									    sposy=cy+liney+7;
					    			}else if(place[i][2]==200){
									    sposx=cx+linex-donkey_pos[0][2]/2+15;
									    sposy=cy+liney+7;
					    			}else if(place[i][2]==-1){
									    sposx=cx+linex-box_pos[saveno][2]/2;
									    sposy=cy+liney+7;
					    			}else{
									    sposx=cx+linex-elements_pos[place[i][2]][2]/2;
									    sposy=cy+liney+7;
					    			}
					    		}
					    		// Debris depends on the type. Type 7 throws three small rocks;
					    		// type 9 shows two row-22 pieces, then rocks from rows 23 and 24;
					    		// types 0-3 and 8 throw rows 15 or 14; the remaining types show
					    		// fire only; and types 4-6 use the larger split further down.
					    		if(place[i][2]!=4 && place[i][2]!=5 && place[i][2]!=6){
					    			if(place[i][2]==7){
					    				if(place[i][5]<2){
					    					draw_fire(g,0,-10,-12);
					    				}else if(place[i][5]<4){
					    					draw_fire(g,1,-10,-14);
					    					rocks_3(g,8,-13,-10,4,-1,26,-14);
					    				}else if(place[i][5]<6){
					    					draw_fire(g,2,-11,-18);
					    					rocks_3(g,8,-22,6,14,13,38,-6);
					    				}else if(place[i][5]<8){
					    					draw_fire(g,3,-8,-24);
					    					rocks_3(g,8,-27,0,8,12,38,-1);
					    				}else if(place[i][5]<12){
					    					if(bcnt<10)
					    						draw_fire(g,4,-6,-30);
					    					rocks_3(g,8,-20,7,6,19,46,11);
					    				}
					    			}else if(place[i][2]!=8 && place[i][2]!=0 && place[i][2]!=1
					    					&& place[i][2]!=2 && place[i][2]!=3){
					    				if(place[i][2]==9){
					    					if(place[i][5]<2){
					    						draw_fire(g,0,-10,-12);
							    				g.setClip(sposx-5,sposy+2,elements_pos[22][2],elements_pos[22][3]);
							    				g.drawImage(element,sposx-5-elements_pos[22][0],
							    			    sposy+2-elements_pos[22][1],Graphics.LEFT|Graphics.TOP);
							    				g.setClip(0,-12,240,320+12);
							    				g.setClip(sposx+44,sposy+5,elements_pos[22][2],elements_pos[22][3]);
							    				g.drawImage(element,sposx+44-elements_pos[22][0],
							    				sposy+5-elements_pos[22][1],Graphics.LEFT|Graphics.TOP);
							    				g.setClip(0,-12,240,320+12);
					    					}else if(place[i][5]<4){
					    						draw_fire(g,1,-10,-14);
					    						rocks_3(g,23,-13,-10,4,-1,26,-14);
					    					}else if(place[i][5]<6){
					    						draw_fire(g,2,-11,-18);
					    						rocks_3(g,24,-22,6,14,13,38,-6);
					    					}else if(place[i][5]<8){
					    						draw_fire(g,3,-8,-24);
					    						rocks_3(g,24,-27,0,8,12,38,-1);
					    					}else if(place[i][5]<12){
					    						if(place[i][5]<10)
					    							draw_fire(g,4,-6,-30);
					    						rocks_3(g,24,-20,7,6,19,46,11);
					    					}
					    				}else if(place[i][2]>=10 && place[i][2]<=13 ||
						    					place[i][2]==-1 ||
						    					place[i][2]==90 ||
						    					place[i][2]==100 ||
						    					place[i][2]==101 ||
						    					place[i][2]==200 ||
						    					(place[i][2]>=16 && place[i][2]<=21)){
					    					if(place[i][5]<2)
					    						draw_fire(g,0,-16,-16);
					    					else if(place[i][5]<4)
					    						draw_fire(g,1,-16,-18);
					    					else if(place[i][5]<6)
					    						draw_fire(g,2,-17,-22);
					    					else if(place[i][5]<8)
					    						draw_fire(g,3,-14,-28);
					    					else if(place[i][5]<12)
					    						draw_fire(g,4,-12,-34);
					    				}
					    			}else if(place[i][5]<2){
					    				draw_fire(g,0,-16,-16);
					    			}else if(place[i][5]<4){
					    				draw_fire(g,1,-16,-18);
					    				if(place[i][2]==8)
					    					rocks_3(g,14,-15,-12,0,-2,21,-13);
					    				else
					    					rocks_3(g,15,-15,-12,0,-2,21,-13);
					    			}else if(place[i][5]<6){
					    				draw_fire(g,2,-17,-22);
					    				if(place[i][2]==8)
					    					rocks_3(g,14,-18,-8,6,-1,24,-13);
					    				else
					    					rocks_3(g,15,-18,-8,6,-1,24,-13);
					    			}else if(place[i][5]<8){
					    				draw_fire(g,3,-14,-28);
					    				if(place[i][2]==8)
					    					rocks_3(g,14,-25,-7,7,8,31,-7);
					    				else
					    					rocks_3(g,15,-25,-7,7,8,31,-7);
					    			}else if(place[i][5]<12){
					    				if(bcnt<10)
					    					draw_fire(g,4,-12,-34);
					    				if(place[i][2]==8)
					    					rocks_3(g,14,-15,1,15,12,36,-1);
					    				else
					    					rocks_3(g,15,-15,1,15,12,36,-1);
					    			}
					    		}else if(place[i][5]<2){
					    			// Big rocks split in stages. Type 4 first shows rows 5 and 6
					    			// as halves, then every big rock shows two row-7 pieces, then
					    			// row-8 rocks, ending with row-14 gravel.
					    			draw_fire(g,0,8,-1);
					    			if(place[i][2]==4){
					    				g.setClip(sposx-5,sposy+2,elements_pos[5][2],elements_pos[5][3]);
					    				g.drawImage(element,sposx-5-elements_pos[5][0],sposy+2-elements_pos[5][1],Graphics.LEFT|Graphics.TOP);
					    				g.setClip(0,-12,240,320+12);
					    				g.setClip(sposx+44,sposy+5,elements_pos[6][2],elements_pos[6][3]);
					    				g.drawImage(element,sposx+44-elements_pos[6][0],sposy+5-elements_pos[6][1],Graphics.LEFT|Graphics.TOP);
					    				g.setClip(0,-12,240,320+12);
					    			}
					    		}else if(place[i][5]<4){
					    			draw_fire(g,1,8,-3);
				    				g.setClip(sposx-7,sposy+11,elements_pos[7][2],elements_pos[7][3]);
					    			g.drawImage(element,sposx-7-elements_pos[7][0],sposy+11-elements_pos[7][1],
				    				Graphics.LEFT|Graphics.TOP);
					    			g.setClip(0,-12,240,320+12);
					    			g.setClip(sposx+49,sposy-2,elements_pos[7][2],elements_pos[7][3]);
					    			g.drawImage(element,sposx+49-elements_pos[7][0],sposy-2-elements_pos[7][1],
				    				Graphics.LEFT|Graphics.TOP);
					    			g.setClip(0,-12,240,320+12);
					    		}else if(place[i][5]<6){
					    			draw_fire(g,2,7,-7);
				    				rocks_3(g,8,1,7,3,17,33,15);
					    			g.setClip(sposx+60,sposy-4,elements_pos[8][2],elements_pos[8][3]);
					    			g.drawImage(element,sposx+60-elements_pos[8][0],sposy-4-elements_pos[8][1],
				    				Graphics.LEFT|Graphics.TOP);
					    			g.setClip(0,-12,240,320+12);
					    		}else if(place[i][5]<8){
					    			draw_fire(g,3,10,-13);
				    				rocks_3(g,8,-13,2,24,11,62,15);
					    		}else if(place[i][5]<12){
					    			if(bcnt<10)
					    				draw_fire(g,4,12,-15);
				    				rocks_3(g,14,-2,18,24,30,64,22);
					    		}
							    // The counter is checked before it is advanced, so frames 1 to 11
							    // are drawn. The paint that sees 12 draws nothing, marks the entry
							    // taken, and clears its flags and bmrad.
							    if(place[i][5]==12){
	    							place[i][5]=0;
	    							place[i][3]=2;
	    							place[i][4]=0;
	    							bmrad=0;
	    						}
							    if(place[i][5]!=0)
								    place[i][5]++;
				    		}else if(place[i][4]==1 && place[i][5]==0 || place[i][4]==0){
				    			// [4] 1 with [5] 0 means a bomb is on its way. bmrad grows 10 px
				    			// per paint while it is no longer than the rope, and the bomb
				    			// sprite (row 25) is drawn along the rope until it passes the end.
				    			if(place[i][4]==1 && place[i][5]==0){
				    				if(bmrad<=rad)
				    					bmrad+=10;
				    				bmx=bmrad*cos(angle)/10000;
				    				bmy=bmrad*sin(-angle)/10000;
				    				if(angle>=270 && angle<=345 && bmx<=linex && bmy<=liney
				    						|| angle>=195 && angle<=270 && bmx>=linex && bmy<=liney){
				    					g.setClip(mx+66+bmx-elements_pos[25][2]/2,my-10+bmy,
				    							elements_pos[25][2],elements_pos[25][3]);
				    					g.drawImage(element,mx+66+bmx-elements_pos[25][2]/2-elements_pos[25][0],
				    							my-10+bmy-elements_pos[25][1],Graphics.LEFT|Graphics.TOP);
				    					g.setClip(0,-12,240,320+12);
				    				}
				    				// Once the bomb point is past the rope end in both x and y on
				    				// the claw's side of 270, the blast counter starts at 1.
				    				if((angle>=270 && angle<=345 && bmx>=linex && bmy>liney
				    						|| angle>=195 && angle<=270 && bmx<=linex && bmy>liney)
				    						&& place[i][5]==0){
				    					place[i][5]++;
				    				}
				    			}
				    			if(sound)
				    				stopSound(midlet.blasts);
				    			// The hooked entry hangs below the claw end, centred on it by its
				    			// width, with small x nudges for each claw frame.
				    			if(saveitem!=-1){
									// The carried box uses saveno, its frame at hook time, while
									// the dust under it is placed by the live boxno.
									if(place[saveitem][2]==-1){//box
									    if(boxno==2){
											g.setClip(cx+linex-box_pos[saveno][2]/2+1,cy+liney+15,
												    	elements_pos[10][2],elements_pos[10][3]);//dust
											g.drawImage(element,cx+linex-box_pos[saveno][2]/2+1-elements_pos[10][0],
													cy+liney+15-elements_pos[10][1],Graphics.LEFT|Graphics.TOP);
									    }else if(boxno==3){
											g.setClip(cx+linex-box_pos[saveno][2]/2+1,cy+liney+17,
												    	elements_pos[10][2],elements_pos[10][3]);//dust
											g.drawImage(element,cx+linex-box_pos[saveno][2]/2+1-elements_pos[10][0],
													cy+liney+17-elements_pos[10][1],Graphics.LEFT|Graphics.TOP);
									    }else if(boxno==5){
											g.setClip(cx+linex-box_pos[saveno][2]/2+1,cy+liney+1,
												    	elements_pos[10][2],elements_pos[10][3]);//dust
											g.drawImage(element,cx+linex-box_pos[saveno][2]/2+1-elements_pos[10][0],
													cy+liney+1-elements_pos[10][1],Graphics.LEFT|Graphics.TOP);
									    }else{
											g.setClip(cx+linex-box_pos[saveno][2]/2+1,cy+liney+11,
												    	elements_pos[10][2],elements_pos[10][3]);//dust
											g.drawImage(element,cx+linex-box_pos[saveno][2]/2+1-elements_pos[10][0],
													cy+liney+11-elements_pos[10][1],Graphics.LEFT|Graphics.TOP);
									    }
										g.setClip(0,-12,240,320+12);
									    g.setClip(cx+linex-box_pos[saveno][2]/2,cy+liney+7,
									    	box_pos[saveno][2],box_pos[saveno][3]);
									    g.drawImage(box,cx+linex-box_pos[saveno][2]/2-box_pos[saveno][0],
									    			cy+liney+7-box_pos[saveno][1],Graphics.LEFT|Graphics.TOP);
								     }else if(place[saveitem][2]==100){//pig
										g.setClip(cx+linex-pig_pos[pigno][2]/2,cy+liney+7,
										    		pig_pos[pigno][2],pig_pos[pigno][3]);
										if(pdir==0)
									        g.drawImage(pig_f,cx+linex-pig_pos[pigno][2]/2-pig_pos[pigno][0],cy+liney+7-pig_pos[pigno][1],Graphics.LEFT|Graphics.TOP);
										else
											g.drawImage(pig,cx+linex-pig_pos[pigno][2]/2-pig_pos[pigno][0],cy+liney+7-pig_pos[pigno][1],Graphics.LEFT|Graphics.TOP);
								     }else if(place[saveitem][2]==101){//pig
										g.setClip(cx+linex-pig_pos[pigno1][2]/2,cy+liney+7,
										    		pig_pos[pigno1][2],pig_pos[pigno1][3]);
										if(pdir1==0)
									        g.drawImage(pig_f,cx+linex-pig_pos[pigno1][2]/2-pig_pos[pigno1][0],cy+liney+7-pig_pos[pigno1][1],Graphics.LEFT|Graphics.TOP);
										else
											g.drawImage(pig,cx+linex-pig_pos[pigno1][2]/2-pig_pos[pigno1][0],cy+liney+7-pig_pos[pigno1][1],Graphics.LEFT|Graphics.TOP);
								     }else if(place[saveitem][2]==200){//donkey
										g.setClip(cx+linex-donkey_pos[dno][2]/2,cy+liney,
										    		donkey_pos[dno][2],donkey_pos[dno][3]);
										if(ddir==0)
									        g.drawImage(donkey,cx+linex-donkey_pos[dno][2]/2-donkey_pos[dno][0],cy+liney-donkey_pos[dno][1],Graphics.LEFT|Graphics.TOP);
										else
											g.drawImage(donkey_f,cx+linex-donkey_pos[dno][2]/2-donkey_pos[dno][0],cy+liney-donkey_pos[dno][1],Graphics.LEFT|Graphics.TOP);
								     }else if(place[saveitem][2]==90){//miner
								    	g.setClip(cx+linex-miner_pos[3][2]/2,cy+liney+7,
								    		miner_pos[3][2],miner_pos[3][3]);
									    g.drawImage(miner,cx+linex-miner_pos[3][2]/2-miner_pos[3][0],cy+liney+7-miner_pos[3][1],Graphics.LEFT|Graphics.TOP);
								     }else if(place[saveitem][2]>=16 && place[saveitem][2]<=21){//bug
								    	// A carried bug keeps its facing: direction 0 cuts the
								    	// frame from row type+1.
								    	if(bug_anim[saveitem][1]==0){
									    	g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/2+3,cy+liney+7,
									    			elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
									    	g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/2+3
									    			-elements_pos[place[saveitem][2]+1][0],cy+liney+7
									    			-elements_pos[place[saveitem][2]+1][1],Graphics.LEFT|Graphics.TOP);
								    	}else{
									    	g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/2+3,cy+liney+7,
									    			elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
									    	g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/2+3
									    			-elements_pos[place[saveitem][2]][0],cy+liney+7
									    			-elements_pos[place[saveitem][2]][1],Graphics.LEFT|Graphics.TOP);
								    	}
								     }else if((cimgno>=0 && cimgno<=1) || (cimgno>=7 && cimgno<=8)){
								    	// For the remaining types, cimgno 0, 1, 7 and 8 shift the
								    	// entry 10 px right and 4-6 and 11-13 shift it 3 px. 14
								    	// places it a quarter width left of the anchor and 14 px
								    	// lower, 3 and 10 centre it, and 2 and 9 shift it 7 px.
								    	g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/2+10,cy+liney+7,
								    			elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
								    	g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/2+10
								    			-elements_pos[place[saveitem][2]][0],cy+liney+7
								    			-elements_pos[place[saveitem][2]][1],Graphics.LEFT|Graphics.TOP);
								     }else if(cimgno!=2 && cimgno!=9){
								    	if((cimgno>=4 && cimgno<=6) || (cimgno>=11 && cimgno<=13)){
									    	g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/2+3,cy+liney+7,
									    			elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
									    	g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/2+3
									    			-elements_pos[place[saveitem][2]][0],cy+liney+7
									    			-elements_pos[place[saveitem][2]][1],Graphics.LEFT|Graphics.TOP);
								    	}else if(cimgno==14){
									    	g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/4,cy+liney+14,
									    			elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
											g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/4
													-elements_pos[place[saveitem][2]][0],cy+liney+14
													-elements_pos[place[saveitem][2]][1],Graphics.LEFT|Graphics.TOP);
								    	}else{
											g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/2,cy+liney+7,
													elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
											g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/2
													-elements_pos[place[saveitem][2]][0],cy+liney+7
													-elements_pos[place[saveitem][2]][1],Graphics.LEFT|Graphics.TOP);
								    	}
								     }else{
								    	g.setClip(cx+linex-elements_pos[place[saveitem][2]][2]/2+7,cy+liney+7,
								    			elements_pos[place[saveitem][2]][2],elements_pos[place[saveitem][2]][3]);
								    	g.drawImage(element,cx+linex-elements_pos[place[saveitem][2]][2]/2+7
								    			-elements_pos[place[saveitem][2]][0],cy+liney+7
								    			-elements_pos[place[saveitem][2]][1],Graphics.LEFT|Graphics.TOP);
								     }
				    			}
				    			g.setClip(0,-12,240,320+12);
				    		}
			    		}
				    }
			    	// The upper piece is drawn last so it overlaps the hooked entry; frame 14 has
			    	// no upper piece.
			    	if(cimgno!=14){
					g.setClip(cx+linex,cy+liney+2,claw_upos[cimgno][2],claw_upos[cimgno][3]);//claw_up
					g.drawImage(claw,cx+linex-claw_upos[cimgno][0],cy+liney+2-claw_upos[cimgno][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					g.setColor(95,29,0);
			        g.fillArc(mx+66+linex-4,my+liney-4,8,8,0,360);
			    	}
					}
					g.setClip(0,-12,240,320+12);
					// The bomb box above the miner shows nobomb.
					g.setClip(mx+55,my-miner_pos[9][3]+1,miner_pos[9][2],miner_pos[9][3]);//TNT
					g.drawImage(miner,mx+55-miner_pos[9][0],my-miner_pos[9][3]+1-miner_pos[9][1],Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					Fontclass.drawMenuString(g,""+nobomb,mx+63,my-miner_pos[9][3]+5,0,0,Fontclass.MenuFont3);
					g.setClip(0,-12,240,320+12);
					g.setClip(0,-12,240,320+12);
					g.drawImage(hud,0,-12,Graphics.LEFT|Graphics.TOP);
					// The same glyph as on the end screens (source x 110), taken from row 0 this
					// time and placed left of the target according to its digit count.
					if(target<10){
						g.setClip(25,5,11,14);
					    g.drawImage(digit_spr,25-110,5,Graphics.LEFT|Graphics.TOP);
					}else if(target<100){
						g.setClip(23,5,11,14);
					    g.drawImage(digit_spr,23-110,5,Graphics.LEFT|Graphics.TOP);
					}else if(target<1000){
						g.setClip(18,5,11,14);
					    g.drawImage(digit_spr,18-110,5,Graphics.LEFT|Graphics.TOP);
					}else if(target<10000){
						g.setClip(13,5,11,14);
					    g.drawImage(digit_spr,13-110,5,Graphics.LEFT|Graphics.TOP);
					}else if(target<100000){
						g.setClip(7,5,11,14);
					    g.drawImage(digit_spr,7-110,5,Graphics.LEFT|Graphics.TOP);
					}else if(target<1000000){
						g.setClip(2,5,11,14);
					    g.drawImage(digit_spr,2-110,5,Graphics.LEFT|Graphics.TOP);
					}else if(target<10000000){
						g.setClip(2,5,11,14);
					    g.drawImage(digit_spr,2-110,5,Graphics.LEFT|Graphics.TOP);
					}
					g.setClip(0,-12,240,320+12);
					// checkDigit centres its own digits, so targets up to 1000000 start 15 px
					// further left.
					if(target>1000000){
					   checkDigit(g,target,0,45,5,0);
					}else{
					   checkDigit(g,target,0,45-15,5,0);
					}
				     // The timer shows the raw count of 12-paint steps left.
				     checkDigit(g,timer,0,102,5,0);
					// The score glyph is source x 110 from row 14, matching colorid 1, which is
					// used for the score digits.
					if(score<10){
						g.setClip(188,5,11,14);
					    g.drawImage(digit_spr,188-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<100){
						g.setClip(184,5,11,14);
					    g.drawImage(digit_spr,184-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<1000){
						g.setClip(179,5,11,14);
					    g.drawImage(digit_spr,179-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<10000){
						g.setClip(174,5,11,14);
					    g.drawImage(digit_spr,174-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<100000){
						g.setClip(168,5,11,14);
					    g.drawImage(digit_spr,168-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<1000000){
						g.setClip(163,5,11,14);
					    g.drawImage(digit_spr,163-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<10000000){
					    g.setClip(145,5,11,14);
						g.drawImage(digit_spr,145-110,5-14,Graphics.LEFT|Graphics.TOP);
					}else if(score<100000000){
						g.setClip(140,5,11,14);
					    g.drawImage(digit_spr,140-110,5-14,Graphics.LEFT|Graphics.TOP);
					}
					g.setClip(0,-12,240,320+12);
					if(score>10000000){
					   checkDigit(g,score,1,185,5,0);
					}else{
					   checkDigit(g,score,1,185+5,5,0);
					}
					// Sparkles start once rndcnt reaches 0. A frame of 0 is bumped to 1, frames 1
					// to 7 draw star[frame-1] with its top-left 10 px up and left of the point,
					// and a frame that reaches 8 restarts at a random frame.
					if(rndcnt<=0){
						for(int i=0;i<star_rnd.length;i++){
							if(star_arr[i]==0){
								star_arr[i]++;
							}
				    	}
						for(int i=0;i<star_rnd.length;i++){
							if(star_rnd[i]!=-1 && star_rnd[i]!=500){
							if(place[star_rnd[i]][3]==0){
								if(star_arr[i]>0 && star_arr[i]<9){
									g.drawImage(star[star_arr[i]-1],starx[i]-10, stary[i]-10,
											Graphics.LEFT|Graphics.TOP);
									star_arr[i]++;
										if(star_arr[i]==8){
											star_arr[i]=Math.abs(rnd.nextInt()%8);
										}
								}
							}
							}
				    	}
					}
					// The flying label is a power-up name when a bag gave one (bagno 1 and powerno
					// not -1). Otherwise it is the glyph at source x 90 of the font chosen by
					// saveitemfont, followed by the amount.
					if(scoanim){
						if((bagno==1) && (powerno!=-1)){
							if(powerno==0)
								Fontclass.drawMenuString(g,"Laser Claw",scx,scy,0,0,Fontclass.MenuFont2);
							else if(powerno==1)
								Fontclass.drawMenuString(g,"Rock Cutter",scx,scy,0,0,Fontclass.MenuFont2);
							else if(powerno==2)
								Fontclass.drawMenuString(g,"14 secs",scx,scy,0,0,Fontclass.MenuFont2);
							else if(powerno==3)
								Fontclass.drawMenuString(g,"Power Plug",scx,scy,0,0,Fontclass.MenuFont2);
						}else{
					    g.setClip(scx,scy,7,9);
					    if(saveitemfont==2)
					        g.drawImage(digit_spr2,scx-90,scy,Graphics.LEFT|Graphics.TOP);
					    else if(saveitemfont==3)
					    	g.drawImage(digit_spr3,scx-90,scy,Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					    // Amounts from 100 to 9999 start at scx+15 and smaller ones at scx+10,
					    // leaving room for the glyph.
					    if(escore>=10 && escore>=100){
					    	if(escore<1000 || escore<10000)
					    		checkDigit(g,escore,0,scx+15,scy,saveitemfont);
					    }else
					        checkDigit(g,escore,0,scx+10,scy,saveitemfont);
						}
					g.setClip(0,-12,240,320+12);
					}
					// translate adds to the current origin, so this call leaves the 12 px shift in
					// place and the control strip is drawn 12 px lower. For example, the left
					// button drawn at H+16 = 224 lands on screen y 236, the top of its touch area
					// in pointerPressed.
					g.translate(0,0);
					g.setColor(38,27,23);
					g.fillRect(0, H, 240, 112);
					// Each arrow slides 10 px outward while its button is held.
					if(left)
						g.drawImage(larrow,5,H+16,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(larrow,5+10,H+16,Graphics.LEFT|Graphics.TOP);
					if(left)
					    g.drawImage(midlet.intro.btn_smallhit,23,H+16,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_small,23,H+16,Graphics.LEFT|Graphics.TOP);
					g.drawImage(btnleft,33,H+16+6,Graphics.LEFT|Graphics.TOP);
					if(shoot)
						g.drawImage(midlet.intro.btn_bighit,240/2,H+12,Graphics.HCENTER|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_big,240/2,H+12,Graphics.HCENTER|Graphics.TOP);
					g.drawImage(btnshoot,240/2,H+12+8,Graphics.HCENTER|Graphics.TOP);
					if(right)
						g.drawImage(rarrow,212,H+16,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(rarrow,212-10,H+16,Graphics.LEFT|Graphics.TOP);
					if(right)
						g.drawImage(midlet.intro.btn_smallhit,167,H+16,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_small,167,H+16,Graphics.LEFT|Graphics.TOP);
					g.drawImage(btnright,173,H+16+6,Graphics.LEFT|Graphics.TOP);
					if(tbomb)
						g.drawImage(midlet.intro.btn_bighit,240/2,H+24+midlet.intro.btn_big.getHeight(),Graphics.HCENTER|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_big,240/2,H+24+midlet.intro.btn_big.getHeight(),Graphics.HCENTER|Graphics.TOP);
					// The lower button shows roll-back while an empty claw is still within 30 px,
					// which is when that button returns it.
					if(saveitem==-1 && caught==1 && rad<=30)
						g.drawImage(btnrolbck,240/2,H+24+midlet.intro.btn_small.getHeight()+16,Graphics.HCENTER|Graphics.TOP);
					else
						g.drawImage(btnbomb,240/2,H+24+midlet.intro.btn_small.getHeight()+16,Graphics.HCENTER|Graphics.TOP);
					// The menu button lights while touched; releasing it opens the submenu.
					if(tmenu)
						g.drawImage(midlet.intro.btn_smallhit,5,320-midlet.intro.btn_small.getHeight()-15,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_small,5,320-midlet.intro.btn_small.getHeight()-15,Graphics.LEFT|Graphics.TOP);
					g.drawImage(btnmenu,5+7,320-midlet.intro.btn_small.getHeight()-15+6,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
				}
			}else{
				if(shopcnt==0){
			        shopcnt++;
				}
				// The casino shows only after the coin animation of its purchase finishes. Its
				// images load on its first paint, because the purchase set cascnt to 0.
				if(casino && !fireflag){
					if(cascnt==0){
					try{
						for(int i=0;i<3;i++){
					           cas_txt[i]=Image.createImage("/cas_txt"+i+".png");
						}
				           cas_arr=Image.createImage("/cas_arr.png");
					   }catch(Exception e){
						System.out.println("ex n shop imgs.."+e);
					   }
					   cscore=0;
					   cascnt++;
					}
					// Up and down cycle the bet through 0..3 with wrap-around, and are ignored
					// while the wheel spins or after it has stopped.
					if(up && !roll && !dontroll){
					    if(casitem>0)
					        casitem--;
					    else
					    	casitem=3;
					    up=false;
					}else if(down && !roll && !dontroll){
					    if(casitem<3)
					       casitem++;
					    else
					    	casitem=0;
					    down=false;
					}else if(fire && !roll && !dontroll){
						// Fire takes the bet from score and starts the spin. dontroll is set when
						// the wheel stops and only Reset clears it, so the wheel spins once until
						// then.
						cscore=cas_btns[casitem];
						if(!roll){
						    score-=cscore;
						}
						roll=true;
						fire=false;
					}
					// Every 35 paints after three full turns, the wheel may stop. rot must not be
					// 0 and must be more than 2 degrees from 135, 180, 270 and 360, and then
					// casrnd values 11..19 out of 0..19 stop it, a 9-in-20 chance.
					if((gc%35==0) && roll && rotcnt>=3){
						if((rot!=0)
						   && (rot<135-2 || rot>135+2)
						   && (rot<180-2 || rot>180+2)
						   && (rot<270-2 || rot>270+2)
						   && (rot<360-2 || rot>360)){
							casrnd=Math.abs(rnd.nextInt()%20);
							if(casrnd>10){
							    roll=false;
							    rotcnt=0;
							    dontroll=true;
							    // The stop angle sets the payout. 0 to 135 pays nothing, 135 to
							    // 180 pays four times the bet, 180 to 270 twice, and 270 to 360
							    // three times; for example, a 250 bet stopping at rot 200 returns
							    // 500.
							    if(rot>0 && rot<135){
							    	cscore=(0*cas_btns[casitem]);
							    }
							    else if(rot>135 && rot<180){
							    	cscore=(4*cas_btns[casitem]);
							    }else if(rot>180 && rot<270){
							    	cscore=(2*cas_btns[casitem]);
							    }else if(rot>270 && rot<360){
							    	cscore=(3*cas_btns[casitem]);
							    }
							    score+=cscore;
							}
						}
					}
					// The wheel turns 8 degrees per paint. rot stays at 360 for one paint, then
					// wraps to 0 and one turn is counted.
					if(roll && !dontroll){
					    if(rot<360)
					        rot+=8;
					    else{
					    	rot=0;
					        rotcnt++;
					    }
					}
					g.setColor(164,4,4);
					g.fillRect(0,0,W+64,H+112);
					if(cas_txt[0]!=null)
					    g.drawImage(cas_txt[0],5,10,Graphics.LEFT|Graphics.TOP);
					// The money figure is drawn in font 1 to the right of the first title image.
					checkDigit(g,score,0,5+cas_txt[0].getWidth()+15,10+2,1);
					if(cas_txt[1]!=null)
					    g.drawImage(cas_txt[1],240-cas_txt[1].getWidth(),10,Graphics.LEFT|Graphics.TOP);
					if(cas_txt[2]!=null)
					    g.drawImage(cas_txt[2],240-cas_txt[2].getWidth()-3,90,Graphics.LEFT|Graphics.TOP);
					g.setColor(255,255,0);
					g.drawRect(240-cas_txt[2].getWidth()-3,
							90+cas_txt[2].getHeight()+5,
							   cas_txt[2].getWidth(),
							   20);
					g.setColor(136,102,37);
					g.fillRect(240-cas_txt[2].getWidth()-3+1,
							90+cas_txt[2].getHeight()+5+1,
							   cas_txt[2].getWidth()-1,
							   20-1);
					// The box under the third text image shows the bet and, after a stop, the
					// payout.
					checkDigit(g,cscore,0,240-cas_txt[2].getWidth()-3+20,
							90+cas_txt[2].getHeight()+5+3,0);
					int btny=90+cas_txt[2].getHeight()+20+20;
					int ygap=10;
				    // Bet buttons are stacked 10 px apart, and button[1] marks the selected bet.
				    for(int i=0;i<cas_btns.length;i++){
				    if(i==casitem){
				        g.drawImage(button[1],240-cas_txt[2].getWidth()+5,btny+i*(button[1].getHeight()+ygap),
				        		    Graphics.LEFT|Graphics.TOP);
				    }else{
				    	 g.drawImage(button[0],240-cas_txt[2].getWidth()+5,btny+i*(button[0].getHeight()+ygap),
				    	 		    Graphics.LEFT|Graphics.TOP);
				    }
				    if(i<3)
				    	 checkDigit(g,cas_btns[i],0,240-cas_txt[2].getWidth()+15,
				    	    btny+i*(button[0].getHeight()+ygap)+2,1);
				    else
				    	 checkDigit(g,cas_btns[i],0,240-cas_txt[2].getWidth()+15,
				    			 btny+i*(button[0].getHeight()+ygap)+2,1);
				    g.setClip(0,-12,240,320+12);
				    }
				    // The wheel's coloured sectors, 135, 45, 90 and 90 degrees wide, all rotate by
				    // rot.
				    g.setColor(0,0,0);
				    g.drawArc(10,80,150,150,0+rot,360);
				    g.setColor(255,0,0);
				    g.fillArc(10,80,150,150,315+rot,135);
				    g.setColor(0,255,0);
				    g.fillArc(10,80,150,150,270+rot,45);
				    g.setColor(0,102,255);
				    g.fillArc(10,80,150,150,90+rot,90);
				    g.setColor(255,255,0);
				    g.fillArc(10,80,150,150,180+rot,90);
				    if(cas_arr!=null)
				       g.drawImage(cas_arr,73,60,Graphics.LEFT|Graphics.TOP);
				    g.setColor(0,0,0);
				    //payout legend boxes
				    g.drawRect(15,250,30,10);
				    // Each legend box is followed by its multiplier digit and the digit_spr1 glyph
				    // at source x 99. For example, checkDigit places the digit 0 given at dx 45 at
				    // x 55, just left of the glyph at 65.
				    g.drawRect(90,250,30,10);
				    g.drawRect(15,265,30,10);
				    g.drawRect(90,265,30,10);				    
				    g.setColor(255,0,0);
				    g.fillRect(16,251,29,9);
				    g.setColor(0,255,0);
				    g.fillRect(91,251,29,9);
				    g.setColor(0,102,255);
				    g.fillRect(16,266,29,9);
				    g.setColor(255,255,0);
				    g.fillRect(91,266,29,9);
				   	
				   	checkDigit(g,0,0,45,251,1);
					g.setClip(90-25,251,9,9);
					g.drawImage(digit_spr1,-34,251,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					checkDigit(g,4,0,120,251,1);
					g.setClip(180-40,251,9,9);
					g.drawImage(digit_spr1,41,251,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					checkDigit(g,3,0,45,266,1);
					g.setClip(90-25,266,9,9);
					g.drawImage(digit_spr1,-34,266,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					checkDigit(g,2,0,120,266,1);
					g.setClip(180-40,266,9,9);
					g.drawImage(digit_spr1,41,266,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					// On release the big left button exits the casino; the big right button sets
					// fire and spins.
					if(skt)
						g.drawImage(midlet.intro.btn_bighit,5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_big,5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					g.drawImage(btnexit,5+25,320-btnshop.getHeight()-16,Graphics.LEFT|Graphics.TOP);
					if(tsel)
						g.drawImage(midlet.intro.btn_bighit,240-midlet.intro.btn_big.getWidth()-5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_big,240-midlet.intro.btn_big.getWidth()-5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					g.drawImage(btnspin,240-midlet.intro.btn_big.getWidth()+10+10,320-midlet.intro.btnsel.getHeight()-16,Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
				}else{
				    // On the first shop paint the casino images are dropped and the shop images
				    // are loaded. Three distinct items are rolled with their prices, and the
				    // previous level's purchases are switched off.
				    if(itemcnt==0){
				   try{
					   for(int i=0;i<3;i++){
				           cas_txt[i]=null;
					   }
				        cas_arr=null;
				        System.gc();
	    			if(shop_item==null)
	    			    shop_item=Image.createImage("/shop_items_spr.png");
		    		if(arrleft==null)
		    		    arrleft=Image.createImage("/arrleft.png");
		    		if(arrright==null)
		    		    arrright=Image.createImage("/arrright.png");
	    		   }catch(Exception e){
	    			   System.out.println("ex n shop imgs.."+e);
	    		   }
					   for(int i=0;i<items.length;i++){
							items[i][0]=genitem(i);
							items[i][1]=-1;
							
							// Prices by item code: horseshoe 200, snacks 125, clock 155, rope 90,
							// hammer 50, polish 180, casino 20 and bomb 65.
							if(items[i][0]==0)
								items[i][2]=200;
							else if(items[i][0]==1)
								items[i][2]=125;
							else if(items[i][0]==2)
								items[i][2]=155;
							else if(items[i][0]==3)
								items[i][2]=90;
							else if(items[i][0]==4)
								items[i][2]=50;
							else if(items[i][0]==5)
								items[i][2]=180;
							else if(items[i][0]==6)
								items[i][2]=20;
							else if(items[i][0]==7)
								items[i][2]=65;
						}
					   // hshoe, power, clock, rope, hammer, cleaner and bomb from the last visit are
					   // switched off here, so each lasts one level.
					   if(hshoe)
						   hshoe=false;
					   if(power)
						   power=false;
					   if(clock)
						   clock=false;
					   if(rope)
						   rope=false;
					   if(hammer)
						   hammer=false;
					   if(cleaner)
						   cleaner=false;
					   if(bomb)
						   bomb=false;
					    itemcnt++;
				    }
					// Left and right skip bought slots. For example, from slot 2 with slot 1
					// bought and slot 0 not, left jumps to 0; a move with nowhere to go keeps the
					// current slot.
					if(left){
						if(sitem>0 && items[sitem-1][0]!=items[sitem-1][1]){
						    sitem--;
						}else if(sitem==2 && items[1][0]==items[1][1] && items[0][0]!=items[0][1])
							sitem=0;
						tscrolly=0;
						left=false;
					}else if(right){
						if(sitem<2 && items[sitem+1][0]!=items[sitem+1][1]){
					       sitem++;
						}else if(sitem==0 && items[1][0]==items[1][1] && items[2][0]!=items[2][1])
							sitem=2;
						tscrolly=0;
					    right=false;
					}else if(fire && !fireflag && items[sitem][0]!=items[sitem][1]){
						    // Buying marks the slot as bought, starts one coin flight (at most
						    // three, each from its own start point), sets the item's flag and
						    // subtracts the price; the selection then moves on.
						    items[sitem][1]=items[sitem][0];
						    if(firecnt<3){
						        firecnt++;
						        fireflag=true;
						        if(firecnt==1){
						        	fx=180;
	    	        	            fy=160;
						        }else if(firecnt==2){
						        	fx=175;
		    			            fy=165;
						        }else if(firecnt==3){
						        	fx=185;
			    				    fy=165;
						        }
						    }
						    if(items[sitem][0]==0)
							    hshoe=true;
						    else if(items[sitem][0]==1)
						        power=true;
						    else if(items[sitem][0]==2)
							    clock=true;
						    else if(items[sitem][0]==3)
							    rope=true;
						    else if(items[sitem][0]==4)
							    hammer=true;
						    else if(items[sitem][0]==5)
							    cleaner=true;
						    else if(items[sitem][0]==6){
							    // cascnt 0 makes the casino branch load its images when the casino
							    // first shows.
							    casino=true;
							    cascnt=0;
						    }else if(items[sitem][0]==7)
							    bomb=true;
					score-=items[sitem][2];
					// After a purchase the selection moves to the next slot on the right if it is
					// unbought, otherwise it wraps to slot 0 or 1, otherwise it goes to slot 2,
					// otherwise it stays.
					if(sitem<2 && items[sitem+1][0]!=items[sitem+1][1]){
						sitem++;
					}else if((sitem==2 && items[0][0]!=items[0][1])
							|| (sitem==1 && items[sitem+1][0]==items[sitem+1][1] &&
							items[sitem-1][0]!=items[sitem-1][1]))
						sitem=0;
					else if(sitem==2 && items[1][0]!=items[1][1])
						sitem=1;
					else if(sitem==0 && items[sitem+1][0]==items[sitem+1][1] &&
							items[sitem+2][0]!=items[sitem+2][1])
						sitem=2;
					    fire=false;
				    }
					// A coin flies for 17 paints: 5 paints up and right, 5 down and right, and 7
					// down and slightly right, 27 px right and 21 px down in all. fcnt 18 ends the
					// flight.
					if(fireflag){
					    fcnt++;
					    if(fcnt<=5){
					    	fy-=3;
					    	fx+=2;
					    }else if(fcnt<=10){
					    	fy+=3;
					    	fx+=2;
					    }else if(fcnt<=17){
					    	fy+=3;
					    	fx+=1;
					    }
					    if(fcnt==18){
						    fcnt=0;
						    fireflag=false;
					    }
					}
					g.setColor(198,163,121);
	    			g.fillRect(0,0,W+64,H+112);
					// The money line is drawn in MenuFont3.
					Fontclass.drawMenuString(g,"Your Money : "+score,5,5,0,0,Fontclass.MenuFont3);
					g.setClip(0,-12,240,320+12);
					g.drawImage(shop_logo[0],5,20,Graphics.LEFT|Graphics.TOP);
					g.drawImage(shop_logo[1],240-shop_logo[1].getWidth()-5,15,Graphics.LEFT|Graphics.TOP);
					g.drawImage(shop_man,120,80,Graphics.LEFT|Graphics.TOP);
					for(int i=0;i<8;i++){
						g.drawImage(table_base,i*table_base.getWidth(),320-table_base.getHeight(),Graphics.LEFT|Graphics.TOP);
					}
					g.drawImage(table,0,320-table_base.getHeight()-table.getHeight(),Graphics.LEFT|Graphics.TOP);
					g.setClip(0,-12,240,320+12);
					// Unbought items stand on the table above their price plates, each centred in
					// a 63-px slot at x = 4 + i*63 + 26 - width/2. The selected item blinks by
					// being skipped on paints where gc%10 is 0.
					for(int i=0;i<items.length;i++){
			        	if(items[i][0]!=items[i][1]){
			        	if(i==sitem){
			        	if(gc%10!=0){
			        	g.setClip(4+i*(shop_item_pos[8][2]+10)+shop_item_pos[8][2]/2-shop_item_pos[items[i][0]][2]/2,
			        		    320-table_base.getHeight()-table.getHeight()-shop_item_pos[items[i][0]][3]+8,
			        		    shop_item_pos[items[i][0]][2],shop_item_pos[items[i][0]][3]);
			        	g.drawImage(shop_item,
			        			4+i*(shop_item_pos[8][2]+10)+shop_item_pos[8][2]/2-shop_item_pos[items[i][0]][2]/2-shop_item_pos[items[i][0]][0],
			        			320-table_base.getHeight()-table.getHeight()-shop_item_pos[items[i][0]][3]+8-shop_item_pos[items[i][0]][1],Graphics.LEFT|Graphics.TOP);}
			        	}else{
			        	  g.setClip(4+i*(shop_item_pos[8][2]+10)+shop_item_pos[8][2]/2-shop_item_pos[items[i][0]][2]/2,
			        		    320-table_base.getHeight()-table.getHeight()-shop_item_pos[items[i][0]][3]+8,
			        		    shop_item_pos[items[i][0]][2],shop_item_pos[items[i][0]][3]);
			        	  g.drawImage(shop_item,
			        			4+i*(shop_item_pos[8][2]+10)+shop_item_pos[8][2]/2-shop_item_pos[items[i][0]][2]/2-shop_item_pos[items[i][0]][0],
			        			320-table_base.getHeight()-table.getHeight()-shop_item_pos[items[i][0]][3]+8-shop_item_pos[items[i][0]][1],Graphics.LEFT|Graphics.TOP);
			        	}
			        	}
			        }
					g.setClip(0,-12,240,320+12);
					// Each price plate shows the digit_spr1 glyph at source x 90 before the price.
					for(int i=0;i<items.length;i++){
			        	if(items[i][0]!=items[i][1]){
				        	   g.setClip(4+i*(shop_item_pos[8][2]+10),320-table_base.getHeight()-shop_item_pos[8][3]-9,
			        		    shop_item_pos[8][2],shop_item_pos[8][3]);
			        	   g.drawImage(shop_item,4+i*(shop_item_pos[8][2]+10)-shop_item_pos[8][0],
			        			320-table_base.getHeight()-shop_item_pos[8][3]-9-shop_item_pos[8][1],Graphics.LEFT|Graphics.TOP);
			        	   g.setClip(0,-12,240,320+12);
			        	   g.setClip(4+i*(shop_item_pos[8][2]+10)+10,320-table_base.getHeight()-shop_item_pos[8][3]-4,7,9);
			        	   g.drawImage(digit_spr1,4+i*(shop_item_pos[8][2]+10)+10-90,320-table_base.getHeight()-shop_item_pos[8][3]-4,Graphics.LEFT|Graphics.TOP);
			        	   g.setClip(0,-12,240,320+12);
			        	   checkDigit(g,items[i][2],0,4+i*(shop_item_pos[8][2]+10)+25,
			        		320-table_base.getHeight()-shop_item_pos[8][3]-4,1);
			        	   g.setClip(0,-12,240,320+12);
			        	}
			        }
					g.setColor(204,204,204);
					g.fillRect(5,220,230,57);
					for(int i=0;i<item_txt[items[sitem][0]].length;i++){
						 if(items[sitem][0]!=items[sitem][1]){
							 if(i==0)
								 Fontclass.drawMenuString(g,item_txt[items[sitem][0]][i],10,0+223+i*11,0,0,Fontclass.MenuFont2);
							 else
								 Fontclass.drawMenuString(g,item_txt[items[sitem][0]][i],10,0+223+i*11,0,0,Fontclass.MenuFont);    	 
						}
				    }
					// Earlier coins rest at (207,171) and (202,176) while the newest one flies at
					// fx, fy.
					if(firecnt==1){
					    g.setClip(fx,fy,elements_pos[3][2],elements_pos[3][3]);
					    g.drawImage(element,fx-elements_pos[3][0],fy-elements_pos[3][1],Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					}else if(firecnt==2){
						g.setClip(207,171,elements_pos[3][2],elements_pos[3][3]);
					    g.drawImage(element,207-elements_pos[3][0],171-elements_pos[3][1],Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					    g.setClip(fx,fy,elements_pos[3][2],elements_pos[3][3]);
					    g.drawImage(element,fx-elements_pos[3][0],fy-elements_pos[3][1],Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					}else if(firecnt==3){
					    g.setClip(207,171,elements_pos[3][2],elements_pos[3][3]);
					    g.drawImage(element,207-elements_pos[3][0],171-elements_pos[3][1],Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					    g.setClip(202,176,elements_pos[3][2],elements_pos[3][3]);
					    g.drawImage(element,202-elements_pos[3][0],176-elements_pos[3][1],Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					    g.setClip(fx,fy,elements_pos[3][2],elements_pos[3][3]);
					    g.drawImage(element,fx-elements_pos[3][0],fy-elements_pos[3][1],Graphics.LEFT|Graphics.TOP);
					    g.setClip(0,-12,240,320+12);
					}
					g.setClip(0,-12,240,320+12);
					if(skt)
						g.drawImage(midlet.intro.btn_bighit,5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_big,5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					// On release the big left button starts the next level; the big right button
					// buys.
					g.drawImage(btnstart,5+19,320-btnshop.getHeight()-16,Graphics.LEFT|Graphics.TOP);
					if(tsel)
						g.drawImage(midlet.intro.btn_bighit,240-midlet.intro.btn_big.getWidth()-5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(midlet.intro.btn_big,240-midlet.intro.btn_big.getWidth()-5,320-midlet.intro.btn_big.getHeight()-7,Graphics.LEFT|Graphics.TOP);
					g.drawImage(midlet.intro.btnsel,240-midlet.intro.btn_big.getWidth()+10,320-midlet.intro.btnsel.getHeight()-16,Graphics.LEFT|Graphics.TOP);
				}
				g.setClip(0,-12,240,320+12);
			}
		}else if(pause){
			// Levels 3, 5, 7, 9 and 11 draw PAUSED in MenuFont1, and the other levels in MenuFont.
			if((level==3) || (level==5) || (level==7) || (level==9) || (level==11))
				Fontclass.drawMenuString(g,"PAUSED",W-36,H-15,Graphics.LEFT|Graphics.TOP,0,Fontclass.MenuFont1);
			else
				Fontclass.drawMenuString(g,"PAUSED",W-36,H-15,Graphics.LEFT|Graphics.TOP,0,Fontclass.MenuFont);
			g.setClip(0,-12,240,320+12);
		}
		g.setClip(0,-12,240,320+12);
	}

	/**
	 * Draws a non-negative number digit by digit with drawDigit. dx is shifted by 10 or 5
	 * depending on the digit count n, the last digit goes in cell n/2, and each earlier digit
	 * moves one cell left. For example, 123 at dx 100 shifts dx to 110 and puts 3 at 121, 2 at
	 * 110, and 1, whose cell is 10 wide, at 100.
	 */
	public void checkDigit(Graphics g, int number,int colorid,int dx,int dy,int imgno)
	{
		int temp,digit=0;
		temp=number;
		if(number<10) dx+=10;
		else if(number<100) dx+=5;
		else if(number<1000) dx+=10;
		else if(number<10000) dx+=5;
		else if(number<100000) dx+=10;
		else if(number<1000000) dx+=5;
		while(temp>9)
		{
			temp/=10;
			digit++;
		}
		digit++;
		digit/=2;
		temp=number;
		// draw from the last digit backwards
		while(temp>9)
		{
			int unit=temp%10;
			drawDigit(g,unit,digit,colorid,dx,dy,imgno);
			temp/=10;
			digit--;
		}
		drawDigit(g,temp,digit,colorid,dx,dy,imgno);
	}
	
	/**
	 * imgno 0 cuts digit_spr into 11-px cells, with colorid choosing the row at y 0 or y 14. imgno
	 * 1 to 3 cut digit_spr1 to digit_spr3 into 9-px cells shown 7 wide and 9 high, with the digit
	 * 1 clipped to 4 px.
	 */
	public void drawDigit(Graphics g, int no1,int digits,int colorid,int dx,int dy, int imgno)
	{
		int dw=0,dh=0,ypos=0;
		switch(imgno)
		{
			case 0:
				dw=(no1==1)?10:11;
				dh=14;
				ypos=(colorid==0)? 0:14;
				g.setClip(dx+digits*dw,dy,dw,dh);
				switch(no1)
				{
					case 0:
						g.drawImage(digit_spr,dx+digits*dw-0,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 1:
						// The cell for 1 starts at source x 12 instead of 11 and is drawn 10 wide.
						g.drawImage(digit_spr,dx+digits*dw-12,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 2:
						g.drawImage(digit_spr,dx+digits*dw-2*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 3:
						g.drawImage(digit_spr,dx+digits*dw-3*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 4:
						g.drawImage(digit_spr,dx+digits*dw-4*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 5:
						g.drawImage(digit_spr,dx+digits*dw-5*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 6:
						g.drawImage(digit_spr,dx+digits*dw-6*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 7:
						g.drawImage(digit_spr,dx+digits*dw-7*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 8:
						g.drawImage(digit_spr,dx+digits*dw-8*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
					case 9:
						g.drawImage(digit_spr,dx+digits*dw-9*11,dy-ypos,Graphics.TOP|Graphics.LEFT);
						break;
				}
				g.setClip(0,-12,240,332);
				break;
			case 1:
				dw=7;
				dh=9;
				ypos=0;
				if(no1==1){g.setClip(dx+digits*dw,dy,dw-3,dh);}
				else{g.setClip(dx+digits*dw,dy,dw,dh);}
				g.drawImage(digit_spr1,dx+digits*dw-no1*9,dy-ypos,Graphics.TOP|Graphics.LEFT);
				break;
			case 2:
				dw=7;
				dh=9;
				ypos=0;
				if(no1==1){g.setClip(dx+digits*dw,dy,dw-3,dh);}
				else{g.setClip(dx+digits*dw,dy,dw,dh);}
				g.drawImage(digit_spr2,dx+digits*dw-no1*9,dy-ypos,Graphics.TOP|Graphics.LEFT);
				break;
			case 3:
				dw=7;
				dh=9;
				ypos=0;
				if(no1==1){g.setClip(dx+digits*dw,dy,dw-3,dh);}
				else{g.setClip(dx+digits*dw,dy,dw,dh);}
				g.drawImage(digit_spr3,dx+digits*dw-no1*9,dy-ypos,Graphics.TOP|Graphics.LEFT);
				break;
		}
		g.setClip(0,-12,240,332);
	}
	
	/**
	 * Returns a random item code 0..7 that differs from the codes already in lower slots, retrying
	 * by recursion. With eight codes and three slots, a free code always exists.
	 */
	public int genitem(int num)
	{
		int rndno=Math.abs(rnd.nextInt()%8);
		if(num==1)
		{
			if(items[0][0]==rndno) return genitem(num);
		}
		else if(num==2)
		{
			if(items[0][0]==rndno||items[1][0]==rndno) return genitem(num);
		}
		return rndno;
	}
	
	/**
	 * Picks a random place index for sparkle slot count. The entry must differ from the lower
	 * slots' picks, still rest in the field, be of type 0-3 or 9-12 and not be the hooked entry,
	 * and any miss retries by recursion. The sparkle point lies inside the sprite, 5 to width-1 px
	 * from its left edge and 0 to height-6 px from its top.
	 */
	public int genStarRnd(int count)
	{
		int rndno=Math.abs(rnd.nextInt()%place.length);
		for(int i=0;i<count;i++)
		{
			if(rndno==star_rnd[i]||place[rndno][3]!=0||
				(place[rndno][2]<0||place[rndno][2]>3)&&(place[rndno][2]<9||place[rndno][2]>12))
				 return genStarRnd(count);
		}
	
		if(rndno!=saveitem&&place[rndno][3]==0&&(place[rndno][2]>=0&&place[rndno][2]<=3||place[rndno][2]>=9&&place[rndno][2]<=12))
		{
			starx[count]=place[rndno][0]+5+Math.abs(rnd.nextInt()%(elements_pos[place[rndno][2]][2]-5));
			stary[count]=place[rndno][1]+Math.abs(rnd.nextInt()%(elements_pos[place[rndno][2]][3]-5));
			return rndno;
		}
		return genStarRnd(count);
	}

	/**
	 * Uses the quarter-wave table: 0-90 is read directly, 91-180 as 180-d, 181-270 as the negated
	 * value at d-180, and 271-359 as the negated value at 360-d. For example, sin(200) is
	 * -sinValue[20] = -3420.
	 */
	public static int sin(int degree)
	{
		// Java's % keeps the sign, so adding 360 first maps negative results into 0..359; for
		// example, -30 becomes 330.
		degree = (360 + (degree % 360)) % 360;

		// quarter-wave table lookup
		if(degree >= 0 && degree <=90)
			return sinValue[degree];
		else if(degree > 90 && degree <= 180)
			return sinValue[180 - degree];
		else if(degree > 180 && degree <= 270)
			return -1 * sinValue[degree-180];
		else
			return -1 * sinValue[360-degree];
	}

	public static int cos(int degree)
	{
		// cos(d) = -sin(d-90); for example, cos(0) = -sin(-90) = -(-10000) = 10000.
		return -sin((degree%360)-90);
	}
	
	public void stopSound(Player snd)
	{
	}
	
	public void realSound(Player snd)
	{
	}

  /**
   * Builds the level's place table, one row {x, y, type, 0, 0, 0} per entry, and sets target; a
   * level outside 1..12 leaves both unchanged. Bug entries come first in each list because
   * bug_anim rows are indexed by place row, and movers start just off screen at -width, W or
   * beyond 240.
   */
  public void initLevel()
  {
    if (level==1)
    {
      place = new int[][]{
    		  {3,108,3,0,0,0},{17,115,8,0,0,0},{30,131,13,0,0,0},{53,120,7,0,0,0},{101,127,8,0,0,0},
    		  {128,116,3,0,0,0},{149,116,13,0,0,0},{3,148,3,0,0,0},{85,146,2,0,0,0},{131,142,7,0,0,0},
    		  {18,163,6,0,0,0},{64,163,8,0,0,0},{87,172,7,0,0,0},{116,161,2,0,0,0},{156,166,8,0,0,0},
    		  {1,186,2,0,0,0},{40,181,1,0,0,0},{106,186,2,0,0,0},{148,187,2,0,0,0},{213,108,3,0,0,0},
    		  {197,120,8,0,0,0},{193,148,3,0,0,0},{193,163,6,0,0,0},{211,186,2,0,0,0}};
      // Targets rise with each level: 650, 1220, 2080, 3520, 5288, 6789, 8008, 9754, 11028, 13056,
      // 16258 and 19452.
      target=650;

    }
    if (level==2)
    {
      place = new int[][]{
    		  {2,109,13,0,0,0},{28,118,7,0,0,0},{83,113,2,0,0,0},{131,118,13,0,0,0},{160,114,8,0,0,0},
    		  {1,139,1,0,0,0},{42,140,6,0,0,0},{90,138,2,0,0,0},{117,147,7,0,0,0},{141,153,3,0,0,0},
    		  {153,139,7,0,0,0},{4,170,2,0,0,0},{26,165,8,0,0,0},{74,162,8,0,0,0},{92,162,12,0,0,0},
    		  {55,179,3,0,0,0},{0,187,7,0,0,0},{26,192,12,0,0,0},{69,188,7,0,0,0},{97,176,1,0,0,0},
    		  {132,169,5,0,0,0},{211,139,1,0,0,0},{191,170,8,0,0,0},{215,187,7,0,0,0},{197,109,6,0,0,0},
    		  {196,150,8,0,0,0}
    			};
      target=1220;
 
      
    }
    if (level==3)
    {
        place = new int[][]{
  		{4,114,3,0,0,0},
  		{156,110,3,0,0,0},
  		{7,133,2,0,0,0},
  		{38,124,7,0,0,0},
  		{86,135,8,0,0,0},
  		{119,126,6,0,0,0},
  		{152,132,13,0,0,0},
  		{0,152,8,0,0,0},
  		{28,153,8,0,0,0},  
  		{48,153,13,0,0,0},
  		{4,171,2,0,0,0},
  		{69,168,6,0,0,0},
  		{101,170,3,0,0,0},
  		{127,163,3,0,0,0},
  		{3,193,12,0,0,0},
  		{27,184,2,0,0,0},
  		{53,193,11,0,0,0},
  		{117,180,6,0,0,0},
  		{152,179,2,0,0,0},
  		{188,124,7,0,0,0},
  		{217,133,2,0,0,0},
  		{200,152,8,0,0,0},
  		{223,153,8,0,0,0},
  		{189,171,2,0,0,0},
  		{223,193,12,0,0,0},

        {213,109,7,0,0,0}
      	};    	
      target=2080;

    }
    if (level==4)
    {
    	place = new int[][]{{2,108,3,0,0,0},
    			                                  {36,113,7,0,0,0},
                                                  {74,112,3,0,0,0},
                                                  {119,117,8,0,0,0},
                                                  {144,113,3,0,0,0},
                                                  {7,130,8,0,0,0},
                                                  {20,135,6,0,0,0},
                                                  {53,133,13,0,0,0},
                                                  {88,127,6,0,0,0},
                                                  {131,135,7,0,0,0},
                                                  {158,154,3,0,0,0},
                                                  {1,164,8,0,0,0},
                                                  {19,176,10,0,0,0},
                                                  {40,164,8,0,0,0},
                                                  {70,160,1,0,0,0},
                                                  {118,160,12,0,0,0},
                                                  {146,170,8,0,0,0},
                                                  {2,187,2,0,0,0},
                                                  {36,180,1,0,0,0},
                                                  {76,189,7,0,0,0},
                                                  {103,175,13,0,0,0},
                                                  {129,185,2,0,0,0},
                                                  {156,189,10,0,0,0},
                  								  {166,120,7,0,0,0},
            									  {217,130,8,0,0,0},
                                                  {185,135,6,0,0,0},
            									  {216,164,8,0,0,0},
            									  {200,164,8,0,0,0},
            									  {202,187,2,0,0,0}
    	                                };
    	
    	target=3520;
    	
    }
    if (level==5)
    {
    	place = new int[][]{
 		{7,98,3,0,0,0},
 		{1,117,6,0,0,0},
 		{28,129,10,0,0,0},
 		{47,120,13,0,0,0},
 		{83,129,3,0,0,0},
 		{121,113,13,0,0,0},
 		{155,127,8,0,0,0},
 		{3,161,8,0,0,0},
 		{17,151,77-75,0,0,0},
 		{53,148,7,0,0,0},
 		{88,145,8,0,0,0},
 		{108,142,2,0,0,0},
 		{133,154,8,0,0,0},
 		{154,151,12,0,0,0},
 		{43,168,2,0,0,0},
 		{76,165,12,0,0,0},
 		{1,177,1,0,0,0},
 		{31,184,8,0,0,0},
 		{48,194,12,0,0,0},
 		{76,184,7,0,0,0},
 		{107,176,1,0,0,0},
 		{144,174,6,0,0,0},
 		{191,117,6,0,0,0},
 		{192,151,2,0,0,0},
 		{213,161,8,0,0,0},
 		{191,177,1,0,0,0},
 		{180,164,8,0,0,0}
      	};
    	target=5288;
    }    
    // Level 6 adds a box (type -1) and a pig that starts at -39 and walks right.
    if (level==6)
    {         
    place = new int[][]{	
 		{17,112,13,0,0,0},
 		{50,124,7,0,0,0},
 		{162,120,8,0,0,0},
 		{0,138,3,0,0,0},
 		{95,135,8,0,0,0},
 		{125,133,3,0,0,0},
 		{12,145,5,0,0,0},
 		{60,162,8,0,0,0},
 		{80,154,2,0,0,0},
 		{103,155,6,0,0,0},
 		{149,145,13,0,0,0},
 		{1,181,12,0,0,0},
 		{16,180,1,0,0,0},
 		{46,190,8,0,0,0},
 		{66,170,-1,0,0,0},
 		{109,190,12,0,0,0},
 		{130,173,1,0,0,0},
 		{215,125,3,0,0,0},
 		{187,145,5,0,0,0},
 		{175,172,8,0,0,0},
 		{186,180,1,0,0,0},
 		{221,190,8,0,0,0},
 		{-pig_pos[0][2],130,100,0,0,0}

      	};

    target=6789;
    	
         
    }
    // Level 7 puts a bug first. It also has a type-90 entry that sets minertaken when pulled in, a
    // type-9 entry that can be hooked only after that, and a second pig at 279 that walks left.
    if (level==7)
    {
    	place = new int[][]{
    		{-elements_pos[20][2],155,20,0,0,0},
    		{3,108,13,0,0,0},
    		{134,112,3,0,0,0},
    		{3,135,1,0,0,0},
    		{32,122,5,0,0,0},
    		{74,137,7,0,0,0},
    		{102,125,8,0,0,0},
    		{114,130,9,0,0,0},
    		{157,122,8,0,0,0},
    		{38,156,2,0,0,0},
    		{99,158,10,0,0,0},
    		{154,139,13,0,0,0},
    		{2,166,6,0,0,0},
    		{26,179,1,0,0,0},
    		{57,175,90,0,0,0},
    		{85,193,12,0,0,0},
    		{98,177,7,0,0,0},
    		{126,192,11,0,0,0},
    		{140,168,1,0,0,0},
    		{192,122,5,0,0,0},
    		{203,156,2,0,0,0},
    		{172,166,6,0,0,0},
    		{206,179,1,0,0,0},
    		{240+pig_pos[0][2],180,101,0,0,0}
      	};
    	target=8008;
    }
  	// Level 8's bug starts at 240, which matches neither turn point, so it keeps direction 0. Its
  	// first crossing steps it right to 254, past 240+13, before it is set back to 240 and turns.
  	if (level==8)
  	{
  		
       place = new int[][]{
    	{240,170,20,0,0,0},
  		{8,105,3,0,0,0},
  		{4,123,13,0,0,0},
  		{29,116,7,0,0,0},
  		{58,124,3,0,0,0},
  		{115,124,3,0,0,0},
  		{129,117,13,0,0,0},
  		{155,116,7,0,0,0},
  		{30,138,5,0,0,0},
  		{75,131,6,0,0,0},
  		{109,139,8,0,0,0},
  		{165,140,8,0,0,0},
  		{1,156,1,0,0,0},
  		{81,165,3,0,0,0},
  		{102,156,8,0,0,0},
  		{124,149,2,0,0,0},
  		{8,191,12,0,0,0},
  		{33,181,1,0,0,0},
  		{62,176,8,0,0,0},
  		{71,190,12,0,0,0},
  		{95,191,10,0,0,0},
  		{120,175,1,0,0,0},
  		{155,154,-1,0,0,0},
  		{165,190,8,0,0,0},
  		{180,138,5,0,0,0},
  		{198,181,1,0,0,0},
  		{0-pig_pos[0][2],160,100,0,0,0}
      	};
    	target=9754;
  	}
if (level==9)
  	{
  		
        place = new int[][]{
 	{240,195,18,0,0,0},
  	{17,112,3,0,0,0},
  	{37,110,13,0,0,0},
  	{81,117,3,0,0,0},
  	{124,130,3,0,0,0},
  	{152,117,13,0,0,0},
  	{0,129,5,0,0,0},
  	{40,138,6,0,0,0},
  	{65,147,7,0,0,0},
  	{90,136,6,0,0,0},
  	{109,149,5,0,0,0},
  	{152,152,7,0,0,0},
  	{1,160,12,0,0,0},
  	{8,170,-1,0,0,0},
  	{49,179,10,0,0,0},
  	{47,194,10,0,0,0},
  	{67,186,8,0,0,0},
  	{84,192,11,0,0,0},
  	{93,174,8,0,0,0},
  	{111,180,12,0,0,0},
  	{128,190,10,0,0,0},
  	{153,179,12,0,0,0},
  	{200,129,5,0,0,0},
  	{221,165,12,0,0,0},
  	{184,172,11,0,0,0},
  	{180,138,6,0,0,0},
  	{207,186,8,0,0,0}
       	};
     	
  		
       	target=11028;
  	}
// Level 10 brings the donkey, which starts at -72 and so walks right, and a second type-90 entry.
if (level==10)
  	{
  		
      	place = new int[][]{
    	{-elements_pos[20][2],190,18,0,0,0},
  		{2,107,8,0,0,0},
  		{23,109,8,0,0,0},
  		{69,111,7,0,0,0},
  		{134,112,12,0,0,0},
  		{1,129,13,0,0,0},
  		{33,118,9,0,0,0},
  		{59,145,7,0,0,0},
  		{85,129,6,0,0,0},
  		{122,129,13,0,0,0},
  		{146,117,6,0,0,0},
  		{0,161,11,0,0,0},
  		{10,173,8,0,0,0},
  		{29,155,6,0,0,0},
  		{88,159,12,0,0,0},
  		{107,154,12,0,0,0},
  		{146,147,12,0,0,0},
  		{2,191,12,0,0,0},
  		{32,193,12,0,0,0},
  		{55,170,-1,0,0,0},
  		{102,171,90,0,0,0},
  		{127,190,11,0,0,0},
  		{134,164,5,0,0,0},
  		{199,111,7,0,0,0},
  		{195,129,6,0,0,0},
   		{174,145,7,0,0,0},
   		{192,190,11,0,0,0},
  		{198,165,12,0,0,0},
  		{225,173,8,0,0,0},
  		{0-donkey_pos[0][2],125,200,0,0,0}
      	};

  	   	target=13056;
  	}
if (level==11)
  	{
  		
  		place = new int[][]{
  		
  		{-elements_pos[20][2],150,16,0,0,0},
        {15,111,3,0,0,0},
  	    {145,104,6,0,0,0},
  		{3,129,13,0,0,0},
  		{33,133,10,0,0,0},
  		{51,121,8,0,0,0},
  		{88,132,2,0,0,0},
  		{121,123,3,0,0,0},
  		{61,142,7,0,0,0},
  		{114,141,7,0,0,0},
  		{145,133,13,0,0,0},
  		{12,153,-1,0,0,0},
  		{47,158,10,0,0,0},
  		{58,169,6,0,0,0},
  		{95,169,7,0,0,0},
  		{119,174,2,0,0,0},
  		{140,165,12,0,0,0},
  		{4,188,2,0,0,0},
  		{38,193,12,0,0,0},
  		{86,192,12,0,0,0},
  		{133,193,11,0,0,0},
  		{155,183,10,0,0,0},
  		{201,121,8,0,0,0},
  		{203,142,7,0,0,0},
  		{207,165,10,0,0,0},
  		{183,172,6,0,0,0},
  		{178,142,7,0,0,0},	
  		{0-donkey_pos[0][2],150,200,0,0,0}
  		};    	
  		
  	   
  	   	target=16258;
  	}   
// Level 12 has two bugs, in rows 0 and 1, one starting at each side.
if (level==12)
{
		place = new int[][]{
			{240,190,16,0,0,0},
			{-elements_pos[20][2],155,16,0,0,0},
			{4,98,8,0,0,0},
			{6,113,13,0,0,0},
			{74,110,7,0,0,0},
			{53,132,10,0,0,0},
			{108,123,13,0,0,0},
			{152,117,7,0,0,0},
			{6,147,3,0,0,0},
			{26,140,6,0,0,0},
			{73,147,8,0,0,0},
			{100,156,12,0,0,0},
			{137,132,-1,0,0,0},
			{5,169,12,0,0,0},
			{29,172,7,0,0,0},
			{53,169,10,0,0,0},
			{96,174,3,0,0,0},
			{121,161,8,0,0,0},
			{135,175,3,0,0,0},
			{154,163,8,0,0,0},
			{0,189,8,0,0,0},
			{19,192,12,0,0,0},
			{51,190,8,0,0,0},
			{74,191,10,0,0,0},
			{112,190,12,0,0,0},
			{154,190,12,0,0,0},
			{221,147,3,0,0,0},
			{176,140,6,0,0,0},
			{205,169,12,0,0,0},
			{184,175,7,0,0,0},
			{214,192,12,0,0,0},

			{219,123,8,0,0,0}
};    	

	   
	   	target=19452;
	}   
  	  	
  } 
  

	// Draws both rectangles for debugging and reports whether the second overlaps the first
	public boolean chkrect(Graphics g, int x,int y,int w,int h,int x1,int y1,int w1, int h1){
		// Draws both outlines, in red and green, then reports a hit when any corner or the centre
		// of the second rectangle lies strictly inside the first, so touching edges do not count.
		// For example, a 5x5 probe at (10,10) against (0,0,20,20) hits on its top-left corner.
		boolean chk;
		chk = false;
		g.setColor(255,0,0);
		g.drawRect(x,y,w,h);		  
		g.setColor(0,255,0);
		g.drawRect(x1,y1,w1,h1);
		if(x1>x && x1<x+w && y1>y && y1<y+h)
			chk = true;
		else if(x1+w1>x && x1+w1<x+w && y1>y && y1<y+h)
			chk = true;
		else if(x1+w1>x && x1+w1<x+w && y1+h1>y && y1+h1<y+h)
			chk = true;
		else if(x1>x && x1<x+w && y1+h1>y && y1+h1<y+h)
			chk = true;
		else if(x1+w1/2>x && x1+w1/2<x+w && y1+h1/2>y && y1+h1/2<y+h)
			chk = true;
		else
			chk = false;
		return chk;	 
	}
	
	/**
	 * Anchor 20 is Graphics.TOP|LEFT (16+4); the blast frame is drawn at the stored blast origin
	 * plus the given offset.
	 */
	public void draw_fire(Graphics g, int imgno, int xfact, int yfact) {
		g.setClip(sposx+xfact,sposy+yfact,blast_pos[imgno][2],blast_pos[imgno][3]);
		g.drawImage(blast,sposx+xfact-blast_pos[imgno][0],sposy+yfact-blast_pos[imgno][1],20);
		g.setClip(0,-12,240,332);
	}
	
	/**
	 * Draws the same elements frame at three offsets from sposx, sposy, giving three pieces of
	 * debris.
	 */
	public void rocks_3(Graphics g,int imgno, int xfact,int yfact,int xfact2,int yfact2, int xfact3, int yfact3) {    	
		g.setClip(sposx+xfact,sposy+yfact,elements_pos[imgno][2],elements_pos[imgno][3]);
		g.drawImage(element,sposx+xfact-elements_pos[imgno][0],sposy+yfact-elements_pos[imgno][1],20);
		g.setClip(0,-12,240,332);

		g.setClip(sposx+xfact2,sposy+yfact2,elements_pos[imgno][2],elements_pos[imgno][3]);
		g.drawImage(element,sposx+xfact2-elements_pos[imgno][0],sposy+yfact2-elements_pos[imgno][1],20);
		g.setClip(0,-12,240,332);

		g.setClip(sposx+xfact3,sposy+yfact3,elements_pos[imgno][2],elements_pos[imgno][3]);
		g.drawImage(element,sposx+xfact3-elements_pos[imgno][0],sposy+yfact3-elements_pos[imgno][1],20);
		g.setClip(0,-12,240,332);
	}
    
    /**
     * Starts a new run with level 1, no money, three bombs and no purchases; the per-level fields
     * are left to Reset.
     */
    public void reset_r() {
    	level = 1;
    	score = 0;
    	speed = 0;
    	nobomb = 3;
    	bagno = 0;
    	powerno = 0;
		levelover = false;
		gameover = false;
		next = false;
    	down = false;
    	up = false;
    	fire = false;
    	right = false;
    	left = false;              
		bomb = false;
		casino = false;
		cleaner = false;
		hammer = false;
		rope = false;
		clock = false;
		power = false;
		hshoe = false;
    } 
           
	/**
	 * Sets every per-level field back to its constructor value. level, score, nobomb, pause, sound
	 * and the purchase flags are kept, so purchases made in the shop act on the level that
	 * follows.
	 */
	public void Reset() {
        escore = 0;
		mx = 78;
		my = 55;
		myfact = 0;
		mycnt = 0;
		cx = 0;
		cy = 0;
		cx1 = 0;
		cy1 = 0;   
		cfx = 0;
		cfy = 0;
		minertaken = 0;
		initcnt = 0;
		gcnt = 0;
    	caught = 0;   		   
		startx = 135;
		starty = my;
		wx = mx+32;
		wx1 = mx+61;
		wy = my+39;
		wrot = 0;
		wrot1 = 0;
		ccnt = 0;
		cimgno = 3;
		angle = 195;
		linex = 0;
		liney = 0;
		rad = 11;
		bmrad = 0;
		ocnt = 0;
		gocnt = 0;
		shcnt = 0;
		saveitem = -1;
		saveblastitem = 0;
		bcnt = 0;
		sposx = 0;
		sposy = 0;
		bxcnt = 0;
		boxno = 0;
		saveno = 0;
		dsaveitem = 0;
		target = 0;
		noscore = 0;
		sitem = 0;
		itemcnt = 0;
		rot = 0;
		cascnt = 0;
		casitem = 0;
		casrnd = 0;
		rotcnt = 0;
		cscore = 0;
		shopcnt = 0;
		// Setting rndcnt back to 6 again delays sparkles until the second refresh.
		rndcnt = 6;
		scx = 0;
		scy = 0;
		// scocnt 100 means no earning is pending.
		scocnt = 100;
		moneygen = 0;
		pigspeed = 2;
		donkspeed = 2;
		bugspeed = 2;
		fy = 0;
		fx = 0;
		firecnt = 0;
		fcnt = 0;		
		tpress = 0;
		tscrolly = 0;
		goldcnt = 0;
		saveitemfont=0;
		
		for(int i = 0; i < 8; i++) {
			casx[i] = 0;
			casy[i] = 0;
		}
		
		rottxt[0] = 115;
		rottxt[1] = 208;
		rottxt[2] = 300;
		rottxt[3] = 0;
		rottxt[4] = 140;
		rottxt[5] = 225;
		rottxt[6] = 300;
		rottxt[7] = 20;
		
		pigcnt = 0;
		pigno = 0;
		pdir = 0;
		pigcnt1 = 0;
		pigno1 = 0;
		pdir1 = 1;
		
		doncnt = 0;
		dno = 0;
		ddir = 0;
		
		bugcnt = 0;
		// bug_anim is rebuilt by the next play paint when the new level has bugs and stays null
		// otherwise.
		bug_anim= null;		

		// stars start off screen
		for(int i = 0; i < 5; i++) {
			starx[i] = -50;
			stary[i] = -50;
			star_arr[i] = 0;
			star_rnd[i] = 0;
		}
		        		
    	chkcol = false;
    	shop = false;
    	bck = false;
    	pgen = false;
    	pgen1 = false;
    	dgen = false;
    	bgen = false;
    	dchkcol = false;
    	ddetect = false;
    	starup = false;
    	
    	laser = false;
    	pplug = false;
    	rcutter = false;
    	fireflag = false;
    	scoanim = false;
    	
    	skt = false;
    	tsel = false;
    	tmenu = false;
    	tbomb = false;
    	shoot = false;
    	
		roll = false;
		dontroll = false;
	}
	
	/**
	 * Ends the game. It reads the five saved names and scores through RMS.readscore, opens the
	 * TopScore screen only when score beats at least one saved score, and otherwise returns to the
	 * menu.
	 */
	public void End() {
    	gameend = 1;
  	    midlet.intro.scrolly = 0;
    	RMS.readscore(RMS.names, RMS.scores);
    	// For example, with saved scores 500, 400, 300, 200 and 100, a score of 150 beats the last
    	// one and opens TopScore, while a score of 100 returns to the menu.
    	if(score<=RMS.scores[0] && score<=RMS.scores[1] && score<=RMS.scores[2] && score<=RMS.scores[3] && score<=RMS.scores[4]) {
    	    midlet.intro.scrolly = 0;
    		midlet.intro.Menupage = "menu";    
    	    midlet.display.setCurrent(midlet.intro);
    	}
    	else {                                                             
    		midlet.topscore = new TopScore(midlet);
    		midlet.display.setCurrent(midlet.topscore);
    	}           
	}
	

	/**
	 * Any key release clears every direction and fire flag, so releasing one key also stops
	 * another key still held.
	 */
	public void keyReleased(int keyCode) {		    	
		left = false;
    	right = false;
    	fire = false;
    	up = false;
    	down = false;       
    	mycnt = 0;
    	myfact = 0;		    	
	}
	
	/**
	 * Game actions are checked first; codes with no game action fall through to the raw-code
	 * switch.
	 */
	public void keyPressed(int keyCode) {	
		switch (getGameAction(keyCode)){
        case UP:
        	if(casino) up = true;
        	else {
        		// Up and down change the casino bet while casino is set; otherwise, in the shop,
        		// they set tpress.
        		if(shop) tpress = 1;
            }
        	break;
        case LEFT:
			// Walking is allowed during play and in the shop, but never on the game-over screen.
			if((levelover && shop) || !levelover){
	        	if(!gameover)
	        		left = true;
			}
        	break;	
        case RIGHT:
			if((levelover && shop) || !levelover){
	        	if(!gameover)
	        		right = true;				
			}
        	break;
        case DOWN:
        	if(casino) down = true;
        	else {
        		if(shop) tpress = 2;
            }
        	break;        
        case FIRE:
        	fire = true;
        	break;
        default:
			switch (keyCode){
			// These codes and the star key act according to the screen. In the casino they return
			// to the shop, in the shop they start the next level, on the level-over screen they
			// open the shop below level 12, and in play they open the submenu unless paused or on
			// the game-over screen.
			case -6:
			case -21:
			case 21:
			case KEY_STAR:
			 	if(shop && casino) {
			 		casino = false;
			 		shop = true;
			 	}
			 	else if((shop)) {
		                next = true;
		            	levelover = true;
		            	shop = false;				            	
                }
                else if(levelover){
                	if(level<12) {
                		shop = true;
                		shopcnt = 0;
                	}
	            }
			 	else if(!pause && !gameover) {
	                midlet.intro.mitem = 0;
	                midlet.intro.Menupage = "submenu";
                    midlet.display.setCurrent(midlet.intro);
			 	}
                break;
			// These codes and the pound key toggle pause, except in the shop or casino.
			case -7:
			case -22:
			case 22:
			case KEY_POUND:
				if(!shop && !casino) {
		            if(pause) pause = false;
		            else if(!pause) pause = true;
				}
				break;            
			// Key 0 either returns an empty claw that is still within 30 px, or throws a bomb at a
			// hooked entry. For the bomb, [4] 1 starts the throw in paint, noscore 1 cancels the
			// earning, and one bomb is used.
			case KEY_NUM0:
				if(saveitem==-1 && caught==1 && rad<=30) {
					caught = 2;
				}	    	
				if(saveitem!=-1 && place[saveitem][3] == 1 && nobomb > 0) {  
			    	place[saveitem][4] = 1;
			    	noscore=1;
			    	nobomb--;
			    	System.out.println("nobomb = "+nobomb);
				}
				break;	
			case KEY_NUM2:
				if(casino) up = true;
	        	else { 
	        		if(shop) tpress = 1;
	        	} 
	        	break;
			case KEY_NUM4:
			   	if((levelover && shop) || !levelover){
	            	if(!gameover)
	            		left = true;
			   	}
				break;
			case KEY_NUM5:
				fire = true;
				break;
			case KEY_NUM6:
			   	if((levelover && shop) || !levelover){
	            	if(!gameover)
	            		right = true;
			   	}
				break;
			case KEY_NUM8:
				if(casino) down = true;
	        	else { 
	        		if(shop) tpress = 2;
	        	} 
				break;
        	}
        	break;
        }
	}


	/**
	 * Touch areas are in screen coordinates and are tested in order, so the first match wins. Play
	 * buttons require the game to be neither in level-over nor in game-over, and shop buttons
	 * require both levelover and shop.
	 */
	public void pointerPressed(int xk, int yk) {
		if((xk > 23) && (xk < 83) && (yk > 236) && (yk < 259) && (!levelover) && (!gameover)) {
	       	left = true;
		}
		else if((xk > 167) && (xk < 217) && (yk > 236) && (yk < 259) && (!levelover) && (!gameover)) {
	       	right = true;
		}
		else if((xk > 81) && (xk < 159) && (yk > 232) && (yk < 264) && (!levelover) && (!gameover)) {
	       	// A touch on the shoot button launches only while the claw rests, but always lights
	       	// the button.
	       	if(caught == 0) fire = true;
	       	if(!shoot) shoot = true;
		}

		else if((xk > 55) && (xk < 105) && (yk > 227) && (yk < 250) && (levelover && shop) && (!casino)) {
	       	left = true;
		}
		else if((xk > 135) && (xk < 185) && (yk > 227) && (yk < 250) && (levelover && shop) && (!casino)) {
	       	right = true;
		}

		else if((xk > 5) && (xk < 83) && (yk > 281) && (yk < 313) && (levelover || gameover)) {
			// The big left button acts on release, in pointerReleased.
			if(!skt) skt = true;
		}
		else if((xk > 81) && (xk < 156) && (yk > 276) && (yk < 308) && (!levelover) && (!gameover)) {
			// Same roll-back and bomb rules as key 0.
			if(saveitem==-1 && caught==1 && rad<=30) {
				caught = 2;
			}	    	
			if(saveitem!=-1 && place[saveitem][3] == 1 && nobomb > 0) {  
		    	place[saveitem][4] = 1;
		    	noscore=1;
		    	nobomb--;
		    	System.out.println("nobomb = "+nobomb);
			}
			if(!tbomb) tbomb = true;
		}
		else if((xk > 5) && (xk < 55) && (yk > 294) && (yk < 317) && (!levelover) && (!gameover)) {
			if(!tmenu) tmenu = true;
		}
		else if((xk > 157) && (xk < 235) && (yk > 281) && (yk < 313)) {
	       	// The big right button sets fire in every state: it launches in play, buys in the
	       	// shop, spins in the casino and ends the game on the game-over screen.
	       	fire = true;
	       	if(!tsel) tsel = true;
		}
		else if((xk > 4) && (xk < 57) && (yk > 149) && (yk < 202) && (levelover && shop)) {
	       	// Tapping an item selects its slot directly.
	       	sitem = 0;
		}
		else if((xk > 67) && (xk < 120) && (yk > 149) && (yk < 202) && (levelover && shop)) {
	       	sitem = 1;
		}
		else if((xk > 130) && (xk < 183) && (yk > 149) && (yk < 202) && (levelover && shop)) {
	       	sitem = 2;
		}

		else if((xk > 183) && (xk < 230) && (yk > 151) && (yk < 166)) {
	       	// Bet taps set casitem in any state; only the casino branch reads it.
	       	casitem = 0;
		}
		else if((xk > 183) && (xk < 230) && (yk > 176) && (yk < 191)) {
	       	casitem = 1;
		}
		else if((xk > 183) && (xk < 230) && (yk > 201) && (yk < 216)) {
	       	casitem = 2;
		}
		else if((xk > 183) && (xk < 230) && (yk > 226) && (yk < 241)) {
	       	casitem = 3;
		}
	}
	
	/**
	 * A release clears the held flags and fire, so a fire set by pointerPressed reaches paint only
	 * if a paint runs before the release.
	 */
	public void pointerReleased(int xk, int yk) {
		if(left) left = false;
		if(right) right = false;
		if(shoot) shoot = false;
		if(tbomb) tbomb = false;
		if(tsel) tsel = false;
		fire = false;
		// A release over the big left button does the same as the keys handled with KEY_STAR, and
		// on the game-over screen it sets fire so the next paint calls End.
		if((xk > 5) && (xk < 83) && (yk > 281) && (yk < 313) && (levelover || gameover)) {
            if((shop && casino)) {
            	casino = false;
            	shop = true;
       		}
       		else if((shop)) {
                next = true;
            	levelover = true;
            	shop = false;				            	
            }
            else if(levelover){
            	if(level<12) {
            		shop = true;
            		shopcnt = 0;
            	}
            }
    	 	else if(gameover) {
    	 		fire = true;            	 		
    	 	}
    	 	skt = false;
	    }
		else if((xk > 5) && (xk < 55) && (yk > 294) && (yk < 317) && (!levelover) && (!gameover)) {
			// The menu button opens the submenu unless the game is paused.
			if(!pause) {
                midlet.intro.mitem = 0;
                midlet.intro.Menupage = "submenu";
                midlet.display.setCurrent(midlet.intro);
			}
			tmenu = false;
			
		}
	    // mycnt and myfact are zeroed on release, as in keyReleased.
	    mycnt = 0;
	    myfact = 0;
    }
}
