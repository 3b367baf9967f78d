import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game extends Canvas implements Const{
	GoldMiner_touch      midlet;
	boolean    pause,
			   gameover,
			   levelover,
			   next;
	int        score,
	           gameend,
		       level;			   		       
	Image      element,blast;				  
	int        escore;				        
	int		   mx,my,myfact,mycnt,
	           cx,cy,cx1,cy1,cfx,cfy,abc,
	           initcnt,
	           gcnt,
	           caught,
	           startx, starty,
	           wx,wx1,wy,wrot,wrot1,ccnt,cimgno,angle,
	           linex,liney,
	           rad,bmrad,
	           speed,
	           ocnt,
	           gocnt,
	           shcnt,
	           saveitem,
               saveblastitem,
               bcnt, 
               sposx,sposy;
    int        bxcnt;
    int        boxno;
    int        saveno,pigcnt,pigno,pdir;
    int        pigcnt1,pigno1,pdir1;
    int        doncnt,dno,ddir;
    int        bugcnt;
    int        dsaveitem,target,noscore;
    int        rot,cascnt,casitem,casrnd,rotcnt,cscore,
    		   sitem,itemcnt,nobomb;
    int        shopcnt,rndcnt;
    int        scx,scy,scocnt,moneygen,
    		   bagno,powerno,pigspeed,donkspeed,bugspeed;
    int        fy,fx,firecnt,fcnt;
    int[]      starx = new int[5];
    int[]      stary = new int[5];
    int[]      star_arr = new int[5];
    int[]      star_rnd = new int[5];
    int[][]    place;
    int[]      casx = new int[8];
    int[]      casy = new int[8];    
    int[]      rottxt = new int[8];
    int[][]    bug_anim;
    int        tscrolly, tpress, goldcnt, saveitemfont;
    int[][]    blast_pos = {{45,43,41,33},{0,40,45,37},{0,0,46,40},{46,0,43,43},{89,0,42,44}};
    boolean    left,right,fire,up,down;
    boolean    chkcol,shop,bck,pgen,pgen1,dgen,bgen,dchkcol,ddetect,starup,rcutter,pplug,laser,scoanim,fireflag,
               hshoe,power,clock,rope,hammer,cleaner,casino,bomb,shoot,roll,dontroll,skt,tsel,tmenu,tbomb;
    
	// Draws both rectangles for debugging and reports whether the second overlaps the first
	public boolean chkrect(Graphics g, int x,int y,int w,int h,int x1,int y1,int w1, int h1){
		boolean chk;
		chk = false;
		g.setColor(255,0,0);
		g.drawRect(x,y,w,h);		  
		g.setColor(0,255,0);
		g.drawRect(x1,y1,w1,h1);
		// True only when one of the second rectangle's four corners, or its centre, lies strictly
		// inside the first; a point exactly on an edge does not count.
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
	
	public void draw_fire(Graphics g, int imgno, int xfact, int yfact) {
		// blast_pos rows hold source x, source y, width and height. For frame 1 the clip is 45 by
		// 37 and the sheet is drawn 40 pixels up, showing only that frame. Anchor 20 is TOP|LEFT.
		g.setClip(sposx+xfact,sposy+yfact,blast_pos[imgno][2],blast_pos[imgno][3]);
		g.drawImage(blast,sposx+xfact-blast_pos[imgno][0],sposy+yfact-blast_pos[imgno][1],20);
		// Restores the wide clip so later drawing is not cut to the frame.
		g.setClip(0,-12,240,332);
	}
	
	public void rocks_3(Graphics g,int imgno, int xfact,int yfact,int xfact2,int yfact2, int xfact3, int yfact3) {    	
		// Draws the same elements_pos frame at three offsets, restoring the clip after each.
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
     * Resets values that span a whole run: level, score, bombs and bought items. Reset leaves
     * these alone.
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
	 * Clears per-round positions, counters and flags; level, score and nobomb are untouched.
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
		abc = 0;
		initcnt = 0;
		gcnt = 0;
    	caught = 0;   		   
		startx = 135;
		// Copies my, so it must stay after my is set.
		starty = my;
		// Derived from mx and my, so they must follow them: wx 110, wx1 139, wy 94.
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
		saveitem = 0;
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
		rndcnt = 6;
		scx = 0;
		scy = 0;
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
		// Null until it is allocated again.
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
	
	public void End() {
    	gameend = 1;
  	    midlet.intro.scrolly = 0;
    	RMS.readscore(RMS.names, RMS.scores);
    	// The top-score screen opens only when the score is strictly higher than one of the five
    	// stored scores; a tie goes back to the menu.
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
	

	public void keyReleased(int keyCode) {		    	
		// Releasing any key clears every direction and fire flag, so letting go of one key also
		// stops a key still held.
		left = false;
    	right = false;
    	fire = false;
    	up = false;
    	down = false;       
    	mycnt = 0;
    	myfact = 0;		    	
	}
	
	public void keyPressed(int keyCode) {	
		switch (getGameAction(keyCode)){
        case UP:
        	if(casino) up = true;
        	else {
        		if(shop) tpress = 1;
            }
        	break;
        case LEFT:
			// Left and right work during play or in the shop after a level, never after game over.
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
			// These codes behave exactly like the star key.
			switch (keyCode){
			case -6:
			case -21:
			case 21:
			case KEY_STAR:
			 	// The casino test must come first because casino is open only inside the shop.
			 	// Order is: casino back to shop, shop to next level, level over to shop (only
			 	// below level 12), otherwise the submenu.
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
			case -7:
			case -22:
			case 22:
			case KEY_POUND:
				// Pause toggles only outside the shop and casino.
				if(!shop && !casino) {
		            if(pause) pause = false;
		            else if(!pause) pause = true;
				}
				break;            
			case KEY_NUM0:
				// With nothing held (saveitem -1), caught 1 and rad at most 30, the state moves to
				// caught 2. Otherwise a bomb is used on the held item only when place[saveitem][3]
				// is 1 and bombs remain. The saveitem check keeps place from being indexed with
				// -1.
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
			// The digit cases repeat the game-action handling for key codes that getGameAction
			// does not map.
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


	public void pointerPressed(int xk, int yk) {
		// The first matching region wins. The left strip ends at x 82 and the fire strip starts
		// there, so a tap at x 82 counts as left.
		if((xk > 23) && (xk < 83) && (yk > 236) && (yk < 259) && (!levelover) && (!gameover)) {
	       	left = true;
		}
		else if((xk > 167) && (xk < 217) && (yk > 236) && (yk < 259) && (!levelover) && (!gameover)) {
	       	right = true;
		}
		else if((xk > 81) && (xk < 159) && (yk > 232) && (yk < 264) && (!levelover) && (!gameover)) {
	       	// Fire starts only when nothing is caught. Shoot stays set until the pointer is
	       	// released.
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
			if(!skt) skt = true;
		}
		else if((xk > 81) && (xk < 156) && (yk > 276) && (yk < 308) && (!levelover) && (!gameover)) {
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
	       	fire = true;
	       	if(!tsel) tsel = true;
		}
		else if((xk > 4) && (xk < 57) && (yk > 149) && (yk < 202) && (levelover && shop)) {
	       	sitem = 0;
		}
		else if((xk > 67) && (xk < 120) && (yk > 149) && (yk < 202) && (levelover && shop)) {
	       	sitem = 1;
		}
		else if((xk > 126) && (xk < 179) && (yk > 149) && (yk < 202) && (levelover && shop)) {
	       	sitem = 2;
		}

		else if((xk > 183) && (xk < 230) && (yk > 151) && (yk < 166)) {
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
	
	public void pointerReleased(int xk, int yk) {
		if(left) left = false;
		if(right) right = false;
		if(shoot) shoot = false;
		if(tbomb) tbomb = false;
		if(tsel) tsel = false;
		// Fire is cleared before the soft-key test below so that the game-over branch can leave it
		// set after the release; moving this line after that test would cancel it.
		fire = false;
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
			if(!pause) {
                midlet.intro.mitem = 0;
                midlet.intro.Menupage = "submenu";
                midlet.display.setCurrent(midlet.intro);
			}
			tmenu = false;
			
		}
	    // Clears the same counters as keyReleased.
	    mycnt = 0;
	    myfact = 0;
    }               
}
