/*
 * Same shape as KeShu but built on Ti_a, with room for 49 entries; it also carries xiangJie and
 * xiangJieTuPian String fields with their arrays.
 */
package com.example.kexuedaquan;

class KeShu_a {
	Ti_a[] ti =new Ti_a[49];
	int tiMuShuMu;
	String tiMuYuXuanXiangWeiChaiFen=new String();
	String[] tiMuYuXuanXiang;
	String xiangJieWeiChaiFen=new String();
	String[] xiangJie;
	String daAnWeiChaiFen=new String();
	String[] daAn;
	String  tiMuTuPianWeiChaiFen=new String();
	String[] tiMuTuPian;
	String  xiangJieTuPianWeiChaiFen=new String();
	String[] xiangJieTuPian;
	String danDuoXuanSuoYouWeiChaiFen=new String();
	String[] danDuoXuanSuoYou;
	String tiMuShuMuSuoYouWeiChaiFen=new String();
	String[] tiMuShuMuSuoYou;
}
