import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Game is the MIDP Canvas for play. Its constructor sets the starting state, and showNotify loads
 * the images each time the canvas is shown.
 */
public class Game extends Canvas implements Const {

    GoldMiner_touch midlet;
    public static FP fp;
    int W, H, level;
    boolean pause = false, sound = true;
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
    Random rnd;
    int mx, my, myfact, mycnt, cx, cy, cx1, cy1, cfx, cfy, abc, initcnt, gcnt, caught, startx, starty, destx, desty, wx, wx1, wy, wrot, wrot1, ccnt, cimgno, rad, bmrad;
    int speed, timer, ocnt, gocnt, shcnt, saveitem, bcnt, sposx, sposy, bxcnt, boxno, saveno, pigcnt, pigno, pdir, pigcnt1, pigno1, pdir1, doncnt, dno, ddir, donkx, donky, bugcnt, dsaveitem, target, noscore, sitem, itemcnt, savesitem, saveblastitem, rot, cascnt, casitem, casrnd, rotcnt, cscore, nobomb, shopcnt, rndcnt, scx, scy, scocnt, moneygen, bagno, powerno, pigspeed, donkspeed, bugspeed, fcnt, firecnt, fx, fy, tscrolly, tpress, goldcnt, saveitemfont;
    int[] starx = new int[5], stary = new int[5], star_arr = new int[5], star_rnd = new int[5];
    int[][] items = new int[3][3];
    int[] casx = new int[8], casy = new int[8], rottxt = new int[8];
    int[][] bug_anim;
    int angle;
    int linex, liney, laserx, lasery, bmx, bmy;
    boolean gameover, levelover, next;
    boolean left, right, fire, up, down, chkcol, shop, bck, pgen, pgen1, dgen, bgen, dchkcol, ddetect, starup, rcutter, pplug, laser, scoanim, hshoe, power, clock, rope, hammer, cleaner,
            casino, bomb, roll, dontroll, fireflag, shoot, tbomb, tmenu, tsel, skt;
    Image[] shop_logo = new Image[2], button = new Image[2], bg;
    Image[] star = new Image[8];
    Image[] casximg = new Image[4], cas_txt = new Image[3];
    /**
     * Each entry has a title, a blank line, then two or three text lines. There are eight entries,
     * while shop_item_pos holds nine regions.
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
     * The fifth value of every row equals the row's index, 0 to 25. Lookup by index and by id
     * agree only while new rows keep that order.
     */
    int[][] elements_pos = {{0, 0, 42, 37, 0}, {42, 38, 28, 27, 1}, {100, 74, 20, 19, 2}, {120, 71, 14, 13, 3},
            {42, 0, 62, 38, 4}, {0, 37, 42, 33, 5}, {70, 38, 28, 28, 6}, {98, 55, 22, 19, 7}, {76, 66, 14, 15, 8},
            {104, 0, 34, 31, 9}, {42, 65, 17, 13, 10}, {59, 66, 17, 13, 11}, {98, 39, 17, 13, 12}, {0, 70, 23, 27, 13},
            {90, 66, 8, 8, 14}, {90, 74, 8, 8, 15}, {104, 31, 13, 8, 16}, {120, 63, 13, 8, 17}, {117, 31, 13, 8, 18},
            {115, 39, 13, 8, 19}, {122, 55, 13, 8, 20}, {115, 47, 13, 8, 21}, {45, 79, 20, 19, 22},
            {31, 78, 14, 13, 23}, {23, 83, 8, 8, 24}, {23, 70, 8, 13, 25}};
    /**
     * There are fourteen regions here, and claw_upos below also has fourteen. Keep the two tables
     * the same length and in step.
     */
    int[][] claw_dpos = {{19, 25, 13, 9}, {40, 34, 10, 12}, {22, 0, 7, 15}, {0, 45, 6, 15}, {6, 25, 13, 9},
            {51, 41, 10, 12}, {54, 0, 7, 15}, {32, 25, 13, 9}, {18, 34, 10, 12}, {38, 0, 7, 15}, {0, 15, 6, 15},
            {45, 25, 13, 9}, {62, 15, 10, 12}, {6, 0, 7, 15}};
    int[][] claw_upos = {{6, 53, 15, 7}, {20, 15, 14, 10}, {29, 0, 9, 15}, {0, 30, 6, 15}, {36, 46, 15, 7},
            {48, 15, 14, 10}, {61, 0, 9, 15}, {6, 46, 15, 7}, {6, 15, 14, 10}, {45, 0, 9, 15}, {0, 0, 6, 15},
            {21, 46, 15, 7}, {34, 15, 14, 10}, {13, 0, 9, 15}};
    int[][] shop_item_pos = {{0, 0, 53, 53}, {53, 0, 32, 53}, {85, 0, 33, 39}, {85, 39, 35, 25}, {118, 0, 33, 32},
            {120, 32, 28, 34}, {151, 0, 43, 42}, {148, 42, 19, 28}, {0, 53, 53, 19}};
    int[][] blast_pos = {{45, 43, 41, 33}, {0, 40, 45, 37}, {0, 0, 46, 40}, {46, 0, 43, 43}, {89, 0, 42, 44}};
    int[][] box_pos = {{19, 34, 19, 25}, {0, 34, 19, 29}, {62, 0, 20, 32}, {0, 0, 30, 34}, {30, 0, 32, 29},
            {38, 32, 35, 18}};
    int[][] pig_pos = {{0, 0, 39, 25}, {39, 0, 39, 24}, {78, 0, 39, 25}};
    int[][] donkey_pos = {{0, 0, 72, 43}, {72, 0, 72, 43}, {144, 0, 72, 44}};
    int[] cas_btns = {100, 250, 500, 1000};
    // sine of 0..90 degrees scaled by 10000
    public static final int[] sinValue = {0, 175, 349, 523, 698, 872, 1045, 1219, 1392, 1564, 1736, 1908, 2079, 2250, 2419, 2588, 2756, 2924, 3090, 3256, 3420, 3584, 3746, 3907, 4067, 4226, 4384, 4540, 4695, 4848, 5000, 5150, 5299, 5446, 5592, 5736, 5878, 6018, 6157, 6293, 6428, 6561, 6691, 6820, 6947, 7071, 7193, 7314, 7431, 7547, 7660, 7771, 7880, 7986, 8090, 8192, 8290, 8387, 8480, 8572, 8660, 8746, 8829, 8910, 8988, 9063, 9135, 9205, 9272, 9336, 9397, 9455, 9511, 9563, 9613, 9659, 9703, 9744, 9781, 9816, 9848, 9877, 9903, 9925, 9945, 9962, 9976, 9986, 9994, 9998, 10000};
    int[][] place;

    /**
     * The screen size is fixed at 176x208 here rather than read from the canvas.
     */
    Game(GoldMiner_touch midle) {
        Fontclass.initFontclass();
        // fp is static, so each new Game replaces the instance shared by every Game.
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
        abc = 0;
        initcnt = 0;
        gcnt = 0;
        caught = 0;
        // 135 lies right of the miner: with mx at 78 this is 57 pixels further right.
        startx = 135;
        // This must follow the assignment to my. Otherwise starty would take the zero default.
        starty = my;
        // These offsets depend on mx and my set above. With mx=78 and my=55 they give wx=110,
        // wx1=139 and wy=94.
        wx = mx + 32;
        wx1 = mx + 61;
        wy = my + 39;
        wrot = 0;
        wrot1 = 0;
        ccnt = 0;
        cimgno = 3;
        angle = 195;
        linex = 0;
        liney = 0;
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
        // Three bombs at the start of a game.
        nobomb = 3;
        shopcnt = 0;
        rndcnt = 6;
        scx = 0;
        scy = 0;
        scocnt = 100;
        moneygen = 0;
        bagno = 0;
        powerno = 0;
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
        // Eight slots, matching the length of casx, casy and rottxt.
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
        pdir1 = 1;
        doncnt = 0;
        dno = 0;
        ddir = 0;
        donkx = 0;
        donky = 0;
        bugcnt = 0;
        // Each star starts at -50,-50, above and left of the 176x208 drawing area.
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
     * Runs every time the canvas becomes visible, so all images are created again and the old
     * references are replaced.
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
            // This needs files star0.png to star7.png to fill all eight slots of star.
            for (int i = 0; i < 8; i++) {
                star[i] = Image.createImage("/star" + i + ".png");
            }
            // The bound is shop_logo.length, but button is indexed too. Both arrays must keep the
            // same length, now 2, or button overflows.
            for (int i = 0; i < shop_logo.length; i++) {
                shop_logo[i] = Image.createImage("/shop_logo" + i + ".png");
                button[i] = Image.createImage("/button" + i + ".png");
            }

        } catch (Exception e) {
            // All loads share one try block. The first failed load skips every load after it, and
            // those fields keep their earlier value, null on first show. The exception is only
            // printed and not rethrown.
            System.out.println("Exception caught " + e);
        }
    }

    /**
     * Nothing is released on hide. The images stay held until the next showNotify replaces them.
     */
    public void hideNotify() {
    }
}
