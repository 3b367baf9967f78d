import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class Game extends Canvas implements Const{
	
	Random rnd;
	Image digit_spr;
	Image digit_spr1;
	Image digit_spr2;
	Image digit_spr3;
	int saveitem;
	
	int starx[]=new int[5];
	int stary[]=new int[5];
	int star_rnd[]=new int[5];
	int items[][] = new int[3][3];
	int place[][];
	
	public void checkDigit(Graphics g, int number,int colorid,int dx,int dy,int imgno)
	{
		int temp,temp1,digit=0,temp2=0;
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
		// The first slot is half the digit count, so digits straddle dx: 123 draws at slots 1, 0,
		// -1.
		temp1=digit/2;
		temp1++;
		digit=temp1-1;
		temp=number;
		temp2=digit;
		// draw from the last digit backwards
		while(temp>9)
		{
			int unit=temp%10;
			drawDigit(g,unit,temp2,colorid,dx,dy,imgno);
			temp/=10;
			temp2--;
		}
		drawDigit(g,temp,temp2,colorid,dx,dy,imgno);
	}
	
	public void drawDigit(Graphics g, int no1,int digits,int colorid,int dx,int dy, int imgno)
	{
		int dw=0,dh=0,ypos=0;
		switch(imgno)
		{
			case 0:
				dw=(no1==1)?10:11;
				dh=14;
				// colorid 0 picks the top row of the strip; any other value picks the row 14 px
				// lower.
				ypos=(colorid==0)? 0:14;
				// The clip is one glyph wide; the strip is shifted left so only the wanted glyph
				// shows through.
				g.setClip(dx+digits*dw,dy,dw,dh);
				switch(no1)
				{
					case 0:
						g.drawImage(digit_spr,dx+digits*dw-0,dy-ypos,g.TOP|g.LEFT);
						break;
					case 1:
						g.drawImage(digit_spr,dx+digits*dw-12,dy-ypos,g.TOP|g.LEFT);
						break;
					case 2:
						g.drawImage(digit_spr,dx+digits*dw-2*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 3:
						g.drawImage(digit_spr,dx+digits*dw-3*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 4:
						g.drawImage(digit_spr,dx+digits*dw-4*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 5:
						g.drawImage(digit_spr,dx+digits*dw-5*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 6:
						g.drawImage(digit_spr,dx+digits*dw-6*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 7:
						g.drawImage(digit_spr,dx+digits*dw-7*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 8:
						g.drawImage(digit_spr,dx+digits*dw-8*11,dy-ypos,g.TOP|g.LEFT);
						break;
					case 9:
						g.drawImage(digit_spr,dx+digits*dw-9*11,dy-ypos,g.TOP|g.LEFT);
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
				g.drawImage(digit_spr1,dx+digits*dw-no1*9,dy-ypos,g.TOP|g.LEFT);
				break;
			case 2:
				dw=7;
				dh=9;
				ypos=0;
				if(no1==1){g.setClip(dx+digits*dw,dy,dw-3,dh);}
				else{g.setClip(dx+digits*dw,dy,dw,dh);}
				g.drawImage(digit_spr2,dx+digits*dw-no1*9,dy-ypos,g.TOP|g.LEFT);
				break;
			case 3:
				dw=7;
				dh=9;
				ypos=0;
				if(no1==1){g.setClip(dx+digits*dw,dy,dw-3,dh);}
				else{g.setClip(dx+digits*dw,dy,dw,dh);}
				g.drawImage(digit_spr3,dx+digits*dw-no1*9,dy-ypos,g.TOP|g.LEFT);
				break;
		}
		// Restores the full-screen clip so later drawing is not cut to the last glyph.
		g.setClip(0,-12,240,332);
	}
	
	public int genitem(int num)
	{
		// The remainder lies in -7..7, so abs gives 0..7.
		int rndno=Math.abs(rnd.nextInt()%8);
		if(num==1)
		{
			// Rerolls until the value differs from every earlier slot's item.
			if(items[0][0]==rndno) return genitem(num);
		}
		else if(num==2)
		{
			if(items[0][0]==rndno||items[1][0]==rndno) return genitem(num);
		}
		return rndno;
	}
	
	public int genStarRnd(int count)
	{
		int rndno=Math.abs(rnd.nextInt()%place.length);
		for(int i=0;i<count;i++)
		{
			// Rerolls unless the place is free, of type 0-3 or 9-12, and unused by earlier stars.
			// At least one place must qualify, or the recursion never ends.
			if(rndno==star_rnd[i]||place[rndno][3]!=0||
				(place[rndno][2]<0||place[rndno][2]>3)&&(place[rndno][2]<9||place[rndno][2]>12))
				 return genStarRnd(count);
		}
	
		if(rndno!=saveitem&&place[rndno][3]==0&&(place[rndno][2]>=0&&place[rndno][2]<=3||place[rndno][2]>=9&&place[rndno][2]<=12))
		{
			// Keeps the star 5 px inside the element; its width and height must exceed 5.
			starx[count]=place[rndno][0]+5+Math.abs(rnd.nextInt()%(elements_pos[place[rndno][2]][2]-5));
			stary[count]=place[rndno][1]+Math.abs(rnd.nextInt()%(elements_pos[place[rndno][2]][3]-5));
			return rndno;
		}
		return genStarRnd(count);
	}

	public static int sin(int degree)
	{
		// Folds any int, negative included, into 0..359: -30 becomes 330.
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
		// Uses sin(d - 90) = -cos(d), so negating it gives cos(d).
		return -sin((degree%360)-90);
	}
	
	public void stopSound(Player snd)
	{
	}
	
	public void realSound(Player snd)
	{
	}
}
