package com.example.kexuedaquan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Practice mode for lesson "ke": the favourites screen over every question of the lesson, from the
 * first, with the number panel (SelectPicPopupWindow) to jump to any of them.
 */
public class LianXiMoShi extends WoDeShouCang1 {
	// 题号面板发来的：点了第几题（0 起），或取消按钮的 -10001
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 本课有这道题才跳过去；不论哪种都关掉容器里的面板（转屏后是恢复出来的那个）
			if (msg.what >= 0 && msg.what < lessons[diJiKe].tiMuShuMu) {
				tiShuDongTai = msg.what - 1;
				xiaYiTiZongHe();
			}
			FragmentManager fm = getSupportFragmentManager();
			fm.beginTransaction().remove(fm.findFragmentById(R.id.mianBan)).commit();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 面板的容器和谜之飘旋按钮盖在题目之上
		addContentView(View.inflate(this, R.layout.lianximoshi, null), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// 题号按钮在题目上方一行，只有练习模式显示
		View tiHao = findViewById(R.id.tiHao);
		tiHao.setVisibility(View.VISIBLE);
		tiHao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 面板生成时转，面板生成完把它隐藏
				findViewById(R.id.avloadingIndicatorView_Pacman).setVisibility(View.VISIBLE);
				Bundle bundle = new Bundle();
				bundle.putString("laka", "" + tiShuDongTai);
				SelectPicPopupWindow mianBan = new SelectPicPopupWindow();
				mianBan.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.mianBan, mianBan).commit();
			}
		});
	}

	// 练习模式每道题都显示
	@Override
	boolean tiMuXianShiYuFou(int i) {
		return true;
	}
}
