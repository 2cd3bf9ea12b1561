package com.example.kexuedaquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Start screen: one button per lesson in the shipped data ("第1课", "第2课", ...), each opening
 * JinRuKe with that lesson's zero-based index as "ke".
 */
public class XuanKe extends ActionBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout keLieBiao = new LinearLayout(this);
		keLieBiao.setOrientation(LinearLayout.VERTICAL);
		// The data holds one item per lesson.
		int keShu = getResources().getStringArray(R.array.danDuoXuanSuoYou).length;
		for (int i = 0; i < keShu; i++) {
			final int ke = i;
			Button button = new Button(this);
			button.setText("第" + (ke + 1) + "课");
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(XuanKe.this, JinRuKe.class);
					intent.putExtra("ke", ke);
					startActivity(intent);
				}
			});
			keLieBiao.addView(button);
		}
		setContentView(keLieBiao);
	}
}
