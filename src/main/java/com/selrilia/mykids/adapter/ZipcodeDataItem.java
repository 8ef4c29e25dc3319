/*
 * Holds one row of the zipcode table as nine strings, one per column named in ZipcodeDbAdapter,
 * each preset to empty.
 */
package com.selrilia.mykids.adapter;

public class ZipcodeDataItem 
{
	public String zipcode = "";
	public String sido = "";
	public String gugun = "";
	public String dong = "";
	public String ri = "";
	public String bldg = "";
	public String st_bunji = "";
	public String ed_bunji = "";
	public String seq = "";
}
