/*
 * Launch screen that stores the display density statically, then shows the main layout.
 */
package jp.obridor.zyannken;

import android.app.Activity;
import android.os.Bundle;

//アプリの起動画面
public class ZyannkenActivity extends Activity {
    //画面の密度(dpi)。Zyannkenが画像の倍率に使う
    static int ritsu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the layout's views find it ready.
        ritsu = getResources().getDisplayMetrics().densityDpi;
        setContentView(R.layout.main);
    }
}
