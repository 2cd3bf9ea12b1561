/*
 * Same shape as KeShu, holding Ti_wodeshoucang entries with room for 1026, a count, and String
 * fields each paired with a String array.
 */
package com.example.kexuedaquan;

class KeShu_wodeshoucang {
    Ti_wodeshoucang[] ti =new Ti_wodeshoucang[1026];
	int tiMuShuMu;
	String tiMuYuXuanXiangWeiChaiFen=new String();
	String[] tiMuYuXuanXiang;
	String daAnWeiChaiFen=new String();
	String[] daAn;
	String  tiMuTuPianWeiChaiFen=new String();
	String[] tiMuTuPian;
	String danDuoXuanSuoYouWeiChaiFen=new String();
	String[] danDuoXuanSuoYou;
	String tiMuShuMuSuoYouWeiChaiFen=new String();
	String[] tiMuShuMuSuoYou;
}
