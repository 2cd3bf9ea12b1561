/*
 * Shows the favorited questions of one lesson one at a time, lets the user answer them, and lets
 * them mark or unmark each one. onCreate reads the lesson index from the launching Intent and
 * parses the string-array resources into lessons and their Ti_a records, in an order where each
 * step needs the one before. It then loads the saved marks from SharedPreferences and steps to the
 * first marked question, or shows a toast and closes when there is none. Each step to another
 * question redraws every control from tiShuDongTai. The answer handlers for the three question
 * types share a lock field that navigation resets, and mark changes are saved at once as one digit
 * string per lesson.
 */
package com.example.kexuedaquan;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class WoDeShouCang1 extends ActionBarActivity {
	 /**
	  * Index of the shown question within lesson diJiKe; onCreate sets it to -1 so the first
	  * forward step can land on index 0.
	  */
	 int tiShuDongTai = 0;
	 /**
	  * Multiple-choice selection state, one slot per option button: -1 means not selected and 1
	  * means selected. Toggling by multiplying by -1 lets queRenDaAnOnClickDuoXuan count
	  * selections by summing the slots.
	  */
	 private int []duoXuanXuanZhongDe = new int[13];
	 /**
	  * Answer lock shared by all three answer handlers. It is -1 while the question can still be
	  * answered and flips to 1 once a result is shown; both navigation methods set it back to -1.
	  */
	 private int xuanXiangNengFouDianJi = -1;
	 private ImageView imageViewXiangJieTuPian;
	 private ImageView imageViewTiMuTuPian;
	 private TextView textViewTiMu;
	 /**
	  * Thirteen slots for the first 13 children of xuanXiangLan; this is also the upper bound on
	  * option indexes in the answer arithmetic.
	  */
	 private Button buttonXuanXiang[] = new Button[13]; 
	 private Button xiayiti;
	 private Button shangyiti;
	 private Button buttonShouCang;
	 private Button buttonYiShouCang;
	 /**
	  * Six answer labels paired with the six editTextKong boxes, so a fill-in question can have at
	  * most six blanks.
	  */
	 private TextView textViewEditDaAn[] = new TextView[6];
	 private EditText editTextKong[] = new EditText[6];
	 private Button buttonQueRenDaAn;
	 private Button chaKanXiangJie;
	 private TextView xiangJie;
	 /**
	  * Only slots 0 to diJiKe are filled by duQuTiKu. Earlier lessons get only their image flags
	  * parsed, while diJiKe gets its texts, answers and counts.
	  */
	 KeShu_a[] lessons = new KeShu_a[22];
	 int diJiKe;
	 /**
	  * Mark string per lesson, rebuilt by shuChuShouCang before it is saved.
	  */
	 String[]shoucang = new String[22];

	 @Override
	 protected void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 // The launching Intent must carry the int extra "ke". It selects the entry of every
		 // resource array and forms part of the preferences key.
		 diJiKe = getIntent().getExtras().getInt("ke");
		 setContentView(R.layout.wodeshoucang);
		 imageViewXiangJieTuPian = (ImageView) findViewById(R.id.imageViewXiangJieTuPian);
		 imageViewTiMuTuPian = (ImageView) findViewById(R.id.imageViewTiMuTuPian);
		 textViewTiMu = (TextView) findViewById(R.id.textViewTiMu);
		 xiayiti = (Button) findViewById(R.id.xiayiti);
		 shangyiti = (Button) findViewById(R.id.shangyiti);
		 buttonShouCang = (Button) findViewById(R.id.buttonShouCang);
		 buttonYiShouCang = (Button) findViewById(R.id.buttonYiShouCang);
		 buttonQueRenDaAn = (Button) findViewById(R.id.buttonQueRenDaAn);
		 chaKanXiangJie = (Button) findViewById(R.id.chaKanXiangJie);
		 xiangJie = (TextView) findViewById(R.id.xiangJie);
		 LinearLayout xuanXiangLan = (LinearLayout) findViewById(R.id.xuanXiangLan);
		 // Each button's listener captures its own index. Both handlers run on every click, and
		 // each one returns at once unless the question has its type (0 or 1) and the lock is
		 // still -1.
		 for(int i = 0; i < 13; i++){
			 final int xuanXiang = i;
			 buttonXuanXiang[i] = (Button) xuanXiangLan.getChildAt(i);
			 buttonXuanXiang[i].setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 //各自只在本题型时起作用
					 danXuanDanJiXuanXiang(xuanXiang);
					 duoXuanDanJiXuanXiang(xuanXiang);
				 }
			 });
		 }
		 //填空框和它的答案在布局里成对排列
		 LinearLayout tianKongLan = (LinearLayout) findViewById(R.id.tianKongLan);
		 for(int i = 0; i < 6; i++){
			 // Children alternate box and label: blank i uses child 2i for its box and 2i+1 for
			 // its label, e.g. blank 2 uses children 4 and 5.
			 editTextKong[i] = (EditText) tianKongLan.getChildAt(2 * i);
			 textViewEditDaAn[i] = (TextView) tianKongLan.getChildAt(2 * i + 1);
		 }
		 // One listener serves the six non-option buttons and dispatches on the view id.
		 View.OnClickListener anNiuJianTing = new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 switch(v.getId()){
				 case R.id.shangyiti:
					 shangYiTiZongHe();
					 break;
				 case R.id.xiayiti:
					 xiaYiTiZongHe();
					 break;
				 case R.id.buttonQueRenDaAn:
					 // Confirm is visible only for types other than 0; type 1 goes to the
					 // multiple-choice check and type 2 to the fill-in check.
					 if(lessons[diJiKe].ti[tiShuDongTai].danDuoXuan == 1)
						 queRenDaAnOnClickDuoXuan();
					 if(lessons[diJiKe].ti[tiShuDongTai].danDuoXuan == 2)
						 queRenDaAnOnClickTianKong();
					 break;
				 case R.id.chaKanXiangJie:
					 chaKanXiangJie();
					 break;
				 default://收藏和已收藏
					 // Only the two mark buttons reach here. The mark button sets 1 and the other
					 // sets 0, the marks are saved at once, and the pair is redrawn so only the
					 // button matching the new mark shows.
					 lessons[diJiKe].ti[tiShuDongTai].shouCangYuFou = v.getId() == R.id.buttonShouCang ? 1 : 0;
					 shuChuShouCang();
					 shouCang2GeAnNiuYinCang();
					 shouCang2GeAnNiuXianShiYiGe();
				 }
			 }
		 };
		 shangyiti.setOnClickListener(anNiuJianTing);
		 xiayiti.setOnClickListener(anNiuJianTing);
		 buttonQueRenDaAn.setOnClickListener(anNiuJianTing);
		 chaKanXiangJie.setOnClickListener(anNiuJianTing);
		 buttonShouCang.setOnClickListener(anNiuJianTing);
		 buttonYiShouCang.setOnClickListener(anNiuJianTing);

		 // duQuTiKu must run first because every later step reads its split arrays. The marks load
		 // last, after the Ti_a records exist, because the first step reads them.
		 duQuTiKu();
		 chuShiHuaDanDuoXuan();//题型先定，选项数和填空数才能定
		 chuShiHuaXuanXiangShuMu();
		 chuShiHuaTianKongShuMu();
		 chuShiHuaTiMuYuXuanXiang();//要用到选项数
		 chuShiHuaDaAn();
		 chuShiHuaXiangJie();
		 chuShiHuaTiMuTuPian();
		 chuShiHuaXiangJieTuPian();
		 duQuShouCang();
		 //从 -1 往后找第一道要显示的题：下一题按钮不出现，就是本课一道也没有
		 tiShuDongTai = -1;
		 // Both buttons are hidden first because the scan below only ever makes them visible. From
		 // index -1, it shows the next button only if some question is marked.
		 shangXiaTiAnNiuYinCang();
		 xiaShangYiTiXiaYiTiXianShi();
		 if(xiayiti.getVisibility() != View.VISIBLE){
			 Toast.makeText(WoDeShouCang1.this,"本课还没有收藏的题目",Toast.LENGTH_SHORT).show();
			 finish();
			 return;
		 }
		 // At least one marked question exists, so this walks forward from -1 to the first one and
		 // draws it.
		 xiaYiTiZongHe();
	 }

	 //读入第 0 到 diJiKe 课的题库（res/values/kecheng.xml，每课一项，各题以 # 隔开）
	 void duQuTiKu(){
		 //每个数组只读一次
		 String[] tiMuYuXuanXiang = getResources().getStringArray(R.array.tiMuYuXuanXiang);
		 String[] xiangJie = getResources().getStringArray(R.array.xiangJie);
		 String[] daAn = getResources().getStringArray(R.array.daAn);
		 String[] tiMuTuPian = getResources().getStringArray(R.array.tiMuTuPian);
		 String[] xiangJieTuPian = getResources().getStringArray(R.array.xiangJieTuPian);
		 String[] danDuoXuanSuoYou = getResources().getStringArray(R.array.danDuoXuanSuoYou);
		 String[] tiMuShuMuSuoYou = getResources().getStringArray(R.array.tiMuShuMuSuoYou);
		 // Lessons before diJiKe are loaded too because the image methods count image flags across
		 // all earlier lessons.
		 for(int i = 0; i <= diJiKe; i++){
			 lessons[i] = new KeShu_a();
			 lessons[i].tiMuYuXuanXiangWeiChaiFen = tiMuYuXuanXiang[i];
			 lessons[i].xiangJieWeiChaiFen = xiangJie[i];
			 lessons[i].daAnWeiChaiFen = daAn[i];
			 lessons[i].tiMuTuPianWeiChaiFen = tiMuTuPian[i];
			 lessons[i].xiangJieTuPianWeiChaiFen = xiangJieTuPian[i];
			 lessons[i].danDuoXuanSuoYouWeiChaiFen = danDuoXuanSuoYou[i];
			 lessons[i].tiMuShuMuSuoYouWeiChaiFen = tiMuShuMuSuoYou[i];
			 // Each array is split on '#', giving one element per question. The exception is
			 // tiMuYuXuanXiang, which holds each question text followed by its options, so its
			 // length is not the question count.
			 lessons[i].tiMuYuXuanXiang = lessons[i].tiMuYuXuanXiangWeiChaiFen.split("#");
			 lessons[i].xiangJie = lessons[i].xiangJieWeiChaiFen.split("#");
			 lessons[i].daAn = lessons[i].daAnWeiChaiFen.split("#");
			 lessons[i].tiMuTuPian = lessons[i].tiMuTuPianWeiChaiFen.split("#");
			 lessons[i].xiangJieTuPian = lessons[i].xiangJieTuPianWeiChaiFen.split("#");
			 lessons[i].danDuoXuanSuoYou = lessons[i].danDuoXuanSuoYouWeiChaiFen.split("#");
			 lessons[i].tiMuShuMuSuoYou = lessons[i].tiMuShuMuSuoYouWeiChaiFen.split("#");
			 // The question count comes from the type list, and the other per-question arrays are
			 // read up to this count.
			 lessons[i].tiMuShuMu = lessons[i].danDuoXuanSuoYou.length;
			 for(int j = 0; j < lessons[i].tiMuShuMu; j++)
				 lessons[i].ti[j] = new Ti_a();
		 }
	 }

	 //初始化选项数目
	 void chuShiHuaXuanXiangShuMu(){
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++){
			 // Types 0 and 1 take their option count from tiMuShuMuSuoYou, type 2 gets none, and
			 // any other type value sets neither.
			 if(lessons[diJiKe].ti[i].danDuoXuan == 0 || lessons[diJiKe].ti[i].danDuoXuan == 1)
				 lessons[diJiKe].ti[i].xuanXiangShuMu = Integer.parseInt(lessons[diJiKe].tiMuShuMuSuoYou[i]);
			 if(lessons[diJiKe].ti[i].danDuoXuan == 2)
				 lessons[diJiKe].ti[i].xuanXiangShuMu = 0;
		 } 
		
	 }
	 
	 void chuShiHuaTianKongShuMu(){
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++){
			 if(lessons[diJiKe].ti[i].danDuoXuan == 0 || lessons[diJiKe].ti[i].danDuoXuan == 1)
				 lessons[diJiKe].ti[i].tianKongShuMu = 0;
			 // For type 2 the same tiMuShuMuSuoYou entry is read as the blank count, e.g. types
			 // "0#2" with counts "4#3" give 4 options for the first question and 3 blanks for the
			 // second.
			 if(lessons[diJiKe].ti[i].danDuoXuan == 2)
				 lessons[diJiKe].ti[i].tianKongShuMu = Integer.parseInt(lessons[diJiKe].tiMuShuMuSuoYou[i]);
		 } 
	 }
	 
	 void chuShiHuaTiMuYuXuanXiang(){
		 // k walks tiMuYuXuanXiang as question text then xuanXiangShuMu options. Example: a
		 // 3-option question, then a fill-in one, stored as [Q0, A, B, C, Q1]: ti[0] takes entry 0
		 // and options 1 to 3, and ti[1].tiMu takes entry 4.
		 int k = 0;
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++){
			 lessons[diJiKe].ti[i].tiMu = lessons[diJiKe].tiMuYuXuanXiang[k];
			 k++;
			 for(int j = 0; j < lessons[diJiKe].ti[i].xuanXiangShuMu; j++){
				 lessons[diJiKe].ti[i].xuanXiang[j] = lessons[diJiKe].tiMuYuXuanXiang[k];
				 k++;
			 }
		 } 
		 
	 }
	  
	 void chuShiHuaDaAn(){
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++)
			 lessons[diJiKe].ti[i].daAn = lessons[diJiKe].daAn[i];
	 }
	 
	
	 void chuShiHuaDanDuoXuan(){ 
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++){
			 // The types are parsed first because the option and blank counts branch on them; a
			 // non-numeric entry throws NumberFormatException.
			 lessons[diJiKe].ti[i].danDuoXuan = Integer.parseInt(lessons[diJiKe].danDuoXuanSuoYou[i]);
		 }	 
	 }
	 
	void chuShiHuaTiMuTuPian(){ 
	  // Unlike the other setup steps, this covers every loaded lesson, because the picture offset
	  // counts flags in earlier lessons.
	  for(int i = 0; i <= diJiKe; i++)
		for(int j = 0; j < lessons[i].tiMuShuMu; j++)
		  lessons[i].ti[j].tiMuTuPian = Integer.parseInt(lessons[i].tiMuTuPian[j]);
	} 
	
	void chuShiHuaXiangJieTuPian(){ 
	  for(int i = 0; i <= diJiKe; i++)
		for(int j = 0; j < lessons[i].tiMuShuMu; j++)
		  lessons[i].ti[j].xiangJieTuPian = Integer.parseInt(lessons[i].xiangJieTuPian[j]);
	} 
	
	 //初始化详解
	 void chuShiHuaXiangJie(){
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++)
		  lessons[diJiKe].ti[i].xiangJie = lessons[diJiKe].xiangJie[i];
	 }
		
	
	 //这道题是否显示：我的收藏只显示收藏了的题
	 boolean tiMuXianShiYuFou(int i){
		 // Only marked questions count as shown; both navigation scans and the recursive steps
		 // skip the rest.
		 return lessons[diJiKe].ti[i].shouCangYuFou == 1;
	 }
	 
	 //上一题和下一题按钮全部消失
	 void shangXiaTiAnNiuYinCang(){
		shangyiti.setVisibility(View.INVISIBLE);
		xiayiti.setVisibility(View.INVISIBLE);
	 }
	 
	 //上一题和下一题按钮显示
	 void shangShangYiTiXiaYiTiXianShi(){ 
		 // Each side's button becomes visible only if a marked question exists on that side; the
		 // method never hides, so callers hide both buttons first.
		 for(int i = tiShuDongTai - 1; i >= 0; i--)
		  if(tiMuXianShiYuFou(i))
		  	shangyiti.setVisibility(View.VISIBLE);
		 for(int i = tiShuDongTai + 1; i < lessons[diJiKe].tiMuShuMu; i++)
		  if(tiMuXianShiYuFou(i))
		  	xiayiti.setVisibility(View.VISIBLE);		 
	 }
	 
	 //上一题和下一题按钮显示
	 void xiaShangYiTiXiaYiTiXianShi(){ 
		 // The same scan as for the previous step. From -1 the first loop does nothing, so only
		 // the next button can appear.
		 for(int i = tiShuDongTai - 1; i >= 0; i--)
		  if(tiMuXianShiYuFou(i))
		  	shangyiti.setVisibility(View.VISIBLE);
		 for(int i = tiShuDongTai + 1; i < lessons[diJiKe].tiMuShuMu; i++)
		  if(tiMuXianShiYuFou(i))
		  	xiayiti.setVisibility(View.VISIBLE);		 
	 }
	 
	 //收藏和已收藏按钮消失
	 void shouCang2GeAnNiuYinCang(){
		 buttonShouCang.setVisibility(View.GONE);
		 buttonYiShouCang.setVisibility(View.GONE);
	 }
	 
	 //收藏和已收藏按钮显示一个 
	 void shouCang2GeAnNiuXianShiYiGe(){
		 // Shows the button for the action not yet taken: the mark button when the mark is 0,
		 // otherwise the unmark button.
		 if(lessons[diJiKe].ti[tiShuDongTai].shouCangYuFou == 0)
			 buttonShouCang.setVisibility(View.VISIBLE);
		 else buttonYiShouCang.setVisibility(View.VISIBLE);
	 }
	 
	 //题目按钮全部隐藏
	 void tiMuAnNiuYinCang(){
		 // All 13 are hidden so that a question with fewer options leaves no button from the last
		 // question showing.
		 for(int i = 0; i < 13; i++)
			 buttonXuanXiang[i].setVisibility(View.GONE);
	 }
	 
	 //编辑按钮、答案键和确认按钮全部隐藏
	 void editAnNiuHeDaAnHeQueRenAnNiuYinCang(){
		 buttonQueRenDaAn.setVisibility(View.GONE);
		 textViewEditDaAn[0].setVisibility(View.GONE);
		 textViewEditDaAn[1].setVisibility(View.GONE);
		 textViewEditDaAn[2].setVisibility(View.GONE);
		 textViewEditDaAn[3].setVisibility(View.GONE);
		 textViewEditDaAn[4].setVisibility(View.GONE);
		 textViewEditDaAn[5].setVisibility(View.GONE);
		 editTextKong[0].setVisibility(View.GONE);
		 editTextKong[1].setVisibility(View.GONE);
		 editTextKong[2].setVisibility(View.GONE);
		 editTextKong[3].setVisibility(View.GONE);
		 editTextKong[4].setVisibility(View.GONE);
		 editTextKong[5].setVisibility(View.GONE); 
	 }
	 
	 //编辑框、答案和确认按钮隐藏，并清空编辑框
	 void editKuangHeDaAnHeQueRenAnNiuYinCangHeeditNeiRongClean(){
		 // Clearing the text here keeps what was typed for one question out of the next.
		 buttonQueRenDaAn.setVisibility(View.GONE);
		 editTextKong[0].setVisibility(View.GONE);
		 editTextKong[1].setVisibility(View.GONE);
		 editTextKong[2].setVisibility(View.GONE);
		 editTextKong[3].setVisibility(View.GONE);
		 editTextKong[4].setVisibility(View.GONE);
		 editTextKong[5].setVisibility(View.GONE);
		 textViewEditDaAn[0].setVisibility(View.GONE);
		 textViewEditDaAn[1].setVisibility(View.GONE);
		 textViewEditDaAn[2].setVisibility(View.GONE);
		 textViewEditDaAn[3].setVisibility(View.GONE);
		 textViewEditDaAn[4].setVisibility(View.GONE);
		 textViewEditDaAn[5].setVisibility(View.GONE); 
		 
		 editTextKong[0].setText("");
		 editTextKong[1].setText("");
		 editTextKong[2].setText("");
		 editTextKong[3].setText("");
		 editTextKong[4].setText("");
		 editTextKong[5].setText("");
	 }
	 
	 //当前页面题目按钮显示
	 void tiMuAnNiuXianShi(){
		 int i;
		 // Only the first xuanXiangShuMu buttons are shown; this relies on tiMuAnNiuYinCang having
		 // just hidden all 13.
		 for(i = 0; i < lessons[diJiKe].ti[tiShuDongTai].xuanXiangShuMu; i++){
			 buttonXuanXiang[i].setVisibility(View.VISIBLE);
		 }
	 }
	 
	 //填空编辑框显示
	 void editKuangXianShi(){
		 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].tianKongShuMu; i++)
			 editTextKong[i].setVisibility(View.VISIBLE);
	 }
	 
	 void buttonQueRenDaAnXianShi(){
		 // Type 0 is judged on the click itself, so only types 1 and 2 get the confirm button.
		 if(lessons[diJiKe].ti[tiShuDongTai].danDuoXuan != 0)
			 buttonQueRenDaAn.setVisibility(View.VISIBLE);
	 }
	 
	 //问题和选项内容填充
	 void tiMuHeAnNiuNeiRongSet(){
		 textViewTiMu.setText(lessons[diJiKe].ti[tiShuDongTai].tiMu);
		 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].xuanXiangShuMu; i++)
			 buttonXuanXiang[i].setText(lessons[diJiKe].ti[tiShuDongTai].xuanXiang[i]);
	 }

	 //单选单击选项
	 void danXuanDanJiXuanXiang(int temp){
		 if(lessons[diJiKe].ti[tiShuDongTai].danDuoXuan != 0 || xuanXiangNengFouDianJi != -1)
			 return;
		 int b; // 存放正确答案
		 // The answer is one letter, and subtracting 65 ('A') gives the option index, e.g. "C"
		 // gives 2.
		 char []rightDaAnTemp = lessons[diJiKe].ti[tiShuDongTai].daAn.toCharArray();
		 b = rightDaAnTemp[0] - 65;
		 // Only the visible options are reset before the chosen and correct ones are highlighted.
		 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].xuanXiangShuMu; i++)
			 buttonXuanXiang[i].setBackgroundResource(R.drawable.timuanniubeijing_normal);
		 // On a correct pick only that button gets a check. On a wrong pick the chosen option gets
		 // a cross and the wrong background, and the correct option gets a check and the right
		 // background.
		 if(temp == b){//当你的选项和答案相同
			 buttonXuanXiang[temp].setText("√ "+ lessons[diJiKe].ti[tiShuDongTai].xuanXiang[temp]);
		 }else{//当你的选项和答案不相同
			 buttonXuanXiang[temp].setText("× " + lessons[diJiKe].ti[tiShuDongTai].xuanXiang[temp]);//选错后的叉叉符号在选项按钮左面
			 buttonXuanXiang[temp].setBackgroundResource(R.drawable.xuanxiangbeijingwrong_btn_normal);//选错后选项按钮背景颜色改变
			 buttonXuanXiang[b].setText("√ " + lessons[diJiKe].ti[tiShuDongTai].xuanXiang[b]);//显示正确答案的勾勾号
			 buttonXuanXiang[b].setBackgroundResource(R.drawable.xuanxiangbeijingright_btn_normal);//正确答案按钮背景颜色改变
		 }
		 // The lock goes from -1 to 1, so later clicks on this question return early in both
		 // handlers.
		 xuanXiangNengFouDianJi *= -1;//选择后，不让其他选项按钮被点击
		 chaKanXiangJie.setVisibility(View.VISIBLE);//并且显示查看详解按钮
	 }
	 
	 //多选单击选项
	 void duoXuanDanJiXuanXiang(int temp){
		 if(lessons[diJiKe].ti[tiShuDongTai].danDuoXuan != 1 || xuanXiangNengFouDianJi != -1)
			 return;
		 // A slot of -1 means not selected, so this click adds the dot; otherwise the plain option
		 // text is restored.
		 if(duoXuanXuanZhongDe[temp] == -1){ //未选中
			 buttonXuanXiang[temp].setText("● " + lessons[diJiKe].ti[tiShuDongTai].xuanXiang[temp]);
		 }
		 else //选中
			 buttonXuanXiang[temp].setText(lessons[diJiKe].ti[tiShuDongTai].xuanXiang[temp]);
		 duoXuanXuanZhongDe[temp] *= -1;//正负转换
	 }
	 
	 //初始化多选选中的
	 void chuShiHuaDuoXuanXuanZhongDe(){
		 for(int i = 0; i < 13; i++)
			 duoXuanXuanZhongDe[i] = -1;
	 }
	 
	 //初始化选项按钮背景
	 void chuShiHuaXuanXiangAnNiuBeiJing(){
		 for(int i = 0; i < 13; i++)
			 buttonXuanXiang[i].setBackgroundResource(R.drawable.timuanniubeijing);
	 }
	 
	 //确认按钮和多选对错判断显示
	 void queRenDaAnOnClickDuoXuan(){
		 int xuanLeJiGeTemp = 0, duiLeMa = 1;
		 int duoXuanDaAnRight[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
		 char duoXuanDaAnChar;
		 for(int i = 0; i < 13; i++)
			 xuanLeJiGeTemp += duoXuanXuanZhongDe[i];
		 // The sum over 13 slots of ±1 is -13 when nothing is selected and -11 when exactly one is
		 // (12 × -1 + 1). Both cases are rejected before the lock check, so the user can keep
		 // choosing.
		 if(xuanLeJiGeTemp == -13 || xuanLeJiGeTemp == -11)
		 { 	
			 Toast.makeText(WoDeShouCang1.this,"请至少选择两个答案！",Toast.LENGTH_SHORT).show();
			 return;
		 }
		 // Once a result is shown the lock is 1, so a second confirm does nothing.
		 if(xuanXiangNengFouDianJi != -1)
			 return;
		 
		 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].xuanXiangShuMu; i++)
			 buttonXuanXiang[i].setBackgroundResource(R.drawable.timuanniubeijing_normal);
		 buttonQueRenDaAn.setBackgroundResource(R.drawable.queren_normal);
		 //幕布变颜色
		 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].daAn.length(); i++){
			 // Each answer letter flips its slot to 1, e.g. "AC" sets slots 0 and 2.
			 duoXuanDaAnChar = lessons[diJiKe].ti[tiShuDongTai].daAn.charAt(i);
			 duoXuanDaAnRight[duoXuanDaAnChar - 65] *= -1;
		 }//将正确答案转换为数字存储。
		 // duiLeMa stays 1 only if all 13 slots agree, so one extra or one missed option makes the
		 // whole answer wrong.
		 for(int i = 0; i < 13; i++)//判断是选择的选项是否和正确答案一样。
			 duiLeMa *= (duoXuanXuanZhongDe[i] == duoXuanDaAnRight[i] ? 1 : 0);
		 if(duiLeMa == 1){
			 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].xuanXiangShuMu; i++)
        	 {
				 if(duoXuanXuanZhongDe[i] == 1)
					 buttonXuanXiang[i].setText("√ " +  lessons[diJiKe].ti[tiShuDongTai].xuanXiang[i]);   		
        	 }
		 }else{
			 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].xuanXiangShuMu; i++){
				 // Selected times 2 plus correct gives four cases. -1 is a correct option not
				 // picked (check, right background), 1 is a wrong option picked (cross, wrong
				 // background), 3 is a correct option picked (check only), and -3 is neither.
				 switch(duoXuanXuanZhongDe[i] * 2 + duoXuanDaAnRight[i]){
					case -1:
						buttonXuanXiang[i].setText("√ " +  
								lessons[diJiKe].ti[tiShuDongTai].xuanXiang[i]);
						buttonXuanXiang[i].setBackgroundResource(R.drawable.xuanxiangbeijingright_btn_normal);
						break;
					case 1:
						buttonXuanXiang[i].setText("× " +  
								lessons[diJiKe].ti[tiShuDongTai].xuanXiang[i]);
						buttonXuanXiang[i].setBackgroundResource(R.drawable.xuanxiangbeijingwrong_btn_normal);
						break;
					case 3:
						buttonXuanXiang[i].setText("√ " +  
								lessons[diJiKe].ti[tiShuDongTai].xuanXiang[i]);
						break;
					default://都为-1时，即没选，正确答案也没选
						break;
				}	
			 }
		 }
		 // The lock is set only after a real judgement, not after the too-few-selections toast.
		 xuanXiangNengFouDianJi *= -1;
		 chaKanXiangJie.setVisibility(View.VISIBLE);
	 }
	 
	 //判断填空的对错判断
	 void queRenDaAnOnClickTianKong(){
		 if(xuanXiangNengFouDianJi != -1)
			 return;
		 String[]editShuRuZhuanHuanLeiXing = new String[6];
		 // The answer holds one expected text per blank, separated by '/', e.g. "H2O/O2" for two
		 // blanks.
		 String[]editRight = lessons[diJiKe].ti[tiShuDongTai].daAn.split("/");
		 int duiLeMa = 1;
		 buttonQueRenDaAn.setBackgroundResource(R.drawable.queren_normal);
		 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].tianKongShuMu; i++){
			 editShuRuZhuanHuanLeiXing[i] = editTextKong[i].getText().toString();
			 // The comparison uses exact String.equals, so case and spaces must match; the product
			 // stays 1 only if every blank matches.
			 duiLeMa *= (editShuRuZhuanHuanLeiXing[i].equals(editRight[i]) ? 1 : 0);
		 }
		 if(duiLeMa == 1)
		 {
			 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].tianKongShuMu; i++)
			 {
				 textViewEditDaAn[i].setVisibility(View.VISIBLE);
				 textViewEditDaAn[i].setText("√");
				 textViewEditDaAn[i].setBackgroundResource(R.drawable.timuanniubeijing_normal);
			 } 
		 }else 
		 {
			 for(int i = 0; i < lessons[diJiKe].ti[tiShuDongTai].tianKongShuMu; i++)
			 {
				 textViewEditDaAn[i].setVisibility(View.VISIBLE);
				 if(editShuRuZhuanHuanLeiXing[i].equals(editRight[i]))
				 {
					 textViewEditDaAn[i].setText("√");
					 textViewEditDaAn[i].setBackgroundResource(R.drawable.timuanniubeijing_normal);
				 }
				 else 
				 {
					 // A wrong blank shows the expected text after the cross.
					 textViewEditDaAn[i].setText("× " + editRight[i]);
					 textViewEditDaAn[i].setBackgroundResource(R.drawable.xuanxiangbeijingwrong_btn_normal);
				 }
			 } 
		 }
		 xuanXiangNengFouDianJi *= -1;
		 chaKanXiangJie.setVisibility(View.VISIBLE);
	 }
	 
	 //读取收藏
	 void duQuShouCang(){
		 // Marks are kept in the private preferences file "wenJianMing" under a per-lesson key
		 // such as "shouCangDi3Ke". The value "defaultname" means nothing was saved, and then the
		 // marks stay as the Ti_a records were created.
		 SharedPreferences preferences = getSharedPreferences("wenJianMing",
					MODE_PRIVATE);
		 String shoucangTemp = preferences.getString("shouCangDi" + diJiKe +"Ke", "defaultname");
		 if(!shoucangTemp.equals("defaultname")){
			 char shouCangZhuanHuanintTemp[] = shoucangTemp.toCharArray();
			// The stored string has one char per question: '0' means not marked and any other char
			// means marked. tiMuShuMu chars are read.
			for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++)
				if(shouCangZhuanHuanintTemp[i] == '0')
					lessons[diJiKe].ti[i].shouCangYuFou = 0;
				else
					lessons[diJiKe].ti[i].shouCangYuFou = 1;
		 }
	 }
	 
	 //输出收藏，将多个状态转化为一个字符串
	 void shuChuShouCang(){
		 // The string is rebuilt from every question of the lesson by appending int 0 or 1, e.g.
		 // marks 0, 1, 1 give "011", the format duQuShouCang reads back.
		 shoucang[diJiKe] = "";
		 for(int i = 0; i < lessons[diJiKe].tiMuShuMu; i++)
			 shoucang[diJiKe] += lessons[diJiKe].ti[i].shouCangYuFou;//每题的收藏状态拼成字符串
		 SharedPreferences preferences = getSharedPreferences("wenJianMing",MODE_PRIVATE);
		 Editor editor = preferences.edit();
		 editor.putString("shouCangDi" + diJiKe + "Ke", shoucang[diJiKe]);
		 // commit() writes synchronously, so the new marks are stored before the click handler
		 // returns.
		 editor.commit();
	 }
	 
	 //查看详解
	 void chaKanXiangJie(){
		 // Replaces the button with the explanation text and, if the question has one, the
		 // explanation picture.
		 chaKanXiangJie.setVisibility(View.GONE);
		 xiangJie.setVisibility(View.VISIBLE);
		 xiangJie.setText(lessons[diJiKe].xiangJie[tiShuDongTai]);
		 xiangJieTuPianYinCangYuXianShi();//详解图片隐藏与显示
	 }

	 //详解隐藏
	 void  xiangJieYinCang(){
		 xiangJie.setVisibility(View.GONE);
		 chaKanXiangJie.setVisibility(View.GONE);
		 imageViewXiangJieTuPian.setVisibility(View.GONE);
	 }
	 
	//题目图片隐藏与显示
	 int tiMuTuPianYinCangYuXianShi(){
		  // The picture is found by offset from the base drawable id. Count questions flagged 1 in
		  // earlier lessons, plus those in this lesson up to and including the current one, then
		  // subtract 1. Example: 2 flagged earlier, flags 1,0,0,1 at indexes 0–3 and current index
		  // 3 give a count of 4 and id base+3. This needs those drawables to have consecutive ids
		  // in that order.
		  int tuPianRDiZhi = R.drawable.timutupian01_042;
		  int templ1 = 0;
		  // Hidden first so a question without a picture shows none left from the last one.
		  imageViewTiMuTuPian.setVisibility(View.GONE);
		  if(lessons[diJiKe].ti[tiShuDongTai].tiMuTuPian != 0){
		    for(int i = 0; i < diJiKe; i++)
			 for(int j = 0; j < lessons[i].tiMuShuMu; j++)
			  templ1 += lessons[i].ti[j].tiMuTuPian == 1 ?
			  1 : 0;
		    for(int k = 0; k <= tiShuDongTai;k++)
			 templ1 += lessons[diJiKe].ti[k].tiMuTuPian == 1 ?
			 1 : 0;
		    imageViewTiMuTuPian.setVisibility(View.VISIBLE);
		    imageViewTiMuTuPian.setImageResource(
		    tuPianRDiZhi + templ1 - 1);
		    return 1;
		 }else return 0;
		}
	 //详解图片隐藏与显示
	 int xiangJieTuPianYinCangYuXianShi(){
		  // Uses the same counting as the question picture, but over the xiangJieTuPian flags and
		  // from the explanation base id.
		  int tuPianRDiZhi = R.drawable.xiangjie04_01;
		  int templ2 = 0;
		  imageViewXiangJieTuPian.setVisibility(View.GONE);
		  if(lessons[diJiKe].ti[tiShuDongTai].xiangJieTuPian != 0){
		    for(int i = 0; i < diJiKe; i++)
			 for(int j = 0; j < lessons[i].tiMuShuMu; j++)
			  templ2 += lessons[i].ti[j].xiangJieTuPian == 1 ?
			  1 : 0;
		    for(int k = 0; k <= tiShuDongTai;k++)
			 templ2 += lessons[diJiKe].ti[k].xiangJieTuPian == 1 ?
			 1 : 0;
		    imageViewXiangJieTuPian.setVisibility(View.VISIBLE);
		    imageViewXiangJieTuPian.setImageResource(
		    tuPianRDiZhi + templ2 - 1);
		    return 1;
		 }else return 0;
		}
	 
	 //上一题综合
	 void shangYiTiZongHe(){
		 // Steps back one index at a time, recursing past unmarked questions. It is reached only
		 // from the previous button, which shows only when a marked question lies before the
		 // current one, so the walk stops there.
		 tiShuDongTai--;//跳转上一题
		 if(!tiMuXianShiYuFou(tiShuDongTai)){
			 shangYiTiZongHe();
		 }else{
			 tiMuHeAnNiuNeiRongSet();//设置题目和选项的内容
			 shangXiaTiAnNiuYinCang();//上下题按钮隐藏
			 shangShangYiTiXiaYiTiXianShi();//将上一题的按钮显示出来
			 shouCang2GeAnNiuYinCang();//收藏和已收藏按钮都隐藏
			 shouCang2GeAnNiuXianShiYiGe();//显示收藏和已收藏按钮中的一个。
			 tiMuAnNiuYinCang();//题目按钮的隐藏
			 tiMuAnNiuXianShi();//将要显示的题目按钮显示。
			 editKuangHeDaAnHeQueRenAnNiuYinCangHeeditNeiRongClean();//编辑框、答案和确认按钮隐藏，并清空编辑框
			 editKuangXianShi();//编辑框显示
			 buttonQueRenDaAnXianShi();//确认答案按钮显示
			 chuShiHuaDuoXuanXuanZhongDe(); //初始化多选选中的
			 chuShiHuaXuanXiangAnNiuBeiJing();//初始化选项按钮背景
			 xuanXiangNengFouDianJi = -1;//当转到上一页的时候，选项可被点击
			 xiangJieYinCang();//详解隐藏
			 tiMuTuPianYinCangYuXianShi();//题目图片隐藏与显示
		 }
	 }
	 
	 //下一题综合
	 void xiaYiTiZongHe(){
		 // Steps forward the same way. The next button, and onCreate's check, ensure a marked
		 // question lies ahead before this runs.
		 tiShuDongTai++;//控制跳转下一题
		 if(!tiMuXianShiYuFou(tiShuDongTai)){
			 xiaYiTiZongHe();
		 }else{
			 tiMuHeAnNiuNeiRongSet();//设置题目和选项的内容
			 shangXiaTiAnNiuYinCang();//上下题按钮隐藏
			 xiaShangYiTiXiaYiTiXianShi();//将下一题的按钮显示出来
			 shouCang2GeAnNiuYinCang();//收藏和已收藏按钮都隐藏
			 shouCang2GeAnNiuXianShiYiGe();//显示收藏和已收藏按钮中的一个。
			 tiMuAnNiuYinCang();//题目按钮的隐藏
			 tiMuAnNiuXianShi();//将要显示的题目按钮显示。
			 editKuangHeDaAnHeQueRenAnNiuYinCangHeeditNeiRongClean();//编辑框、答案和确认按钮隐藏，并清空编辑框
			 editKuangXianShi();//编辑框显示
			 buttonQueRenDaAnXianShi();//确认答案按钮显示
			 chuShiHuaDuoXuanXuanZhongDe(); //初始化多选选中的
			 chuShiHuaXuanXiangAnNiuBeiJing();//初始化选项按钮背景
			 xuanXiangNengFouDianJi = -1;//当转到下一页的时候，选项可被点击
			 xiangJieYinCang();//详解隐藏
			 tiMuTuPianYinCangYuXianShi();//题目图片隐藏与显示
		 }
	 }
}
