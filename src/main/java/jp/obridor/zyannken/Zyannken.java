/*
 * A custom View that plays one random round of rock-paper-scissors among three players, A, B and
 * C, each time it is drawn, and shows running counts and rates of each outcome. onDraw draws the
 * frame, picks and shows three hands, adds the round to one tally and prints the tallies. Touches
 * go to onTouchEvent, which moves touchCount and syoki and asks for a redraw. While touchCount is
 * 5, onDraw calls invalidate() at its end, so rounds repeat until a later touch changes
 * touchCount. Bitmaps come from init; the scale factor comes from ZyannkenActivity.ritsu.
 */
package jp.obridor.zyannken;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

//ジャンケンをシュミレーションするView
public class Zyannken extends View{
	int experimentCount=0;//実験の回数
	//ハンド
	int handA=1;
	int handB=2;
	int handC=3;
	int tieCount=0;//あいこの回数
	int aWinCount=0;
	int bWinCount=0;
	int cWinCount=0;
	int aLossCount=0;
	int bLossCount=0;
	int cLossCount=0;
	int touchCount=0;//画面への触れた回数
	int syoki=0;//初期化するステータス
	float scaleX=0;
	float scaleY=0;
	private Bitmap guuBitmap=null;
	private Bitmap piiBitmap=null;
	private Bitmap paaBitmap=null;
	
    // ↓　inflate()時に必要なコンストラクター。
    public Zyannken(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each constructor calls init, so the three bitmaps exist before the first onDraw scales them.
     */
    public Zyannken(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public Zyannken(Context context) {
        super(context);
        init(context);

    }

    //ディスプレイサイズ取得用メンバ変数
    int width;
    int height;

    //画像読み込み等を行う
    private void init(Context context) {
        // The bitmaps are decoded once here and then scaled again on every onDraw.
        Resources res = context.getResources();
        guuBitmap = BitmapFactory.decodeResource(res, R.drawable.guu);
        piiBitmap = BitmapFactory.decodeResource(res, R.drawable.pii);
        paaBitmap = BitmapFactory.decodeResource(res, R.drawable.paa);

            // ディスプレイサイズ取得
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            // The display size is stored here, but onDraw places everything using the view's own
            // getWidth() and getHeight().
            width  = disp.getWidth();
            height = disp.getHeight();
        }

    //画面に表示するもの（画面描画,線、四角形、文字、画像の表示）
    @Override
    protected void onDraw(Canvas canvas) {
      // The count goes up before any rate is printed, so every rate divides by at least 1.
      experimentCount++;
      super.onDraw(canvas);
      canvas.drawColor(Color.WHITE);
      //四角形を書く
      Paint paint = new Paint();
  	  paint.setColor(Color.BLUE);
  	  // Alpha 50 of 255 makes the fill a faint blue.
  	  paint.setAlpha(50);
  	  //四角形
  	  canvas.drawRect(getWidth()/2-240+10, getHeight()/2-343+10, getWidth()/2-240+470, getHeight()/2-343+675, paint);
  	  paint.setAlpha(10000);
  	  //四角形の枠
  	  paint.setColor(Color.BLUE);
  	  // Lines are drawn at offsets i = 0 and i = 1, each inset one pixel more, which gives a
  	  // two-pixel border.
  	  for(int i=0;i<2;i++){
  		//四角形の枠の左線
  		canvas.drawLine(getWidth()/2-240+10+i, getHeight()/2-343+10+i, getWidth()/2-240+10+i, getHeight()/2-343+675-i, paint);
  		//四角形の枠の下線
  		canvas.drawLine(getWidth()/2-240+10+i, getHeight()/2-343+675-i, getWidth()/2-240+470-i, getHeight()/2-343+675-i, paint);
    	//四角形の枠の右線
    	canvas.drawLine(getWidth()/2-240+470-i, getHeight()/2-343+675-i, getWidth()/2-240+470-i, getHeight()/2-343+10+i, paint);
   		//四角形の枠の上線
    	canvas.drawLine(getWidth()/2-240+470-i, getHeight()/2-343+10+i, getWidth()/2-240+10+i, getHeight()/2-343+10+i, paint);
  	  }
  	paint.setColor(Color.BLUE);
  	paint.setTextSize(30);
  	canvas.drawText("【３人のじゃんけん】", getWidth()/2-240+120-30, getHeight()/2-343+110, paint);
  	paint.setColor(Color.BLACK);
  	paint.setTextSize(20);
  	// The labels sit at x offsets 123, 223 and 323, five pixels left of the hand images drawn at
  	// 128, 228 and 328.
  	canvas.drawText("Ａ君", getWidth()/2-240+123, getHeight()/2-343+210, paint);
  	canvas.drawText("Ｂ君", getWidth()/2-240+223, getHeight()/2-343+210, paint);
  	canvas.drawText("Ｃ君", getWidth()/2-240+323, getHeight()/2-343+210, paint);

  	float scaleX;
  	float scaleY;
  	// The factor is 288 / ritsu, so a ritsu of 576 draws the images at half size and 288 at
  	// decoded size. A ritsu of zero keeps a scale of 1, which avoids dividing by zero.
  	if(ZyannkenActivity.ritsu!=0){
      scaleX = (float)288 / ZyannkenActivity.ritsu;
      scaleY = (float)288 / ZyannkenActivity.ritsu;
  	}else{
  	  scaleX = 1;
  	  scaleY = 1;
  	}
  	Matrix matrix = new Matrix();
  	matrix.postScale(scaleX, scaleY);
  	// New scaled bitmaps are made on every draw from the bitmaps decoded in init.
  	Bitmap scaledGuu = Bitmap.createBitmap(guuBitmap, 0, 0, guuBitmap.getWidth(), guuBitmap.getHeight(), matrix, true);
  	Bitmap scaledPii = Bitmap.createBitmap(piiBitmap, 0, 0, piiBitmap.getWidth(), piiBitmap.getHeight(), matrix, true);
  	Bitmap scaledPaa = Bitmap.createBitmap(paaBitmap, 0, 0, paaBitmap.getWidth(), paaBitmap.getHeight(), matrix, true);
  	// New hands are drawn only when all three scaled bitmaps exist.
  	if (scaledGuu != null && scaledPii != null && scaledPaa != null) {
  		//Ａ君画像表示
  		handA=(int)(1+(3*Math.random()));
  	    // 1 + 3 * Math.random() lies in [1, 4), so the int cast gives 1, 2 or 3 with equal chance.
  	    // The same holds for B and C.
  	    if(handA==1){
  	      canvas.drawBitmap(scaledGuu, getWidth()/2-240+128, getHeight()/2-343+150, paint);
  	    }else if(handA==2){
  	  	  canvas.drawBitmap(scaledPii, getWidth()/2-240+128, getHeight()/2-343+150, paint);
  	    }else if(handA==3){
  	  	  canvas.drawBitmap(scaledPaa, getWidth()/2-240+128, getHeight()/2-343+150, paint);
  	    }
        //Ｂ君画像表示
  	  	handB=(int)(1+(3*Math.random()));
        if(handB==1){
          canvas.drawBitmap(scaledGuu, getWidth()/2-240+228, getHeight()/2-343+150, paint);
        }else if(handB==2){
          canvas.drawBitmap(scaledPii, getWidth()/2-240+228, getHeight()/2-343+150, paint);
        }else if(handB==3){
          canvas.drawBitmap(scaledPaa, getWidth()/2-240+228, getHeight()/2-343+150, paint);
        }
      //Ｃ君画像表示
	    handC=(int)(1+(3*Math.random()));
	    if(handC==1){
	      canvas.drawBitmap(scaledGuu, getWidth()/2-240+328, getHeight()/2-343+150, paint);
	    }else if(handC==2){
	      canvas.drawBitmap(scaledPii, getWidth()/2-240+328, getHeight()/2-343+150, paint);
	    }else if(handC==3){
	      canvas.drawBitmap(scaledPaa, getWidth()/2-240+328, getHeight()/2-343+150, paint);
	    }
      }

   	//統計情報、実験回数、平均値など
   	if(handA==1&&handB==1&&handC==1){
   		// A round is a tie when all three hands match or all three differ. That is 9 of the 27
   		// combinations, so the expected rate is about 0.333.
   		tieCount++;
   	}else if(handA==2&&handB==2&&handC==2){
   		tieCount++;
   	}else if(handA==3&&handB==3&&handC==3){
		tieCount++;
    }else if(handA==1&&handB==2&&handC==3){
    	tieCount++;
    }else if(handA==1&&handB==3&&handC==2){
   		tieCount++;
   	}else if(handA==2&&handB==1&&handC==3){
   		tieCount++;
   	}else if(handA==2&&handB==3&&handC==1){
   		tieCount++;
   	}else if(handA==3&&handB==1&&handC==2){
   		tieCount++;
   	}else if(handA==3&&handB==2&&handC==1){
   		tieCount++;
    }

   	//数え上げ
   	if(handA==1&&handB==2&&handC==2){
   		// Hand 1 beats 2, 2 beats 3 and 3 beats 1. A alone wins when B and C match and A beats
   		// them, as in 1, 2, 2. Each lone winner has 3 of 27 combinations, about 0.111.
   		aWinCount++;
   	}else if(handA==2&&handB==3&&handC==3){
   		aWinCount++;
   	}else if(handA==3&&handB==1&&handC==1){
   		aWinCount++;
   	}

   	
  	// B alone wins when A and C match and B beats them, as in 2, 1, 2.
  	if(handA==2&&handB==1&&handC==2){
    	bWinCount++;
   	}else if(handA==3&&handB==2&&handC==3){
   		bWinCount++;
   	}else if(handA==1&&handB==3&&handC==1){
   		bWinCount++;
   	}
  	
	// C alone wins when A and B match and C beats them, as in 2, 2, 1.
	if(handA==2&&handB==2&&handC==1){
   		cWinCount++;
   	}else if(handA==3&&handB==3&&handC==2){
    	cWinCount++;
   	}else if(handA==1&&handB==1&&handC==3){
   		cWinCount++;
   	}

	// A alone loses when B and C match and beat A, as in 1, 3, 3. Ties, lone wins and lone losses
	// together cover all 27 combinations, so each round adds to exactly one counter.
	if(handA==1&&handB==3&&handC==3){
	    aLossCount++;
   	}else if(handA==2&&handB==1&&handC==1){
		aLossCount++;
	}else if(handA==3&&handB==2&&handC==2){
    	aLossCount++;
   	}

	// B alone loses when A and C match and beat B, as in 3, 1, 3.
	if(handA==3&&handB==1&&handC==3){
	    bLossCount++;
   	}else if(handA==1&&handB==2&&handC==1){
		bLossCount++;
	}else if(handA==2&&handB==3&&handC==2){
    	bLossCount++;
   	}
	
	// C alone loses when A and B match and beat C, as in 3, 3, 1.
	if(handA==3&&handB==3&&handC==1){
	    cLossCount++;
   	}else if(handA==1&&handB==1&&handC==2){
		cLossCount++;
	}else if(handA==2&&handB==2&&handC==3){
    	cLossCount++;
   	}

  	//統計情報を表示
  	paint.setColor(Color.BLACK);
  	paint.setTextSize(20);
  	// The bracketed rate is count divided by rounds as a float. For example, 3 ties in 9 rounds
  	// shows 0.33333334.
  	canvas.drawText("あいこの回数＝" + tieCount+" ( "+(float)tieCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+260, paint);
  	canvas.drawText("Ａ君だけが勝った回数＝" + aWinCount+" ( "+(float)aWinCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+290, paint);
  	canvas.drawText("Ｂ君だけが勝った回数＝" + bWinCount+" ( "+(float)bWinCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+320, paint);
  	canvas.drawText("Ｃ君だけが勝った回数＝" + cWinCount+" ( "+(float)cWinCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+350, paint);
  	canvas.drawText("Ａ君だけが負けた回数＝" + aLossCount+" ( "+(float)aLossCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+380, paint);
  	canvas.drawText("Ｂ君だけが負けた回数＝" + bLossCount+" ( "+(float)bLossCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+410, paint);
  	canvas.drawText("Ｃ君だけが負けた回数＝" + cLossCount+" ( "+(float)cLossCount/experimentCount+" )", getWidth()/2-240+50, getHeight()/2-343+440, paint);
  	paint.setColor(Color.BLUE);
  	// This total also counts redraws caused by touches, since every onDraw plays a round.
  	canvas.drawText("実験回数＝" + experimentCount, getWidth()/2-240+50, getHeight()/2-343+470, paint);
  	paint.setColor(Color.BLACK);
	paint.setTextSize(19);
  	canvas.drawText("※ 画面を５回タッチすると自動になります。", getWidth()/2-240+50-20, getHeight()/2-343+510, paint) ;
  	canvas.drawText("※ 画面をタッチすると自動が止まります。", getWidth()/2-240+50-20, getHeight()/2-343+540, paint) ;
  	canvas.drawText("※ 更に画面をタッチすると初期化されます。", getWidth()/2-240+50-20, getHeight()/2-343+570, paint) ;
  	canvas.drawText("※ 画面が暗くなったらステータスバーをタッチ！", getWidth()/2-240+50-20, getHeight()/2-343+600, paint) ;
    paint.setColor(Color.BLUE);
  	paint.setTextSize(19);
  	canvas.drawText("Copyright(C) A.Example 2014.08.09", getWidth()/2-240+120-20, getHeight()/2-343+630+10, paint);
      
    //自動モードのときonDrawを再実行する。
      if(touchCount>=5){invalidate();} 
   }
    
    //画面に触れた回数で動作を切り替える
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Every touch moves touchCount through 1, 2, 3, 4, 5, 0. At 5, onDraw keeps calling invalidate()
    	// for automatic runs, and the sixth touch wraps it to 0, which stops them.
    	touchCount++;
    	//５回タッチするとオートに
    	touchCount=touchCount%6;
    	
      //初期化する
   	  syoki++;
   	  // syoki counts touches separately from touchCount, so the seventh touch clears all counters and
   	  // both touch states, which returns the view to manual mode.
   	  if(syoki>6){
   	  experimentCount=0;//実験の回数
   	  tieCount=0;//あいこの回数
   	  aWinCount=0;
   	  bWinCount=0;
   	  cWinCount=0;
   	  aLossCount=0;
   	  bLossCount=0;
   	  cLossCount=0;
      touchCount=0;//画面への触れた回数
      syoki=0;//初期化するステータス
   	}
    	
    	// Each touch asks for one redraw, so it plays one more round even outside automatic mode.
    	invalidate();
        // Returning false means the view does not take the touch gesture. Android then sends it no
        // further events for that gesture, so each tap is counted once, on its down event.
        return false;
    }
}
