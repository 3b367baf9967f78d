/*
 * Runs the start-up and menu screens of a MIDP game on one full-screen Canvas. The string Menupage
 * acts as the page state, and paint, the key handlers and the pointer handlers all read and change
 * it. paint draws a loading bar and starts a thread that loads the intro picture, then moves to
 * the intro page. From there, keys or taps lead to the main menu, a pause submenu, a scrolling
 * instruction page, a high-score page and an about page. Choosing to play sets midlet.game's
 * gameentered and gameend flags and shows the game; the exit rows call destroy.
 */
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runnable lets the loading page load the intro picture on a separate thread while paint keeps
 * drawing the progress bar.
 */
public class Intro extends Canvas implements Runnable, Const
{

	GoldMiner_touch midlet;
	Random rnd;
	
	int W; 
	int H;
	/**
	 * Compared with equals against loading, intro, introtxt, submenu, menu, topscore and about by
	 * paint; the key and pointer handlers also test instruction, setcountry, wannacompete and HOF.
	 */
	String Menupage="loading";
	/**
	 * Highlighted row on the menu or submenu, from 0 to 3; up and down wrap it, so 0 minus one
	 * becomes 3 and 3 plus one becomes 0.
	 */
	int mitem=0;	
	/**
	 * On the loading page this is the progress bar width in pixels, growing by 5 per frame; on the
	 * intro and instruction pages it only counts frames.
	 */
	int count=0;
	/**
	 * Vertical offset of scrolled text, always 0 or negative; reset to 0 whenever the instruction
	 * or about page is entered.
	 */
	int scrolly;
	/**
	 * Scroll direction held by a key: 0 none, 1 up, 2 down; while it is non-zero, paint moves
	 * scrolly by 5 pixels per frame, and keyReleased sets it back to 0.
	 */
	int press=0;
	/**
	 * Frame counter for every page; arrows are hidden on frames where it is a multiple of 8, so
	 * they blink off one frame in eight.
	 */
	int introcnt=0;
	/**
	 * Set by a tap on a menu or submenu row; paint then shows the highlight for four frames and
	 * runs the row's action on the fifth.
	 */
	boolean touched;
	/**
	 * Pressed-look flags for on-screen buttons: selt for the centre select button, bckt for the
	 * back button, cont and yest for the left button.
	 */
	boolean selt;
	boolean bckt;
	boolean cont;
	boolean yest;
	/**
	 * Frames counted since touched was set; cleared together with touched once the chosen row's
	 * action runs.
	 */
	int tcnt;
	//Images..
	Image  arrup,arrdown,unselbttn,selbttn,introimg,menu,submenub,btn_big,btn_small,btn_bighit,btn_smallhit,
	btnsel,btnbck,btnconti,btnyes,btnno;
	
	
	/**
	 * Slots 0 to 3 hold the main menu row images; slot 4 holds the first-row image used once a
	 * game has ended.
	 */
	Image[]	menuImgs = new Image[8];
	Image[]	menuSelImgs = new Image[8];
	Image[]	submenuImgs = new Image[4];
	Image[]	submenuSelImgs = new Image[4];
	Image img21,selImg21,img31,selImg31;
	
	/**
	 * paint draws the row images, not these strings, so changing a label does not change what a
	 * row shows; the array lengths bound the wrap of mitem.
	 */
	String mmenu[]={"Start","Top Score","About","Exit"};
	String submenu[]={"Continue","New Game","Menu","Exit"};
	
	String mcountry[]={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p"
			,"q","r","s","t","u","v","w","x","y","z"};

	/**
	 * One row for each letter of mcountry, in the same order, and every row ends with other; rows
	 * 22 and 23, for w and x, hold only other.
	 */
	String country[][]={{"Algeria","Argentina","Armenia","Australia","Austria","Azerbaijan","other"},
			{"Bahrain","Bangladesh","Belgium","Bolivia","Bosnia","Botswana","Brazil","Brunei","Bulgaria","other"},
			{"Cambodia","Canada","Chile","China","Colombia","Croatia","Cuba","Cyprus","Czech Republic","other"},
			{"Denmark","other"},
			{"Ecuador","Egypt","Estonia","Ethiopia","other"},				
			{"Finland","France","other"},
			{"Germany","Ghana","Greece","other"},
			{"Hong Kong","Hungary","other"},
			{"India","Indonesia","Iran","Ireland","Israel","Italy","other"},
			{"Jamaica","Japan","Jordan","other"},
			{"Kazakhstan","Kenya","Kuwait","other"},
			{"Latvia","Lebanon","Libya","Lithuania","other"},
			{"Macao","Macedonia","Malaysia","Mauritius","Mexico","Morocco","other"},
			{"Namibia","Nepal","Netherlands","New Zealand","Nigeria","Norway","other"},
			{"Oman","other"},
			{"Pakistan","Paraguay","Peru","Philippines","Poland","Portugal","other"},
			{"Qatar","other"},
			{"Romania","Russia","other"},
			{"Saudi Arabia","Serbia","Singapore","Slovakia","Slovenia","South Africa","Spain",
			"Sri Lanka","Sweden","Switzerland","Syria","other"},
			{"Taiwan","Tanzania","Thailand","Turkey","other"},
			{"Uganda","Ukraine","United Arab Emirates","United Kingdom","United States","Uruguay","other"},
			{"Venezuela","Vietnam","other"},
			{"other"},
			{"other"},
			{"Yemen","other"},
			{"Zambia","Zimbabwe","other"}
			};

	String countrystr;
	int mci;
	/**
	 * Only ever reset to 0, by left, right and the 4 key.
	 */
	int ci;

	/**
	 * Fourteen lines at 15 pixels from y 50 reach 260, equal to the H-60 limit, so the about page
	 * fits without scrolling.
	 */
	public String about[] ={"Gold Miner","","www.examplestudio.example","(c) 2009 Example Studio","All Rights Reserved","", "Example Studio Presents", "Gold Miner",
			"", "In Case Of", "Technical Problems", "Please Contact", "Example Studio At ", "support@examplestudio.example"
			};

	/**
	 * Twenty-one lines at 12 pixels from y 15 reach 267, which equals the H-53 limit, so paint
	 * neither scrolls this page nor shows arrows; one more line would turn both on.
	 */
	public String intro_text[] ={"Travel around the globe and","excavate as much gold as","possible to become rich.","",
						   "Use 4 and 6 to move your gold", "mining vehicle and press 5 at", "the right time to release the",
						   "oscillating claw.", "", "Collect gold chunks and other","valuables but avoid collecting",
						   "rocks and obstacles. Press 0", "to destroy an unwanted catch","using explosives.","",
						   "Exchange the collected gold at", "the end of each level for goods", "which will be helpful to you in",
						   "the next level. Achieve the set", "target in each level to advance", "to the next level."
						   };

	public String global[]={"Retrieval of","Global Scorecard",
					"will depend on ", "carrier networks", "and handset",
					"compatibility ."
					};
	public String submit[]={"Submit your","score to","compete with ", "gamers all ", "round the globe.",
	                    "( This feature", "will depend on", "carrier networks", "and handset",
			            "compatibility . )"
			    };

	boolean st=true;
	String category="";
	
    /**
     * Static, and replaced with a new table before each of the two calls in destroy.
     */
    static Hashtable vservConfigHashTable;


    /******************************************************************************************************
    <p>
	Coding for the through menu etc .... <br>
	1. Loading step
	2. Intro Screen
	3. Menu Screen etc
	</p>
     */

	Intro(GoldMiner_touch midle)
	{
		// With full-screen mode on, drawing and pointer coordinates start at the top-left of the
		// display, which the fixed zones in the pointer handlers depend on.
		setFullScreenMode(true);
		midlet = midle;
		// Layout and hit zones assume a 240x320 screen. These values are fixed rather than read
		// from getWidth or getHeight.
		W = 240;
		H = 320; 
		rnd = new Random();
		touched=false;
		tcnt=0;
		yest=false;
		cont=false;
		bckt=false;
		selt=false;
	}

	/**
	 * Started from paint on the first loading frame; a failed load is only printed, leaving
	 * introimg as it was.
	 */
	public void run()
	{
		try
		{
			introimg = Image.createImage("/intro/introimg.png");	
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in creating introimg.. "+e);
		}
	}

	/**
	 * Runs each time the canvas becomes visible and reloads every menu image; because all loads
	 * share one try block, the first failed load skips the ones after it.
	 */
	public void showNotify()
	{
		try
		{
			arrup = Image.createImage("/intro/arrup.png");
			arrdown= Image.createImage("/intro/arrdown.png");
			unselbttn =Image.createImage("/intro/unselbttn.png");
			selbttn =Image.createImage("/intro/selbttn.png");
			menu = Image.createImage("/intro/menu_bottom.png");
			submenub = Image.createImage("/intro/submenu_bottom.png");

			// Row files skip numbers: i 0 reads ab0, i 1 reads ab2 through i+1, and i 2 and 3 read
			// ab4 and ab5 through i+2; the abbsel files are the highlighted versions.
			for(int i=0;i<mmenu.length;i++)
			{
				if(i<2)
				{
					if(i==1)
					{
						menuImgs[i]= Image.createImage("/intro/ab"+(i+1)+".png");
						menuSelImgs[i]= Image.createImage("/intro/abbsel"+(i+1)+".png");
					}
					else
					{
						menuImgs[i]= Image.createImage("/intro/ab"+i+".png");
						menuSelImgs[i]= Image.createImage("/intro/abbsel"+i+".png");
					}
				}
				else
				{
						menuImgs[i]= Image.createImage("/intro/ab"+(i+2)+".png");
						menuSelImgs[i]= Image.createImage("/intro/abbsel"+(i+2)+".png");
				}
			}
			for(int i=0;i<4;i++)
			{
				submenuImgs[i]= Image.createImage("/intro/b"+i+".png");
				submenuSelImgs[i]= Image.createImage("/intro/bsel"+i+".png");
			}

			btnsel=Image.createImage("/select.png");
			btnbck=Image.createImage("/back.png");

			btn_big=Image.createImage("/btn_big.png");
			btn_small=Image.createImage("/btn_small.png");
			btn_bighit=Image.createImage("/btn_bighit.png");
			btn_smallhit=Image.createImage("/btn_smallhit.png");
			btnconti=Image.createImage("/continue.png");
			btnyes=Image.createImage("/yes.png");
			btnno=Image.createImage("/no.png");
			
			// This first-row image is copied into slot 0 by the menu page once a game has ended.
			menuImgs[4]=Image.createImage("/intro/ab6.png");
			menuSelImgs[4]=Image.createImage("/intro/abbsel6.png");
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	public void hideNotify()
	{

	}

	/**
	 * Each frame clears to black, then, on every page but loading, fills with the gold background
	 * before drawing the current page. Some page changes happen here: loading moves on to intro,
	 * and a tapped menu or submenu row runs its action on the fifth frame after the tap.
	 */
	public void paint(Graphics g)
	{
		g.setColor(0,0,0);
		g.fillRect(0,0,W,H);
		
		introcnt++;
		
		if(!Menupage.equals("loading"))
		{
			// to change the background color..
			g.setColor(233,187,29);
			g.fillRect(0,0,W,H);
		}
		if(Menupage.equals("loading"))
		{
			// The thread starts only on the first loading frame, while count is still 0.
			if(count==0)
				new Thread(this).start();

			g.setColor(255,255,255);
			// White track 100 pixels wide and 4 high, from x 70 to 170, 16 pixels above the bottom
			// edge; the blue bar grows over it.
			g.fillRect(W/2-50,H-16,100,4);
			g.setColor(0,0,255);
			g.fillRect(W/2-50,H-16,count,4);

			// count reaches 105 after 21 frames (21 times 5), one step past a full 100-pixel bar;
			// the intro page then starts with count back at 0.
			count+=5;
			if(count>=105)
			{
				Menupage="intro";
				count=0;
			}

		}
		else if(Menupage.equals("intro"))
		{
			g.setColor(0,0,0);
			g.fillRect(0,0,W,H);
			
			count++;
			g.drawImage(introimg,0,0,Graphics.TOP|Graphics.LEFT);

			if(selt)
			{
				// The button sits 7 pixels above the bottom edge; selt picks the pressed image
				// while a finger is on the select zone.
				g.drawImage(btn_bighit,W/2, H-btn_big.getHeight()-7,Graphics.HCENTER|Graphics.TOP);
			}
			else
			{
				g.drawImage(btn_big,W/2, H-btn_big.getHeight()-7,Graphics.HCENTER|Graphics.TOP);
			}

			// The select label sits 16 pixels above the bottom edge, over the centred button.
			g.drawImage(btnsel,W/2, H-btnsel.getHeight()-16,Graphics.HCENTER|Graphics.TOP);
			g.setClip(0,0,W,H);

		}				
		else if(Menupage.equals("introtxt"))
		{
			int x=W/2,y=15,ygap=12;
			count++; 	
			g.setColor(233,187,29);
			g.fillRect(0,0,W,H);
			
			for(int i=0;i<intro_text.length;i++)
			{
				// Only lines whose top lies strictly between y 5 and y 267 (H-53) are drawn, so
				// the text stays above the button area.
				if(y+i*ygap+scrolly<H-53 && y+i*ygap+scrolly >y-10)
					Fontclass.drawMenuString(g,intro_text[i],x,y+i*ygap+scrolly +5,Graphics.TOP|Graphics.LEFT,0,Fontclass.MenuFont);
			}	

			g.setClip(0,0,W,H);

			// Scrolling happens only when the full text height exceeds the limit. Up stops at
			// scrolly 0; down stops once the text end is at or above the limit, up to 4 pixels
			// past it because each step is 5.
			if(y+intro_text.length*ygap>H-53)
			{
				if(press==1)
				{
					if(scrolly<0)
						scrolly+=5;
				}
				else if(press==2)
				{
					if(y+intro_text.length*ygap+scrolly>H-53)
						scrolly-=5;
				}	
			}
			
			if(y+intro_text.length*ygap>H-53)
			{
				// The up arrow shows while the text is scrolled away from the top; the down arrow
				// shows while text remains below the limit.
				if(scrolly<0){
					if(introcnt%8!=0)
						g.drawImage(arrup,W/2,y-15,Graphics.TOP|Graphics.HCENTER);
				}
				if(y+intro_text.length*ygap+scrolly>H-53)
				{
					if(introcnt%8!=0)
						g.drawImage(arrdown,W/2,H-65,Graphics.BOTTOM|Graphics.HCENTER);

				}
			}

			g.setClip(0,0,W,H);

			if(selt)
			{
				g.drawImage(btn_bighit,W/2, H-btn_big.getHeight()-7,Graphics.HCENTER|Graphics.TOP);
			}
			else
			{
				g.drawImage(btn_big,W/2, H-btn_big.getHeight()-7,Graphics.HCENTER|Graphics.TOP);
			}

			g.drawImage(btnsel,W/2, H-btnsel.getHeight()-16,Graphics.HCENTER|Graphics.TOP);
			g.setClip(0,0,W,H);

		}				
		else if(Menupage.equals("submenu"))
		{
			// Drops the intro picture reference once the submenu is shown.
			introimg=null;
			// Row i is drawn at y 90 + i*(unselbttn height - 5); the selected and unselected
			// formulas reduce to the same value, so highlighting never shifts a row.
			int btny=90,ygap=-5;
			g.drawImage(menu,0,H-menu.getHeight(),Graphics.TOP|Graphics.LEFT);	
			
			// tcnt counts 1 to 4 on the next four frames, which draw the highlighted row; on the
			// fifth frame the chosen action runs and both tcnt and touched are cleared.
			if(touched)
			{
				tcnt++;
				if(tcnt<5)
				{
					g.drawImage(selbttn,W/2+19,btny+mitem*ygap+mitem*(selbttn.getHeight())+mitem*(unselbttn.getHeight()-selbttn.getHeight()),Graphics.HCENTER|Graphics.TOP);
					g.drawImage(submenuSelImgs[mitem],W/2+15,btny+mitem*ygap+mitem*(selbttn.getHeight())+mitem*(unselbttn.getHeight()-selbttn.getHeight())+11,Graphics.HCENTER|Graphics.TOP);
				}
				else
				{
					// Submenu rows in order: return to the game as it is, start over through the
					// instruction page, go to the main menu with row 0 highlighted, or exit.
					if(mitem==0)
					{
						midlet.display.setCurrent(midlet.game);
					}
					else if(mitem==1)
					{
						Menupage="introtxt";
						scrolly=0;
					}
					else if(mitem==2)
					{
						Menupage="menu";
						mitem=0;
					}
					else if(mitem==3)
					{
							destroy();
					}			
					tcnt=0;
					touched=false;
				}
			}
			
			// Rows are redrawn after the touch branch, so the highlight also follows mitem when
			// keys change it.
			for(int i=0;i<submenu.length;i++)
			{
				if(i==mitem)
				{
					g.drawImage(selbttn,W/2+19,btny+i*ygap+i*(selbttn.getHeight())+i*(unselbttn.getHeight()-selbttn.getHeight()),Graphics.HCENTER|Graphics.TOP);
					g.drawImage(submenuSelImgs[i],W/2+15,btny+i*ygap+i*(selbttn.getHeight())+i*(unselbttn.getHeight()-selbttn.getHeight())+11,Graphics.HCENTER|Graphics.TOP);
				}		
				else 
				{	
					g.drawImage(unselbttn,W/2+19,btny+i*ygap+i*unselbttn.getHeight(),Graphics.HCENTER|Graphics.TOP);
					g.drawImage(submenuImgs[i],W/2+15,btny+i*ygap+i*(unselbttn.getHeight())+11,Graphics.HCENTER|Graphics.TOP);
				}
			}
		}
		else if(Menupage.equals("menu"))
		{
			int btny=90,ygap=-5;
			
			g.drawImage(menu,0,H-menu.getHeight(),Graphics.TOP|Graphics.LEFT);
			
			// Row 0 depends on the game flags. After a game has started and not ended, it keeps
			// its images. After a game has ended, slot 4's images are copied into slot 0 and stay
			// there.
			if(midlet.game.gameentered==1 && midlet.game.gameend==0)
			{
				 mmenu[0]="start";
				 menuImgs[0]= menuImgs[0];
				 menuSelImgs[0]= menuSelImgs[0];
			}
			 else if(midlet.game.gameentered==1 && midlet.game.gameend==1)
			{
				 mmenu[0]="New Game";
				 menuImgs[0]= menuImgs[4];
				 menuSelImgs[0]= menuSelImgs[4];
				
			}

			g.setClip(0,0,W,H);

			
			if(touched)
			{
				tcnt++;
				if(tcnt<5)
				{
					g.drawImage(selbttn,W/2+19,btny+mitem*ygap+mitem*(selbttn.getHeight())+mitem*(unselbttn.getHeight()-selbttn.getHeight()),Graphics.HCENTER|Graphics.TOP);
					g.drawImage(menuSelImgs[mitem],W/2+15,btny+mitem*ygap+mitem*(selbttn.getHeight())+mitem*(unselbttn.getHeight()-selbttn.getHeight())+11,Graphics.HCENTER|Graphics.TOP);
				}
				else
				{
					if(mitem==0)
					{	
						// Row 0 goes through the instruction page when no game has been entered or
						// the last one ended; otherwise it returns straight to the running game.
						if(midlet.game.gameentered==0 || midlet.game.gameend==1)
						{ 
							scrolly=0;
							Menupage="introtxt";
						}
						else
						 	midlet.display.setCurrent(midlet.game);
					}
					else if(mitem==1)
					{
						Menupage="topscore";
					}
					else if(mitem==2)
					{
						scrolly=0;
						Menupage="about";
					}
					else if(mitem==3)
					{
							destroy();
					}
					
					tcnt=0;
					touched=false;
				}
			}

			
			for(int i=0;i<mmenu.length;i++)
			{
				if(i==mitem)
				{
					g.drawImage(selbttn,W/2+19,btny+i*ygap+i*(selbttn.getHeight())+i*(unselbttn.getHeight()-selbttn.getHeight()),Graphics.HCENTER|Graphics.TOP);
				 	g.drawImage(menuSelImgs[i],W/2+15,btny+i*ygap+i*(selbttn.getHeight())+i*(unselbttn.getHeight()-selbttn.getHeight())+11,Graphics.HCENTER|Graphics.TOP);
				}
				else
				{
					g.drawImage(unselbttn,W/2+19,btny+i*ygap+i*unselbttn.getHeight(),Graphics.HCENTER|Graphics.TOP);
				 	g.drawImage(menuImgs[i],W/2+15,btny+i*ygap+i*(unselbttn.getHeight())+11,Graphics.HCENTER|Graphics.TOP);
				}
			}
		}
		else if(Menupage.equals("topscore"))
		{
			// RMS.readscore fills RMS.names and RMS.scores on every frame. The loop draws one
			// fewer entry than the scores array holds, with names at x 90 and scores at x 150, in
			// rows 16 pixels apart from y 85.
			int y=85,ygap=16;
			Fontclass.drawMenuString(g,"High Score",W/2,15,Graphics.TOP|Graphics.LEFT,0,Fontclass.MenuFont);
			g.setClip(0,0,W,H);
			RMS.readscore(RMS.names,RMS.scores);
			
			for(int i=0;i<RMS.scores.length-1;i++)
			{
				Fontclass.drawMenuString(g,""+RMS.names[i],90,i*ygap+y,Graphics.TOP|Graphics.LEFT,0,Fontclass.MenuFont);      
				Fontclass.drawMenuString(g,""+RMS.scores[i],150,i*ygap+y,Graphics.TOP|Graphics.LEFT,0,Fontclass.MenuFont);
				g.setClip(0,0,W,H);
			}
			
			// Back button at the bottom right; bckt picks the pressed image, and the label is
			// drawn 22 pixels right of the button's left edge.
			if(bckt)
			{
				g.drawImage(btn_bighit,W-btn_big.getWidth()-5, H-btn_big.getHeight()-7,Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.drawImage(btn_big,W-btn_big.getWidth()-5, H-btn_big.getHeight()-7,Graphics.TOP|Graphics.LEFT);
			}
			
			g.drawImage(btnbck,W-btn_big.getWidth()+17, H-btnsel.getHeight()-16,Graphics.TOP|Graphics.LEFT);
			g.setClip(0,0,W,H);
		}		
		else if(Menupage.equals("about"))
		{
			// Lines start at y 50, 15 pixels apart, with the limit at H-60 (260); the visibility,
			// scroll and arrow rules match the instruction page.
			int x=W/2,y=50,ygap=15;
			Fontclass.drawMenuString(g,"About",W/2,15,Graphics.TOP|Graphics.LEFT,0,Fontclass.MenuFont);
			g.setClip(0,0,W,H);
			
			for(int i=0;i<about.length;i++)
			{
				if(y+i*ygap+scrolly<H-60 && y+i*ygap+scrolly >y-10)
					Fontclass.drawMenuString(g,about[i],x,y+i*ygap+scrolly +5,Graphics.TOP|Graphics.LEFT,0,Fontclass.MenuFont);
			}	

			g.setClip(0,0,W,H);
			if(y+about.length*ygap>H-60)
			{
				if(press==1)
				{
					if(scrolly<0)
						scrolly+=5;
				}
				else if(press==2)
				{
					if(y+about.length*ygap+scrolly>H-60)
						scrolly-=5;
				}	
			}
			
			if(y+about.length*ygap>H-60)
			{
				if(scrolly<0){
					if(introcnt%8!=0)
						g.drawImage(arrup,W/2,y-15,Graphics.TOP|Graphics.HCENTER);
				}
				if(y+about.length*ygap+scrolly>H-60)
				{
					if(introcnt%8!=0)
						g.drawImage(arrdown,W/2,H-65,Graphics.BOTTOM|Graphics.HCENTER);

				}
			}

			if(bckt)
			{
				g.drawImage(btn_bighit,W-btn_big.getWidth()-5, H-btn_big.getHeight()-7,Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.drawImage(btn_big,W-btn_big.getWidth()-5, H-btn_big.getHeight()-7,Graphics.TOP|Graphics.LEFT);
			}
			g.drawImage(btnbck,W-btn_big.getWidth()+17, H-btnsel.getHeight()-16,Graphics.TOP|Graphics.LEFT);
			g.setClip(0,0,W,H);
		}
	}

	/**
	 * The switch uses the game action first, and only keys that map to none of UP, DOWN, LEFT,
	 * RIGHT or FIRE reach the default branch. So the raw 2, 5 and 8 cases there only run where
	 * those keys report no such action.
	 */
	public void keyPressed(int keyCode)
	{
		int action = getGameAction(keyCode);
		switch(action)
		{
			case UP: 
				if(Menupage.equals("menu"))
				{
					mitem--;
					if(mitem<0) mitem= mmenu.length-1;
				}	
				else if(Menupage.equals("submenu"))
				{
					mitem--;
					if(mitem<0) mitem=submenu.length-1;		
				}
				// Scroll pages only set press here; paint keeps scrolling 5 pixels per frame until
				// keyReleased clears it.
				if(Menupage.equals("instruction") || Menupage.equals("about") ||	Menupage.equals("setcountry") ||	Menupage.equals("wannacompete") ||	Menupage.equals("introtxt"))
				   press = 1 ;
				 
				break;

			case DOWN: 	
				if(Menupage.equals("menu"))
				{
					mitem++;
					if(mitem>mmenu.length-1) mitem= 0;	
				}
				else if(Menupage.equals("submenu"))
				{
					mitem++;
					if(mitem>submenu.length-1) mitem= 0;	
				}
				if(Menupage.equals("instruction") || Menupage.equals("about") ||	Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("introtxt"))
					press = 2 ;
					
			    break;

			// Left and right only reset ci.
			case LEFT: 
					ci=0;
					break;

			case RIGHT: 
					ci=0;
					break;

			// FIRE moves intro to menu, runs the highlighted menu or submenu row at once without
			// the five-frame touch delay, and starts play from the instruction page.
			case FIRE:
					if(Menupage.equals("intro"))
					{
						Menupage = "menu";
					}
					else if(Menupage.equals("menu"))
					{
						if(mitem==0)
						{

							// When a game is in progress, FIRE resumes it unchanged, as the 5
							// key and touch paths do.
							if(midlet.game.gameentered==0 || midlet.game.gameend==1)
							{
								scrolly=0;
								Menupage="introtxt";
							}
							else
							{
					 			midlet.display.setCurrent(midlet.game);
							}

						}
						else if(mitem==1)
						{
							Menupage="topscore";
						}
						else if(mitem==2)
						{
							scrolly=0;
							Menupage="about";
						}
						else if(mitem==3){
								destroy();
						}
						
					}
					else if(Menupage.equals("submenu"))
					{
						if(mitem==0)
						{
							midlet.display.setCurrent(midlet.game);
						}
						else if(mitem==1)
						{
							Menupage="introtxt";
							scrolly=0;
						}
						else if(mitem==2)
						{
							Menupage="menu";
							mitem=0;
						}
						else if(mitem==3){
								destroy();
						}			
					}
					else if(Menupage.equals("introtxt"))
					{
					 // On first play, gameentered goes from 0 to 1, and with gameend at 0 no reset
					 // runs. Any later play sets gameend to 1, so reset_r and Reset both run
					 // before gameend is cleared and the game canvas is shown.
					 if(midlet.game.gameentered==0)
					  {
						  	midlet.game.gameentered=1;
					  }
					 else
						  midlet.game.gameend=1;
					 
					  
					 if(midlet.game.gameend==1)
					  {
						  
						  midlet.game.reset_r();
						  midlet.game.Reset();
					  }
					  
					  midlet.game.gameend=0;
					  
					  midlet.display.setCurrent(midlet.game);
					}
					break;		

				default: 
					// These codes send every page other than intro, introtxt and submenu back to
					// the main menu.
					if(keyCode==-7 || keyCode==KEY_POUND || keyCode==-22||keyCode==22)
					{
						if(!Menupage.equals("intro") && !Menupage.equals("introtxt") && !Menupage.equals("submenu"))
							Menupage="menu";
					}
					else
					{
						// The raw number keys repeat the UP, DOWN and FIRE logic: 8 moves down, 2
						// moves up and 5 selects.
						switch(keyCode)
						{
							case KEY_NUM8:	
										if(Menupage.equals("menu"))
										{
											mitem++;
											if(mitem>mmenu.length-1) mitem= 0;	
										}
										else if(Menupage.equals("submenu"))
										{
											mitem++;
											if(mitem>submenu.length-1) mitem= 0;	
										}
										if(Menupage.equals("instruction") || Menupage.equals("about") ||	Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("introtxt"))
											press = 2 ;
										break;
							case KEY_NUM2:	
										if(Menupage.equals("menu"))
										{
											mitem--;
											if(mitem<0) mitem= mmenu.length-1;
										}	
										else if(Menupage.equals("submenu"))
										{
											mitem--;
											if(mitem<0) mitem=submenu.length-1;		
										}
										
										if(Menupage.equals("instruction") || Menupage.equals("about") ||	Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("introtxt"))
										   press = 1 ;
										 
										break;
							case KEY_NUM5:	
										if(Menupage.equals("intro"))
										{
											Menupage = "menu";
										}
										else if(Menupage.equals("menu"))
										{
											if(mitem==0)
											{

												if(midlet.game.gameentered==0 || midlet.game.gameend==1)
												{
													scrolly=0;
													Menupage="introtxt";
												}
												else
										 			midlet.display.setCurrent(midlet.game);
											
											}
											else if(mitem==1)
											{
												Menupage="topscore";
											}
											else if(mitem==2)
											{
												scrolly=0;
												Menupage="about";
											}
											else if(mitem==3){
													destroy();
											}
										}
										else if(Menupage.equals("submenu"))
										{
											if(mitem==0)
											{
												midlet.display.setCurrent(midlet.game);
											}
											else if(mitem==1)
											{
												Menupage="introtxt";
												scrolly=0;
											}
											else if(mitem==2)
											{
												Menupage="menu";
												mitem=0;
											}
											else if(mitem==3){
													destroy();
											}			
										}
										else if(Menupage.equals("introtxt"))
										{
										  if(midlet.game.gameentered==0)
										  {
											  	midlet.game.gameentered=1;
										  }
										  else
											  midlet.game.gameend=1;
										 
										  
										  if(midlet.game.gameend==1)
										  {
											  
											  midlet.game.reset_r();
											  midlet.game.Reset();
										  }
										  
										  midlet.game.gameend=0;
										  
										  midlet.display.setCurrent(midlet.game);
										}
										break;

							case KEY_NUM4:									
									// reset the country index
										ci=0;
										break;
						}
					}
		}
	}

	/**
	 * Stops scrolling when an up or down game-action key, or the raw 2 or 8 key, is released,
	 * matching both ways keyPressed sets press; other keys leave press unchanged.
	 */
	public void keyReleased(int keyCode)
	{
		int action = getGameAction(keyCode);
		switch(action)
		{
			case UP: 		
				if(Menupage.equals("instruction") || Menupage.equals("about") ||	Menupage.equals("setcountry") ||	Menupage.equals("wannacompete") ||	Menupage.equals("introtxt"))
				   press = 0 ;
				break;	

			case DOWN: 					
				if(Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("introtxt"))
					press = 0 ;
				break;
		}

		switch(keyCode)
		{
			case KEY_NUM2:	
				if(Menupage.equals("instruction") || Menupage.equals("about") ||	Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("introtxt"))
				   press = 0 ;
				break;
			
			case KEY_NUM8:	
				if(Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("introtxt"))
					press = 0 ;
				break;
	
		}
	}

	/**
	 * Zones are tested in order and the first match wins, so each press changes at most one thing.
	 * Presses only set pressed-look flags, plus mitem and touched for rows; page changes happen in
	 * pointerReleased or, for rows, later in paint.
	 */
	public void pointerPressed(int x,int y)
	{
		// Select button zone, exclusive bounds x 81 to 159 and y 276 to 308, around the centred
		// button.
		if( x>81 && x<159 && y>276 && y<308)
		{
			if(Menupage.equals("intro"))
			{
				if(!selt)
					selt=true;
			}
			else if(Menupage.equals("introtxt"))
			{
				if(!selt)
					selt=true;
			}
		}
		else if( x>38 && x<201 && y>90 && y<120 && Menupage.equals("menu"))
		{
			mitem=0;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>138 && y<168 && Menupage.equals("menu"))
		{
			mitem=1;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>186 && y<216 && Menupage.equals("menu"))
		{
			mitem=2;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>234 && y<264 && Menupage.equals("menu"))
		{
			mitem=3;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>90 && y<120 && Menupage.equals("submenu"))
		{
			mitem=0;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>138 && y<168 && Menupage.equals("submenu"))
		{
			mitem=1;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>186 && y<216 && Menupage.equals("submenu"))
		{
			mitem=2;
			if(!touched)
				touched=true;
		}
		else if(x>38 && x<201 && y>234 && y<264 && Menupage.equals("submenu"))
		{
			mitem=3;
			if(!touched)
				touched=true;
		}
		else if(x>W-btn_big.getWidth()-5 && x<W-5 && y > H-btn_big.getHeight()-7 && y<313)
		{
			if(!Menupage.equals("intro") && !Menupage.equals("introtxt") && bckt!=true )
				bckt=true;
		}
		else if(x>5 && x<5+btn_big.getWidth() && y > H-btn_big.getHeight()-7 && y<313)
		{
			if(Menupage.equals("HOF"))
			{
				if(cont!=true )
					cont=true;
			}
			else if(Menupage.equals("wannacompete"))
			{
				if(yest!=true)
					yest=true;
			}
		}
	}

	/**
	 * Actions run on release in the same zones. A release in the select zone on introtxt starts
	 * play with the same flag handling as FIRE.
	 */
	public void pointerReleased(int x,int y)
	{
		if( x>81 && x<159 && y>276 && y<308)
		{
			//from Intro To Menu.
			if(Menupage.equals("intro"))				
				Menupage = "menu";
			else if(Menupage.equals("introtxt"))
			{
					if(midlet.game.gameentered==0)
				    {
					  	midlet.game.gameentered=1;
				    }
					else
						  midlet.game.gameend=1;
					 
					  
				 if(midlet.game.gameend==1)
				 {
					  
					midlet.game.reset_r();
			  		midlet.game.Reset();
				 }
				  
				 midlet.game.gameend=0;
				  
				 midlet.display.setCurrent(midlet.game);
						
			}
			
			// selt is cleared only when the release lands inside the select zone.
			if(selt)
				selt=false;

		}
		else if(x>W-btn_big.getWidth()-5 && x<W-5 && y > H-btn_big.getHeight()-7 && y<313)
		{
			// From any page but intro and introtxt, including menu and submenu, this returns to
			// the main menu with row 0 highlighted.
			if(!Menupage.equals("intro") && !Menupage.equals("introtxt"))
			{
				//from Back to Menu
				Menupage = "menu";
				mitem=0;
				if(bckt)
					bckt=false;
			}
		}
		else if( x>5 && x<5+btn_big.getWidth() && y > H-btn_big.getHeight()-7 && y<313)
		{
		}
	}

    /**
     * Calls midlet.destroyApp(false) first. It then fills a fresh table in the static field,
     * passes it to a new helper and calls showAtEnd, and repeats this with a second table and a
     * second helper after the first call returns.
     */
    void destroy()
    {
 	    midlet.destroyApp(false); 
				      	
	    vservConfigHashTable = new Hashtable();       
 	    vservConfigHashTable.put("analyticsName", "GOLDMINER_others");
 	    vservConfigHashTable.put("propId" , "YOUR_PROP_ID");   
 		new VservAgent(midlet,vservConfigHashTable).showAtEnd();
 	                               
 		vservConfigHashTable = new Hashtable();
 		vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
 		vservConfigHashTable.put("showAt", "both");
 		vservConfigHashTable.put("cancelLabel", "Continue");                              
 		vservConfigHashTable.put("viewMandatory_end", "true");    	       
 		new VSERV_BCI_CLASS_000(midlet,vservConfigHashTable).showAtEnd();                               
    }
    
}
